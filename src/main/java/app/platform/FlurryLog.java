/*
 * Sends Flurry messages to Logcat under one fixed tag, either alone or followed by a throwable's
 * stack trace.
 */
package app.platform;

import android.util.Log;

/** Writes Flurry messages to Logcat. */
public final class FlurryLog {
    public static final String TAG = "FlurryAgent";

    /** Logs the message at the priority. */
    public static void log(int priority, String message) {
        Log.println(priority, TAG, message);
    }

    /** Logs the message and the throwable's stack trace at the priority. */
    public static void logException(int priority, String message, Throwable throwable) {
        // The trace follows a newline inside the same message, so it is written as one Log.println
        // call at the given priority.
        Log.println(priority, TAG, message + '\n' + Log.getStackTraceString(throwable));
    }
}
