/*
 * Polynomial arithmetic over one GaloisField. The constructor normalizes the coefficients so the
 * first is nonzero, except for the zero polynomial, and degree, isZero and coefficient rely on
 * that form.
 */
package reedsolomon;

import java.util.Arrays;

/** A polynomial over a GaloisField, coefficients highest first, leading zeros dropped. */
public final class GaloisPolynomial {
    public final GaloisField field;
    public final int[] coefficients;

    /** An empty coefficient array is rejected; all zeros give the zero polynomial {0}. */
    public GaloisPolynomial(GaloisField field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int first = 0;
        // Stops one short of the end so at least one coefficient remains. Example: {0, 0, 5, 1}
        // becomes {5, 1}, degree 1.
        while (first < coefficients.length - 1 && coefficients[first] == 0) {
            first++;
        }
        // With no leading zero, the caller's array itself is kept, not a copy.
        this.coefficients = first == 0 ? coefficients : Arrays.copyOfRange(coefficients, first, coefficients.length);
    }

    /** The degree. */
    public int degree() {
        return coefficients.length - 1;
    }

    /** True for the zero polynomial. */
    public boolean isZero() {
        // Only the normalized zero polynomial begins with 0.
        return coefficients[0] == 0;
    }

    /** The coefficient of x^degree. */
    public int coefficient(int degree) {
        // Indexes from the end. Example: for {5, 1}, coefficient(0) is 1 and coefficient(1) is 5;
        // a degree above the polynomial's own throws ArrayIndexOutOfBoundsException.
        return coefficients[coefficients.length - 1 - degree];
    }

    /** The value at x (Horner's rule). */
    public int evaluateAt(int x) {
        int result = 0;
        for (int coefficient : coefficients) {
            // Field addition is XOR. Example: {5, 1} evaluates to 5 times x, XOR 1.
            result = field.multiply(result, x) ^ coefficient;
        }
        return result;
    }

    /** The sum (XOR of coefficients); polynomials over different fields are rejected. */
    public GaloisPolynomial add(GaloisPolynomial other) {
        if (field != other.field) {
            throw new IllegalArgumentException("Polynomials over different fields");
        }
        int[] longer = coefficients.length >= other.coefficients.length ? coefficients : other.coefficients;
        int[] shorter = longer == coefficients ? other.coefficients : coefficients;
        int[] sum = longer.clone();
        // Aligns the low-order ends. Example: {1, 2, 3} + {4, 5} uses offset 1 and gives {1, 2^4,
        // 3^5} = {1, 6, 6}.
        for (int i = 0, offset = longer.length - shorter.length; i < shorter.length; i++) {
            sum[offset + i] ^= shorter[i];
        }
        // Equal leading terms cancel here: {3, 1} + {3, 2} is {0, 3}, normalized to {3}.
        return new GaloisPolynomial(field, sum);
    }

    /** The product with a scalar. */
    public GaloisPolynomial multiply(int scalar) {
        int[] product = new int[coefficients.length];
        for (int i = 0; i < coefficients.length; i++) {
            product[i] = field.multiply(coefficients[i], scalar);
        }
        // A scalar of 0 gives all zeros, which normalize to the zero polynomial.
        return new GaloisPolynomial(field, product);
    }
}
