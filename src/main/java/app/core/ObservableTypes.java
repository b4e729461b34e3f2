package app.core;

public abstract class ObservableTypes
{
  /**
   * Declares no members of its own; it only fixes the injector types to CiboSettingsFragment.
   */
  public static interface Observer extends Injector<CiboSettingsFragment>
  {

    public static interface Callback extends Injector.Factory<CiboSettingsFragment>
    {

    }
  }
}
