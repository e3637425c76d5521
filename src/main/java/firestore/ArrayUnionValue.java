/*
 * Sentinel that keeps the elements list it was given, unchecked, for union into an array field.
 */
package firestore;

import java.util.List;

/**
 * Adds the elements missing from the array field.
 */
public final class ArrayUnionValue extends FieldValueSentinel {
    public final List elements;

    public ArrayUnionValue(List elements) {
        this.elements = elements;
    }

    @Override
    public String methodName() {
        return "FieldValue.arrayUnion";
    }
}
