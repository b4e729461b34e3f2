/*
 * State for a deactivated setup: choosing a tariff moves the shared context into an activating
 * state, and leaving this state cancels all injected work schedulers.
 */
package app.core;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class DeactivatedState extends State {
   public final Set<WorkScheduler2> workSchedulers;
   public final CheckOutStateContext stateContext;
   public final StateType state;

   public DeactivatedState(Set<WorkScheduler2> workSchedulers, CheckOutStateContext stateContext) {
      Intrinsics.checkNotNullParameter(workSchedulers, "workSchedulers");
      Intrinsics.checkNotNullParameter(stateContext, "stateContext");
      this.workSchedulers = workSchedulers;
      this.stateContext = stateContext;
      this.state = StateType.DEACTIVATED;
   }

   @Override
   public final void selectTariff(TariffSelection tariffSelection, CompletionListener callback) {
      Intrinsics.checkNotNullParameter(tariffSelection, "tariffSelection");
      // The flag is written false before the switch; onExit removes the key entirely.
      this.stateContext.getSharedPreferences().edit().putBoolean("deactivateWithCheckOut", false).apply();
      // The tariff is wrapped in CheckInState.Simple, and the callback is passed through as given
      // without a null check.
      this.stateContext.setState(this.stateContext.getStateFactory().activatingStateFactory.create(new CheckInState.Simple(tariffSelection), callback));
   }

   @Override
   public final StateType getState() {
      return this.state;
   }

   @Override
   public final void onExit() {
      this.stateContext.getSharedPreferences().edit().remove("deactivateWithCheckOut").apply();
      // Every scheduler in the set is cancelled; an empty set cancels nothing.
      for (WorkScheduler2 scheduler : this.workSchedulers) {
         scheduler.cancel();
      }
   }
}
