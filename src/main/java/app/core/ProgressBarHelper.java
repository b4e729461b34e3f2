/*
 * Restyles a ProgressBar so that bitmap-based indeterminate and progress drawables draw as
 * horizontally repeating tiles with rounded corners. applyStyle reads both drawables from the
 * style attributes, rebuilds them through tileDrawable and installs the results on the bar.
 * tileDrawable recurses through wrapper drawables and layer lists, and applyStyle sends each
 * animation frame through it. Each bitmap is replaced with a shader-filled shape, clipped where it
 * shows a progress level. The first bitmap met is kept in sampleBitmap.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ProgressBarHelper {
   /**
    * Index 0 is the indeterminate drawable and index 1 the progress drawable, matching the
    * getCachedDrawable calls in applyStyle.
    */
   public static final int[] styleAttrs = {android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};
   public final ProgressBar progressBar;
   public Bitmap sampleBitmap;

   public ProgressBarHelper(ProgressBar progressBar) {
      this.progressBar = progressBar;
   }

   public void applyStyle(AttributeSet attrs, int defStyleAttr) {
      ProgressBar bar = this.progressBar;
      TypedArrayWrapper typedArray = TypedArrayWrapper.obtain(bar.getContext(), attrs, styleAttrs, defStyleAttr);
      Drawable drawable = typedArray.getCachedDrawable(0);
      if (drawable != null) {
         // An animation is rebuilt frame by frame so that each frame is tiled and clipped on its
         // own. Frame durations and the one-shot mode are copied across.
         if (drawable instanceof AnimationDrawable) {
            AnimationDrawable source = (AnimationDrawable)drawable;
            int numberOfFrames = source.getNumberOfFrames();
            AnimationDrawable target = new AnimationDrawable();
            target.setOneShot(source.isOneShot());
            for (int index = 0; index < numberOfFrames; ++index) {
               Drawable frame = tileDrawable(source.getFrame(index), true);
               // Level 10000 is the top drawable level, so a clipped frame shows in full instead
               // of being clipped away entirely.
               frame.setLevel(10000);
               target.addFrame(frame, source.getDuration(index));
            }

            target.setLevel(10000);
            drawable = target;
         }

         bar.setIndeterminateDrawable(drawable);
      }

      Drawable progressDrawable = typedArray.getCachedDrawable(1);
      if (progressDrawable != null) {
         bar.setProgressDrawable(tileDrawable(progressDrawable, false));
      }

      // Recycled only after both drawables have been read; the typed array must not be used
      // afterwards.
      typedArray.recycle();
   }

   public final Drawable tileDrawable(Drawable drawable, boolean clip) {
      // A wrapper is updated in place and the same wrapper object is returned at the end.
      if (drawable instanceof DrawableHolder) {
         DrawableHolder holder = (DrawableHolder)drawable;
         Drawable inner = holder.getDrawable();
         if (inner != null) {
            holder.setDrawable(tileDrawable(inner, clip));
         }
      } else {
         if (drawable instanceof LayerDrawable) {
            LayerDrawable source = (LayerDrawable)drawable;
            int numberOfLayers = source.getNumberOfLayers();
            Drawable[] drawables = new Drawable[numberOfLayers];
            for (int index = 0; index < numberOfLayers; ++index) {
               int id = source.getId(index);
               // only the progress layers are clipped to the current level
               drawables[index] = tileDrawable(source.getDrawable(index),
                     id == android.R.id.progress || id == android.R.id.secondaryProgress);
            }

            // The loop below copies each layer's id, gravity, size and insets from the source, so
            // the rebuilt list lays out the same way.
            LayerDrawable target = new LayerDrawable(drawables);
            for (int index = 0; index < numberOfLayers; ++index) {
               target.setId(index, source.getId(index));
               target.setLayerGravity(index, source.getLayerGravity(index));
               target.setLayerWidth(index, source.getLayerWidth(index));
               target.setLayerHeight(index, source.getLayerHeight(index));
               target.setLayerInsetLeft(index, source.getLayerInsetLeft(index));
               target.setLayerInsetRight(index, source.getLayerInsetRight(index));
               target.setLayerInsetTop(index, source.getLayerInsetTop(index));
               target.setLayerInsetBottom(index, source.getLayerInsetBottom(index));
               target.setLayerInsetStart(index, source.getLayerInsetStart(index));
               target.setLayerInsetEnd(index, source.getLayerInsetEnd(index));
            }

            return target;
         }

         if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable)drawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            // Only the first bitmap seen is kept; later bitmaps do not replace it.
            if (this.sampleBitmap == null) {
               this.sampleBitmap = bitmap;
            }

            // Eight values set a 5-pixel radius on both axes of all four corners.
            float[] radii = new float[]{5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F};
            RoundRectShape shape = new RoundRectShape(radii, null, null);
            ShapeDrawable shapeDrawable = new ShapeDrawable(shape);
            Drawable tiled = shapeDrawable;
            // REPEAT tiles the bitmap along x, while CLAMP extends its edge pixels along y, so the
            // image repeats across the bar's width.
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
            shapeDrawable.getPaint().setShader(shader);
            // The bitmap's color filter is carried over so that any tint stays the same.
            shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
            // gravity LEFT, horizontal clipping
            return clip ? new ClipDrawable(tiled, 3, 1) : tiled;
         }
      }

      // Any other drawable comes back unchanged, and so does a wrapper once its inner drawable has
      // been replaced.
      return drawable;
   }
}
