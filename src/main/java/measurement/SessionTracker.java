/*
 * Guards session work with two checks, the worker thread and initialization. It hands out the
 * app's shared prefs, logger and analytics, not copies of its own.
 */
package measurement;

/**
 * Tracks analytics sessions for a measurement app and gives access to the app's components.
 */
public final class SessionTracker {
    public final MeasurementApp app;
    /**
     * Package-private and false until set; ServiceHost sets it after creating the tracker.
     */
    boolean initialized;

    public SessionTracker(MeasurementApp app) {
        this.app = app;
    }

    /** Throws IllegalStateException unless called on the app's worker thread. */
    public void checkOnWorkerThread() {
        // Compares thread identity with the thread that constructed the MeasurementApp.
        if (Thread.currentThread() != app.worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    /** Throws IllegalStateException when the tracker has not been initialized. */
    public void checkReady() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public MeasurementPrefs prefs() {
        return app.prefs;
    }

    public MeasurementLog logger() {
        return app.logger;
    }

    public Analytics analytics() {
        return app.analytics;
    }
}
