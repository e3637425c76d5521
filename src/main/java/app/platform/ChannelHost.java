/*
 * Bundles the host view with its platform views handler so channel code reaches both through one
 * object; cursorIcons is static and so shared by every instance.
 */
package app.platform;

/**
 * Holds what the platform channels act on: the host view and its platform views handler.
 */
public final class ChannelHost {
    /** Cursor kind name to system pointer type, built once by activateSystemCursor. */
    public static collection.CompactMap cursorIcons;
    public final embedding.FlutterHostView view;
    public final io.flutter.plugin.platform.PlatformViewsHandler platformViews;

    public ChannelHost(embedding.FlutterHostView view, io.flutter.plugin.platform.PlatformViewsHandler platformViews) {
        this.view = view;
        this.platformViews = platformViews;
    }
}
