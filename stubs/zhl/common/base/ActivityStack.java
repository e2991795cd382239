// Small working replacement of the maker's base library (zhl.common): only what the app calls.
package zhl.common.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The app's open activities, bottom (home) first, and the pages opened under a key.
 */
public final class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();

    private final List<Activity> activities = new ArrayList<>();
    /**
     * key -> the page opened under it; null until that page is created.
     */
    private final Map<String, Activity> openKeys = new HashMap<>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    /**
     * Adds a created activity; it becomes the page of every key opened and not yet created.
     */
    synchronized void push(Activity activity) {
        activities.add(activity);
        for (Map.Entry<String, Activity> entry : openKeys.entrySet()) {
            if (entry.getValue() == null) {
                entry.setValue(activity);
            }
        }
    }

    /**
     * Removes a destroyed activity, and with it the keys it was opened under.
     */
    synchronized void remove(Activity activity) {
        activities.remove(activity);
        Iterator<Map.Entry<String, Activity>> it = openKeys.entrySet().iterator();
        while (it.hasNext()) {
            if (it.next().getValue() == activity) {
                it.remove();
            }
        }
    }

    public synchronized boolean isOpened(String key) {
        return openKeys.containsKey(key);
    }

    /**
     * Marks key open; the next activity created (the page, named pageName) holds it until it is
     * destroyed.
     */
    public synchronized void open(String key, String pageName) {
        openKeys.put(key, null);
    }

    public synchronized Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * With all, finishes every activity above the bottom (home) one.
     */
    public void finishAboveHome(boolean all) {
        if (all) {
            popTo(1);
        }
    }

    /**
     * Finishes activities from the top until size remain.
     */
    public synchronized void popTo(int size) {
        for (int i = activities.size() - 1; i >= Math.max(size, 0); i--) {
            Activity activity = activities.get(i);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
