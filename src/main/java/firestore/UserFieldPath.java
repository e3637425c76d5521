/*
 * Checks a dotted string and wraps it as an internal FieldPath; the private constructor leaves
 * fromDotSeparatedPath as the only way to make one.
 */
package firestore;

import java.util.Arrays;

/**
 * A field path given by the user.
 */
public final class UserFieldPath {
    public final model.FieldPath internalPath;

    private UserFieldPath(model.FieldPath internalPath) {
        this.internalPath = internalPath;
    }

    /**
     * Splits the path on "."; an empty path or an empty segment is rejected.
     */
    public static UserFieldPath fromDotSeparatedPath(String path) {
        // The -1 limit keeps trailing empty strings, so "a." gives ["a", ""] and is rejected, as
        // are "" (one empty segment) and "a..b".
        String[] segments = path.split("\\.", -1);
        for (String segment : segments) {
            if (segment.isEmpty()) {
                throw new IllegalArgumentException("Invalid field path (" + path
                        + "). Paths must not be empty, begin with '.', end with '.', or contain '..'");
            }
        }
        return new UserFieldPath(new model.FieldPath(Arrays.asList(segments)));
    }
}
