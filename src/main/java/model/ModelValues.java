/*
 * Defines shared constant values, here the string value "__vector__" used as a vector map's type.
 */
package model;

import proto.ValueProto;

/**
 * Values with a fixed meaning in the model.
 */
public final class ModelValues {
    /**
     * The string value "__vector__", the "__type__" of a vector map.
     */
    public static final ValueProto vectorType = new ValueProto();

    static {
        // 6 is the string case in ValueProto's table.
        vectorType.valueTypeCase = 6;
        vectorType.stringValue = "__vector__";
    }
}
