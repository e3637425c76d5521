/*
 * Builder for array values: it starts from an empty ArrayValueProto and gives MessageBuilder a
 * copy function.
 */
package proto;

import com.google.protobuf.MessageBuilder;

/**
 * Builds an ArrayValueProto; a copy gets its own list.
 */
public class ArrayValueBuilder extends MessageBuilder {
    ArrayValueBuilder() {
        super(new ArrayValueProto(), m -> {
            ArrayValueProto copy = new ArrayValueProto();
            // The copy gets a new list holding the same element objects; the elements are shared,
            // not copied.
            copy.values.addAll(((ArrayValueProto) m).values);
            return copy;
        });
    }
}
