/*
 * A TimePicker whose state saving cannot throw a NullPointerException out of the platform code.
 */
package de.allavan.uptrade.android.fahrinfo.view;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.TimePicker;

import app.core.ErrorLogger;

public class FiTimePicker extends TimePicker {
   public FiTimePicker(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   @Override
   public final Parcelable onSaveInstanceState() {
      try {
         return super.onSaveInstanceState();
      } catch (NullPointerException e) {
         ErrorLogger.logException("FiTimePicker", e);
         return null;
      }
   }
}
