package messaging;

/**
 * Owns a message handler; the router only checks that it is there.
 */
public class MessageSink {
}
