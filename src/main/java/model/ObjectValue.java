/*
 * Holds a document as a map value and writes fields by rebuilding the maps along a path, copying
 * each level and sharing untouched subtrees.
 */
package model;

import java.util.List;
import proto.MapValueProto;
import proto.ValueProto;

/**
 * A document's data: value is a map value (type case 11).
 */
public final class ObjectValue {
    public ValueProto value;

    /**
     * An empty document.
     */
    public ObjectValue() {
        value = wrap(new MapValueProto());
    }

    public ObjectValue(ValueProto map) {
        value = map;
    }

    /**
     * Writes the value at the path. Maps on the way are replaced by new ones that keep their other
     * fields (a non-map on the way becomes a map), so messages held elsewhere never change.
     */
    public void set(ValueProto newValue, FieldPath path) {
        value = setIn(value, path.segments, 0, newValue);
    }

    /**
     * Returns a new node for the segments from index on. Example: setting [a, b] on {a: {c: 1}, d:
     * 2} makes a new top map {a, d} and a new inner map {c: 1, b: new}, and leaves the original
     * maps as they were.
     */
    private static ValueProto setIn(ValueProto node, List<String> segments, int index, ValueProto newValue) {
        if (index == segments.size()) {
            // With the root path this is reached at once and the whole value becomes newValue.
            return newValue;
        }
        MapValueProto map = new MapValueProto();
        if (node != null && node.valueTypeCase == 11) {
            // putAll copies entries only, so maps below this level are shared. A replaced key
            // keeps its place in the LinkedHashMap, and a new key goes last.
            map.fields.putAll(node.mapValue.fields);
        }
        String key = segments.get(index);
        map.fields.put(key, setIn(map.fields.get(key), segments, index + 1, newValue));
        return wrap(map);
    }

    private static ValueProto wrap(MapValueProto map) {
        ValueProto result = new ValueProto();
        result.valueTypeCase = 11;
        result.mapValue = map;
        return result;
    }
}
