/*
 * Holds the PrivacyCallback that dashboard requests report to; DashboardRequest points back to
 * this client as its owner.
 */
package app.platform;

/** Asks for the privacy dashboard and holds the callback it reports to. */
public final class PrivacyClient {
    public final support.PrivacyCallback callback;

    public PrivacyClient(support.PrivacyCallback callback) {
        this.callback = callback;
    }
}
