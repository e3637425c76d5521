// Stand-in for a polynomial over a Galois field, as shipped in a Google Play services library (com.google.android.gms.common.internal).
package com.google.android.gms.common.internal;

import java.util.Arrays;
import reedsolomon.GaloisField;

/** A polynomial over a GaloisField, coefficients highest first, leading zeros dropped. */
public final class p_2 {
    public final GaloisField b;
    public final int[] c;

    /** An empty coefficient array is rejected; all zeros give the zero polynomial {0}. */
    public p_2(GaloisField field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        b = field;
        int first = 0;
        while (first < coefficients.length - 1 && coefficients[first] == 0) {
            first++;
        }
        c = first == 0 ? coefficients : Arrays.copyOfRange(coefficients, first, coefficients.length);
    }

    /** The degree. */
    public int A() {
        return c.length - 1;
    }

    /** True for the zero polynomial. */
    public boolean N() {
        return c[0] == 0;
    }

    /** The coefficient of x^degree. */
    public int z(int degree) {
        return c[c.length - 1 - degree];
    }

    /** The value at x (Horner's rule). */
    public int w(int x) {
        int result = 0;
        for (int coefficient : c) {
            result = b.multiply(result, x) ^ coefficient;
        }
        return result;
    }

    /** The sum (XOR of coefficients); polynomials over different fields are rejected. */
    public p_2 f(p_2 other) {
        if (b != other.b) {
            throw new IllegalArgumentException("Polynomials over different fields");
        }
        int[] longer = c.length >= other.c.length ? c : other.c;
        int[] shorter = longer == c ? other.c : c;
        int[] sum = longer.clone();
        for (int i = 0, offset = longer.length - shorter.length; i < shorter.length; i++) {
            sum[offset + i] ^= shorter[i];
        }
        return new p_2(b, sum);
    }

    /** The product with a scalar. */
    public p_2 O(int scalar) {
        int[] product = new int[c.length];
        for (int i = 0; i < c.length; i++) {
            product[i] = b.multiply(c[i], scalar);
        }
        return new p_2(b, product);
    }
}
