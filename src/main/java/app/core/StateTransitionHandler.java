/*
 * State handler that forwards each new state to the host's dispatcher. Cancelling dispatches
 * IntentInfo.NONE instead and returns true to report the cancel as handled.
 */
package app.core;

public final class StateTransitionHandler extends BaseStateHandler {

   public final ModuleHost host;

   public StateTransitionHandler(ModuleHost host, int appId) {
      super(host, appId, null);
      this.host = host;
   }

   @Override
   public final void onStateChanged(IntentInfo newState) {
      ModuleHost overlay = this.host;
      overlay.dispatcher.dispatch(newState);
      System.currentTimeMillis();
   }

   @Override
   public final boolean onCancel() {
      ModuleHost overlay = this.host;
      overlay.dispatcher.dispatch(IntentInfo.NONE);
      return true;
   }
}
