/*
 * The check-in state has two variants. Simple holds a required tariff selection and compares by it
 * alone. WithCheckIn holds nothing, returns null from getTariffSelection, and treats all its
 * instances as equal.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class CheckInState
{

  /**
   * gibt die Tarifauswahl
   *
   * @return TariffSelection
   */
  public abstract TariffSelection getTariffSelection();

  public final static class Simple extends CheckInState
  {
    public final TariffSelection tariffSelection;

    public Simple(TariffSelection tariffSelection)
    {
      super();
      // Null is rejected here, so getTariffSelection on a Simple never returns null and hashCode
      // can call it without a check.
      Intrinsics.checkNotNullParameter(tariffSelection, "tariffSelection");
      this.tariffSelection = tariffSelection;
    }

    @Override
    public final TariffSelection getTariffSelection()
    {
      return tariffSelection;
    }

    @Override
    public final boolean equals(Object other)
    {
      if (this==other)
      {
        return true;
      }
      if (!(other instanceof Simple))
      {
        return false;
      }
      Simple that = (Simple) other;
      // Equality rests only on the tariff selection, matching hashCode, so two Simple states with
      // equal selections are interchangeable as map keys.
      if (!Intrinsics.areEqual(tariffSelection, that.tariffSelection))
      {
        return false;
      }
      return true;
    }

    public final int hashCode()
    {
      return tariffSelection.hashCode();
    }

    public final String toString()
    {
      // For example, a selection whose toString gives X prints as Simple(tariffSelection=X).
      return "Simple(tariffSelection=" + tariffSelection + ')';
    }
  }


  public final static class WithCheckIn extends CheckInState
  {
    @Override
    public final TariffSelection getTariffSelection()
    {
      // Callers reading the selection must handle null whenever the state is WithCheckIn.
      return null;
    }

    @Override
    public final boolean equals(Object other)
    {
      if (this==other)
      {
        return true;
      }
      if (!(other instanceof WithCheckIn))
      {
        return false;
      }
      if (!Intrinsics.areEqual((Object) null, (Object) null))
      {
        return false;
      }
      if (!Intrinsics.areEqual((Object) null, (Object) null))
      {
        return false;
      }
      return true;
    }

    /**
     * All WithCheckIn instances are equal, so each one hashes to the same constant.
     */
    public final int hashCode()
    {
      // both values are always null here
      return 0;
    }

    public final String toString()
    {
      // The text is fixed, and both listed fields always show as null.
      return "WithCheckIn(tariffSelection=null, ciBoCheckInParameters=null)";
    }
  }
}
