/*
 * Carries the PrivacyClient that issued a dashboard request, linking the request back to its
 * callback.
 */
package app.platform;

/** A request for the privacy dashboard URL, made by its owner. */
public final class DashboardRequest {
    public final PrivacyClient owner;

    public DashboardRequest(PrivacyClient owner) {
        this.owner = owner;
    }
}
