/*
 * Null checks for parameters, plus a null-safe equality helper.
 */
package intrinsics;

import java.util.Objects;

/**
 * Runtime checks.
 */
public final class KotlinChecks {
    /** Throws NullPointerException naming the parameter when the value is null. */
    public static void requireParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }

    /** Null-safe equals. */
    public static boolean equal(Object a, Object b) {
        // Two nulls are equal, a single null is unequal, and otherwise a.equals(b) decides.
        return Objects.equals(a, b);
    }
}
