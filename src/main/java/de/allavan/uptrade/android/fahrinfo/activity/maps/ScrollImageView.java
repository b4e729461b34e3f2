package de.allavan.uptrade.android.fahrinfo.activity.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.Scroller;

import app.core.FloatUtils2;
import app.core.MotionEventPointers;
import app.core.MultiKindHolder;
import app.core.VelocityTracker;
import app.core.ZoomState;

/**
 * Image view that can be scrolled, flung and zoomed by touch.
 */
public class ScrollImageView extends ImageView {

	/**
	 * Integer division gives 33 ms.
	 */
	private static final int SCROLL_INTERVAL = 1000 / 30; // fling at about 30
															// frames/sec
	private static final int RESET_TOUCH = 0;
	private static final int SCROLL_TOUCH = 1;
	private static final int ZOOM_TOUCH = 2;

	public boolean matrixInitialized = false;
	/**
	 * Set after the first fit; later fits keep the image centred when the view size changes.
	 */
	public boolean fitted;

	/**
	 * The current image transformation matrix
	 */
	public final Matrix imageMatrix = new Matrix();

	/**
	 * The matrix when we start a zooming operation
	 */
	public final Matrix startMatrix = new Matrix();

	/**
	 * The current touch mode
	 */
	public int touchMode = RESET_TOUCH;
	public float minScale = 1.0f;
	public float maxScale = 1.5f;
	public final float[] matrixBuffer = new float[9];

	/**********************************************************************
	 * Multi-touch support variables
	 */

	/**
	 * The focus point when the pointer count last changed.
	 */
	public final PointF pinchStartFocus = new PointF();
	/**
	 * The accumulated focus shift caused by pointer count changes
	 */
	public final PointF focusOffset = new PointF();
	/**
	 * The current focus of the event
	 */
	public final PointF currentFocus = new PointF();
	/**
	 * The last focus of the event
	 */
	public final PointF lastFocus = new PointF();
	/**
	 * The number of touch points in the previous event
	 */
	public int lastPointerCount = 0;
	/**
	 * Average distance of the touch points from their focus when the pointer count last changed
	 */
	public float initialSpan = 0;

	/**
	 * State of the animated zoom
	 */
	public final ZoomState zoomState = new ZoomState();

	/**********************************************************************
	 * General Variables
	 */
	public final VelocityTracker velocityTracker = new VelocityTracker();

	/**
	 * The view's border dimensions
	 */
	public final PointF viewSize = new PointF();

	/**
	 * The image dimensions
	 */
	public final PointF imageSize = new PointF();
	public final Handler handler = new Handler();
	public final GestureDetector gestureDetector;
	/**
	 * Scrolls the image after a fling
	 */
	public final FlingAnimator flingAnimator;
	public final ZoomAnimator zoomAnimator;
	public final Scroller scroller;

