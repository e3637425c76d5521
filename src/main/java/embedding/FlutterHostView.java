/*
 * A FrameLayout that satisfies PointerView through View.setPointerIcon, which Android offers from
 * API 24.
 */
package embedding;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The view that hosts Flutter content; View's own setPointerIcon serves PointerView.
 */
public class FlutterHostView extends FrameLayout implements flutterview.PointerView {
    public FlutterHostView(Context context) {
        super(context);
    }
}
