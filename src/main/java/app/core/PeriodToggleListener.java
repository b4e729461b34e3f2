/*
 * Listens to a toggle group of period buttons. When a button becomes checked, it passes 1 to
 * picker.b.e for the PM button and 0 for any other button.
 */
package app.core;

import com.google.android.material.button.MaterialButtonToggleGroup;

import eos.uptrade.ui_components.R;

public final class PeriodToggleListener implements MaterialButtonToggleGroup.d {
   public final com.google.android.material.timepicker.e timePicker;

   public PeriodToggleListener(com.google.android.material.timepicker.e timePicker) {
      this.timePicker = timePicker;
   }

   @Override
   public final void a(int checkedId, boolean isChecked) {
      com.google.android.material.timepicker.e picker = this.timePicker;
      picker.getClass();
      // Uncheck events are ignored, so only the newly checked button sets the period.
      if (isChecked) {
         int period;
         if (checkedId == R.id.material_clock_period_pm_button) {
            period = 1;
         } else {
            period = 0;
         }

         picker.b.e(period);
      }

   }
}
