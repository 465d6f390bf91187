/*
 * Holds a single list position, set by the constructor.
 */
package com.galberio.app.event;

public class OrderPaySuccessEvent {


    public OrderPaySuccessEvent(int position) {
        this.position = position;
    }

    public int position;

}
