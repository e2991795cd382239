/*
 * Writes two messages through the SnapShotLogger singleton and reads its file back. Each call must
 * append one line: a date and time to the second, a space, then the message.
 */
package com.pelbelor.xxxx.aphone.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import zhl.common.utils.DisplayUtils;

@RunWith(RobolectricTestRunner.class)
public class SnapShotLoggerTest {

    @Test
    public void eachLogIsOneTimedLineOfTheHandleFile() throws Exception {
        File file = new File(DisplayUtils.getStoragePath() + "/jjlx/handle.txt");
        // The test makes the folder itself, so the check does not rest on whether the logger makes
        // it.
        file.getParentFile().mkdirs();

        SnapShotLogger.getInstance().log("yy-----capture floydSteinbergDitheringIOS");
        SnapShotLogger.getInstance().log("yy-----capture finish");

        List<String> lines = Files.readAllLines(file.toPath());
        assertEquals(2, lines.size());
        assertTrue(lines.get(0).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d yy-----capture floydSteinbergDitheringIOS"));
        assertTrue(lines.get(1).endsWith(" yy-----capture finish"));
    }
}
