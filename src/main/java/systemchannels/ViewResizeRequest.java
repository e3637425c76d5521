/*
 * Immutable request to give platform view id a new width and height; the router answers it with a
 * map of width and height.
 */
package systemchannels;

/**
 * A request to resize a platform view.
 */
public final class ViewResizeRequest {
    public final int id;
    public final double width;
    public final double height;

    public ViewResizeRequest(int id, double width, double height) {
        this.id = id;
        this.width = width;
        this.height = height;
    }
}
