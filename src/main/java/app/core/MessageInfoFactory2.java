/*
 * Supplies message info for LiteMessage subclasses. It asks the type's default instance to run
 * BUILD_MESSAGE_INFO and casts the result to TicketStatusSource.
 */
package app.core;

public final class MessageInfoFactory2 implements MessageInfoFactory {
   public static final MessageInfoFactory2 INSTANCE = new MessageInfoFactory2();

   @Override
   public final TicketStatusSource messageInfoFor(Class<?> messageType) {
      if (LiteMessage.class.isAssignableFrom(messageType)) {
         try {
            return (TicketStatusSource) LiteMessage.getDefaultInstance(messageType.asSubclass(LiteMessage.class))
                  .dynamicMethod(LiteMessage.MethodToInvoke.BUILD_MESSAGE_INFO);
         } catch (Exception e) {
            // Any failure in the lookup or the cast is rethrown unchecked, with the type name
            // attached.
            throw new RuntimeException("Unable to get message info for " + messageType.getName(), e);
         }
      } else {
         // Non-LiteMessage types are rejected; isSupported gives the same answer beforehand.
         throw new IllegalArgumentException("Unsupported message type: " + messageType.getName());
      }
   }

   @Override
   public final boolean isSupported(Class<?> messageType) {
      return LiteMessage.class.isAssignableFrom(messageType);
   }
}
