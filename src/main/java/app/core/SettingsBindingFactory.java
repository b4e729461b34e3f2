package app.core;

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
    // Root must be a NestedScrollView and vehicleLeftItem a ConstraintLayout. Otherwise the casts
    // below throw ClassCastException.
    View root = this.fragment.d2();
    View vehicleLeftItem = ViewBindingUtils.findChildViewById(R.id.vehicleLeftItem, root);
    if (vehicleLeftItem == null) {
      String message = "Missing required view with ID: "
              .concat(root.getResources().getResourceName(R.id.vehicleLeftItem));
      throw new NullPointerException(message);
    }
    // id of the child view that could not be found
    int missingId = R.id.vehicleLeftBarrier;
    if ((Barrier) ViewBindingUtils.findChildViewById(R.id.vehicleLeftBarrier, vehicleLeftItem) != null) {
      missingId = R.id.vehicleLeftDescription;
      if ((TextView) ViewBindingUtils.findChildViewById(R.id.vehicleLeftDescription, vehicleLeftItem) != null) {
        missingId = R.id.vehicleLeftIcon;
        if ((EosUiIcon) ViewBindingUtils.findChildViewById(R.id.vehicleLeftIcon, vehicleLeftItem) != null) {
          ConstraintLayout layout = (ConstraintLayout) vehicleLeftItem;
          missingId = R.id.vehicleLeftSwitch;
          if ((MaterialSwitch) ViewBindingUtils.findChildViewById(R.id.vehicleLeftSwitch, vehicleLeftItem) != null) {
            missingId = R.id.vehicleLeftTitle;
            if ((TextView) ViewBindingUtils.findChildViewById(R.id.vehicleLeftTitle, vehicleLeftItem) != null) {
              LayoutHolder inflated = new LayoutHolder(layout);
              NestedScrollView scrollView = (NestedScrollView) root;
              return new ModelHolder(inflated);
            }
          }
        }
      }
    }
    // Reached only when vehicleLeftItem exists but a child is missing. The message carries that
    // child's resource name.
    String message = "Missing required view with ID: ".concat(vehicleLeftItem.getResources().getResourceName(missingId));
    throw new NullPointerException(message);
  }
}
