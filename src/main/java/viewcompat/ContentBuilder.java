/*
 * Builder steps for a content payload: set extras, flags and a link URI, then build the payload
 * holding them.
 */
package viewcompat;

import android.net.Uri;
import android.os.Bundle;

/**
 * Builds a ContentPayload.
 */
public interface ContentBuilder {
    void applyExtras(Bundle bundle);

    void setContentFlags(int flags);

    void setUri(Uri uri);

    ContentPayload build();
}
