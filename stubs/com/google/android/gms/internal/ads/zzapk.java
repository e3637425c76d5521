// Stand-in for a value class of the Google Mobile Ads SDK (com.google.android.gms.internal.ads).
package com.google.android.gms.internal.ads;

/** An opaque value handed to a zzapf callback. */
public final class zzapk {
}
