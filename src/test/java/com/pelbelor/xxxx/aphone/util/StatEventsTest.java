/*
 * Swaps the static EventLogger instance for a subclass that keeps the parameters of one event
 * name. It then calls the report helper and reads the value out of the captured JSON.
 */
package com.pelbelor.xxxx.aphone.util;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Stat reports as they reach the event logger.
 */
@RunWith(RobolectricTestRunner.class)
public class StatEventsTest {

    @After
    public void tearDown() {
        // The replacement logger is static, so it is cleared after each test to keep it out of the
        // others.
        EventLogger.instance = null;
    }

    @Test
    public void globalReadListPageReportsItsListCount() {
        final JSONObject[] sent = new JSONObject[1];
        EventLogger.instance = new EventLogger() {
            @Override
            public void onEventWithData(String eventName, JSONObject params) {
                if ("globalReadListPage".equals(eventName)) {
                    sent[0] = params;
                }
            }
        };
        StatEvents.reportGlobalReadListPage("12");
        // The count passed in as a string arrives unchanged under list_count.
        assertEquals("12", sent[0].optString("list_count"));
    }
}
