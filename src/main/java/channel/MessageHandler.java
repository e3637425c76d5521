/*
 * Receives one raw binary message and the reply through which to answer it.
 */
package channel;

import java.nio.ByteBuffer;

/**
 * Receives binary messages sent on a channel.
 */
public interface MessageHandler {
    void onMessage(ByteBuffer message, messaging.BinaryReply reply);
}
