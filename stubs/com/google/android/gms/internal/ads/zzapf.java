// Stand-in for the Google Mobile Ads SDK's callback interface (com.google.android.gms.internal.ads).
package com.google.android.gms.internal.ads;

/** Receives a zzapk value. */
public interface zzapf {
    void zza(zzapk value);
}
