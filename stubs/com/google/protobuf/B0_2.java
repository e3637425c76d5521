// Stand-in for protobuf's Timestamp message (com.google.protobuf).
package com.google.protobuf;

/**
 * A point in time: seconds since the epoch and nanoseconds within the second.
 */
public class B0_2 {
    public long seconds;
    public int nanos;

    /**
     * A builder of a new timestamp.
     */
    public static A0_2 B() {
        return new A0_2();
    }

    /**
     * Sets the nanoseconds of the message.
     */
    public static void x(B0_2 timestamp, int nanos) {
        timestamp.nanos = nanos;
    }
}
