/*
 * Carries only the status code of a finished request, passed to ResponseCallback with the response
 * data.
 */
package app.platform;

/** A finished HTTP request: its response code. */
public final class HttpRequest {
    public final int responseCode;

    public HttpRequest(int responseCode) {
        this.responseCode = responseCode;
    }
}
