/*
 * Runs two independent demonstrations. First it parses a small nested document that holds a server
 * timestamp sentinel through CallRouter.parseSetData, then prints the parsed values and field
 * transforms. Then it builds a Reed-Solomon codeword, corrupts two bytes and asks a second
 * CallRouter to correct them in place. describe renders parsed values recursively for printing.
 */
import app.platform.CallRouter;
import app.platform.SetData;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Does a caller's part for two jobs: parses a document with a server timestamp, and repairs a
 * damaged Reed-Solomon block.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        Map<String, Object> doc = new LinkedHashMap<>();
        doc.put("name", "Ada");
        doc.put("address", Map.of("city", "London"));
        doc.put("tags", List.of("math", 1843L));
        doc.put("updated", new firestore.ServerTimestampValue());
        CallRouter parser = new CallRouter(new model.DatabaseId("demo", "(default)"), 0);
        SetData parsed = parser.parseSetData(doc);
        System.out.println("fields: " + describe(parsed.data.value));
        // fieldTransforms is a raw List, so each element is cast to FieldTransform before its path
        // and operation are read.
        for (Object each : parsed.fieldTransforms) {
            mutation.FieldTransform transform = (mutation.FieldTransform) each;
            System.out.println("transform: " + transform.fieldPath.canonicalString() + " <- "
                    + transform.operation.getClass().getSimpleName());
        }

        // A codeword of 10 data and 6 check symbols: the generator polynomial, padded with zeros.
        reedsolomon.GaloisField field = reedsolomon.GaloisField.decoderField;
        int[] generator = {1};
        for (int i = 1; i <= 6; i++) {
            // Each pass multiplies the polynomial, stored highest degree first, by (x +
            // expTable[i]). next[j] takes the shifted copy, and the product with expTable[i] lands
            // one place lower, in next[j + 1]; field addition is XOR. After six passes there are
            // seven coefficients.
            int[] next = new int[generator.length + 1];
            for (int j = 0; j < generator.length; j++) {
                next[j] ^= generator[j];
                next[j + 1] ^= field.multiply(generator[j], field.expTable[i]);
            }
            generator = next;
        }
        byte[] block = new byte[16];
        for (int j = 0; j < generator.length; j++) {
            // The generator fills the last seven bytes and the first nine stay zero; the byte cast
            // keeps the low eight bits, so coefficients above 127 print as negative numbers.
            block[16 - generator.length + j] = (byte) generator[j];
        }
        byte[] damaged = block.clone();
        // Both positions held zero, so they become 5 and 33; two symbol errors are within the
        // three that six check symbols can correct.
        damaged[2] ^= 5;
        damaged[7] ^= 33;
        System.out.println("block:    " + Arrays.toString(block));
        System.out.println("damaged:  " + Arrays.toString(damaged));
        // The repair is read back from damaged itself, so the call is expected to change that
        // array in place.
        new CallRouter(24).correctErrors(damaged, 0, 10, 6, 0);
        System.out.println("repaired: " + Arrays.toString(damaged));
    }

    static String describe(proto.ValueProto value) {
        switch (value.valueTypeCase) {
            case 3:
                return Long.toString(value.integerValue);
            case 6:
                return '"' + value.stringValue + '"';
            case 10:
                StringBuilder list = new StringBuilder("[");
                for (proto.ValueProto element : value.arrayValue.values) {
                    // A separator is added only once something follows the opening bracket, so the
                    // first element gets none.
                    list.append(list.length() > 1 ? ", " : "").append(describe(element));
                }
                return list.append("]").toString();
            case 11:
                StringBuilder map = new StringBuilder("{");
                for (Map.Entry<String, proto.ValueProto> entry : value.mapValue.fields.entrySet()) {
                    map.append(map.length() > 1 ? ", " : "").append(entry.getKey()).append(": ").append(describe(entry.getValue()));
                }
                return map.append("}").toString();
            default:
                return "(type " + value.valueTypeCase + ")";
        }
    }
}
