package messaging;

/**
 * Takes the reply to a binary message; supplied by the caller.
 */
public interface BinaryReply {
}
