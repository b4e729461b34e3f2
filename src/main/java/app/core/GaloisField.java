package app.core;

/**
 * A Galois field of the given size, defined by a primitive polynomial.
 */
public final class GaloisField {

	/**
	 * Each constant's name is its primitive and size in decimal, for example 0x1069 = 4201 and
	 * 0x1000 = 4096.
	 */
	public static final GaloisField FIELD_4201_4096 = new GaloisField(0x1069, 0x1000, 1);
	
	public static final GaloisField FIELD_1033_1024 = new GaloisField(0x409, 0x400, 1);
	
	public static final GaloisField FIELD_67_64 = new GaloisField(0x43, 0x40, 1);
	
	public static final GaloisField FIELD_19_16 = new GaloisField(0x13, 0x10, 1);
	
	/**
	 * This is the only field built with generator base 0; all others use 1.
	 */
	public static final GaloisField FIELD_285_256 = new GaloisField(0x11D, 0x100, 0);
	
	public static final GaloisField FIELD_301_256 = new GaloisField(0x12D, 0x100, 1);
	
	public static final GaloisField DEFAULT_FIELD = FIELD_301_256;
	
	public static final GaloisField SMALL_FIELD = FIELD_67_64;
	
	public final int primitive, size, generatorBase;
	public final int[] expTable;
	public final int[] logTable;
	public final FieldPolynomial zero;
	public final FieldPolynomial one;
	
	/**
	 * Create a representation of Galois Field
	 * 
	 * @param primitive irreducible polynomial whose coefficients are represented by the bits of an int
	 * @param size size of the field
	 * @param generatorBase the factor b in the generator
	 */
	public GaloisField(int primitive, int size, int generatorBase) {
		// Size must be a power of two, because the mask size-1 keeps x inside the field.
		this.primitive = primitive;
		this.size = size;
		this.generatorBase = generatorBase;

		this.expTable = new int[size];
		this.logTable = new int[size];
		int x = 1;

		for (int i = 0; i < size; i++) {
			expTable[i] = x;
			x <<= 1; // x = x * 2; we're assuming the generator alpha is 2

			// GF(16) with 0x13: 8 shifts to 16, and 16 ^ 19 = 3, so expTable[4] = 3.
			if (x >= size) {
				x ^= primitive;
				x &= size-1;
			}
		}
		// Stops before size-1 because that entry wraps back to 1. Writing it would overwrite
		// logTable[1] = 0. logTable[0] is never set, so zero is excluded by the callers.
		for (int i = 0; i < size-1; i++) {
			logTable[expTable[i]] = i;
		}

		zero = new FieldPolynomial(this, new int[] { 0 });
		one = new FieldPolynomial(this, new int[] { 1 });
	}
	
	/** Returns the monomial representing coefficient * x^degree */
	public final FieldPolynomial buildMonomial(int degree, int coefficient) {
		if ((degree < 0)) {
			throw new IllegalArgumentException();
		}
		else if (coefficient == 0) {
			return zero;

		} 
		else {
			// The coefficient sits at index 0, followed by degree zeros. A zero coefficient
			// returns the shared zero for any degree.
			int[] coefficients = new int[degree + 1];
			coefficients[0] = coefficient;
			return new FieldPolynomial(this, coefficients);
		}
	}

	/** Returns multiplicative inverse */
	public final int inverse(int a) {
		if (a == 0) {
			throw new ArithmeticException();
		}
		int log = logTable[a];
		// GF(16) example: a = 2 has log 1, so the result is expTable[14] = 9, and 2·9 reduces to
		// 1.
		int inverseLog = size - log - 1;
		int result = expTable[inverseLog];
		return result;
	}
	
	/** Returns the product of two field elements. */
	public final int multiply(int a, int b) {
		if ((a == 0) || (b == 0)) {
			return 0;
		}
		int logA = logTable[a];
		int logB = logTable[b];
		int logSum = logA + logB;
		// Log sums reach at most 2·(size-2), so one modulo suffices. In GF(16), 8·8 gives logs 3 +
		// 3 = 6 and expTable[6] = 12.
		int pos = logSum % (size-1);
		int result = expTable[pos];
		return result;
	}
	
	@Override
	public final String toString() {
		return new StringBuilder("GF(0x").append(Integer.toHexString(primitive)).append(',').append(size).append(')').toString();
	}
}
