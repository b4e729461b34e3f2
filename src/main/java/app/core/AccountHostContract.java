/*
 * Groups two nested interfaces that tie AccountHostActivity to the Android injector from Dagger
 * and to its factory. It holds no state and no code.
 */
package app.core;

import de.rendavia.cibo.hostactivity.AccountHostActivity;

public abstract class AccountHostContract {

  public interface AccountHostCallbacks extends dagger.android.AndroidInjector<AccountHostActivity> {

    public interface AccountHostListener extends dagger.android.AndroidInjector.Factory<AccountHostActivity> {}
  }
}
