/*
 * Checks how CallRouter turns plain Java maps, lists and sentinel objects into Firestore document
 * protos for set, masked-set and update writes. Each test builds input with the map helper, hands
 * it to one of the router's parse methods, and walks the resulting ObjectValue with field to
 * assert on the proto stored under each key. Sentinels such as ServerTimestampValue, DeleteValue
 * and IncrementValue are expected to stay out of the data and show up as field transforms or
 * field-mask entries instead. The fails helper runs a call that must throw
 * IllegalArgumentException and checks its message. Document references are checked against the
 * router's database p/d.
 */
package app.platform;

import static org.junit.Assert.*;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FirebaseFirestore;
import firestore.*;
import java.util.*;
import model.DatabaseId;
import model.FieldPath;
import model.ObjectValue;
import mutation.FieldMask;
import mutation.FieldTransform;
import mutation.IncrementOp;
import mutation.ServerTimestampOp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import proto.ValueProto;

@RunWith(RobolectricTestRunner.class)
public class FirestoreParseTest {
    /**
     * Every router and reference in these tests is made for this database; the reject test builds
     * one for q/e to show that a reference to another database is refused.
     */
    static final DatabaseId DB = new DatabaseId("p", "d");
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own router.
     */
    final CallRouter router = new CallRouter(DB, 0);

    /**
     * Follows the keys through nested map values from the document root; a key missing at the last
     * step gives null, while one missing earlier makes the next step dereference null and throw
     * NullPointerException.
     */
    static ValueProto field(ObjectValue data, String... keys) {
        ValueProto v = data.value;
        for (String k : keys) v = v.mapValue.fields.get(k);
        return v;
    }

    /**
     * Turns a dotted string into the internal FieldPath, so "a.x" is the nested path a then x, for
     * comparison with parsed transforms and masks.
     */
    static FieldPath path(String dotted) {
        return UserFieldPath.fromDotSeparatedPath(dotted).internalPath;
    }

    /**
     * Flattens a mask into canonical strings so the whole mask can be compared with a Set.of
     * literal.
     */
    static Set<String> paths(FieldMask mask) {
        Set<String> out = new HashSet<>();
        for (FieldPath p : mask.paths) out.add(p.canonicalString());
        return out;
    }

