/*
 * Plain mutable value holding one field per kind, plus valueTypeCase, which tells readers which
 * field counts. The static setters change the case and the field together, and copy makes the
 * shallow clones ValueBuilder uses.
 */
package proto;


/**
 * A Firestore value. valueTypeCase says which field holds it: null 1, boolean 2, integer 3,
 * double 4, timestamp 5, string 6, bytes 7, reference 8, geo point 9, array 10, map 11.
 */
public class ValueProto implements Cloneable {
    /**
     * A new ValueProto has case 0, which is none of the listed kinds.
     */
    public int valueTypeCase;
    public boolean booleanValue;
    public long integerValue;
    public double doubleValue;
    public com.google.protobuf.Timestamp timestampValue;
    public String stringValue;
    public byte[] bytesValue;
    public String referenceValue;
    public latlng.LatLngProto geoPointValue;
    public ArrayValueProto arrayValue;
    public MapValueProto mapValue;

    public static ValueBuilder newBuilder() {
        return new ValueBuilder();
    }

    public int getValueTypeCase() {
        return valueTypeCase;
    }

    public static void setNullValue(ValueProto value) {
        // Only the case is set; no field holds a null.
        value.valueTypeCase = 1;
    }

    public static void setBooleanValue(ValueProto value, boolean b) {
        value.valueTypeCase = 2;
        value.booleanValue = b;
    }

    public static void setGeoPointValue(ValueProto value, latlng.LatLngProto geoPoint) {
        value.valueTypeCase = 9;
        value.geoPointValue = geoPoint;
    }

    /**
     * Stores a copy of the bytes.
     */
    public static void setBytesValue(ValueProto value, byte[] bytes) {
        value.valueTypeCase = 7;
        // The clone keeps later changes to the caller's array out of this value.
        value.bytesValue = bytes.clone();
    }

    public static void setReferenceValue(ValueProto value, String resource) {
        value.valueTypeCase = 8;
        value.referenceValue = resource;
    }

    /**
     * A copy of this value; nested messages are shared, as they never change once built.
     */
    ValueProto copy() {
        try {
            // clone() copies fields one by one, so nested objects are shared. The class implements
            // Cloneable, so CloneNotSupportedException does not occur, hence the AssertionError.
            return (ValueProto) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
