/*
 * Holds a channel's fixed parts: messenger, name, codec, task queue and kind. Codec and task queue
 * are untyped Objects, so their types are not checked here.
 */
package messagechannels;

/**
 * A named message channel: the messenger it sends through and the codec of its messages.
 */
public final class BasicChannel {
    public final channel.Messenger messenger;
    public final String name;
    public final Object codec;
    public final Object taskQueue;
    public final int kind;

    public BasicChannel(channel.Messenger messenger, String name, Object codec, Object taskQueue, int kind) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.taskQueue = taskQueue;
        this.kind = kind;
    }
}
