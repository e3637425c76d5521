/*
 * Reads installed package info through the PackageManager handed in.
 */
package packages;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Reads package info from a PackageManager.
 */
public final class PackageInfoSource {
    private final PackageManager pm;

    public PackageInfoSource(PackageManager pm) {
        this.pm = pm;
    }

    /** The named package's info; NameNotFoundException when it is not installed. */
    public PackageInfo getPackageInfo(int flags, String name) throws PackageManager.NameNotFoundException {
        // The arguments are reversed relative to PackageManager.getPackageInfo, which takes the
        // name first and the flags second.
        return pm.getPackageInfo(name, flags);
    }
}
