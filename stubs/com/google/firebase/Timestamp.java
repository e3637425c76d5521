// Stand-in for Firebase's Timestamp (com.google.firebase).
package com.google.firebase;

import java.util.Date;

/**
 * A point in time: seconds since the epoch and nanoseconds within the second.
 */
public class Timestamp {
    public final long seconds;
    public final int nanoseconds;

    /**
     * Unlike Firebase's, it accepts out-of-range seconds and nanoseconds without throwing.
     */
    public Timestamp(long seconds, int nanos) {
        this.seconds = seconds;
        nanoseconds = nanos;
    }

    /**
     * The date's milliseconds floored to seconds, the rest as nanoseconds.
     */
    public Timestamp(Date date) {
        this(Math.floorDiv(date.getTime(), 1000L), (int) Math.floorMod(date.getTime(), 1000L) * 1000000);
    }
}
