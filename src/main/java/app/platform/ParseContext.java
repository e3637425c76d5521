/*
 * Carries the parser's position through nested data. Every context shares one ParseAccumulator,
 * which collects field-mask paths and field transforms, and holds its own field path. childContext
 * extends that path for nested fields, while array elements carry a null path, which createError
 * treats like the root. isWrite reads the accumulator's dataSource code and decides whether the
 * double-underscore segment rule applies.
 */
package app.platform;

import java.util.ArrayList;
import java.util.List;
import model.FieldPath;
import support.ParseAccumulator;

/**
 * Where the parser is: its accumulator, the field path (null inside arrays) and whether the
 * value is an array element.
 */
public final class ParseContext {
    public final ParseAccumulator accumulator;
    public final FieldPath path;
    public final boolean arrayElement;

    public ParseContext(ParseAccumulator accumulator, FieldPath path, boolean arrayElement) {
        this.accumulator = accumulator;
        this.path = path;
        this.arrayElement = arrayElement;
    }

    /**
     * Whether the data is written (set, merge set or update).
     */
    public boolean isWrite() {
        // Any dataSource outside 1 to 3, including 0 or a negative value, counts as not a write,
        // so validatePathSegment then skips the underscore check.
        return accumulator.dataSource >= 1 && accumulator.dataSource <= 3;
    }

    /**
     * An IllegalArgumentException "Invalid data. " + reason, naming the field when there is one.
     */
    public RuntimeException createError(String reason) {
        // A null or empty path adds no suffix, so errors at the root or inside an array read just
        // "Invalid data. " plus the reason.
        String field = path == null || path.isEmpty() ? "" : " (found in field " + path.canonicalString() + ")";
        return new IllegalArgumentException("Invalid data. " + reason + field);
    }

    public void addToFieldMask(FieldPath fieldPath) {
        accumulator.fieldMask.add(fieldPath);
    }

    public void addToFieldTransforms(FieldPath fieldPath, Object operation) {
        accumulator.fieldTransforms.add(new mutation.FieldTransform(fieldPath, operation));
    }

    /**
     * A context at this path followed by the given one, not an array element.
     */
    public ParseContext childContext(FieldPath child) {
        // The segments are copied so the parent's path is left unchanged; on an array-element
        // context the path is null and this line throws NullPointerException.
        List<String> segments = new ArrayList<>(path.segments);
        segments.addAll(child.segments);
        // The child is never an array element, even when this context is one.
        return new ParseContext(accumulator, new FieldPath(segments), false);
    }

    /**
     * Rejects an empty segment and, in a write, one that begins and ends with "__".
     */
    public void validatePathSegment(String segment) {
        if (segment.isEmpty()) {
            throw createError("Document fields must not be empty");
        }
        // Both ends must match: "__name__" and even "__" alone are rejected in a write, while
        // "__x" and "x__" pass.
        if (isWrite() && segment.startsWith("__") && segment.endsWith("__")) {
            throw createError("Document fields cannot begin and end with \"__\"");
        }
    }
}
