/*
 * Builds the dashboard address from a session's device session id and starts a view intent for it
 * on the callback's context.
 */
package app.platform;

import android.content.Intent;
import android.net.Uri;

/** Opens the privacy dashboard page in a browser. */
public final class PrivacyDashboard {
    /** The dashboard page (a placeholder address); the device session id is appended. */
    public static final String PAGE_URL = "https://privacy-dashboard.example/?device_session_id=";

    /** Starts an ACTION_VIEW intent, in a new task, for the session's page on the callback's context. */
    public static void open(session.DashboardSession session) {
        // Uri.encode escapes the id, so characters such as & or = cannot break the query string.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(PAGE_URL + Uri.encode(session.deviceSessionId)));
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        session.callback.context.startActivity(intent);
    }
}
