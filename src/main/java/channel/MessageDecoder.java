/*
 * Turns a binary channel message into a UTF-8 String.
 */
package channel;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Decodes a binary message as UTF-8 text.
 */
public final class MessageDecoder {
    /**
     * Reads the buffer's remaining bytes as UTF-8 text; null for a null buffer.
     */
    public static Object decode(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        // Only the bytes between position and limit are taken, and get advances the position, so
        // decoding the same buffer again yields an empty string.
        byte[] bytes = new byte[message.remaining()];
        message.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
