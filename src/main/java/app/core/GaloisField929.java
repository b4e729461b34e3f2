/*
 * Does arithmetic modulo the prime 929 through exponent and logarithm tables of powers of 3.
 * multiply adds logarithms mod 928, so multiply(3, 9) = expTable[1 + 2] = 27. inverse returns
 * expTable[928 - log a], and zero is rejected there and yields 0 in multiply.
 */
package app.core;

public final class GaloisField929 {
  public static final GaloisField929 instance = new GaloisField929();
  private static final int MODULUS = 929;
  private static final int GENERATOR = 3;
  public final int[] expTable = new int[MODULUS];
  public final int[] logTable = new int[MODULUS];
  public final ModulusPoly zero;
  public final ModulusPoly one;

  public GaloisField929() {
    int x = 1;

    for (int i = 0; i < MODULUS; ++i) {
      this.expTable[i] = x;
      x = (x * GENERATOR) % MODULUS;
    }

    // Zero never appears in expTable, so logTable[0] is never a real logarithm; multiply and
    // inverse test for zero first.
    for (int i = 0; i < MODULUS - 1; ++i) {
      this.logTable[this.expTable[i]] = i;
    }

    this.zero = new ModulusPoly(this, new int[]{0});
    this.one = new ModulusPoly(this, new int[]{1});
  }

  public int multiply(int a, int b) {
    return a != 0 && b != 0 ? this.expTable[(this.logTable[a] + this.logTable[b]) % (MODULUS - 1)] : 0;
  }

  public int inverse(int a) {
    if (a == 0) {
      throw new ArithmeticException();
    } else {
      return this.expTable[MODULUS - 1 - this.logTable[a]];
    }
  }
}