	public ScrollImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		zoomState.finished = true;
		imageMatrix.reset();
		setImageMatrix(imageMatrix);
		setScaleType(ScaleType.MATRIX);
		gestureDetector = new GestureDetector(getContext(), new TapListener());
		flingAnimator = new FlingAnimator();
		zoomAnimator = new ZoomAnimator();
		scroller = new Scroller(getContext());
	}

	public static void computeCentroid(MultiKindHolder event, PointF result) {
		float sumX = 0;
		float sumY = 0;
		int pointerCount = ((MotionEvent) event.payload).getPointerCount();
		// With no pointers the centroid is (0, 0) rather than a division by zero.
		if (pointerCount == 0) {
			result.set(sumX, sumY);
			return;
		}
		for (int i = 0; i < pointerCount; i++) {
			sumX += event.getPointerX(i);
			sumY += event.getPointerY(i);
		}
		sumX /= pointerCount;
		sumY /= pointerCount;
		result.set(sumX, sumY);
	}

	/**
	 * With fewer than two fingers this returns 0, which handleTouchMotion treats as no scaling.
	 * Example: two fingers 100 px apart give 50 + 50 divided by 1, which is 100.
	 */
	public static float averageSpan(MultiKindHolder motionEvent, PointF focus) {
		float result = 0;
		int pointerCount = ((MotionEvent) motionEvent.payload).getPointerCount();
		if (pointerCount > 1) {
			for (int i = 0; i < pointerCount; i++) {
				float x = motionEvent.getPointerX(i) - focus.x;
				float y = motionEvent.getPointerY(i) - focus.y;
				result += Math.sqrt(x * x + y * y);
			}
			result /= (pointerCount - 1);
		}
		return result;
	}

	/**
	 * Scrolls and zooms the image for a touch event and starts a fling when the finger is lifted
	 * 
	 * @param motionEvent
	 */
	public final void handleTouchMotion(MultiKindHolder motionEvent) {
		int pointerCount = ((MotionEvent) motionEvent.payload).getPointerCount();
		computeCentroid(motionEvent, currentFocus);

		// A change in finger count rebases the gesture (start matrix, focus, span), so adding or
		// lifting a finger does not make the image jump.
		if (pointerCount != lastPointerCount) {
			// Register the current zoom start values
			initialSpan = averageSpan(motionEvent, currentFocus);

			// Recalculate offset
			focusOffset.x += currentFocus.x - lastFocus.x;
			focusOffset.y += currentFocus.y - lastFocus.y;

			// Save image start location
			startMatrix.set(imageMatrix);
			pinchStartFocus.set(currentFocus);

			touchMode = SCROLL_TOUCH;
			lastPointerCount = pointerCount;
		}

		if ((((MotionEvent) motionEvent.payload).getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
			// Finger lifted: reset the touch state and fling if it moved fast enough
			lastPointerCount = 0;
			focusOffset.set(0, 0);
			lastFocus.set(0, 0);
			touchMode = RESET_TOUCH;
			velocityTracker.computeVelocity();
			float xVelocity = velocityTracker.xVelocity;
			float yVelocity = velocityTracker.yVelocity;

			// A fling starts only above a speed of 200 in the tracker's velocity units.
			if (Math.hypot(xVelocity, yVelocity) > 200.0) {
				float[] matrixValues = getMatrixValues();
				// Seeding lastX/lastY with the current translation makes the first frame's delta
				// relative to where the image already is.
				float startX = flingAnimator.lastX = matrixValues[Matrix.MTRANS_X];
				float startY = flingAnimator.lastY = matrixValues[Matrix.MTRANS_Y];
				// The scroller works in scroll coordinates, the opposite of the matrix translation
				scroller.fling(-(int) startX, -(int) startY, -(int) xVelocity, -(int) yVelocity, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
				flingAnimator.setActive(true);
			}
			velocityTracker.sampleCount = 0;
			velocityTracker.xVelocity = 0.0f;
			velocityTracker.yVelocity = 0.0f;
		} else {
			float span = averageSpan(motionEvent, currentFocus);
			float scaleFactor = 1;
			// Each move rebuilds the matrix from startMatrix, so translation and scale are
			// absolute from the gesture start and rounding does not build up.
			imageMatrix.set(startMatrix);

			if (initialSpan != 0)
				scaleFactor = span / initialSpan;

			// Keep the scale within its limits
			float scale = getScale();
			float desiredScale = scale * scaleFactor;
			// When a limit is hit, initialSpan is rebased so the current span maps exactly to the
			// limit, and pinching back responds at once. Example: scale 1.0, max 1.5, initialSpan
			// 100, span 200 gives 1.5 and initialSpan 133.3; a later span of 180 gives 1.35.
			if (desiredScale > maxScale) {
				scaleFactor = maxScale / scale;
				initialSpan = span / scaleFactor;
			} else if (desiredScale < minScale) {
				scaleFactor = minScale / scale;
				initialSpan = span / scaleFactor;
			}

			// First apply any translation
			imageMatrix.postTranslate(currentFocus.x - pinchStartFocus.x, currentFocus.y - pinchStartFocus.y);
			// And finally apply the scale operation
			imageMatrix.postScale(scaleFactor, scaleFactor, currentFocus.x, currentFocus.y);

			// Clamping after every move keeps the dragged or pinched image within the view's
			// edges.
			clampToBounds(imageMatrix);

			// Subtracting focusOffset removes the centroid jumps caused by finger count changes,
			// so they don't show up as fling velocity.
			velocityTracker.addMovement(currentFocus.x - focusOffset.x, currentFocus.y - focusOffset.y, ((MotionEvent) motionEvent.payload).getEventTime());
			lastFocus.set(currentFocus.x, currentFocus.y);
		}
	}

	/**
	 * Ensures that a the image view never shows more than the image it contains
	 * 
	 * @param matrix
	 * @return Whether both the x and the y scroll values were clamped
	 */
	public final boolean clampToBounds(Matrix matrix) {
		boolean clampedX = false;
		boolean clampedY = false;
		float minScrollX, minScrollY;
		float[] values = matrixBuffer;
		matrix.getValues(values);

		float scaleFactor = values[0];

		// Make sure we don't zoom beyond maximum
		if (scaleFactor > maxScale) {
			// Both scales are set to the same limit, which keeps the scale uniform; the
			// translation is not adjusted for the changed scale here.
			values[0] = values[4] = maxScale;
		} else if (scaleFactor < minScale) {
			values[0] = values[4] = minScale;
		}
		scaleFactor = values[0];
		if (values[2] > 0) {
			// Clamp negative x scroll
			values[2] = 0;
			clampedX = true;
		} else {
			// Clamp positive x scroll
			minScrollX = -(imageSize.x * scaleFactor - viewSize.x);
			// Prevent all image from being revealed if it's too small
			minScrollX = Math.min(minScrollX, 0);

			if (values[2] < minScrollX) { // Clamp negative scroll
				values[2] = minScrollX;
				clampedX = true;
			}
		}

		if (values[5] > 0) { // Clamp negative y scroll
			values[5] = 0;
			clampedY = true;
		} else {
			minScrollY = -(imageSize.y * scaleFactor - viewSize.y);
			// Prevent all image from being revealed if it's too small
			minScrollY = Math.min(minScrollY, 0);

			if (values[5] < minScrollY) { // Clamp negative scroll
				values[5] = minScrollY;
				clampedY = true;
			}
		}
		matrix.setValues(values);
		// Both axes must be clamped before a fling stops; hitting one edge still lets it slide
		// along the other.
		return clampedX && clampedY;
	}

	public final void fitImageToView(int width, int height) {
		// A view not yet laid out, or without an image, is ignored; onLayout or setImageBitmap
		// calls this again once both have a size.
		if (width == 0 || height == 0 || imageSize.x == 0 || imageSize.y == 0) {
			return;
		}

		// calculate scale to use for y scrolling
		float yScale = height / imageSize.y;
		float xScale = width / imageSize.x;

		float maxScaleFactor = 1.5f;

		float scaleFactor;
		// If either side is smaller than the view, the whole image is fitted (smaller scale);
		// otherwise the view is filled (larger scale). Example: an 800x600 image in a 400x400 view
		// gives scales 0.5 and 0.667, so minScale is 0.667.
		boolean zoomOut = imageSize.x < width || imageSize.y < height;
		if (zoomOut) {
			scaleFactor = Math.min(xScale, yScale);
			minScale = scaleFactor;
		} else {
			scaleFactor = Math.max(xScale, yScale);
			minScale = scaleFactor;
		}
		// maxScale is at least 1.5 and at least twice minScale.
		maxScale = Math.max(minScale * 2f, maxScaleFactor);

		// When called for the first time...
		if (!matrixInitialized) {
			matrixInitialized = true;
			// Start midway between the limits, but never above 1 and never below minScale.
			// Example: min 0.667 and max 1.5 give a midpoint of 1.083, so the start scale is 1.
			float mid = Math.min((maxScale + minScale) / 2, 1);
			scaleFactor = Math.max(minScale, mid);
			imageMatrix.setScale(scaleFactor, scaleFactor);
			// Center the image in the view
			float imageWidth = scaleFactor * imageSize.x;
			float imageHeight = scaleFactor * imageSize.y;
			float freeSpaceX = width - imageWidth;
			float freeSpaceY = height - imageHeight;
			imageMatrix.postTranslate(freeSpaceX / 2, freeSpaceY / 2);
		} else if (fitted) { // ...or when the view size changes
			// Uses the old viewSize, so it must run before viewSize is updated below; shifting by
			// half the size change keeps the same image point centred.
			imageMatrix.postTranslate((width - this.viewSize.x) / 2, (height - this.viewSize.y) / 2);
		}

		this.viewSize.x = width;
		this.viewSize.y = height;
		this.zoomState.viewWidth = width;
		this.zoomState.viewHeight = height;

		clampToBounds(imageMatrix);
		setImageMatrix(imageMatrix);
		fitted = true;
	}

	public float getCurrentX() {
		return getMatrixValues()[Matrix.MTRANS_X];
	}

	public float getCurrentY() {
		return getMatrixValues()[Matrix.MTRANS_Y];
	}

	public float[] getMatrixValues() {
		float[] values = matrixBuffer;
		imageMatrix.getValues(values);
		return values;
	}

	public float getMaxX() {
		return Math.min(-(imageSize.x * getScale() - viewSize.x), 0f);
	}

	public float getMaxY() {
		return Math.min(-(imageSize.y * getScale() - viewSize.y), 0f);
	}

	/**
	 * @return the current scale factor (not to be confused with maximum scale or
	 *         minimum scale)
	 */
	public float getScale() {
		return getMatrixValues()[Matrix.MSCALE_X];
	}

	@Override
	public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (changed) {
			fitImageToView(right - left, bottom - top);
		}
	}

	@Override
	public final boolean onTouchEvent(MotionEvent motionEvent) {
		MultiKindHolder event;
		try {
			// Falls back to MultiKindHolder when MotionEventPointers fails verification on this
			// platform.
			event = new MotionEventPointers(9, motionEvent);
		} catch (VerifyError e) {
			event = new MultiKindHolder(9, motionEvent);
		}
		
		// Read before the gesture detector runs, because a double tap is reported on the second
		// ACTION_DOWN and starts a new zoom animation; reading afterwards would cancel that zoom
		// on the same event.
		boolean zoomAnimRunning = this.zoomAnimator.running;

		gestureDetector.onTouchEvent(motionEvent);

		switch (((MotionEvent) event.payload).getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN: {
				if (zoomAnimRunning) {
					// Terminate Zoom Animation
					zoomAnimator.setActive(false);
				}
				if (touchMode != ZOOM_TOUCH) {
					// Stop flinging, set focus and scroll
					flingAnimator.setActive(false);
					handleTouchMotion(event);
				}
				break;
			}
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP: {
				if (touchMode != ZOOM_TOUCH) {
					// Reset focus and scroll
					handleTouchMotion(event);
				}
				break;
			}
			case MotionEvent.ACTION_MOVE: {
				if (zoomAnimRunning) {
					// Terminate Zoom Animation
					zoomAnimator.setActive(false);
				}
				if (touchMode != ZOOM_TOUCH) {
					// Update focus and scroll
					handleTouchMotion(event);
				}
				break;
			}
		}
		// The matrix is applied after every event, including ones handled only by the gesture
		// detector.
		setImageMatrix(imageMatrix);
		return true;
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		imageSize.x = bm.getWidth();
		imageSize.y = bm.getHeight();
		fitImageToView(getWidth(), getHeight());
	}

	public void setMatrixValues(float[] values) {
		imageMatrix.setValues(values);
		setImageMatrix(imageMatrix);
		// Marks the matrix as initialized so a later fitImageToView keeps these values instead of
		// replacing them with the centred start scale.
		matrixInitialized = true;
	}

	/**
	 * Handles taps for animated zooming.
	 */
	public final class TapListener extends GestureDetector.SimpleOnGestureListener {

		@Override
		public final boolean onDoubleTap(MotionEvent e) {
			super.onDoubleTap(e);
			boolean handled = true;
			if (e.getPointerCount() >= 1) {
				float currentScale = getScale();
				float maxScale = ScrollImageView.this.maxScale;
				float minScale = ScrollImageView.this.minScale;

				float interpolatedScale = FloatUtils2.interpolate(maxScale, minScale, 0.1f, currentScale);
				float targetScale;
				if (interpolatedScale < maxScale) {
					targetScale = maxScale;
				} else {
					targetScale = minScale;
				}
				// Zoom to the target scale around the tapped point
				zoomState.startZoom(getScale(), targetScale, e.getX(), e.getY());
				zoomAnimator.setActive(true);
			} else {
				handled = false;
			}
			return handled;
		}

		@Override
		public final boolean onSingleTapConfirmed(MotionEvent e) {
			super.onSingleTapConfirmed(e);
			boolean handled = true;
			if (e.getPointerCount() == 1) {
				// Animate to the current scale around the tapped point
				float scale = getScale();
				zoomState.startZoom(scale, scale, e.getX(), e.getY());
				zoomAnimator.setActive(true);
			} else {
				handled = false;
			}
			return handled;
		}
	}

	public final class FlingAnimator implements Runnable {

		public boolean running = false;
		public float lastX;
		public float lastY;
		public long lastFrameTime = 0;

		public final void setActive(boolean active) {
			if (active != running) {
				running = active;
				if (running) {
					lastFrameTime = SystemClock.uptimeMillis();
					handler.post(this);
				} else {
					scroller.forceFinished(true);
				}
			}
		}

		@Override
		public final void run() {
			if (!scroller.computeScrollOffset())
				return;
			// The scroller works in scroll coordinates, the opposite of the matrix translation
			float newX = -scroller.getCurrX();
			float newY = -scroller.getCurrY();
			
			float scrollX = newX - lastX;
			float scrollY = newY - lastY;

			imageMatrix.postTranslate(scrollX, scrollY);
			lastX = newX;
			lastY = newY;

			if (clampToBounds(imageMatrix)) { // Reached bounds
				scroller.forceFinished(true);
			}

			setImageMatrix(imageMatrix);

			if (!scroller.isFinished()) {
				// Schedule the next frame
				long now = SystemClock.uptimeMillis();
				// Subtracts the time since the previous frame to hold about 33 ms per frame.
				// Example: 10 ms elapsed gives a 23 ms delay; a late frame gives a negative delay
				// and runs as soon as possible.
				long delay = SCROLL_INTERVAL - (now - lastFrameTime);
				lastFrameTime = now;
				handler.postDelayed(this, delay);
			}
		}
	}

    public final class ZoomAnimator
            implements Runnable
    {
        public boolean running = false;
        public final Matrix matrix = new Matrix();

        public final void setActive(boolean active) {
            if (running != active)
            {
                running = active;
                if (running)
                {
                    handler.post(this);
                    // Every frame is built from this matrix, so the animated scale and translation
                    // are absolute from the zoom's start.
                    matrix.set(imageMatrix); //the zoom starts from here
                }
                else {
                    zoomState.finished = true;
                }
            }
        }

        @Override
        public final void run() {
            ZoomState zoom = zoomState;
            if (!zoom.finished) {
                long elapsed = System.currentTimeMillis() - zoom.startTime;
                long duration = zoom.duration;
                if (elapsed > duration) {
                    zoom.scaleFactor = zoom.targetScale;
                    zoom.translateX = zoom.targetTranslateX;
                    zoom.translateY = zoom.targetTranslateY;
                } else {
                    float progress = (float) duration * (float) Math.sin(elapsed * zoom.frequency);
                    zoom.scaleFactor = zoom.scaleDelta * progress + 1.0f;
                    zoom.translateX = zoom.translateXDelta * progress;
                    zoom.translateY = zoom.translateYDelta * progress;
                }
                // The frame past the duration applies the exact target values before the animation
                // is marked finished.
                if (elapsed > zoom.duration) {
                    zoom.finished = true;
                }
                imageMatrix.set(matrix); //apply the zoom to the start matrix
                setImageMatrix(imageMatrix);
                imageMatrix.postScale(zoomState.scaleFactor, zoomState.scaleFactor, zoomState.pivotX, zoomState.pivotY);
                imageMatrix.postTranslate(zoomState.translateX, zoomState.translateY);
                clampToBounds(imageMatrix);
                setImageMatrix(imageMatrix);
                if (!zoomState.finished) {
                    //Schedule the next frame
                    handler.post(this);
                } else {
                    running = false;
                }
            }
        }
    }
}
