/*
 * Supplies the accessibility hint for a toggle view in the date picker. Each time node info is
 * built for the host, the hint is chosen from the current visibility of the picker's z0 view. When
 * z0 is visible, the hint offers a switch to year selection; otherwise it offers day selection.
 */
package app.core;

import android.view.View;

import eos.uptrade.ui_components.R;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class AccessibilityToggleDelegate extends AccessibilityDelegateCompat {
  public final com.google.android.material.datepicker.d picker;

  public AccessibilityToggleDelegate(com.google.android.material.datepicker.d picker) {
    this.picker = picker;
  }

  @Override
  public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
    super.onInitializeAccessibilityNodeInfo(host, info);
    com.google.android.material.datepicker.d picker = this.picker;
    // A visibility of 0 is View.VISIBLE, so any hidden or gone state falls to the day-selection
    // string.
    String hint =
            picker.z0.getVisibility() == 0
                    ? picker.getString(R.string.mtrl_picker_toggle_to_year_selection)
                    : picker.getString(R.string.mtrl_picker_toggle_to_day_selection);
    info.a.setHintText(hint);
  }
}
