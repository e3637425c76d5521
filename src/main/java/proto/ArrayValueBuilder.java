package proto;

import com.google.protobuf.A_2;

/**
 * Builds an ArrayValueProto; a copy gets its own list.
 */
public class ArrayValueBuilder extends A_2 {
    ArrayValueBuilder() {
        super(new ArrayValueProto(), m -> {
            ArrayValueProto copy = new ArrayValueProto();
            copy.values.addAll(((ArrayValueProto) m).values);
            return copy;
        });
    }
}
