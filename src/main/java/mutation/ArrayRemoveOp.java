/*
 * Transform operation holding the elements to remove from an array field; the list is kept, not
 * copied.
 */
package mutation;

import java.util.ArrayList;

/**
 * Removes the elements from an array field.
 */
public final class ArrayRemoveOp {
    public final ArrayList<proto.ValueProto> elements;

    public ArrayRemoveOp(ArrayList<proto.ValueProto> elements) {
        this.elements = elements;
    }
}
