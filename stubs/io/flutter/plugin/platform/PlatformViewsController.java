// Stand-in for the Flutter engine's platform views controller (io.flutter.plugin.platform).
package io.flutter.plugin.platform;

import android.os.Build;
import java.util.HashMap;
import java.util.Map;
import systemchannels.ViewCreationRequest;

/**
 * Keeps the registered view types and the views made from them, by id.
 */
public class PlatformViewsController {
    /** Whether platform views are synchronized to the native view hierarchy. */
    public boolean synchronizeToNativeViewHierarchy;
    /** View type name to whether it can render to a texture. */
    public final Map<String, Boolean> viewTypes = new HashMap<>();
    public final Map<Integer, ViewCreationRequest> views = new HashMap<>();

    /**
     * Registers a view type that views can be made of.
     */
    public void registerViewType(String type, boolean textureCapable) {
        viewTypes.put(type, textureCapable);
    }

    /**
     * Throws IllegalStateException when running below the API level.
     */
    public static void ensureApiLevel(int minApi) {
        if (Build.VERSION.SDK_INT < minApi) {
            throw new IllegalStateException("Platform views need API level " + minApi);
        }
    }

    /**
     * Throws IllegalStateException for a direction other than 0 (ltr) or 1 (rtl).
     */
    public static void ensureValidDirection(PlatformViewsController controller, ViewCreationRequest request) {
        if (request.direction != 0 && request.direction != 1) {
            throw new IllegalStateException("Invalid direction " + request.direction + " for view " + request.id);
        }
    }

    /**
     * Makes the view; throws IllegalStateException for an unregistered view type or an id in use.
     * The texture flag is not kept (the request's display mode tells).
     */
    public void createView(ViewCreationRequest request, boolean texture) {
        if (!viewTypes.containsKey(request.viewType)) {
            throw new IllegalStateException("Unregistered view type " + request.viewType);
        }
        if (views.containsKey(request.id)) {
            throw new IllegalStateException("View id " + request.id + " is in use");
        }
        views.put(request.id, request);
    }
}
