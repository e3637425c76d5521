/*
 * Reports a view's new size back through a channel result as a width and height map.
 */
package support;

import java.util.HashMap;
import java.util.Map;

/**
 * Answers a resize call once the view has its new size. The kind is not used.
 */
public final class ResultCallback {
    public final systemchannels.ChannelResult result;

    public ResultCallback(systemchannels.ChannelResult result, int kind) {
        this.result = result;
    }

    /**
     * Replies success with the map {"width", "height"} of the new size.
     */
    public void onResized(double width, double height) {
        // A HashMap has no set key order, and the doubles are boxed as Double. Each call sends
        // another success.
        Map<String, Object> size = new HashMap<>();
        size.put("width", width);
        size.put("height", height);
        result.success(size);
    }
}
