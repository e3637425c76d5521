/*
 * Handles one incoming call and answers through the given CallResult.
 */
package channel;

/**
 * Receives method calls sent on a channel.
 */
public interface CallHandler {
    void onMethodCall(Call call, CallResult result);
}
