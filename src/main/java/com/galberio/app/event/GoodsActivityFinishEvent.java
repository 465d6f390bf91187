/*
 * Declares nothing; an instance differs from others only by type.
 */
package com.galberio.app.event;

public class GoodsActivityFinishEvent {
}
