package channel;

/**
 * Where the answer to a method call goes; supplied by the caller.
 */
public interface CallResult {
}
