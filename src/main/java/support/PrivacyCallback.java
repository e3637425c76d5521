/*
 * Immutable pair of the context where the privacy dashboard opens and the listener told about it.
 */
package support;

import android.content.Context;

/** Where the privacy dashboard opens (context) and who hears of it (listener). */
public final class PrivacyCallback {
    public final Context context;
    public final app.platform.PrivacyListener listener;

    public PrivacyCallback(Context context, app.platform.PrivacyListener listener) {
        this.context = context;
        this.listener = listener;
    }
}
