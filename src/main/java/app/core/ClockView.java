/*
 * Analog clock view that loads its dial and hand drawables, takes its starting time from the
 * network time utility, and paints a filled circle in the given color behind the clock.
 * onSizeChanged sets the circle's center, and onDraw reads it. Before the first size change both
 * coordinates are 0, so the circle has radius zero at the origin.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.Calendar;

public class ClockView extends AnalogClockView {
   public int centerX;
   public int centerY;
   public final Paint paint = new Paint();

   /**
    * This field hides the superclass time field. The constructor stores the network time in
    * super.time, but the check below reads this field, which is still null at that point.
    */
   public Calendar time = null;

   public ClockView(Context context, int color) {
      super(context, null, 0);
      Resources resources = this.getContext().getResources();
      this.faceDrawable = resources.getDrawable(R.drawable.eos_ms_tickeos_clock_dial);
      this.hourHand = resources.getDrawable(R.drawable.eos_ms_tickeos_clock_hand_hour);
      this.minuteHand = resources.getDrawable(R.drawable.eos_ms_tickeos_clock_hand_minute);
      this.secondHand = resources.getDrawable(R.drawable.eos_ms_tickeos_clock_hand_second);
      super.time = ServiceLocator.get(context).getNetworkTimeUtils().getCurrentTime();
      this.faceWidth = this.faceDrawable.getIntrinsicWidth();
      this.faceHeight = this.faceDrawable.getIntrinsicHeight();
      // The handler is bound to the main looper, so anything posted to it runs on the UI thread
      // whichever thread builds the view.
      this.handler = new Handler(Looper.getMainLooper());
      this.tickRunnable = new DispatchRunnable(17, this);

      this.paint.setColor(color);

      // Because this.time is always null here, the branch runs on every construction and fetches
      // the current time a second time for setTime.
      if (time == null) {
         setTime(time = ServiceLocator.get(this.getContext()).getNetworkTimeUtils().getCurrentTime());
      }
   }

   @Override
   public final void onDraw(Canvas canvas) {
      // The radius is half the height. For example, a 200x100 view gives center (100,50) and
      // radius 50. The circle is drawn before super.onDraw, so the dial and hands paint over it.
      canvas.drawCircle(centerX, centerY, centerY, paint);
      super.onDraw(canvas);
   }

   @Override
   public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
      super.onSizeChanged(width, height, oldWidth, oldHeight);
      // Integer division truncates: a height of 101 gives centerY 50.
      this.centerY = height / 2;
      this.centerX = width / 2;
   }
}
