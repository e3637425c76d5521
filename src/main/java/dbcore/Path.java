/*
 * Splits a database location on "/" into its non-empty segments and compares paths by that segment
 * list.
 */
package dbcore;

import java.util.ArrayList;
import java.util.List;

/** A database location: "/"-separated segments; empty segments are dropped. */
public final class Path {
    public final List<String> segments = new ArrayList<>();

    public Path(String path) {
        // "/users//ada/" gives [users, ada]; "" and "/" both give no segments, so both are the
        // root and equal.
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
    }

    /** True for the root. */
    public boolean isEmpty() {
        return segments.isEmpty();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Path && segments.equals(((Path) other).segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }
}
