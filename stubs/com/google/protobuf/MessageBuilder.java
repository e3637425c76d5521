// Stand-in for protobuf-lite's message builder base (com.google.protobuf).
package com.google.protobuf;

import java.util.function.UnaryOperator;

/**
 * Copy-on-write message builder: instance is the message being built. Once build() has handed the
 * message out, the next copyOnWrite() swaps in a copy, so a built message never changes.
 */
public class MessageBuilder {
    public Object instance;
    private final UnaryOperator<Object> copier;
    private boolean handedOut;

    /**
     * Builds on the given message; copier makes a copy of a message of its type.
     */
    public MessageBuilder(Object message, UnaryOperator<Object> copier) {
        instance = message;
        this.copier = copier;
    }

    /**
     * Called before each change: replaces a handed-out message with a copy to change instead.
     */
    public void copyOnWrite() {
        if (handedOut) {
            instance = copier.apply(instance);
            handedOut = false;
        }
    }

    /**
     * Hands out the message built so far.
     */
    public Object build() {
        // Unlike protobuf-lite's build(), this checks no required fields and does not make the
        // message immutable.
        handedOut = true;
        return instance;
    }
}
