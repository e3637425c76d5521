/*
 * Gathers the field paths written and the transforms found while user data is parsed; parse
 * contexts made from it share this one accumulator.
 */
package support;

import app.platform.ParseContext;
import java.util.ArrayList;
import java.util.HashSet;
import model.FieldPath;
import mutation.FieldTransform;

/**
 * Collects the field mask and transforms found while parsing user data. dataSource: 1 set,
 * 2 merge set, 3 update, 4 argument, 5 array argument.
 */
public final class ParseAccumulator {
    public final int dataSource;
    /**
     * A set, so a path recorded twice is kept once; the transform list keeps both order and
     * duplicates.
     */
    public final HashSet<FieldPath> fieldMask = new HashSet<>();
    public final ArrayList<FieldTransform> fieldTransforms = new ArrayList<>();

    /**
     * The kind (the merged class) is not used.
     */
    public ParseAccumulator(int dataSource, int kind) {
        this.dataSource = dataSource;
    }

    /**
     * A context at the root path, not an array element.
     */
    public ParseContext rootContext() {
        // Each call returns a new context tied to this accumulator.
        return new ParseContext(this, FieldPath.root, false);
    }
}
