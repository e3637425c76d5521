/*
 * Callback for a finished dashboard request, given its status holder and the response data.
 */
package app.platform;

/** Receives the response of a privacy dashboard request. */
public interface ResponseCallback {
    void onPrivacyDashboardResult(HttpRequest request, Object data);
}
