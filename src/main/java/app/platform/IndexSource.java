/*
 * Loads two sets of grouped values from a JSON file into the primary and secondary maps, keyed by
 * GroupKey and then by value key. Both maps are empty until load replaces them. Nothing here
 * assigns index; its user builds it, for instance as a KeyIndex over the two maps.
 */
package app.platform;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** Grouped values read from a JSON file, with the index built over them. */
public final class IndexSource {
    private final File file;
    public Map<GroupKey, Map<String, IndexedValue>> primary = new HashMap<>();
    public Map<GroupKey, Map<String, IndexedValue>> secondary = new HashMap<>();
    public KeyIndex index;

    public IndexSource(File file) {
        this.file = file;
    }

    /**
     * Reads the file, a JSON object {"primary": {group: {key: value}}, "secondary": {...}}; a
     * missing section is empty. An unreadable file throws IllegalStateException.
     */
    public void load() {
        try {
            // The whole file is read into memory and decoded as UTF-8 before parsing.
            JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            // optJSONObject gives null when the section is absent or not an object, and readGroups
            // turns null into an empty map.
            primary = readGroups(json.optJSONObject("primary"));
            secondary = readGroups(json.optJSONObject("secondary"));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot load " + file, e);
        }
    }

    private static Map<GroupKey, Map<String, IndexedValue>> readGroups(JSONObject groups) throws JSONException {
        Map<GroupKey, Map<String, IndexedValue>> result = new HashMap<>();
        // A null section iterates over an empty list, giving an empty result.
        for (Iterator<String> names = groups == null ? List.<String>of().iterator() : groups.keys(); names.hasNext();) {
            String name = names.next();
            // getJSONObject throws JSONException when a group is not an object, which load reports
            // as IllegalStateException.
            JSONObject values = groups.getJSONObject(name);
            Map<String, IndexedValue> group = new HashMap<>();
            for (Iterator<String> keys = values.keys(); keys.hasNext();) {
                String key = keys.next();
                Object value = values.get(key);
                // JSONObject.NULL is stored as Java null, so {"a": null} gives an IndexedValue
                // whose value() is null; other values are kept as org.json parsed them.
                group.put(key, new IndexedValue(value == JSONObject.NULL ? null : value));
            }
            result.put(new GroupKey(name), group);
        }
        return result;
    }
}
