/*
 * One mutable map from group key to that group's key-to-value map, filled by KeyIndex.
 */
package app.platform;

import java.util.HashMap;
import java.util.Map;

/** Each group's values by key. */
public final class GroupTable {
    public final HashMap<GroupKey, Map<String, IndexedValue>> groups = new HashMap<>();
}
