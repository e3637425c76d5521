package channel;

/**
 * Sends messages to the Flutter side; supplied by the caller.
 */
public interface Messenger {
}
