// Stand-in for a receiver class of the Google Mobile Ads SDK (com.google.android.gms.internal.ads).
package com.google.android.gms.internal.ads;

/** Keeps the last zzapk value it is handed. */
public final class zzbzf {
    public zzapk value;

    /** Keeps the value. */
    public void zzd(zzapk value) {
        this.value = value;
    }
}
