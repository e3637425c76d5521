/*
 * Lets code set a pointer icon on a view without depending on its concrete class.
 */
package flutterview;

import android.view.PointerIcon;

/**
 * A view that shows a mouse pointer icon.
 */
public interface PointerView {
    void setPointerIcon(PointerIcon icon);
}
