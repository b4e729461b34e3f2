package app.core;

/**
 * {@link InstanceFactory} implementation that instantiates mutable instances.
 */
public final class MutableInstanceFactory implements InstanceFactory {
  /**
   * The cast means any MessageBase that is not a GeneratedMessage throws ClassCastException.
   */
  @Override
  public final Object create(final MessageBase messagetype) {
    return ((GeneratedMessage) messagetype).invokeMethod(GeneratedMessage.MethodType.NEW_MUTABLE_INSTANCE);
  }
}
