/*
 * Builds a CommonWebViewActivity the way the app starts it, from the intent that
 * CommonWebViewActivity.start fires, and keeps its web view and Robolectric shadow. Tests reach
 * the page bridge by looking up the JavaScript interface registered under a name and invoking its
 * methods by reflection. The main looper is then idled, so whatever the bridge posted runs before
 * the assertions. lastJs reads back the last URL the bridge loaded, which is how it answers the
 * page with javascript: calls.
 */
package com.pelbelor.xxxx.aphone.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

/**
 * The web container as the app opens it, and a page's calls into its bridge objects.
 */
public final class BridgeHost {

    final CommonWebViewActivity activity;
    final ProgressWebView web;
    final ShadowWebView shadow;

    BridgeHost() {
        // A throwaway activity gives start a context, so the intent and its extras are exactly
        // those the app builds.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CommonWebViewActivity.start(host, "https://app.example/app/views/page.html", true);
        activity = Robolectric.buildActivity(CommonWebViewActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        web = activity.findViewById(com.pelbelor.xxxx.aphone.R.id.web_view);
        shadow = shadowOf(web);
    }

    /**
     * Calls a method of the JS object as a page would, then runs what it posted.
     */
    Object callObject(String object, String name, Object... args) throws Exception {
        return invoke(web, object, name, args);
    }

    /**
     * Calls a method of a web view's JS object as a page would, then runs what it posted.
     */
    public static Object invoke(ProgressWebView web, String object, String name, Object... args) throws Exception {
        // Returns the object added under that name with addJavascriptInterface; for an unknown
        // name it is null and the next line throws.
        Object bridge = shadowOf(web).getJavascriptInterface(object);
        for (Method m : bridge.getClass().getMethods()) {
            // Methods are matched by name and argument count only. If two overloads have the same
            // count, the first one in getMethods order is used; primitive parameters are filled by
            // unboxing the varargs.
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                m.setAccessible(true);
                Object result = m.invoke(bridge, args);
                // Idling after the call runs what the method posted to the main looper before the
                // result is returned.
                shadowOf(Looper.getMainLooper()).idle();
                return result;
            }
        }
        throw new NoSuchMethodException(name);
    }

    Object call(String name, Object... args) throws Exception {
        // "zhlWebView" is the interface name the pages call.
        return callObject("zhlWebView", name, args);
    }

    String lastJs() {
        return shadow.getLastLoadedUrl();
    }

    /**
     * Runs the main looper until the condition holds (downloads and requests answer from other threads).
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        // The deadline is 10 seconds of wall-clock time.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each round runs main-looper work posted from background threads, then sleeps briefly
            // to give those threads time.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // The condition is checked once more, so one that became true in the last round still
        // passes.
        assertTrue("timed out", done.getAsBoolean());
    }
}
