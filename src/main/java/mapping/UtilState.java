package mapping;

/**
 * The mapper's shared state; it holds nothing.
 */
public final class UtilState {
}
