/*
 * Singleton audio player that wraps one Android MediaPlayer and plays local files, asset
 * descriptors or network URLs, with URLs switching to a cached download when one exists. Each play
 * method resets or recreates the player, sets the source, installs completion, error and prepared
 * callbacks, then prepares; the prepared callback records the duration and start time and, except
 * in playFileWithDuration, starts playback. Progress is tracked by wall clock rather than read
 * from the player: elapsedMs banks time across pauses and seeks, startTime marks the current run,
 * and getCurrentPosition adds the two, capped at the known duration. A MediaState field mirrors
 * the player's lifecycle and gates stop, resume and isPlaying, while the PlaybackListener and the
 * per-call CompletionListener hear about start, pause, stop and completion.
 */
package com.pelbelor.xxxx.aphone.util;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;

import com.pelbelor.xxxx.aphone.download.DownloadPathUtils;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import de.greenrobot.event.EventBus;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.utils.LogUtils;

public class MediaPlayerController implements ZHLMediaPlayer {

    /**
     * Milliseconds played before the current run began; pause, seek and stop fold the running time
     * into it.
     */
    private long elapsedMs = 0;
    /**
     * Public, and set to null by release; the play methods build a fresh player whenever it is
     * null.
     */
    public MediaPlayer mediaPlayer = new MediaPlayer();
    private PlaybackListener listener;
    /**
     * Tracks the lifecycle separately because MediaPlayer has no state getter; stop, resume,
     * isPlaying and getCurrentPosition all branch on it.
     */
    private MediaState state = MediaState.MEDIA_IDE;
    /**
     * Wall-clock milliseconds when the current run started; pause sets it to 0, which stop uses to
     * avoid counting paused time twice.
     */
    private long startTime = 0;
    /**
     * Length in milliseconds that caps the reported position and gates seeks; -1 until a play call
     * sets it, and 0 means ask the player.
     */
    private int duration = -1;
    /**
     * Built with the no-argument constructor, so posted tasks run on the Looper of the thread that
     * first calls getInstance.
     */
    private Handler handler = new Handler();


    /**
     * The holder class is loaded only on the first getInstance call, giving lazy creation under
     * the class loader's thread-safe initialisation.
     */
    private static class SingletonHolder {
        private static final MediaPlayerController INSTANCE = new MediaPlayerController();
    }

