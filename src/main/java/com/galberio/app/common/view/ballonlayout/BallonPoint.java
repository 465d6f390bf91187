/*
 * Immutable value of a balloon's centre, radius and label, all fixed by the constructor and read
 * only through the getters.
 */
package com.galberio.app.common.view.ballonlayout;

/**
 * Position, radius and label of one balloon in a {@link BallonLayoutView}.
 */
public class BallonPoint {
	private final int pointX;
	private final int pointY;
	private final int radius;
	private final String name;

	public BallonPoint(int pointX, int pointY, int radius, String name) {
		this.pointX = pointX;
		this.pointY = pointY;
		this.radius = radius;
		this.name = name;
	}

	public int getPointX() {
		return pointX;
	}

	public int getPointY() {
		return pointY;
	}

	public int getRadius() {
		return radius;
	}

	public String getName() {
		return name;
	}
}
