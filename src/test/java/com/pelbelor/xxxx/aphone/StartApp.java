/*
 * Drives the app the way a person launching it would, inside Robolectric on the host. It resolves
 * the single launcher activity from the manifest, opens it, and then gives each screen up to fifty
 * 100 ms steps of main-looper time. During those steps every newly shown dialog is printed, and
 * clicked if it holds a visible view reading the agree label. The first activity the app starts
 * ends the wait and becomes the next screen. show prints each screen's visible texts and web pages
 * and, only when native graphics are active, draws its decor view to a numbered PNG.
 */
package com.pelbelor.xxxx.aphone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The start command (README: mvn -B -q test -Pstart), the host's part only. Robolectric boots the
 * Application the manifest names; this starts the manifest's launcher activity and runs the app's
 * looper as time passes, agrees to a dialog that asks ("同意") as a user would, and follows each
 * activity the app starts. It prints what every screen shows and, where Robolectric's native
 * graphics draw, saves a PNG of it under target/start/.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * Output folder relative to the working directory; it is created in show only when a PNG is
     * actually written.
     */
    private static final File OUT = new File("target/start");
    /**
     * Read once per instance from Robolectric's active graphics mode; when false, no bitmap is
     * made and show only prints text.
     */
    private final boolean draws = ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE;
    /**
     * The shown-dialog list is read again on every 100 ms step, so without this set the same
     * dialog would be printed and tapped on each step.
     */
    private final Set<Dialog> seen = new HashSet<>();
    /**
     * Running count of printed screens, used in the heading and as the two-digit PNG prefix, so
     * the files sort in the order the screens appeared (01-..., 02-...).
     */
    private int screens;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent next = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(next, 0);
        // Exactly one launcher must resolve; with zero or several the starting screen would be
        // ambiguous, so the run fails here instead of picking one.
        assertEquals(1, launchers.size());
        ActivityInfo launcher = launchers.get(0).activityInfo;
        // Makes the intent explicit so open can load the activity class by name from getComponent.
        next.setClassName(launcher.packageName, launcher.name);
        System.out.println("App " + app.getPackageName() + ", Application " + app.getClass().getName());
        System.out.println(draws ? "Screens are drawn to " + OUT.getAbsolutePath()
                : "No PNG is drawn: Robolectric's native graphics are served for x86_64 Linux only (this machine: "
                + System.getProperty("os.name") + " " + System.getProperty("os.arch") + ")");
        // Each pass handles one screen; the loop ends when a screen's whole wait passes with no
        // activity started, leaving next null.
        while (next != null) {
            Activity activity = open(next);
            // Cleared so the inner loop can tell when the app starts a new activity.
            next = null;
            // Up to 5 s of the app's time for this screen to ask something or lead on.
            for (int i = 0; i < 50 && next == null; i++) {
                // Advances the paused main looper's clock by 100 ms and runs whatever the app
                // posted within that span, such as delayed screen changes.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                    // isShowing skips dismissed dialogs, and seen.add returns false for one
                    // already handled, so each dialog is printed and tapped once.
                    if (dialog.isShowing() && seen.add(dialog)) {
                        show("dialog over " + activity.getClass().getSimpleName(), "dialog", dialog.getWindow().getDecorView(), new ArrayList<>());
                        View agree = find(dialog.getWindow().getDecorView(), "同意");
                        if (agree != null) {
                            System.out.println("  -> tap \"同意\" (agree)");
                            // The click may dismiss the dialog or start an activity; a started
                            // activity is picked up below in this same step.
                            agree.performClick();
                        }
                    }
                }
                // Takes the oldest started intent, or null; only one is followed per screen, and
                // any others stay queued for the following steps.
                next = shadowOf(app).getNextStartedActivity();
            }
        }
    }

    /** Creates the activity the intent names, notes the pages its web views load, then shows it. */
    private Activity open(Intent intent) throws Exception {
        // Only the component's class name is used; a class that is not an Activity fails
        // asSubclass with a ClassCastException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).create();
        List<String> pages = new ArrayList<>();
        // Web views are scanned right after create, before start and resume, recording the URL
        // each was given by then.
        webPages(controller.get().getWindow().getDecorView(), pages);
        controller.start().postCreate(null).resume().visible();
        // Runs the work the lifecycle calls posted to the main looper before the screen is
        // printed.
        shadowOf(Looper.getMainLooper()).idle();
        show(type.getSimpleName(), type.getSimpleName(), controller.get().getWindow().getDecorView(), pages);
        return controller.get();
    }

    /**
     * Depth-first walk that appends the last loaded URL of each WebView in child order; the
     * children of a WebView are not visited.
     */
    private static void webPages(View view, List<String> pages) {
        if (view instanceof WebView) {
            pages.add(shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                webPages(((ViewGroup) view).getChildAt(i), pages);
            }
        }
    }

    /**
     * name heads the printout and fileName goes into the PNG name; pages is empty for dialogs.
     */
    private void show(String name, String fileName, View root, List<String> pages) throws Exception {
        screens++;
        System.out.println("== Screen " + screens + ": " + name + " ==");
        for (String page : pages) {
            System.out.println("  [web page] " + page + " (Robolectric draws no web content)");
        }
        texts(root, "  ");
        // A root that has not been laid out has zero width or height, which createBitmap rejects,
        // so such a screen gets text only.
        if (draws && root.getWidth() > 0 && root.getHeight() > 0) {
            OUT.mkdirs();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // For example, the third screen, opened by an activity class Main, is written as
            // 03-Main.png.
            File file = new File(OUT, String.format("%02d-%s.png", screens, fileName));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  PNG: " + file.getPath());
        }
    }

    /**
     * Prints one line per visible TextView that has text or a hint; a hidden view prunes its whole
     * subtree, since isShown is then false for every descendant.
     */
    private static void texts(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Real text wins; empty text falls back to the hint in parentheses, and a view with
            // neither is skipped.
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() == null ? "" : "(" + text.getHint() + ")";
            if (!shown.isEmpty()) {
                // EditText is tested first because it is itself a TextView; any other TextView
                // with a click listener is also labelled a button.
                String kind = view instanceof EditText ? "[input] " : view instanceof Button || view.hasOnClickListeners() ? "[button] " : "";
                System.out.println(indent + kind + shown);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    /**
     * Depth-first search that returns the first visible TextView whose text equals the given
     * string exactly, or null if none does.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
