/*
 * Carries one list position, given once through the constructor.
 */
package com.galberio.app.event;

public class OrderCancleEvent {


    public OrderCancleEvent(int position) {
        this.position = position;
    }

    public int position;
}
