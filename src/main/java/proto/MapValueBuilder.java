/*
 * Builder for map values; it gives MessageBuilder a copy function that gives each copy its own
 * LinkedHashMap.
 */
package proto;

import com.google.protobuf.MessageBuilder;

/**
 * Builds a MapValueProto; a copy gets its own map.
 */
public class MapValueBuilder extends MessageBuilder {
    MapValueBuilder() {
        super(new MapValueProto(), m -> {
            MapValueProto copy = new MapValueProto();
            copy.fields.putAll(((MapValueProto) m).fields);
            return copy;
        });
    }

    /**
     * Puts the value under the key.
     */
    public void putFields(ValueProto value, String key) {
        // Readies the instance for change, as in ValueBuilder.edit, so it must come before the
        // put. Note that the value comes before the key.
        copyOnWrite();
        ((MapValueProto) instance).fields.put(key, value);
    }
}
