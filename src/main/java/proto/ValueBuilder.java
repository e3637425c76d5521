package proto;

import com.google.protobuf.A0_2;
import com.google.protobuf.A_2;
import com.google.protobuf.B0_2;

/**
 * Builds a ValueProto. Nested builders handed in are built (b()) at that point.
 */
public class ValueBuilder extends A_2 {
    ValueBuilder() {
        super(new ValueProto(), m -> ((ValueProto) m).copy());
    }

    /**
     * Readies the message for a change and sets its type case.
     */
    private ValueProto edit(int typeCase) {
        d();
        ValueProto value = (ValueProto) b;
        value.valueTypeCase = typeCase;
        return value;
    }

    public void setTimestampValue(A0_2 timestamp) {
        edit(5).timestampValue = (B0_2) timestamp.b();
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
        edit(10).arrayValue = (ArrayValueProto) array.b();
    }

    public void setMapValue(MapValueProto map) {
        edit(11).mapValue = map;
    }

    public void setMapValueBuilder(MapValueBuilder map) {
        edit(11).mapValue = (MapValueProto) map.b();
    }
}
