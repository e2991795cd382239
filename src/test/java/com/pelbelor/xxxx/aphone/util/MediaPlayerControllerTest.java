/*
 * Tests MediaPlayerController, a shared singleton, on Robolectric's shadow MediaPlayer: playback
 * state changes, the listener callbacks and EventBus events they cause, replay and seeking, and
 * the two failure paths. Listener callbacks, the completion runnable and PlayStartEvent all append
 * to one list, so each test can assert their exact order. Every test releases the player in
 * finally because the same instance carries over to the next test.
 */
package com.pelbelor.xxxx.aphone.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;

import com.pelbelor.xxxx.aphone.download.DownloadPathUtils;
import com.pelbelor.xxxx.aphone.ui.BridgeAudioTest;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer.MediaState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * The web page's audio: a url whose file is already downloaded plays from that file; a stream
 * plays once the player has prepared it.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaPlayerControllerTest {

    /**
     * playUrl posts PlayStartEvent, and so does playFileAt, which plays the cached file.
     */
    private final List<String> heard = new ArrayList<>();

    /**
     * Found by EventBus through its onEvent name once this test object is registered; records each
     * PlayStartEvent.
     */
    public void onEvent(MediaEvents.PlayStartEvent event) {
        heard.add("event");
    }

    /**
     * Records each playback listener callback by name in the shared list.
     */
    private final ZHLMediaPlayer.PlaybackListener recorder = new ZHLMediaPlayer.PlaybackListener() {
        @Override
        public void start() {
            heard.add("start");
        }

        @Override
        public void pause() {
            heard.add("pause");
        }

        @Override
        public void stop() {
            heard.add("stop");
        }

        @Override
        public void complete() {
            heard.add("complete");
        }
    };

    @Test
    public void cachedAudioPlaysPausesResumesAndCompletes() throws Exception {
        String url = "http://localhost/audio/word.wav";
        // Writes a silent WAV where DownloadPathUtils puts type 2 downloads for this url, so
        // playUrl finds a cached copy.
        File file = new File(DownloadPathUtils.getFilePath(2, 0L, url));
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), BridgeAudioTest.silentWav().readByteArray());
        // Every source reports 1000 ms with no preparation delay, so one idle of the main looper
        // starts playback.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        MediaPlayerController player = MediaPlayerController.getInstance();
        player.setListener(recorder);
        EventBus.getDefault().register(this);
        try {
            player.playUrl(url, () -> heard.add("done"), 0);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(MediaState.MEDIA_STARTED, player.getState());
            assertEquals(1000, player.getDuration());
            // The player's data source is not the url itself, showing it plays from the cached
            // file.
            assertNotEquals(DataSource.toDataSource(url), shadowOf(player.mediaPlayer).getDataSource());

            player.pause();
            assertEquals(MediaState.MEDIA_PAUSED, player.getState());
            player.resume();
            assertEquals(MediaState.MEDIA_STARTED, player.getState());
            // Idling 1100 ms passes the end of the 1000 ms track, which completes it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            assertEquals(MediaState.MEDIA_FINISHED, player.getState());
            player.stop();
            assertEquals(MediaState.MEDIA_STOPED, player.getState());
            // Two events, from playUrl and the playFileAt it leads to; resume reports start again;
            // the done runnable runs after complete.
            assertEquals(Arrays.asList("event", "event", "start", "pause", "start", "complete", "done", "stop"), heard);
        } finally {
            // Unregisters so EventBus keeps no reference to this test object once it ends.
            EventBus.getDefault().unregister(this);
            player.release();
        }
    }

    @Test
    public void streamStartsOncePreparedAndCompletes() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        MediaPlayerController player = MediaPlayerController.getInstance();
        player.setListener(recorder);
        try {
            // A stream starts once the shadow player has prepared it; no event is heard because
            // this test registers no subscriber.
            player.playStreamUrl("http://localhost/audio/stream.wav", () -> heard.add("done"), -1);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(MediaState.MEDIA_STARTED, player.getState());
            assertEquals(1000, player.getDuration());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            assertEquals(Arrays.asList("start", "complete", "done"), heard);
        } finally {
            player.release();
        }
    }

    /**
     * Writes a silent WAV to a temp file for tests that play a local path directly.
     */
    private static String silentFile() throws Exception {
        File file = File.createTempFile("word", ".wav");
        Files.write(file.toPath(), BridgeAudioTest.silentWav().readByteArray());
        return file.getPath();
    }

    @Test
    public void replayedTrackKeepsItsLengthAndSeeks() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        MediaPlayerController player = MediaPlayerController.getInstance();
        player.setListener(recorder);
        try {
            player.playFileAt(silentFile(), 0, null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            // Replays after completion, then seeks to the middle of the 1000 ms track.
            player.replay();
            player.seekTo(500);
            assertEquals(1000, player.getDuration());
            // The position is only checked as at least 500, since playback may have moved on after
            // the seek.
            assertTrue(player.getCurrentPosition() >= 500);
        } finally {
            player.release();
        }
    }

    @Test
    public void fileThePlayerCannotReadEnds() throws Exception {
        // the player refuses the file, as it does one it cannot read
        DataSource.setFileDescriptorTransform((fd, offset) -> "unreadable");
        // Every file opened by descriptor becomes the source unreadable, which makes setDataSource
        // throw IOException.
        ShadowMediaPlayer.addException(DataSource.toDataSource("unreadable"), new IOException("unreadable"));
        MediaPlayerController player = MediaPlayerController.getInstance();
        player.setListener(recorder);
        try {
            player.playFileAt(silentFile(), 0, () -> heard.add("done"));
            // The failure ends playback at once, without start: the state is finished and the
            // listener hears complete, then done.
            assertEquals(MediaState.MEDIA_FINISHED, player.getState());
            assertEquals(Arrays.asList("complete", "done"), heard);
        } finally {
            player.release();
        }
    }

    @Test
    public void streamThePlayerCannotPlayIsStopped() {
        // the stream never prepares: the player reports an unsupported format instead
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, -1));
        MediaPlayerController player = MediaPlayerController.getInstance();
        player.setListener(recorder);
        try {
            player.playUrl("http://localhost/audio/clip.wav", null, 0);
            // Fires the error listener by hand with an unsupported-format code, as the player
            // would.
            shadowOf(player.mediaPlayer).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_UNSUPPORTED);
            assertFalse(player.isPlaying());
            // The error reports stop only; complete is never heard.
            assertEquals(Arrays.asList("stop"), heard);
        } finally {
            player.release();
        }
    }
}
