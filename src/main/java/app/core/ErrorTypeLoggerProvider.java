package app.core;

import javax.inject.Provider;

/**
 * Singleton Provider that builds a new ErrorTypeLogger on every get call.
 */
public final class ErrorTypeLoggerProvider implements Provider {
  public static ErrorTypeLoggerProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  @Override
  public final Object get() {
    return new ErrorTypeLogger();
  }

  /**
   * The holder class delays creating the instance until getInstance first touches it.
   */
  public static final class InstanceHolder {
    public static final ErrorTypeLoggerProvider INSTANCE = new ErrorTypeLoggerProvider();
  }
}