    /**
     * Builds a map from alternating key, value arguments; LinkedHashMap keeps insertion order,
     * which the first test needs to check field order, and, unlike Map.of, it accepts null values
     * such as "z". A non-String key throws ClassCastException.
     */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /**
     * Passes only when call throws IllegalArgumentException with the message text inside; fail()
     * throws AssertionError, which the catch does not take, so a call that returns normally is
     * reported. Any other exception type propagates and fails the test.
     */
    static void fails(String message, Runnable call) {
        try {
            call.run();
            fail("no error for " + message);
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage(), e.getMessage().contains(message));
        }
    }

    /**
     * Expects one data key per non-sentinel input, in input order, with "ts" kept out of the data
     * and turned into the only transform; a plain set has no field mask.
     */
    @Test
    public void parseSetDataParsesEveryValueKind() {
        SetData out = router.parseSetData(map("m", map("x", "y"), "l", List.of(1L, "two"), "s", "str", "n", 5L,
                "d", 1.5, "b", true, "z", null, "t", new Date(1500), "g", new GeoPointValue(1, 2),
                "o", new BlobValue(new byte[] {7}), "r", new DocumentRef(new FirebaseFirestore(DB), "users/u1"),
                "ts", new ServerTimestampValue()));
        ObjectValue data = out.data;
        assertEquals(List.of("m", "l", "s", "n", "d", "b", "z", "t", "g", "o", "r"),
                new ArrayList<>(data.value.mapValue.fields.keySet()));
        assertEquals("y", field(data, "m", "x").stringValue);
        List<ValueProto> list = field(data, "l").arrayValue.values;
        assertEquals(1L, list.get(0).integerValue);
        assertEquals("two", list.get(1).stringValue);
        assertEquals("str", field(data, "s").stringValue);
        assertEquals(3, field(data, "n").valueTypeCase);
        assertEquals(5L, field(data, "n").integerValue);
        assertEquals(1.5, field(data, "d").doubleValue, 0);
        assertEquals(2, field(data, "b").valueTypeCase);
        assertTrue(field(data, "b").booleanValue);
        assertEquals(1, field(data, "z").valueTypeCase);
        // new Date(1500) is 1500 ms after the epoch, so the expected timestamp is 1 second plus
        // 500 ms, that is 500000000 nanoseconds.
        assertEquals(1, field(data, "t").timestampValue.getSeconds());
        assertEquals(500000000, field(data, "t").timestampValue.getNanos());
        assertEquals(1, field(data, "g").geoPointValue.latitude, 0);
        assertEquals(2, field(data, "g").geoPointValue.longitude, 0);
        assertArrayEquals(new byte[] {7}, field(data, "o").bytesValue);
        // A reference is written as a full resource name: the project and database ids, then
        // "documents", then the document path.
        assertEquals("projects/p/databases/d/documents/users/u1", field(data, "r").referenceValue);
        assertNull(out.fieldMask);
        assertEquals(1, out.fieldTransforms.size());
        FieldTransform t = (FieldTransform) out.fieldTransforms.get(0);
        assertEquals(path("ts"), t.fieldPath);
        assertSame(ServerTimestampOp.instance, t.operation);
    }

    /**
     * The top level must be a map, so an array and a string are refused; keys must be non-empty
     * and not wrapped in double underscores; arrays may neither nest nor hold server timestamps.
     */
    @Test
    public void parseSetDataRejectsInvalidData() {
        fails("but it was an array", () -> router.parseSetData(new int[] {1}));
        fails("but it was of type: java.lang.String", () -> router.parseSetData("x"));
        // Map.of is used because the map helper casts keys to String and would throw before the
        // router saw the integer key.
        fails("Non-String Map key (1) is not allowed", () -> router.parseSetData(Map.of(1, "a")));
        fails("Document fields must not be empty", () -> router.parseSetData(map("", 1L)));
        fails("cannot begin and end with \"__\" (found in field __x__)", () -> router.parseSetData(map("__x__", 1L)));
        fails("Nested arrays are not supported", () -> router.parseSetData(map("a", List.of(List.of(1L)))));
        fails("FieldValue.serverTimestamp() is not currently supported inside arrays",
                () -> router.parseSetData(map("a", List.of(new ServerTimestampValue()))));
        DocumentRef other = new DocumentRef(new FirebaseFirestore(new DatabaseId("q", "e")), "users/u1");
        fails("Document reference is for database q/e but should be for database p/d (found in field r)",
                () -> router.parseSetData(map("r", other)));
    }

    @Test
    public void parseWithMaskChecksAndFilters() {
        // A mask path with no matching input field is an error that quotes the path.
        fails("Field 'q' is specified in your field mask but not in your input data.",
                () -> router.parseWithMask(map("a", 1L), new FieldMask(Set.of(path("a"), path("q")))));

        // With an explicit mask the same mask object is kept, and only transforms under masked
        // paths survive: a.x stays while the top-level c transform is dropped.
        FieldMask mask = new FieldMask(Set.of(path("a"), path("b")));
        SetData masked = router.parseWithMask(map("a", map("x", new ServerTimestampValue()), "b", 1L,
                "c", new ServerTimestampValue()), mask);
        assertSame(mask, masked.fieldMask);
        assertEquals(1, masked.fieldTransforms.size());
        assertEquals(path("a.x"), ((FieldTransform) masked.fieldTransforms.get(0)).fieldPath);

        // With a null mask one is derived from the data: leaf paths a and m.x plus the deleted
        // field del; del itself leaves no data, and ts becomes a transform rather than a mask
        // entry.
        SetData all = router.parseWithMask(map("a", 1L, "m", map("x", true), "del", new DeleteValue(),
                "ts", new ServerTimestampValue()), null);
        assertEquals(Set.of("a", "m.x", "del"), paths(all.fieldMask));
        assertFalse(all.data.value.mapValue.fields.containsKey("del"));
        assertEquals(1, all.fieldTransforms.size());
    }

    @Test
    public void parseUpdateDataWritesPathsDeletesAndIncrements() {
        // Dotted keys are expanded into nested maps, so "a" holding c and "a.b" merge into a
        // single map a holding both c and b.
        UpdateData out = router.parseUpdateData(map("a", map("c", 1L), "a.b", 2L, "gone", new DeleteValue(),
                "n", new IncrementValue(5L)));
        assertEquals(1L, field(out.data, "a", "c").integerValue);
        assertEquals(2L, field(out.data, "a", "b").integerValue);
        assertEquals(Set.of("a"), out.data.value.mapValue.fields.keySet());
        // The mask lists the parent a, each written leaf and the deleted field gone; n appears
        // only as a transform.
        assertEquals(Set.of("a", "a.c", "a.b", "gone"), paths(out.fieldMask));
        assertEquals(1, out.fieldTransforms.size());
        FieldTransform t = (FieldTransform) out.fieldTransforms.get(0);
        assertEquals(path("n"), t.fieldPath);
        // The increment operand is itself a proto value, here the integer 5.
        ValueProto operand = ((IncrementOp) t.operation).operand;
        assertEquals(3, operand.valueTypeCase);
        assertEquals(5L, operand.integerValue);
    }

    @Test
    public void nestedDeleteAndQuerySentinelThrow() {
        fails("FieldValue.delete() can only appear at the top level of your update data (found in field a.b)",
                () -> router.parseUpdateData(map("a", map("b", new DeleteValue()))));
        // With false as the second argument, a server timestamp is refused and the message names
        // set() and update().
        fails("FieldValue.serverTimestamp() can only be used with set() and update()",
                () -> router.parseTransformed(new ServerTimestampValue(), false));
    }

    @Test
    public void toProtoTimestampTruncatesToMicroseconds() {
        // 123456789 ns keeps only whole microseconds, 123456 µs, which is 123456000 ns; the
        // seconds pass through unchanged.
        ValueProto v = CallRouter.toProtoTimestamp(new Timestamp(7, 123456789));
        assertEquals(5, v.valueTypeCase);
        assertEquals(7, v.timestampValue.getSeconds());
        assertEquals(123456000, v.timestampValue.getNanos());
    }
}
