/*
 * Says how the payment ended; CHARGE_SUCCESS is the only outcome defined, and it is fixed once the
 * event is built.
 */
package com.pelbelor.xxxx.aphone.eventbus;

/**
 * A payment ended.
 */
public class RechargeEvent {

    public enum Type {
        CHARGE_SUCCESS
    }

    public final Type type;

    public RechargeEvent(Type type) {
        this.type = type;
    }
}
