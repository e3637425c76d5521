/*
 * Builds exp and log tables for a binary Galois field once, then multiplies and inverts elements
 * by adding or subtracting exponents modulo size - 1.
 */
package reedsolomon;

/** The Galois field GF(size), size a power of two, built from a primitive polynomial. */
public final class GaloisField {
    /** GF(64) with primitive x^6 + x + 1 and generator base 1. */
    public static final GaloisField decoderField = new GaloisField(0x43, 64, 1);

    public final int[] expTable;
    public final int[] logTable;
    public final int size;
    public final int generatorBase;
    public final GaloisPolynomial zero;
    public final GaloisPolynomial one;

    /** Fills expTable with the powers of 2 (alpha) reduced by the primitive, and logTable with their exponents. */
    public GaloisField(int primitive, int size, int generatorBase) {
        this.size = size;
        this.generatorBase = generatorBase;
        expTable = new int[size];
        logTable = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x <<= 1;
            // Reduces once x reaches size. Example for decoderField: 1, 2, 4, 8, 16, 32, then 64
            // becomes (64 ^ 0x43) & 63 = 3, so expTable[6] is 3.
            if (x >= size) {
                x = (x ^ primitive) & (size - 1);
            }
        }
        // Stops at size - 2 because the powers repeat from exponent size - 1; logTable[0] is never
        // set or used.
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
        zero = new GaloisPolynomial(this, new int[]{0});
        one = new GaloisPolynomial(this, new int[]{1});
    }

    /** The product of a and b in the field. */
    public int multiply(int a, int b) {
        // Example in decoderField: 2 times 32 has logs 1 and 5, sum 6, giving expTable[6] = 3.
        return a == 0 || b == 0 ? 0 : expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }

    /** The multiplicative inverse of a; ArithmeticException for 0. */
    public int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        // log a plus (size - 1 - log a) is size - 1, whose power is 1. For a = 1 this reads
        // expTable[size - 1].
        return expTable[size - 1 - logTable[a]];
    }
}
