/*
 * Builds the settings view binding from the fragment's view when asked. It first finds the
 * vehicleLeftItem row under the root. It then checks, in order, for the barrier, description,
 * icon, switch and title inside that row. When all are present it wraps the row in a LayoutHolder
 * inside a ModelHolder. Any absent view throws NullPointerException with the missing resource's
 * name.
 */
package app.core;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.materialswitch.MaterialSwitch;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import eos.uptrade.ui_components.EosUiIcon;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SettingsBindingFactory extends Lambda implements Function0 {

  public final androidx.fragment.app.Fragment fragment;

  public SettingsBindingFactory(androidx.fragment.app.Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    // requireView throws IllegalStateException if the fragment has no view, before it is created
    // or after it is destroyed.
    View root = this.fragment.requireView();
    View vehicleLeftItem = ViewBindings.findChildViewById(root, R.id.vehicleLeftItem);
    if (vehicleLeftItem == null) {
      String message = "Missing required view with ID: "
              .concat(root.getResources().getResourceName(R.id.vehicleLeftItem));
      throw new NullPointerException(message);
    }
    // id of the child view that could not be found
    int missingId = R.id.vehicleLeftBarrier;
    // missingId is set before each lookup, so when one fails it still names that view; if only the
    // icon is absent, the throw below reports vehicleLeftIcon.
    if ((Barrier) ViewBindings.findChildViewById(vehicleLeftItem, R.id.vehicleLeftBarrier) != null) {
      missingId = R.id.vehicleLeftDescription;
      if ((TextView) ViewBindings.findChildViewById(vehicleLeftItem, R.id.vehicleLeftDescription) != null) {
        missingId = R.id.vehicleLeftIcon;
        if ((EosUiIcon) ViewBindings.findChildViewById(vehicleLeftItem, R.id.vehicleLeftIcon) != null) {
          // The row must be a ConstraintLayout in the layout, otherwise this cast throws
          // ClassCastException.
          ConstraintLayout layout = (ConstraintLayout) vehicleLeftItem;
          missingId = R.id.vehicleLeftSwitch;
          if ((MaterialSwitch) ViewBindings.findChildViewById(vehicleLeftItem, R.id.vehicleLeftSwitch) != null) {
            missingId = R.id.vehicleLeftTitle;
            if ((TextView) ViewBindings.findChildViewById(vehicleLeftItem, R.id.vehicleLeftTitle) != null) {
              LayoutHolder inflated = new LayoutHolder(layout);
              // The root must be a NestedScrollView, otherwise this cast throws
              // ClassCastException.
              NestedScrollView scrollView = (NestedScrollView) root;
              return new ModelHolder(inflated);
            }
          }
        }
      }
    }
    String message = "Missing required view with ID: ".concat(vehicleLeftItem.getResources().getResourceName(missingId));
    throw new NullPointerException(message);
  }
}
