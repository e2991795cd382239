/*
 * Carries what changed; LOGIN_OUT is the only kind defined.
 */
package com.pelbelor.xxxx.aphone.eventbus;

/**
 * The login state changed.
 */
public class LoginEvent {

    public enum EventType {
        LOGIN_OUT
    }

    public EventType type;

    public LoginEvent(EventType type) {
        this.type = type;
    }
}
