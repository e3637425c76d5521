// Stand-in for Firestore's parsed set data (obfuscated into android.support.v4.media.session).
package android.support.v4.media.session;

import java.util.List;

/**
 * The result of parsing set data: the object, its field mask (may be null) and its transforms.
 */
public class s_2 {
    public final model.ObjectValue data;
    public final mutation.FieldMask fieldMask;
    public final List fieldTransforms;
    public final int kind;

    public s_2(model.ObjectValue data, mutation.FieldMask fieldMask, List fieldTransforms, int kind) {
        this.data = data;
        this.fieldMask = fieldMask;
        this.fieldTransforms = fieldTransforms;
        this.kind = kind;
    }
}
