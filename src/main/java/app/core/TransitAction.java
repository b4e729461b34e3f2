/*
 * Closed set of navigation actions: a base class with nested subtypes. Actions without data are
 * singletons exposed as INSTANCE, equal by type and with a fixed hash. RequestPermissions carries
 * a permission list and ShowMobilityJourneyOptions carries a mode of operation, and both compare
 * and hash by that value.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Declares no members, so a TransitAction value carries meaning only through which nested subtype
 * it is.
 */
public abstract class TransitAction {

  @SuppressWarnings("unused")
  public static final class AnimateSliderToStart extends TransitAction {

    /**
     * Shared instance for callers to reuse; the equality check below does not require it.
     */
    public static final AnimateSliderToStart INSTANCE = new AnimateSliderToStart();

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      // Any AnimateSliderToStart instance equals any other, not only INSTANCE, since the class
      // keeps the default public constructor. The constant hash keeps equal objects hashing alike.
      if (!(other instanceof AnimateSliderToStart)) {
        return false;
      }
      AnimateSliderToStart it = (AnimateSliderToStart) other;
      return true;
    }

    @Override
    public int hashCode() {
      return 1794707278;
    }

    @Override
    public String toString() {
      // The text is the bare class name, since there are no fields to show.
      return "AnimateSliderToStart";
    }
  }

  @SuppressWarnings("unused")
  public static final class DisableBatteryOptimization extends TransitAction {

    public static final DisableBatteryOptimization INSTANCE = new DisableBatteryOptimization();

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof DisableBatteryOptimization)) {
        return false;
      }
      DisableBatteryOptimization it = (DisableBatteryOptimization) other;
      return true;
    }

    @Override
    public int hashCode() {
      return 419103611;
    }

    @Override
    public String toString() {
      return "DisableBatteryOptimization";
    }
  }

  @SuppressWarnings("unused")
  public static final class RequestPermissions extends TransitAction {

    /**
     * Holds the list passed to the constructor itself, not a copy, so later changes to that list
     * change equals and hashCode.
     */
    public final List<PermissionItem> permissions;

    public RequestPermissions(ArrayList permissions) {
      super();
      this.permissions = permissions;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof RequestPermissions)) {
        return false;
      }
      RequestPermissions it = (RequestPermissions) other;
      // Equality defers to List.equals: the same permissions in the same order.
      if (!(Intrinsics.areEqual(permissions, it.permissions))) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      return permissions.hashCode();
    }

    @Override
    public String toString() {
      return StringHelper.appendAndBuild(new StringBuilder("RequestPermissions(permissions="), permissions, ")");
    }
  }

  public static final class ShowCustomerAddress extends TransitAction {

    public static final ShowCustomerAddress INSTANCE = new ShowCustomerAddress();

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      // Equality is a type check only: every ShowCustomerAddress instance equals every other.
      if (!(other instanceof ShowCustomerAddress)) {
        return false;
      }
      ShowCustomerAddress it = (ShowCustomerAddress) other;
      return true;
    }

    @Override
    public int hashCode() {
      return -12007888;
    }

    @Override
    public String toString() {
      return "ShowCustomerAddress";
    }
  }

  @SuppressWarnings("unused")
  public static final class ShowLogIn extends TransitAction {

    public static final ShowLogIn INSTANCE = new ShowLogIn();

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof ShowLogIn)) {
        return false;
      }
      ShowLogIn it = INSTANCE;
      return true;
    }

    @Override
    public int hashCode() {
      return -32979965;
    }

    @Override
    public String toString() {
      return "ShowLogIn";
    }
  }

  @SuppressWarnings("unused")
  public static final class ShowMobilityJourneyOptions extends TransitAction {

    public final ModeOfOperation modeOfOperation;

    public ShowMobilityJourneyOptions(ModeOfOperation modeOfOperation) {
      super();
      // Rejects null with NullPointerException, so hashCode and toString can use the mode without
      // a check.
      Intrinsics.checkNotNullParameter(
          (Object)modeOfOperation, (String)"modeOfOperation");
      this.modeOfOperation = modeOfOperation;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof ShowMobilityJourneyOptions)) {
        return false;
      }
      ShowMobilityJourneyOptions it = (ShowMobilityJourneyOptions)other;
      // Compares by reference: two options are equal only when they hold the same ModeOfOperation
      // object.
      if (this.modeOfOperation != it.modeOfOperation) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // The hash comes from the mode itself, so options holding the same mode object hash alike.
      return this.modeOfOperation.hashCode();
    }

    @Override
    public String toString() {
      return "ShowMobilityJourneyOptions(modeOfOperation=" + this.modeOfOperation + ")";
    }
  }

  @SuppressWarnings("unused")
  public static final class ShowOnboarding extends TransitAction {

    public static final ShowOnboarding INSTANCE = new ShowOnboarding();

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      // Equality is decided by the type check, so any ShowOnboarding equals INSTANCE.
      if (!(other instanceof ShowOnboarding)) {
        return false;
      }
      ShowOnboarding it = INSTANCE;
      return true;
    }

    @Override
    public int hashCode() {
      return 227908065;
    }

    @Override
    public String toString() {
      return "ShowOnboarding";
    }
  }

  @SuppressWarnings("unused")
  public static final class ShowPaymentMethods extends TransitAction {

    public static final ShowPaymentMethods INSTANCE = new ShowPaymentMethods();

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      // Equality is decided by the type check, so any ShowPaymentMethods equals INSTANCE.
      if (!(other instanceof ShowPaymentMethods)) {
        return false;
      }
      ShowPaymentMethods it = INSTANCE;
      return true;
    }

    @Override
    public int hashCode() {
      return 644583314;
    }

    @Override
    public String toString() {
      return "ShowPaymentMethods";
    }
  }

  @SuppressWarnings("unused")
  public static final class ShowPersonalData extends TransitAction {

    public static final ShowPersonalData INSTANCE = new ShowPersonalData();

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      // Equality is decided by the type check, so any ShowPersonalData equals INSTANCE.
      if (!(other instanceof ShowPersonalData)) {
        return false;
      }
      ShowPersonalData it = INSTANCE;
      return true;
    }

    @Override
    public int hashCode() {
      return 899085392;
    }

    @Override
    public String toString() {
      return "ShowPersonalData";
    }
  }
}
