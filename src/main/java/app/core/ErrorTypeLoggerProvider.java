package app.core;

/**
 * Holds a single provider instance.
 */
public final class ErrorTypeLoggerProvider implements Provider2 {
  public static ErrorTypeLoggerProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  @Override
  public final Object get() {
    // Each call returns a new logger.
    return new ErrorTypeLogger();
  }

  public static final class InstanceHolder {
    public static final ErrorTypeLoggerProvider INSTANCE = new ErrorTypeLoggerProvider();
  }
}
