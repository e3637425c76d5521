/*
 * Immutable holder pairing a device session id and its lifetime value with the privacy callback
 * that supplies the context and listener.
 */
package session;

/** A privacy dashboard session: the device session id, its lifetime and the callback. */
public final class DashboardSession {
    public final String deviceSessionId;
    public final long expiresIn;
    public final support.PrivacyCallback callback;

    public DashboardSession(String deviceSessionId, long expiresIn, support.PrivacyCallback callback) {
        this.deviceSessionId = deviceSessionId;
        this.expiresIn = expiresIn;
        this.callback = callback;
    }
}
