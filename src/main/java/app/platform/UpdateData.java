/*
 * Holds an update's parse result in three final fields set once by the constructor; unlike SetData
 * it carries no kind.
 */
package app.platform;

import java.util.List;

/**
 * The result of parsing update data: the values, the updated paths and the transforms.
 */
public final class UpdateData {
    public final model.ObjectValue data;
    public final mutation.FieldMask fieldMask;
    public final List fieldTransforms;

    public UpdateData(model.ObjectValue data, mutation.FieldMask fieldMask, List fieldTransforms) {
        this.data = data;
        this.fieldMask = fieldMask;
        this.fieldTransforms = fieldTransforms;
    }
}
