package com.pelbelor.xxxx.aphone.util;

/**
 * Events of the audio player.
 */
public class MediaEvents {

    /**
     * Posted when a playback starts.
     */
    public static class PlayStartEvent {
    }
}