    public static final MediaPlayerController getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public void play(String path, final CompletionListener completionListener) {
        // Announces a new playback on the default EventBus first, so subscribers hear it even if
        // the file then fails to open.
        EventBus.getDefault().post(new MediaEvents.PlayStartEvent());
        if (mediaPlayer != null) {
            // Reset returns a used player to idle; setDataSource throws IllegalStateException on a
            // player that already has a source.
            mediaPlayer.reset();
            state = MediaState.MEDIA_IDE;
        } else {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.reset();
            state = MediaState.MEDIA_IDE;
        }

        try {
            File file = new File(path);
            // The player keeps its own copy of the descriptor, so the stream is closed once it is set.
            FileInputStream inputStream = new FileInputStream(file);
            mediaPlayer.setDataSource(inputStream.getFD());
            inputStream.close();
            // State becomes PREPARED as soon as the source is set, so isPlaying reports true while
            // preparation is still under way.
            state = MediaState.MEDIA_PREPARED;
            setupErrorListener();
            final FileInputStream finalInputStream = inputStream;
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (listener != null) {
                        listener.onComplete();
                    }
                    if (completionListener != null) {
                        completionListener.onComplete();
                    }
                    // FINISHED still lets stop run its listener path after the track has ended.
                    state = MediaState.MEDIA_FINISHED;
                    try {
                        finalInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                    // The length always comes from the player here, since play takes no duration
                    // argument.
                    duration = mediaPlayer.getDuration();
                    state = MediaState.MEDIA_STARTED;
                    elapsedMs = 0;
                    // Opens the first run; getCurrentPosition measures from this moment.
                    startTime = System.currentTimeMillis();
                    if (listener != null) {
                        LogUtils.d("start", "start11");
                        listener.start();
                    }
                }
            });
            // Synchronous prepare blocks the calling thread until the file is ready; the prepared
            // callback installed above is what starts playback.
            mediaPlayer.prepare();
        } catch (IllegalArgumentException e) {
            // Argument and state errors are only logged: no listener is told and the state stays
            // where it was.
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            // A missing or unreadable file ends the track.
            if (listener != null) {
                listener.onComplete();
            }
            if (completionListener != null) {
                completionListener.onComplete();
            }
            state = MediaState.MEDIA_FINISHED;
            e.printStackTrace();
        }
    }

    /**
     * Restarts from 0; the length is read again from the player.
     */
    @Override
    public void replay() {
        // seekTo only moves the player when 0 is below the stored duration, so with duration 0 or
        // -1 the player's seek is skipped while elapsedMs is still zeroed below.
        seekTo(0);
        mediaPlayer.start();
        state = MediaState.MEDIA_STARTED;
        elapsedMs = 0;
        duration = mediaPlayer.getDuration();
        startTime = System.currentTimeMillis();
    }

    @Override
    public void playFileAt(String path, final int givenDuration, final CompletionListener completionListener) {
        EventBus.getDefault().post(new MediaEvents.PlayStartEvent());
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            state = MediaState.MEDIA_IDE;
        } else {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.reset();
            state = MediaState.MEDIA_IDE;
        }
        try {
            File file = new File(path);
            FileInputStream inputStream = new FileInputStream(file);
            mediaPlayer.setDataSource(inputStream.getFD());
            inputStream.close();
            state = MediaState.MEDIA_PREPARED;
            setupErrorListener();
            final FileInputStream finalInputStream = inputStream;
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (listener != null) {
                        listener.onComplete();
                    }
                    if (completionListener != null) {
                        completionListener.onComplete();
                    }
                    state = MediaState.MEDIA_FINISHED;
                    try {
                        finalInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                    if (givenDuration == 0) {
                        duration = mediaPlayer.getDuration();
                    } else {
                        duration = givenDuration;
                    }
                    state = MediaState.MEDIA_STARTED;
                    elapsedMs = 0;
                    startTime = System.currentTimeMillis();
                    if (listener != null) {
                        LogUtils.d("start", "start11");
                        listener.start();
                    }
                }
            });
            mediaPlayer.prepare();
        } catch (IllegalArgumentException e) {
            LogUtils.d("IllegalArgumentException", "IllegalArgumentException");
            e.printStackTrace();
        } catch (IllegalStateException e) {
            LogUtils.d("IllegalStateException", "IllegalStateException");
            e.printStackTrace();
        } catch (IOException e) {
            // A missing or unreadable file ends the track.
            LogUtils.d("IOException", "IOException");
            if (listener != null) {
                listener.onComplete();
            }
            if (completionListener != null) {
                completionListener.onComplete();
            }
            state = MediaState.MEDIA_FINISHED;
            e.printStackTrace();
        }
    }

    @Override
    public MediaState getState() {
        return state;
    }

    @Override
    public void setupErrorListener() {
        // Returning true marks the error as handled, so MediaPlayer does not go on to call the
        // completion listener; the track ends through stop instead, which calls listener.stop
        // rather than onComplete.
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                LogUtils.d("MediaPlayerController", "Media Player error  " + what);
                // Only error code 261 shows a message to the user; every other code is just logged
                // before stopping.
                if (what == 261) {
                    AppMarketUtils.showMessage(OauthApplicationLike.getOauthApplicationContext(), "网络连接失败,请检查网络设置");
                }
                stop();
                return true;
            }
        });
    }

    @Override
    public void setListener(PlaybackListener listener) {
        this.listener = listener;
    }

    @Override
    public void setSpeed(float speed) {
        new UnsupportedOperationException("MediaPlayer no support");
    }

    @Override
    public int getDuration() {
        // Any nonzero stored value wins, including the initial -1; only 0 falls through to the
        // player's own length.
        if (duration != 0) return duration;
        return mediaPlayer.getDuration();
    }

    @Override
    public int getCurrentPosition() {
        // Stays 0 unless the player is running or the state is PAUSED, so stopped and finished
        // tracks report 0.
        int position = 0;
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                // Computed from the clock, not read from the player: elapsedMs 4000 and a run
                // started 1500 ms ago give 5500, then capped at duration.
                position = (int) Math.min(elapsedMs + System.currentTimeMillis() - startTime, this.duration);
            } else if (state == MediaState.MEDIA_PAUSED) {
                // While paused only the banked time counts, since startTime is 0.
                position = (int) Math.min(elapsedMs, this.duration);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return position;
    }

    @Override
    public void playUrl(final String url, final CompletionListener completionListener, int duration) {
        EventBus.getDefault().post(new MediaEvents.PlayStartEvent());
        // a locally cached copy of the audio is played from file instead
        if (AppDirs.fileExists(DownloadPathUtils.getFilePath(2, 0l, url))) {
            playFileAt(DownloadPathUtils.getFilePath(2, 0l, url), duration, completionListener);
            return;
        }
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            state = MediaState.MEDIA_IDE;
        } else {
            mediaPlayer = new MediaPlayer();
            state = MediaState.MEDIA_IDE;
        }
        // An empty URL is reported as completed straight away without setting a source, and the
        // state stays IDE.
        if (TextUtils.isEmpty(url)) {
            if (listener != null) {
                listener.onComplete();
            }
            if (completionListener != null) {
                completionListener.onComplete();
            }
            return;
        }
        try {
            this.duration = duration;
            mediaPlayer.setDataSource(url);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                    elapsedMs = 0;
                    if (MediaPlayerController.this.duration == 0)
                        MediaPlayerController.this.duration = mediaPlayer.getDuration();
                    LogUtils.d("prepare", mediaPlayer.getDuration() + "");
                    startTime = System.currentTimeMillis();
                    state = MediaState.MEDIA_STARTED;
                    if (listener != null) {
                        listener.start();
                    }
                }
            });
            // PREPARED here means preparation is pending: prepareAsync returns at once and the
            // prepared callback later moves the state to STARTED.
            state = MediaState.MEDIA_PREPARED;
            mediaPlayer.prepareAsync();
            setupErrorListener();
            // Unlike the file methods, this completion callback leaves the state unchanged.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (listener != null) {
                        listener.onComplete();
                    }
                    if (completionListener != null) {
                        completionListener.onComplete();
                    }
                }
            });

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isPlaying() {
        if (mediaPlayer != null) {
            try {
                // PREPARED counts as playing, so true is returned while a source is set but
                // playback has not yet begun.
                if (state == MediaState.MEDIA_PREPARED || mediaPlayer.isPlaying()) {
                    return true;
                }
            } catch (IllegalStateException e) {
                // A player in an illegal state is reported as not playing.
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public void pause() {
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                // Dropping the prepared callback keeps a later prepared event from restarting
                // playback after the pause.
                mediaPlayer.setOnPreparedListener(null);
                mediaPlayer.pause();
                // Banks the time of this run: started at 10000 ms and paused at 14000 adds 4000 to
                // elapsedMs.
                elapsedMs = elapsedMs + System.currentTimeMillis() - startTime;
                // Zero marks that no run is open, so stop adds nothing more for a paused track.
                startTime = 0;
                state = MediaState.MEDIA_PAUSED;
                if (listener != null) {
                    listener.pause();
                }
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * File variant that posts no start event and treats both 0 and -1 as an unknown length; its
     * prepared callback records duration and start time but does not call start on the player.
     */
    public void playFileWithDuration(String path, final int givenDuration, final CompletionListener completionListener) {

        if (mediaPlayer != null) {
            mediaPlayer.reset();
            state = MediaState.MEDIA_IDE;
        } else {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.reset();
            state = MediaState.MEDIA_IDE;
        }
        try {
            File file = new File(path);
            FileInputStream inputStream = new FileInputStream(file);
            mediaPlayer.setDataSource(inputStream.getFD());
            inputStream.close();
            state = MediaState.MEDIA_PREPARED;
            setupErrorListener();
            final FileInputStream finalInputStream = inputStream;
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (listener != null) {
                        listener.onComplete();
                    }
                    if (completionListener != null) {
                        completionListener.onComplete();
                    }
                    state = MediaState.MEDIA_FINISHED;
                    try {
                        finalInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    if (givenDuration == 0 || givenDuration == -1) {
                        duration = mediaPlayer.getDuration();
                    } else {
                        duration = givenDuration;
                    }
                    state = MediaState.MEDIA_STARTED;
                    elapsedMs = 0;
                    startTime = System.currentTimeMillis();
                    if (listener != null) {
                        LogUtils.d("start", "start11");
                        listener.start();
                    }
                }
            });
            mediaPlayer.prepare();
        } catch (IllegalArgumentException e) {
            LogUtils.d("IllegalArgumentException", "IllegalArgumentException");
            e.printStackTrace();
        } catch (IllegalStateException e) {
            LogUtils.d("IllegalStateException", "IllegalStateException");
            e.printStackTrace();
        } catch (IOException e) {
            // A missing or unreadable file ends the track.
            LogUtils.d("IOException", "IOException");
            if (listener != null) {
                listener.onComplete();
            }
            if (completionListener != null) {
                completionListener.onComplete();
            }
            state = MediaState.MEDIA_FINISHED;
            e.printStackTrace();
        }
    }

    /**
     * Same as playUrl, except that no start event is posted, and -1 is treated like 0.
     */
    public void playStreamUrl(final String url, final CompletionListener completionListener, int duration) {

        // a locally cached copy of the audio is played from file instead
        if (AppDirs.fileExists(DownloadPathUtils.getFilePath(2, 0l, url))) {
            playFileAt(DownloadPathUtils.getFilePath(2, 0l, url), duration, completionListener);
            return;
        }
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            state = MediaState.MEDIA_IDE;
        } else {
            mediaPlayer = new MediaPlayer();
            state = MediaState.MEDIA_IDE;
        }
        if (TextUtils.isEmpty(url)) {
            if (listener != null) {
                listener.onComplete();
            }
            if (completionListener != null) {
                completionListener.onComplete();
            }
            return;
        }
        try {
            this.duration = duration;
            mediaPlayer.setDataSource(url);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                    elapsedMs = 0;
                    if (MediaPlayerController.this.duration == 0 || MediaPlayerController.this.duration == -1)
                        MediaPlayerController.this.duration = mediaPlayer.getDuration();
                    LogUtils.d("prepare", mediaPlayer.getDuration() + "");
                    startTime = System.currentTimeMillis();
                    state = MediaState.MEDIA_STARTED;
                    if (listener != null) {
                        listener.start();
                    }
                }
            });
            state = MediaState.MEDIA_PREPARED;
            mediaPlayer.prepareAsync();
            setupErrorListener();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (listener != null) {
                        listener.onComplete();
                    }
                    if (completionListener != null) {
                        completionListener.onComplete();
                    }
                }
            });

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void release() {
        if (mediaPlayer != null) {
            // Frees the native player; nulling the field makes the next play call build a new one.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        state = MediaState.MEDIA_IDE;
        elapsedMs = 0;
        startTime = 0;
        // The listener is dropped too, so setListener must be called again after release.
        listener = null;
        // Removes a delayed start still pending from seekAndPlay, so it cannot run after release.
        if (handler != null) handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void reset() {
        // Unlike release, keeps the player and listener and clears only the banked time; startTime
        // is left as it is.
        mediaPlayer.reset();
        state = MediaState.MEDIA_IDE;
        elapsedMs = 0;
    }


    @Override
    public void resume() {
        // Only a paused track resumes; elapsedMs keeps the time banked by pause and startTime
        // opens a new run.
        if (mediaPlayer != null && state.equals(MediaState.MEDIA_PAUSED)) {
            mediaPlayer.start();
            startTime = System.currentTimeMillis();
            state = MediaState.MEDIA_STARTED;
            if (listener != null) {
                listener.start();
            }
        }
    }

    /**
     * Plays a byte range of an asset given by offset and length; preparation is synchronous, so
     * the duration is known before any callback is installed.
     */
    public void playAsset(AssetFileDescriptor afd, final CompletionListener completionListener) {
        EventBus.getDefault().post(new MediaEvents.PlayStartEvent());
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            state = MediaState.MEDIA_IDE;
        } else {
            mediaPlayer = new MediaPlayer();
            state = MediaState.MEDIA_IDE;
        }
        try {
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
                    afd.getLength());
            mediaPlayer.prepare();
            duration = mediaPlayer.getDuration();
            state = MediaState.MEDIA_PREPARED;
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer player) {
                    // Records the whole length as played when the asset ends.
                    elapsedMs = duration;
                    if (listener != null) {
                        listener.onComplete();
                    }
                    if (completionListener != null) {
                        completionListener.onComplete();
                    }
                }
            });
            setupErrorListener();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                    elapsedMs = 0;
                    startTime = System.currentTimeMillis();
                    state = MediaState.MEDIA_STARTED;
                    if (listener != null) {
                        listener.start();
                    }
                }
            });

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void seekTo(int time) {
        // Seeks at or past the stored length are ignored: with duration 30000, seekTo(30000) does
        // nothing, and with duration 0 or -1 every seek is ignored.
        if (mediaPlayer != null && time < duration) {
            mediaPlayer.seekTo(time);
            // Restarts the clock at the target so getCurrentPosition reports it right away,
            // whether or not the player is running.
            elapsedMs = time;
            startTime = System.currentTimeMillis();
        }
    }

    @Override
    public void stop() {
        // Stopping is allowed from started, paused, finished or prepared; in IDE or STOPED nothing
        // happens and no listener is called.
        if (mediaPlayer != null && (state.equals(MediaState.MEDIA_STARTED) ||
                state.equals(MediaState.MEDIA_PAUSED) || state.equals(MediaState.MEDIA_FINISHED)
                || state.equals(MediaState.MEDIA_PREPARED))) {
            // Clears the prepared callback so a prepare still in progress cannot start playback
            // after stop.
            mediaPlayer.setOnPreparedListener(null);
            // Only a started or paused player is stopped natively; from finished or prepared only
            // the tracked state changes.
            if (state.equals(MediaState.MEDIA_STARTED) || state.equals(MediaState.MEDIA_PAUSED))
                mediaPlayer.stop();
            state = MediaState.MEDIA_STOPED;
            // Adds running time only while a run is open: a paused track already banked its time
            // and has startTime 0.
            elapsedMs = elapsedMs + (startTime != 0 ? System.currentTimeMillis() - startTime : 0);
            if (listener != null) {
                listener.stop();
            }
        }
    }

    public void seekAndPlay(int time) {
        if (mediaPlayer != null && time < duration) {
            mediaPlayer.seekTo(time);
            // The start is deferred 100 ms on the handler after the seek request; release removes
            // it if it is still pending.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mediaPlayer.start();
                }
            }, 100);

            // The clock is reset at once, so the reported position advances during the 100 ms
            // before the player actually starts.
            elapsedMs = time;
            startTime = System.currentTimeMillis();
        }
    }
}
