/*
 * Array value whose element list is public. The static addValues appends one element, and
 * newBuilder returns a fresh builder each call.
 */
package proto;

import java.util.ArrayList;
import java.util.List;

/**
 * An array value: its elements in order.
 */
public class ArrayValueProto {
    public List<ValueProto> values = new ArrayList<>();

    public static ArrayValueBuilder newBuilder() {
        return new ArrayValueBuilder();
    }

    public static void addValues(ArrayValueProto array, ValueProto value) {
        array.values.add(value);
    }
}
