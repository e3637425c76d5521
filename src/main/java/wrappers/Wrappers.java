/*
 * Static factory that wraps a context's PackageManager in a PackageInfoSource, giving null instead
 * of a wrapper when the context has no package manager.
 */
package wrappers;

import android.content.Context;
import android.content.pm.PackageManager;

import packages.PackageInfoSource;

/**
 * Wraps platform services.
 */
public final class Wrappers {
    /** A PackageInfoSource over the context's PackageManager, or null when it has none. */
    public static PackageInfoSource packageManager(Context context) {
        PackageManager pm = context.getPackageManager();
        // Callers must check for null before using the result.
        return pm == null ? null : new PackageInfoSource(pm);
    }
}
