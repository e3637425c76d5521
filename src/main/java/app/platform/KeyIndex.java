/*
 * Builds one merged GroupTable from primary and secondary group maps when constructed.
 */
package app.platform;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The merged table of primary and secondary groups; the kind is not read. */
public final class KeyIndex {
    public final GroupTable table = new GroupTable();

    /** Merges the groups; a primary value wins over a secondary one with the same group and key. */
    public KeyIndex(int kind, Map<GroupKey, Map<String, IndexedValue>> primary, Map<GroupKey, Map<String, IndexedValue>> secondary) {
        // Secondary is copied first and primary second, so primary's putAll overwrites: secondary
        // g {a:1, b:2} and primary g {a:9} merge to g {a:9, b:2}. List.of rejects a null map with
        // NullPointerException.
        for (Map<GroupKey, Map<String, IndexedValue>> source : List.of(secondary, primary)) {
            for (Map.Entry<GroupKey, Map<String, IndexedValue>> entry : source.entrySet()) {
                // Each group gets a fresh HashMap, so the source maps' inner maps are never
                // modified.
                table.groups.computeIfAbsent(entry.getKey(), key -> new HashMap<>()).putAll(entry.getValue());
            }
        }
    }
}
