// Stand-in for protobuf-lite's message builder base (com.google.protobuf).
package com.google.protobuf;

import java.util.function.UnaryOperator;

/**
 * Copy-on-write message builder: b is the message being built. Once b() has handed the message
 * out, the next d() swaps in a copy, so a built message never changes.
 */
public class A_2 {
    public Object b;
    private final UnaryOperator<Object> copier;
    private boolean handedOut;

    /**
     * Builds on the given message; copier makes a copy of a message of its type.
     */
    public A_2(Object message, UnaryOperator<Object> copier) {
        b = message;
        this.copier = copier;
    }

    /**
     * Called before each change: replaces a handed-out message with a copy to change instead.
     */
    public void d() {
        if (handedOut) {
            b = copier.apply(b);
            handedOut = false;
        }
    }

    /**
     * Hands out the message built so far.
     */
    public Object b() {
        handedOut = true;
        return b;
    }
}
