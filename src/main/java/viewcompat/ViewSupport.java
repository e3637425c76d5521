package viewcompat;

import android.view.View;

import java.util.WeakHashMap;

/**
 * View compat state kept per view, keyed weakly.
 */
public final class ViewSupport {
    public static final WeakHashMap<View, Object> viewState = new WeakHashMap<>();
}
