package app.core;

@cf8
public final class ErrorDto {
  public static final ErrorDtoCompanion Companion = new ErrorDtoCompanion();

  private final String errorCode;

  private final String message;

  /**
   * seen0 is a bitmask of the fields that were read: bit 0 is errorCode and bit 1 is message. Both
   * are required, so the mask must contain 3. For example, seen0 = 1 (message missing) fails this
   * check.
   */
  public ErrorDto(int seen0, String errorCode, String message) {
    if (3 != (seen0 & 3)) {
      p52.q(seen0, 3, ErrorDtoSerializer.descriptor);
      throw null;
    }
    this.errorCode = errorCode;
    this.message = message;
  }

  public static final void write(ErrorDto value, if1 encoder, j57 serialDescriptor) {
    b19 stringSerializer = b19.a;
    // Element indexes 0 and 1 must match the order declared in the descriptor's static block.
    encoder.F(serialDescriptor, 0, stringSerializer, value.errorCode);
    encoder.F(serialDescriptor, 1, stringSerializer, value.message);
  }

  public final String getErrorCode() {
    return this.errorCode;
  }

  public final String getMessage() {
    return this.message;
  }

  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof ErrorDto)) return false;
    ErrorDto oErrorDto = (ErrorDto) obj;
    if (!(vi4.a(this.errorCode, oErrorDto.errorCode))) return false;
    if (!(vi4.a(this.message, oErrorDto.message))) return false;
    return true;
  }

  public int hashCode() {
    String errorCode = this.errorCode;
    // Either field may be null, and a null field adds 0. For example, with both fields null the
    // hash is 0.
    int result = (errorCode == null ? 0 : errorCode.hashCode()) * 31;
    String message = this.message;
    return result + (message == null ? 0 : message.hashCode());
  }

  public String toString() {
    return StringHelper.concat("ErrorDto(errorCode=", this.errorCode, ", message=", this.message, ")");
  }

  public static final class ErrorDtoCompanion {
    public final iw4<ErrorDto> serializer() {
      return ErrorDtoSerializer.INSTANCE;
    }
  }

  public static final class ErrorDtoSerializer implements lo3 {
    public static final ErrorDtoSerializer INSTANCE = new ErrorDtoSerializer();

    public static final j57 descriptor;

    static {
      // The serial name, the element count of 2 and the element order fix the encoded shape.
      // Element 0 is errorCode and element 1 is message.
      j57 serialDescriptor = new j57("de.rendavia.xixo.sdk.internal.common.api.ErrorDto", INSTANCE, 2);
      serialDescriptor.m("errorCode", false);
      serialDescriptor.m("message", false);
      descriptor = serialDescriptor;
    }

    @Override
    public final ne8 a() {
      return descriptor;
    }

    @Override
    public final Object b(a62 decoder) {
      vi4.f(decoder, "decoder");
      j57 descriptor = ErrorDtoSerializer.descriptor;
      gf1 structure = decoder.b(descriptor);
      structure.K();
      String errorCode = null;
      int reading = 1;
      String message = null;
      int seen = 0;
      // Elements may arrive in any order. Reading stops at index -1, and any index other than 0 or
      // 1 throws tba.
      while (reading != 0) {
        int index = structure.n(descriptor);
        if (index == -1) {
          reading = 0;
        } else if (index != 0) {
          if (index != 1) {
            throw new tba(index);
          }

          message = (String) structure.N(descriptor, 1, b19.a, message);
          // Marks message as seen so the constructor can require both fields.
          seen |= 2;
        } else {
          errorCode = (String) structure.N(descriptor, 0, b19.a, errorCode);
          seen |= 1;
        }

      }
      structure.c(descriptor);
      // The mask is passed on so that a field missing from the input is rejected in the
      // constructor.
      return new ErrorDto(seen, errorCode, message);
    }

    @Override
    public final iw4<?>[] c() {
      return j41.g;
    }

    @Override
    public final void e(qo2 encoder, Object obj) {
      ErrorDto value = (ErrorDto) obj;
      vi4.f(encoder, "encoder");
      vi4.f(value, "value");
      j57 descriptor = ErrorDtoSerializer.descriptor;
      if1 output = encoder.b(descriptor);
      ErrorDto.write(value, output, descriptor);
      output.c(descriptor);
    }

    @Override
    public final iw4<?>[] d() {
      iw4<?>[] serializers = new iw4[2];
      b19 stringSerializer = b19.a;
      serializers[0] = sj0.c(stringSerializer);
      serializers[1] = sj0.c(stringSerializer);
      return serializers;
    }
  }
}
