/*
 * Wraps a group name as a map key; equality and hash come from the name alone, so keys with equal
 * names find the same group.
 */
package app.platform;

/** Names a group of values. */
public final class GroupKey {
    public final String name;

    public GroupKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof GroupKey && name.equals(((GroupKey) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
