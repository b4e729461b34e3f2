/*
 * Holds one ClientBeOutState for a StatefulComponent. It is null until set, and setState replaces
 * it without checks.
 */
package app.core;

public final class StateHolder4 implements StatefulComponent {
   public ClientBeOutState state;

   @Override
   public final ClientBeOutState getState() {
      return this.state;
   }

   @Override
   public final void setState(final ClientBeOutState state) {
      this.state = state;
   }
}
