/*
 * Sentinel that keeps the elements list it was given, unchecked, for removal from an array field.
 */
package firestore;

import java.util.List;

/**
 * Removes the elements from the array field.
 */
public final class ArrayRemoveValue extends FieldValueSentinel {
    public final List elements;

    public ArrayRemoveValue(List elements) {
        this.elements = elements;
    }

    @Override
    public String methodName() {
        return "FieldValue.arrayRemove";
    }
}
