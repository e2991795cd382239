/*
 * Describes an audio player that plays local files and URLs, reports its state through MediaState,
 * and tells listeners about playback. A PlaybackListener set with setListener hears start, pause,
 * stop and completion. A CompletionListener passed to play, playFileAt or playUrl hears only the
 * end of that one playback.
 */
package com.pelbelor.xxxx.aphone.util.audio;

/**
 * An audio player with its own state.
 */
public interface ZHLMediaPlayer {

    /**
     * MEDIA_IDE: idle; MEDIA_STOPED: stopped.
     */
    enum MediaState {
        MEDIA_IDE, MEDIA_PREPARED, MEDIA_STARTED, MEDIA_PAUSED, MEDIA_FINISHED, MEDIA_STOPED
    }

    /**
     * Hears every playback of the player. The player reports the end through onComplete, which
     * calls complete.
     */
    interface PlaybackListener {
        void start();

        void pause();

        void stop();

        void complete();

        /**
         * Implementers need only write complete; the player calls onComplete, which forwards to
         * complete unless it is overridden.
         */
        default void onComplete() {
            complete();
        }
    }

    /**
     * Hears the end of one playback.
     */
    interface CompletionListener {
        void onComplete();
    }

    void play(String path, CompletionListener completionListener);

    void replay();

    void playFileAt(String path, int duration, CompletionListener completionListener);

    MediaState getState();

    void setupErrorListener();

    void setListener(PlaybackListener listener);

    void setSpeed(float speed);

    int getDuration();

    int getCurrentPosition();

    void playUrl(String url, CompletionListener completionListener, int duration);

    boolean isPlaying();

    void pause();

    void release();

    void reset();

    void resume();

    void seekTo(int time);

    void stop();
}
