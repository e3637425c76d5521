/*
 * Builds a ValueProto by setting its type case and the matching field; the copy function is
 * ValueProto.copy, which shares nested messages.
 */
package proto;

import com.google.protobuf.MessageBuilder;

/**
 * Builds a ValueProto. Nested builders handed in are built (build()) at that point.
 */
public class ValueBuilder extends MessageBuilder {
    ValueBuilder() {
        super(new ValueProto(), m -> ((ValueProto) m).copy());
    }

    /**
     * Readies the message for a change and sets its type case.
     */
    private ValueProto edit(int typeCase) {
        copyOnWrite();
        ValueProto value = (ValueProto) instance;
        // Only the case changes; values from earlier setters stay in their fields but are ignored.
        // Example: setIntegerValue(5) then setStringValue("x") leaves case 6, with integerValue
        // still 5.
        value.valueTypeCase = typeCase;
        return value;
    }

    public void setTimestampValue(com.google.protobuf.Timestamp.Builder timestamp) {
        // Timestamp.Builder.build() takes a snapshot of the builder, so later changes to the
        // builder are not seen.
        edit(5).timestampValue = timestamp.build();
    }

    public void setIntegerValue(long value) {
        edit(3).integerValue = value;
    }

    public void setDoubleValue(double value) {
        edit(4).doubleValue = value;
    }

    public void setStringValue(String value) {
        edit(6).stringValue = value;
    }

    public void setArrayValue(ArrayValueBuilder array) {
        edit(10).arrayValue = (ArrayValueProto) array.build();
    }

    public void setMapValue(MapValueProto map) {
        // Unlike setMapValueBuilder, this stores the given map itself.
        edit(11).mapValue = map;
    }

    public void setMapValueBuilder(MapValueBuilder map) {
        edit(11).mapValue = (MapValueProto) map.build();
    }
}
