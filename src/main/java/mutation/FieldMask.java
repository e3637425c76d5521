/*
 * Holds the set of field paths a write touches, kept as given.
 */
package mutation;

import java.util.Set;

/**
 * The field paths a write touches.
 */
public final class FieldMask {
    public final Set<model.FieldPath> paths;

    public FieldMask(Set<model.FieldPath> paths) {
        this.paths = paths;
    }
}
