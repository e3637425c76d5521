/*
 * Immutable field path built from a copied segment list. append returns a new path, and equality,
 * hashing and prefix checks all compare the segment lists.
 */
package model;

import java.util.ArrayList;
import java.util.List;

/**
 * An immutable path of field names into a document.
 */
public final class FieldPath {
    /**
     * The empty path, the document itself.
     */
    public static final FieldPath root = new FieldPath(List.of());

    public final List<String> segments;

    public FieldPath(List<String> segments) {
        // List.copyOf makes an unmodifiable copy and throws NullPointerException on a null
        // segment, so later changes to the caller's list do not reach the path.
        this.segments = List.copyOf(segments);
    }

    /**
     * A new path with the segment added at the end.
     */
    public FieldPath append(String segment) {
        List<String> longer = new ArrayList<>(segments);
        longer.add(segment);
        return new FieldPath(longer);
    }

    /**
     * Whether the other path starts with all of this path's segments.
     */
    public boolean isPrefixOf(FieldPath other) {
        // The size check comes first so subList is never asked for more elements than other has.
        // Example: [a] is a prefix of [a, b], [a, b] is not a prefix of [a], and root is a prefix
        // of every path.
        return segments.size() <= other.segments.size() && segments.equals(other.segments.subList(0, segments.size()));
    }

    public boolean isEmpty() {
        return segments.isEmpty();
    }

    /**
     * The segments joined by ".".
     */
    public String canonicalString() {
        // Example: [a, b] gives "a.b".
        return String.join(".", segments);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FieldPath && segments.equals(((FieldPath) o).segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }
}
