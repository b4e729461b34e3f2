/*
 * Nests two Dagger interfaces for CiboSettingsFragment: Observer is an AndroidInjector, and
 * Callback is its AndroidInjector.Factory.
 */
package app.core;

public abstract class ObservableTypes
{
  public static interface Observer extends dagger.android.AndroidInjector<CiboSettingsFragment>
  {

    public static interface Callback extends dagger.android.AndroidInjector.Factory<CiboSettingsFragment>
    {

    }
  }
}
