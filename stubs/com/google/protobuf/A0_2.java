// Stand-in for protobuf's Timestamp builder (com.google.protobuf).
package com.google.protobuf;

/**
 * Builds a timestamp message (B0_2).
 */
public class A0_2 extends A_2 {
    A0_2() {
        super(new B0_2(), m -> {
            B0_2 from = (B0_2) m, copy = new B0_2();
            copy.seconds = from.seconds;
            copy.nanos = from.nanos;
            return copy;
        });
    }

    /**
     * Sets the seconds.
     */
    public void f(long seconds) {
        d();
        ((B0_2) b).seconds = seconds;
    }
}
