/*
 * Receives the reply to one channel method call: a result value, an error made of code, message
 * and details, or a note that the method is not implemented.
 */
package systemchannels;

/**
 * Takes the answer to a method call; supplied by the caller.
 */
public interface ChannelResult extends channel.CallResult {
    void success(Object result);

    void error(String code, String message, Object details);

    void notImplemented();
}
