/*
 * Transform operation holding the elements to add to an array field; the list is kept, not copied.
 */
package mutation;

import java.util.ArrayList;

/**
 * Adds the elements missing from an array field.
 */
public final class ArrayUnionOp {
    public final ArrayList<proto.ValueProto> elements;

    public ArrayUnionOp(ArrayList<proto.ValueProto> elements) {
        this.elements = elements;
    }
}
