/*
 * Lays out the drawables in `drawables` as rows of icons that wrap at the measured width. On every
 * measure pass it discards its children and builds one ImageView per drawable. It measures each
 * icon to find the widest one. It then fills horizontal row layouts with equal slots of that width
 * plus spacing, and starts a new row when the next slot would pass the available width. Changes to
 * the list take effect on the next measure.
 */
package de.allavan.uptrade.android.fahrinfo.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;


import java.util.ArrayList;
import java.util.Iterator;

public class MultiDrawableLineView extends LinearLayout {
   public final int maxIconWidth;
   public final int minIconWidth;
   public final int iconHeight;
   public final int maxIconHeight;
   public final int iconSpacing;
   public int availableWidth;

   public MultiDrawableLineView(Context context, AttributeSet attributeSet) {
      super(context, attributeSet);
      DisplayMetrics displayMetrics = this.getContext().getResources().getDisplayMetrics();
      // Sizes are given in dp and converted to pixels; at density 2.0, 20dp becomes 40 px.
      this.minIconWidth = Math.round(20.0F * displayMetrics.density);
      this.maxIconWidth = Math.round(40.0F * displayMetrics.density);
      this.iconHeight = Math.round(20.0F * displayMetrics.density);
      this.maxIconHeight = Math.round(24.0F * displayMetrics.density);
      this.iconSpacing = Math.round(5.0F * displayMetrics.density);
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      this.availableWidth = MeasureSpec.getSize(widthMeasureSpec);
      // Because children are rebuilt here, every measure pass recreates all rows and ImageViews.
      this.removeAllViews();
      int iconSpacing = this.iconSpacing;
      int iconWidthSpec = MeasureSpec.makeMeasureSpec(this.maxIconWidth, MeasureSpec.AT_MOST);
      int iconHeightSpec = MeasureSpec.makeMeasureSpec(this.maxIconHeight, MeasureSpec.AT_MOST);
      ArrayList<Drawable> drawables = this.drawables;
      ArrayList<ImageView> icons = new ArrayList<ImageView>(drawables.size());
      Context context = this.getContext();
      Iterator drawableIterator = drawables.iterator();
      int maxMeasuredIconWidth = -1;

      while(drawableIterator.hasNext() != false) {
         Drawable drawable = (Drawable)drawableIterator.next();
         ImageView imageView = new ImageView(context);
         int softwareLayerType = View.LAYER_TYPE_SOFTWARE;
         if (imageView.getLayerType() != View.LAYER_TYPE_SOFTWARE) {
            imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
         }

         imageView.setImageDrawable(drawable);
         LayoutParams imageLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, this.iconHeight);
         imageLayoutParams.gravity = Gravity.CENTER_VERTICAL;
         imageView.setLayoutParams(imageLayoutParams);
         imageLayoutParams.setMargins(0, 0, iconSpacing, 0);
         imageView.setScaleType(ImageView.ScaleType.CENTER);
         imageView.setAdjustViewBounds(true);
         imageView.setMinimumWidth(this.minIconWidth);
         imageView.setMinimumHeight(this.iconHeight);
         imageView.setMaxWidth(this.maxIconWidth);
         imageView.setMaxHeight(this.maxIconHeight);
         // The AT_MOST specs cap each measured icon at the maximum width and height set above.
         imageView.measure(iconWidthSpec, iconHeightSpec);
         int imageWidth = imageView.getMeasuredWidth();
         // With no drawables the widest width stays -1, but the row loop below then adds nothing.
         if (imageWidth > maxMeasuredIconWidth) {
            maxMeasuredIconWidth = imageWidth;
         }

         icons.add(imageView);
      }

      int availableLineWidth = -1;
      int usedWidth = 0;
      LinearLayout currentLine = null;
      boolean isFirstLine = true;
      int iconCount = icons.size();

      for(int i = 0; i < iconCount; i++) {
         ImageView icon = icons.get(i);
         // Every icon takes the same slot, so columns line up across rows. With a width of 300 px
         // and a slot of 45 px, usedWidth runs 45, 90 … 270; the seventh icon gives 315 > 300 and
         // opens a new row, so rows hold six icons.
         int iconWidth = maxMeasuredIconWidth + iconSpacing;
         usedWidth += iconWidth;
         // For the first icon, currentLine is null, so a row is always created. If a single slot
         // is wider than the available width, every icon gets its own row.
         if (usedWidth > availableLineWidth || currentLine == null) {
            LinearLayout lineLayout = new LinearLayout(context);
            LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

            if (!isFirstLine) {
               // Every row except the first gets a top margin equal to the icon spacing.
               lineParams.setMargins(0, iconSpacing, 0, 0);
            }

            lineLayout.setLayoutParams(lineParams);
            lineLayout.setGravity(Gravity.LEFT);

            lineLayout.setOrientation(LinearLayout.HORIZONTAL);
            usedWidth = iconWidth;
            availableLineWidth = this.availableWidth;
            this.addView(lineLayout);
            currentLine = lineLayout;
            isFirstLine = false;
         }

         currentLine.addView(icon);
      }

      // The parent measure runs after the rows are added, so the new rows are measured in the same
      // pass.
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
   }

   public final ArrayList<Drawable> drawables = new ArrayList<Drawable>();
}
