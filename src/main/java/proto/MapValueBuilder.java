package proto;

import com.google.protobuf.A_2;

/**
 * Builds a MapValueProto; a copy gets its own map.
 */
public class MapValueBuilder extends A_2 {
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
        d();
        ((MapValueProto) b).fields.put(key, value);
    }
}
