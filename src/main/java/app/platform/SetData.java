/*
 * Immutable result of parsing set data; the transforms list is raw, and readers such as Example
 * cast its elements to mutation.FieldTransform.
 */
package app.platform;

import java.util.List;

/**
 * The result of parsing set data: the object, its field mask (may be null) and its transforms.
 */
public final class SetData {
    public final model.ObjectValue data;
    public final mutation.FieldMask fieldMask;
    public final List fieldTransforms;
    public final int kind;

    public SetData(model.ObjectValue data, mutation.FieldMask fieldMask, List fieldTransforms, int kind) {
        this.data = data;
        this.fieldMask = fieldMask;
        this.fieldTransforms = fieldTransforms;
        this.kind = kind;
    }
}
