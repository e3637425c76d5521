/*
 * HashMap from String to Integer whose only constructor takes the initial capacity.
 */
package collection;

import java.util.HashMap;

/**
 * A map from String to Integer.
 */
public class CompactMap extends HashMap<String, Integer> {
    public CompactMap(int capacity) {
        super(capacity);
    }
}
