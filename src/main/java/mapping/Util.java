package mapping;

/**
 * Holds the mapper's shared state.
 */
public final class Util {
    public static final UtilState state = new UtilState();
}
