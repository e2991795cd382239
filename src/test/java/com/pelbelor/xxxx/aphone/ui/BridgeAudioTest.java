/*
 * Plays audio through the bridge methods a web page calls, with BridgeHost in the page's place: it
 * records the last JavaScript the native side evaluated. Each test makes a bridge call, advances
 * the main looper's clock and checks which page callback was produced last. The
 * MediaPlayerController singleton keeps its state across calls, so its state is read directly and
 * tearDown releases it. The media info provider gives every source a one-second length, which
 * fixes when finish callbacks fire.
 */
package com.pelbelor.xxxx.aphone.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelbelor.xxxx.aphone.download.DownloadPathUtils;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer.MediaState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

/**
 * A page plays audio natively through the container's bridge objects.
 */
@RunWith(RobolectricTestRunner.class)
public class BridgeAudioTest {

    private MockWebServer server;
    private BridgeHost page;
    private final MediaPlayerController player = MediaPlayerController.getInstance();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // Every source plays for one second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        page = new BridgeHost();
    }

    @After
    public void tearDown() throws Exception {
        player.release();
        server.shutdown();
    }

    /**
     * One second of 8 kHz 8-bit mono silence.
     */
    public static Buffer silentWav() {
        // The WAV is a 44-byte RIFF header followed by 8000 sample bytes; the RIFF size field is
        // 36 plus the data size, that is, the file length minus 8, and the fmt chunk gives PCM,
        // one channel, 8000 Hz, 8000 bytes per second, block align 1 and 8 bits.
        ByteBuffer wav = ByteBuffer.allocate(44 + 8000).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + 8000).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(8000);
        // In unsigned 8-bit PCM the value 128 is the midpoint, so every sample is silent.
        while (wav.hasRemaining()) {
            wav.put((byte) 128);
        }
        return new Buffer().write(wav.array());
    }

    private void idle(long ms) {
        // idleFor moves the paused main looper's clock forward by ms and runs whatever became due,
        // so progress ticks and completions happen only when a test idles.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void action(int type, String more) throws Exception {
        // actionType selects the command, and more is spliced in raw after it, so it must begin
        // with a comma; as used below, 1 plays, 2 pauses, 3 stops, 4 resumes and 5 seeks.
        page.call("playAudioWithParameter", "{\"actionType\":" + type + more + "}");
    }

    @Test
    public void downloadedAudioPlaysWithProgressAndThePagesControls() throws Exception {
        server.enqueue(new MockResponse().setBody(silentWav()));
        String url = server.url("/audio/n1.wav").toString();
        action(1, ",\"url\":\"" + url + "\",\"playTimeCallback\":\"onTime\",\"playStopCallback\":\"onStop\",\"playFinishedCallback\":\"onEnd\"");
        // The url is first downloaded to the path checked next, so playback starts only later, and
        // await polls until it has.
        BridgeHost.await(() -> player.getState() == MediaState.MEDIA_STARTED);
        assertTrue(new File(DownloadPathUtils.getFilePath(2, 0L, url)).exists());
        idle(50);
        // After 50 ms the time callback reports position and then duration in seconds, the
        // position a fraction of the one-second length.
        assertTrue(page.lastJs(), page.lastJs().matches(".*onTime\\(0\\.\\d+, 1\\.0\\);}"));

        action(2, "");
        assertEquals(MediaState.MEDIA_PAUSED, player.getState());
        String paused = page.lastJs();
        // While paused, no further progress JavaScript is produced, so the last call stays the
        // same across the idle.
        idle(50);
        assertEquals(paused, page.lastJs());
        action(5, ",\"time\":0.5");
        // A seek reports the new position at once, without waiting for a tick.
        assertTrue(page.lastJs(), page.lastJs().endsWith("onTime(0.5, 1.0);}"));
        action(4, "");
        assertEquals(MediaState.MEDIA_STARTED, player.getState());
        // Resumed from 0.5 s, 600 ms passes the one-second end, so the finish callback is the last
        // call.
        idle(600);
        assertTrue(page.lastJs(), page.lastJs().endsWith("onEnd();}"));
        action(3, "");
        assertEquals(MediaState.MEDIA_STOPED, player.getState());
        assertTrue(page.lastJs(), page.lastJs().endsWith("onStop();}"));

        // A malformed command is dropped.
        action(9, ",\"url\":");
        // A truncated JSON command is ignored: nothing is thrown into the test and the state stays
        // stopped.
        assertEquals(MediaState.MEDIA_STOPED, player.getState());
    }

    @Test
    public void aSecondPlayLeavesNoProgressRunningOnceStopped() throws Exception {
        File wav = new File(RuntimeEnvironment.getApplication().getCacheDir(), "n2.wav");
        Files.write(wav.toPath(), silentWav().readByteArray());
        // A local file path is played directly, with no server involved.
        String play = ",\"url\":\"" + wav.getPath() + "\",\"playTimeCallback\":\"onTime\",\"playStopCallback\":\"onStop\"";
        action(1, play);
        idle(50);
        // Playing again while already playing must replace the first run; after the stop and a
        // further idle, onStop is still the last call, so no progress tick from either play
        // remains scheduled.
        action(1, play);
        idle(50);
        action(3, "");
        idle(50);
        assertTrue(page.lastJs(), page.lastJs().endsWith("onStop();}"));
    }

    @Test
    public void streamedAudioEndsAndStopsForThePage() throws Exception {
        String url = server.url("/audio/s1.mp3").toString();
        // The page's audio element: pause, play again resumes, the end is reported.
        page.callObject("zhlWebViewAudioPlayer", "play", url);
        idle(400);
        page.callObject("zhlWebViewAudioPlayer", "pause");
        assertEquals(MediaState.MEDIA_PAUSED, player.getState());
        // Play on the paused url resumes instead of restarting, which is why 400 ms before plus
        // 700 ms after passes the one-second end and ended is reported next.
        page.callObject("zhlWebViewAudioPlayer", "play", url);
        assertEquals(MediaState.MEDIA_STARTED, player.getState());
        idle(700);
        assertEquals("javascript:audioPlay.ended()", page.lastJs());
        page.callObject("zhlWebViewAudioPlayer", "stop");
        assertEquals(MediaState.MEDIA_STOPED, player.getState());

        // The page's own player and its callbacks.
        page.call("playAudioForOnlineWithUrl", url, "onEnd", "onStop");
        assertEquals(MediaState.MEDIA_STARTED, player.getState());
        // The controller's player received exactly this url as its data source.
        assertEquals(DataSource.toDataSource(url), shadowOf(player.mediaPlayer).getDataSource());
        // 1100 ms is just past the one-second length, so the finish callback has fired.
        idle(1100);
        assertTrue(page.lastJs(), page.lastJs().endsWith("onEnd();}"));
        page.call("stopAudioForOnline");
        assertEquals(MediaState.MEDIA_STOPED, player.getState());
        assertTrue(page.lastJs(), page.lastJs().endsWith("onStop();}"));
    }
}
