// Stand-in for the Flutter engine's platform views channel handler (io.flutter.plugin.platform).
package io.flutter.plugin.platform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import support.ResultCallback;
import systemchannels.TouchEvent;
import systemchannels.ViewCreationRequest;
import systemchannels.ViewResizeRequest;

/**
 * Carries out platform view calls on its controller's views and keeps what each view was told, by id.
 */
public class PlatformViewsHandler {
    public final PlatformViewsController controller;
    /** The next texture id to hand out. */
    public long nextTextureId;
    /** Offsets {top, left} and sizes {width, height}. */
    public final Map<Integer, double[]> offsets = new HashMap<>();
    public final Map<Integer, double[]> sizes = new HashMap<>();
    public final Map<Integer, Integer> directions = new HashMap<>();
    public final Set<Integer> focusCleared = new HashSet<>();
    public final Map<Integer, List<TouchEvent>> touches = new HashMap<>();
    public final Set<Integer> disposed = new HashSet<>();

    public PlatformViewsHandler(PlatformViewsController controller) {
        this.controller = controller;
    }

    /**
     * Makes the view and gives its texture id (counting up from 0), or -2 when a view type that
     * can't render to a texture falls back to hybrid (display mode 2).
     */
    public long create(ViewCreationRequest request) {
        PlatformViewsController.ensureValidDirection(controller, request);
        boolean texture = request.displayMode != 2 || Boolean.TRUE.equals(controller.viewTypes.get(request.viewType));
        controller.createView(request, texture);
        offsets.put(request.id, new double[] {request.top, request.left});
        sizes.put(request.id, new double[] {request.width, request.height});
        directions.put(request.id, request.direction);
        return texture ? nextTextureId++ : -2;
    }

    /** Moves the view. */
    public void offset(int id, double top, double left) {
        check(id);
        offsets.put(id, new double[] {top, left});
    }

    /** Resizes the view, then hands the new size to the callback. */
    public void resize(ViewResizeRequest request, ResultCallback callback) {
        check(request.id);
        sizes.put(request.id, new double[] {request.width, request.height});
        callback.onResized(request.width, request.height);
    }

    /** Clears the view's focus. */
    public void clearFocus(int id) {
        check(id);
        focusCleared.add(id);
    }

    /** Delivers a touch to the view. */
    public void onTouch(TouchEvent touch) {
        check(touch.viewId);
        touches.computeIfAbsent(touch.viewId, k -> new ArrayList<>()).add(touch);
    }

    /** Sets the view's layout direction. */
    public void setDirection(int id, int direction) {
        check(id);
        directions.put(id, direction);
    }

    /** Disposes of the view; its id is free again. */
    public void dispose(int id) {
        check(id);
        controller.views.remove(id);
        disposed.add(id);
    }

    /** Throws IllegalStateException for an id with no view. */
    void check(int id) {
        if (!controller.views.containsKey(id)) {
            throw new IllegalStateException("No platform view with id " + id);
        }
    }
}
