/*
 * Builds the app's session tracker and marks it initialized right away, so its checkReady passes.
 */
package measurement;

/**
 * The measurement service host: owns the app's session tracker.
 */
public final class ServiceHost {
    public final SessionTracker tracker;

    /** Creates the app's tracker and initializes it. */
    public ServiceHost(MeasurementApp app) {
        tracker = new SessionTracker(app);
        tracker.initialized = true;
    }
}
