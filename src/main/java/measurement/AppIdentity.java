/*
 * Manages the app instance id kept in the measurement SharedPreferences; reset overwrites any
 * earlier id with a fresh random UUID string.
 */
package measurement;

import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The app's identity: its app instance id, stored under "appInstanceId" in the measurement prefs.
 */
public final class AppIdentity {
    private final SharedPreferences sp;

    AppIdentity(SharedPreferences sp) {
        this.sp = sp;
    }

    /** Makes and stores a new app instance id (a random UUID). */
    public void reset() {
        // apply() updates the in-memory prefs at once and writes to disk in the background.
        sp.edit().putString("appInstanceId", UUID.randomUUID().toString()).apply();
    }
}
