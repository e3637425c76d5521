/*
 * Stateless marker with one shared instance; nothing here encodes or decodes.
 */
package channel;

/**
 * Marks a channel whose messages are encoded as JSON.
 */
public final class JsonCodec {
    public static final JsonCodec instance = new JsonCodec();
}
