/*
 * Wraps one stored value, which may be null, behind a read-only accessor.
 */
package app.platform;

/** One value stored under a key. */
public final class IndexedValue {
    private final Object value;

    public IndexedValue(Object value) {
        this.value = value;
    }

    public Object value() {
        return value;
    }
}
