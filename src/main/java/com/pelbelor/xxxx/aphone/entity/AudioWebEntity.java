/*
 * One page audio command in public fields; actionType decides whether url (play) or time (seek)
 * matters.
 */
package com.pelbelor.xxxx.aphone.entity;

/**
 * A page's audio command: actionType 1 play url, 2 pause, 3 stop, 4 resume, 5 seek to time
 * (seconds); the callbacks are the page's function names.
 */
public class AudioWebEntity {
    public int actionType;
    public String url;
    public String playTimeCallback;
    public String playStopCallback;
    public String playFinishedCallback;
    public float time;
}
