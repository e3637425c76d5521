/*
 * Ties together the measurement components of one app. The constructor opens the "measurement"
 * prefs, builds the identity on the same SharedPreferences, and records the calling thread as the
 * worker that SessionTracker checks against. The enabled flag lives in those prefs beside the
 * session values.
 */
package measurement;

import android.content.Context;

/**
 * The measurement app: its context, settings and components. The thread that creates it is its
 * worker thread.
 */
public final class MeasurementApp {
    public final Context context;
    public final MeasurementLog logger = new MeasurementLog();
    /**
     * Captured while the constructor runs, so create the app on the thread meant to do its work.
     */
    final Thread worker = Thread.currentThread();
    final MeasurementPrefs prefs;
    final Analytics analytics = new Analytics();
    private final AppIdentity identity;

    public MeasurementApp(Context context) {
        this.context = context;
        // prefs must be built first because the identity is handed prefs.sp.
        prefs = new MeasurementPrefs(context);
        identity = new AppIdentity(prefs.sp);
    }

    /** Whether collection is enabled: a stored setting ("enabled"), on by default. */
    public boolean isEnabled() {
        return prefs.sp.getBoolean("enabled", true);
    }

    /** Stores whether collection is enabled. */
    public void setEnabled(boolean enabled) {
        prefs.sp.edit().putBoolean("enabled", enabled).apply();
    }

    public AppIdentity identity() {
        return identity;
    }

    /** Throws IllegalStateException when the component has not been created. */
    public static void checkInitialized(MeasurementLog component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
