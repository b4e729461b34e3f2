/*
 * Tink key manager for the KmsAeadKey type URL. Its primitive factory takes the URI stored in a
 * key and passes that same URI to ez4.a and then to b on the result. Its key-format factory builds
 * a new key from a format through az4's builder. Key material is reported as REMOTE.
 */
package app.core;

import java.security.GeneralSecurityException;

public final class cz4 extends ux4 {

  public cz4() {
    super(
        az4.class,
        new bb7(ta.class) {

          @Override
          public final Object a(lr5 key) throws GeneralSecurityException {
            String keyUri = ((az4) key).H().F();
            return ez4.a(keyUri).b(keyUri);
          }
        });
  }

  @Override
  public final String b() {
    // Type URL this manager answers for; keys are matched to the manager by this string.
    return "type.googleapis.com/google.crypto.tink.KmsAeadKey";
  }

  @Override
  public final ux4.a<bz4, az4> d() {
    return new ux4.a(bz4.class) {
      @Override
      public final lr5 a(lr5 message) {
        bz4 format = (bz4) message;
        jo3.a builder = az4.K();
        builder.q();
        az4.G((az4) builder.b_3, format);
        cz4.this.getClass();
        builder.q();
        az4.F((az4) builder.b_3);
        return (az4) builder.n();
      }

      @Override
      public final lr5 c(gm0 bytes) throws gj4 {
        return bz4.G(bytes, s23.a());
      }

      @Override
      public final void d(lr5 message) {
        bz4 format = (bz4) message;
      }
    };
  }

  @Override
  public final xw4.b e() {
    return xw4.b.REMOTE;
  }

  @Override
  public final lr5 f(gm0 bytes) throws gj4 {
    return az4.L(bytes, s23.a());
  }

  @Override
  public final void g(lr5 key) throws GeneralSecurityException {
    mga.c(((az4) key).J());
  }

}
