/*
 * Immutable wrapper whose holder carries the built object; callers cast holder.value to
 * ContentInfo.
 */
package viewcompat;

import app.platform.ValueHolder;

/**
 * Holds a built ContentInfo, in its holder.
 */
public final class ContentPayload {
    public final ValueHolder holder;

    public ContentPayload(ValueHolder holder) {
        this.holder = holder;
    }
}
