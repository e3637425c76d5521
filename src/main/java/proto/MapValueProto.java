/*
 * Map value whose public LinkedHashMap keeps field order. getDefaultInstance returns a new empty
 * instance each call, so changing one never affects another.
 */
package proto;

import java.util.LinkedHashMap;

/**
 * A map value: field names to values, in insertion order.
 */
public class MapValueProto {
    public LinkedHashMap<String, ValueProto> fields = new LinkedHashMap<>();

    public static MapValueBuilder newBuilder() {
        return new MapValueBuilder();
    }

    /**
     * An empty map value.
     */
    public static MapValueProto getDefaultInstance() {
        return new MapValueProto();
    }
}
