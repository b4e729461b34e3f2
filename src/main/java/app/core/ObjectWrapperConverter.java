package app.core;

public final class ObjectWrapperConverter implements ProviderFactory3
{
   /**
    * Converts the message into a WrappedMessage.
    * 
    * @param message
    * @return result
    */
   @Override
   public final WrappedMessage create(final Message2 message)
   {
      // Throws ClassCastException unless message is a WrappedMessage.
      final WrappedMessage result = ((WrappedMessage)message).wrap();
      return result;
   }
}
