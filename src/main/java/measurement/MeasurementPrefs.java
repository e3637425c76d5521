/*
 * Wraps the private "measurement" SharedPreferences file in typed fields, each bound to a key, so
 * callers read and write session state without handling keys. The inner classes are non-static and
 * reach the shared sp at call time.
 */
package measurement;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The measurement values kept in the app's SharedPreferences file "measurement", each under its
 * field's name.
 */
public final class MeasurementPrefs {
    final SharedPreferences sp;
    /**
     * These are built by field initializers before the constructor sets sp; that works only
     * because each one reads sp when called, not when created.
     */
    public final LongPref lastSessionTime = new LongPref("lastSessionTime");
    public final LongPref sessionId = new LongPref("sessionId");
    public final BooleanPref startPending = new BooleanPref("startPending");
    public final StringPref firebaseReferrer = new StringPref("firebaseReferrer");

    public MeasurementPrefs(Context context) {
        sp = context.getSharedPreferences("measurement", Context.MODE_PRIVATE);
    }

    /** Whether more than 30 minutes (1,800,000 ms) have passed from lastSessionTime to now. */
    public boolean isSessionTimedOut(long now) {
        // An unset lastSessionTime reads as 0. Example: lastSessionTime 100,000 and now 2,000,000
        // give 1,900,000, above the limit, so the session has timed out; a gap of exactly
        // 1,800,000 has not.
        return now - lastSessionTime.get() > 1800000L;
    }

    /** A long stored under a key (0 when unset). */
    public final class LongPref {
        private final String key;

        LongPref(String key) {
            this.key = key;
        }

        public void set(long value) {
            // apply() makes the value visible to a later get() at once and saves it in the
            // background.
            sp.edit().putLong(key, value).apply();
        }

        public long get() {
            return sp.getLong(key, 0L);
        }
    }

    /** A boolean stored under a key (false when unset). */
    public final class BooleanPref {
        private final String key;

        BooleanPref(String key) {
            this.key = key;
        }

        public void set(boolean value) {
            sp.edit().putBoolean(key, value).apply();
        }

        public boolean get() {
            return sp.getBoolean(key, false);
        }
    }

    /** A String stored under a key (empty when unset). */
    public final class StringPref {
        private final String key;

        StringPref(String key) {
            this.key = key;
        }

        public String read() {
            return sp.getString(key, "");
        }
    }
}
