/*
 * Static pass-throughs to android.view.ContentInfo.Builder, which exists only from API 31, so
 * callers check the SDK level first. Each setter changes the given builder in place, and build is
 * called on the builder itself.
 */
package contentinfo;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/**
 * Calls on the platform ContentInfo builder (API 31+).
 */
public final class ContentInfoApi {
    /** A new platform builder for the clip from the given source. */
    public static ContentInfo.Builder newBuilder(ClipData clip, int source) {
        // The source is one of ContentInfo's SOURCE_ values.
        return new ContentInfo.Builder(clip, source);
    }

    public static void setExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

    public static void setFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }
}
