/*
 * Small string-building helpers.
 */
package strings;

/**
 * String helpers.
 */
public final class Strings {
    /**
     * A StringBuilder holding the three strings in order.
     */
    public static StringBuilder builderOf(String first, String second, String third) {
        // new StringBuilder(null) throws NullPointerException, while a null second or third is
        // appended as "null".
        return new StringBuilder(first).append(second).append(third);
    }
}
