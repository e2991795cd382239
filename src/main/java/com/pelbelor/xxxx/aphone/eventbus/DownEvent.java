/*
 * Carries no data; EventType only names four download states.
 */
package com.pelbelor.xxxx.aphone.eventbus;

/**
 * A download changed state; the state itself is read from DownloadTask.
 */
public class DownEvent {

    public enum EventType {
        LOADING, FAILURE, PAUSE, SUCCESS
    }
}
