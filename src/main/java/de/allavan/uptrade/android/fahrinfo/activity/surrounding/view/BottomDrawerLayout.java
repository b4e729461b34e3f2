/*
 * Hosts a single drawer child pinned to the bottom edge and shows drawerHeight pixels of it.
 * Heights change either directly through setDrawerHeight, used while dragging, or animated through
 * smoothScrollToHeight, whose Scroller is stepped by computeScroll. Both paths end in
 * setDrawerHeightInternal, which shifts the child, chooses between relayout and redraw, and
 * notifies the DrawerContent and the map controller. drawerState selects in onMeasure how tall the
 * child is measured, and changeDrawerMode turns a requested mode into a target height. maxHeight
 * holds the child's measured height when it is shorter than offered, else -1.
 */
package de.allavan.uptrade.android.fahrinfo.activity.surrounding.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import app.core.MapViewController;
import app.core.SurroundingViewController;

/**
 * <p>BottomDrawerLayout acts as a top-level container for window content that allows for interactive
 * "drawer" views to be pulled out to the top of the window. </p>
 *
 * <p>Drawer positioning and scrolling is animated with a Scroller.</p>
 */
@SuppressWarnings("unused")
public class BottomDrawerLayout extends ViewGroup
{

    public Drawable shadowDrawable	= null;
    public int drawerHeight		= 0;
    /**
     * Replaced with 10% of the measured height whenever the layout's size changes.
     */
    public int peekHeight			= 100;
    public float maxHeightFraction	= 0.8f;
    public View drawerView			= null;
    public final Scroller scroller;
    public DrawerAnimationListener animationListener   = null;
    /**
     * 600 density-independent pixels converted to pixels; MapsBottomView uses it as its fling
     * threshold.
     */
    public final int maxPixelHeight;
    public DrawerContent drawerContent						= null;
    public int maxHeight									= -1;
    /**
     * Velocity saved by changeDrawerMode until onLayout starts the animation towards the newly
     * measured height.
     */
    public float flingVelocity;
    /**
     * Visible extent last computed by setDrawerHeightInternal; in drag and draw states onMeasure
     * offers at least this much to the child.
     */
    public int visibleHeight;
    public int measuredDrawerHeight;
    /**
     * Offset currently applied to the child by offsetTopAndBottom, so that each height change
     * moves it only by the difference.
     */
    public int drawerOffset								= 0;
    /**
     * Set by smoothScrollToHeight and reset to -1 whenever an animation ends or is stopped.
     */
    public int targetHeight;
    public int drawerState									= 0;
    /**
     * Cleared on ACTION_DOWN and set on ACTION_UP or ACTION_CANCEL by onInterceptTouchEvent;
     * cancelTouch does nothing while it is set.
     */
    public boolean touchFinished = true;

    public BottomDrawerLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        final Handler handler = new Handler();
        scroller = new Scroller(context, new DecelerateInterpolator());
        maxPixelHeight = Math.round(context.getResources().getDisplayMetrics().density*600f);
    }

    public final void cancelTouch()
    {
        // The static flag guards against a child starting another cancel while the synthetic event
        // is being dispatched.
        if (cancellingTouch) throw new IllegalStateException("Already cancelling touch");

        if (touchFinished) return;

        cancellingTouch = true;
        final long now = SystemClock.uptimeMillis();
        // A synthetic ACTION_CANCEL ends any gesture the children are tracking, so a drag in
        // progress cannot fight the animation that follows.
        final MotionEvent cancelEvent = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0f, 0f, 0);
        final int childCount = getChildCount();
        for (int i=0; i<childCount; i++)
        {
            getChildAt(i).dispatchTouchEvent(cancelEvent);
        }
        cancelEvent.recycle();
        touchFinished = true;
        cancellingTouch = false;
    }

    /**
     * Just add another processing step while setting the Drawer View.
     *
     */
    @Override
    public final void addView(final View child, final int index, final ViewGroup.LayoutParams params)
    {
        // A second child is rejected. Adding the child stops any running animation, and a child
        // implementing DrawerContent receives a reference back to this layout.
        if (getChildCount()>0) throw new IllegalStateException("Only one child view is allowed.");

        scroller.forceFinished(true);
        targetHeight = -1;

        drawerView = child;

        if (child instanceof DrawerContent)
        {
            drawerContent = (DrawerContent) child;
            drawerContent.setDrawerLayout(this);
        }
        else
        {
            drawerContent = null;
        }

        super.addView(child, index, params);
    }

    public final void dispatchDrawerSettled()
    {
        targetHeight = -1;
        if (animationListener!=null)
        {
            // Every state other than MODE_CLOSED counts as open; the listener is treated as a
            // SurroundingViewController to reach its map controller.
            final boolean isDrawerOpen = drawerState!=StateHandler.MODE_CLOSED;
            final SurroundingViewController controller = (SurroundingViewController) animationListener;
            final MapViewController mapController = controller.mapController;
            if (mapController!=null)
            {
                mapController.onDrawerOpen(isDrawerOpen);
            }
            if (!isDrawerOpen)
            {
                controller.onDrawerClosed();
            }
        }
        // The content is told each time this runs, whether the drawer ends up open or closed.
        if (drawerContent!=null) drawerContent.onDrawerCollapsed();
    }

    public final void expandDrawer()
    {
        if (drawerView==null) throw new IllegalStateException("Missing drawer view");

        // From closed, up, drag or draw, the drawer animates to MODE_MIDDLE; in middle or down
        // nothing changes.
        if (drawerState==StateHandler.MODE_CLOSED ||
                drawerState==StateHandler.MODE_DRAG ||
                drawerState==StateHandler.MODE_DRAW ||
                drawerState==StateHandler.MODE_UP)
        {
            cancelTouch();
            changeDrawerMode(StateHandler.MODE_MIDDLE, 0);
        }
    }

    public int getDrawerHeight() {
        return drawerHeight;
    }

    @Override
    public final void computeScroll()
    {
        // Called while drawing; each step takes the scroller's current Y as the drawer height and
        // keeps invalidating until the animation settles.
        if (scroller.computeScrollOffset())
        {
            final int drawerHeight = scroller.getCurrY();
            boolean settled = scroller.isFinished();
            // Stop the scroller once the target height is reached, even if it does not report finished yet.
            if (!settled && drawerHeight==targetHeight)
            {
                scroller.forceFinished(true);
                settled = true;
            }
            setDrawerHeightInternal(drawerHeight, settled);
            if (!settled)
            {
                invalidate();
            }
            else
            {
                dispatchDrawerSettled();
            }
        }
    }

    public float getMaxHeightFraction()
    {
        return maxHeightFraction;
    }

    public Drawable getShadowDrawable()
    {
        return shadowDrawable;
    }

    @Override
    public final boolean onInterceptTouchEvent(final MotionEvent ev)
    {

        final int action = ev.getActionMasked();
        switch (action)
        {
            case MotionEvent.ACTION_DOWN:
                touchFinished = false;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchFinished = true;
                break;
		}
        // Never intercepts; it only records whether a gesture is under way, for cancelTouch.
        return false;
    }

    @Override
    public final void onLayout(boolean changed, final int l, final int t, final int r, final int b)
    {
        if (drawerView==null) return;

        if (drawerState==StateHandler.MODE_DRAW)
        {
            // In draw state the height is cut to the child's measured height when the child is
            // shorter than the space it was offered.
            if (maxHeight>=0 && drawerHeight>maxHeight)
            {
                drawerHeight = maxHeight;
            }
        }

        final int drawerWidthSpec = drawerView.getMeasuredWidth();
        final int drawerHeightSpec = drawerView.getMeasuredHeight();

        // The child's top sits drawerHeight above the bottom edge, while its bottom uses at least
        // its measured height, so content beyond the visible part stays laid out below the edge.
        // Example: layout height 1000, drawerHeight 300 and measured height 800 give top 700 and
        // bottom 1500.
        final int drawerGoalHeight = Math.max(drawerHeightSpec, drawerHeight);
        final int drawerTop = b-t-drawerHeight;
        // The fresh layout already places the child at this height, so the applied offset is reset
        // to match.
        drawerOffset = -drawerHeight;
        drawerView.layout(0, drawerTop, drawerWidthSpec, drawerTop+drawerGoalHeight);

        // After changeDrawerMode requests a relayout, the child's new measured height differs from
        // the current one, so the drawer is animated there with the saved velocity, which is then
        // used up.
        if (!changed && drawerHeightSpec!=drawerHeight && drawerState!=StateHandler.MODE_CLOSED && drawerState!=StateHandler.MODE_DRAW)
        {
            // Continue the motion towards the newly measured height.
            cancelTouch();
            smoothScrollToHeight(drawerHeightSpec, flingVelocity);
            flingVelocity = 0f;
        }
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Comparing with the current height detects a resize of the layout itself.
        final boolean wasSizeChanged = getMeasuredHeight()!=getHeight();
        if (wasSizeChanged)
        {
            // A resize aborts any animation; drag and draw states fall back to middle, and a
            // closed drawer is snapped to 0.
            scroller.forceFinished(true);
            targetHeight = -1;

            peekHeight = (int)(getMeasuredHeight() * 0.1f);
            if (drawerState==StateHandler.MODE_DRAG) drawerState = StateHandler.MODE_MIDDLE;

            if (drawerState==StateHandler.MODE_CLOSED)
            {
                if (drawerHeight!=0)
                {
                    setDrawerHeightInternal(0, true);
                }
            }
            else if (drawerState==StateHandler.MODE_DRAG || drawerState==StateHandler.MODE_DRAW)
            {
                drawerState = StateHandler.MODE_MIDDLE;
            }
        }

        if (drawerView!=null && drawerState!=StateHandler.MODE_CLOSED)
        {
            final ViewGroup.LayoutParams drawerViewLayoutParams = drawerView.getLayoutParams();

            final int drawerWidth = ViewGroup.getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), drawerViewLayoutParams.width);
            final int overallHeight = getMeasuredHeight();
            final int maxDrawerHeight = (int)(getMeasuredHeight() * maxHeightFraction);
            final int minDrawerHeight = drawerContent.getMinHeight();
            final int drawerHeight;
            // The offered height depends on the state: drag and draw use the visible height but
            // not less than the content minimum, up uses the minimum, down the full height, and
            // middle the maxHeightFraction share. Example: a height of 2000 with fraction 0.8
            // offers 1600 in middle.
            switch(drawerState)
            {
                case StateHandler.MODE_DRAG:
                case StateHandler.MODE_DRAW:
                    drawerHeight = Math.max(minDrawerHeight, visibleHeight);
                    break;
                case StateHandler.MODE_UP:
                    drawerHeight = minDrawerHeight;
                    break;
                case StateHandler.MODE_DOWN:
                    drawerHeight = overallHeight;
                    break;
                default:
                    drawerHeight = maxDrawerHeight;
                    break;
            }

            // Without a resize the child is offered at least its current height, so content is not
            // cut off while the drawer is still taller than the new target.
            final int drawerHeightSpec= wasSizeChanged?drawerHeight:Math.max(drawerHeight, this.drawerHeight);
            measuredDrawerHeight = drawerHeightSpec;

            final int drawerSpec = MeasureSpec.makeMeasureSpec(drawerHeightSpec, MeasureSpec.AT_MOST);
            drawerView.measure(drawerWidth, drawerSpec);

            final int measuredHeight = drawerView.getMeasuredHeight();
            if (wasSizeChanged)
            {
                this.drawerHeight = measuredHeight;
            }

            // A child that measures smaller than offered caps later heights through maxHeight.
            // Example: in down state with height 2000, a child measuring 900 falls below 1600, so
            // the state becomes middle and maxHeight becomes 900.
            if (measuredHeight<drawerHeightSpec)
            {
                if (drawerState==StateHandler.MODE_DRAG || (drawerState==StateHandler.MODE_DOWN && measuredHeight<maxDrawerHeight))
                {
                    drawerState = StateHandler.MODE_MIDDLE;
                }
                maxHeight = measuredHeight;
            }
            else
            {
                maxHeight = -1;
            }
        }
    }

    public void setDrawerAnimationListener(final DrawerAnimationListener listener)
    {
        animationListener = listener;
    }

    public final void setDrawerHeightInternal(int newDrawerHeight, final boolean isSettledAnimation)
    {
        newDrawerHeight = Math.max(0, newDrawerHeight);

        if (newDrawerHeight!=0 && drawerView==null) throw new IllegalStateException("Missing drawer view");

        final int minHeight = drawerContent==null?0:drawerContent.getMinHeight();
        final int totalHeight = getHeight();

        newDrawerHeight = newDrawerHeight>totalHeight?totalHeight:newDrawerHeight;
        // The extent kept visible depends on the update: a settled update uses the new height, an
        // easing animation the larger of the target and the current child height, and a direct set
        // adds peekHeight. The result is then raised to the content minimum and capped at the
        // total height. Example: total 2000, new height 500, peek 200 and minimum 150 give a
        // visible height of 700.
        final int drawerHeightLimit = isSettledAnimation?newDrawerHeight:targetHeight>=0?Math.max(targetHeight, drawerView.getHeight()):newDrawerHeight+peekHeight;
        final int fullHeightLimit = drawerHeightLimit<minHeight?minHeight:drawerHeightLimit;
        final int overallHeight = fullHeightLimit>totalHeight?totalHeight:fullHeightLimit;

        this.drawerHeight = newDrawerHeight;
        if (newDrawerHeight>0 || drawerView!=null)
        {
            final int newDrawerOffset = -newDrawerHeight;
            drawerView.offsetTopAndBottom(newDrawerOffset - drawerOffset);
            drawerOffset = newDrawerOffset;
        }

        this.visibleHeight = overallHeight;

        final boolean requestFullLayout;
        // A relayout is requested only when the child's current measurement cannot cover the new
        // extent; otherwise redrawing the shifted child is enough.
        if (isSettledAnimation)
        {
            requestFullLayout = newDrawerHeight>0 && drawerView.getMeasuredHeight()!=overallHeight && measuredDrawerHeight!=overallHeight;
        }
        else if (targetHeight>=0)
        {
            // This is an easing animation.
            requestFullLayout = drawerView.getMeasuredHeight()<targetHeight;
        }
        else
        {
            requestFullLayout = measuredDrawerHeight<newDrawerHeight;
        }

        if (requestFullLayout)
        {
            requestLayout();
        }
        else
        {
            invalidate();
        }

        // At rest at height 0 the child is hidden; any other update shows it.
        if (isSettledAnimation && newDrawerHeight==0)
        {
            if (drawerView!=null)
            {
                drawerView.setVisibility(GONE);
            }
        }
        else
        {
            drawerView.setVisibility(VISIBLE);
        }
        // The content and the map controller are notified on every update, including each
        // animation step.
        if (drawerContent!=null) drawerContent.onDrawerSettled();
        if (animationListener!=null)
        {
            final MapViewController mapController = ((SurroundingViewController) animationListener).mapController;
            if (mapController!=null)
            {
                mapController.onDrawerHeightChanged();
            }
        }
    }

    @Override
    public final boolean drawChild(final Canvas canvas, final View child, final long drawingTime)
    {
        final boolean result = super.drawChild(canvas, child, drawingTime);

        final Drawable shadow = shadowDrawable;
        // The shadow is drawn directly above the drawer's top edge with its intrinsic height, and
        // only while drawerHeight is above 0.
        if (shadow!=null && child==drawerView)
        {
            final int top = child.getTop();
            if (drawerHeight>0)
            {
                final int shadowHeight = shadow.getIntrinsicHeight();
                shadow.setBounds(child.getLeft(), top-shadowHeight, child.getRight(), top);
                shadow.draw(canvas);
            }
        }
        return result;
    }

    /**
     * Smoothly animate the drawer into the given height.
     * 
     * @param newDrawerHeight
     * 				the new height the drawer is supposed to have.
     * @param startVelocity
     * 				the velocity at the circumstances of the onset of this sequence.
     */
    public final void smoothScrollToHeight(final int newDrawerHeight, final float startVelocity)
    {
        if (newDrawerHeight<0) throw new IllegalArgumentException("height < 0");

        if (animationListener!=null)
        {
            final MapViewController mapController = ((SurroundingViewController) animationListener).mapController;
            if (mapController!=null)
            {
                mapController.onDrawerAnimation(newDrawerHeight);
            }
        }
        // Closing notifies the content first; MapsBottomView then blocks touches until the drawer
        // settles.
        if (newDrawerHeight==0)
        {
            drawerContent.onDrawerDragStart();
        }
        final int startDrawerHeight = drawerHeight;
        final int delta = newDrawerHeight - startDrawerHeight;
        // Duration is the distance divided by the layout height times 800 ms without a start
        // velocity, or divided by the velocity times 1000 ms with one, clamped to 250–500 ms.
        // Example: 1000 px on a 2000 px layout without velocity takes 400 ms; with velocity 4000
        // it takes 250 ms.
        final float duration = Math.abs(delta)*(startVelocity==0f ? 800 : (1000f))/(startVelocity==0f?getHeight():startVelocity);
        final int durationMilli = (int)duration;
        final int duration250 = durationMilli<250?250:durationMilli;
        final int finalDuration = duration250>500 ? 500 : duration250;
        // Setting the target lets computeScroll stop exactly on it and marks the following updates
        // as easing.
        targetHeight = newDrawerHeight;
        scroller.startScroll(0, startDrawerHeight, 0, delta, finalDuration);
        invalidate();
    }

    public final void changeDrawerMode(final int drawerMode, final float velocity)
    {
        final int overallHeight = getHeight();
        final int maxDrawerHeight = (int)(overallHeight*maxHeightFraction);
        // The minimum is capped at the middle height, so the up target never exceeds the middle
        // target.
        final int minDrawerHeight = Math.min(maxDrawerHeight, drawerContent.getMinHeight());
        final int targetHeight;
        if (drawerMode==StateHandler.MODE_DOWN) targetHeight = overallHeight;
        else if (drawerMode==StateHandler.MODE_UP) targetHeight = minDrawerHeight;
        else if (drawerMode==StateHandler.MODE_MIDDLE) targetHeight = maxDrawerHeight;
        else throw new IllegalArgumentException("mode == "+drawerMode);

        // The requested target is cut to maxHeight, and the mode is recomputed from the height
        // actually reachable. Example: down requested on a 2000 px layout with maxHeight 900
        // yields 900, which is not above 1600, so the mode becomes middle. When the minimum and
        // middle heights are equal, the up mode is never chosen.
        final int newHeight = this.maxHeight>=0 && targetHeight>this.maxHeight?this.maxHeight:targetHeight;
        final int newMode;
        final int viewHeight;
        if (newHeight<=0)
        {
            newMode = StateHandler.MODE_CLOSED;
            viewHeight = 0;
        }
        else if (newHeight<=minDrawerHeight && minDrawerHeight!=maxDrawerHeight)
        {
            newMode = StateHandler.MODE_UP;
            viewHeight = newHeight;
        }
        else if (newHeight>maxDrawerHeight)
        {
            newMode = StateHandler.MODE_DOWN;
            viewHeight = newHeight;
        }
        else
        {
            newMode = StateHandler.MODE_MIDDLE;
            viewHeight = newHeight;
        }

        drawerState = newMode;
        // When the child is already measured at the target, or the drawer closes, the animation
        // starts right away. Otherwise a relayout first measures the child for the new state, and
        // onLayout starts the animation with the saved velocity.
        if (viewHeight==drawerView.getMeasuredHeight() || viewHeight==0)
        {
            smoothScrollToHeight(viewHeight, velocity);
        }
        else if (viewHeight!=drawerHeight)
        {
            flingVelocity = velocity;
            requestLayout();
        }
    }

    /**
     * Marker interface for listeners that want to be informed about changing and changed drawer positions.
     */
    public interface DrawerAnimationListener
    {
    }

    public interface DrawerContent
    {
        public void setDrawerLayout(BottomDrawerLayout drawerLayout);

        /**
         * Returns the minimum height of the drawer content.
         */
        int getMinHeight();

        /**
         * Called when the drawer starts animating to height 0.
         */
        void onDrawerDragStart();


        /**
         * Called whenever the drawer height has been changed.
         */
        void onDrawerSettled();

        /**
         * Called whenever a drawer animation has settled.
         */
        void onDrawerCollapsed();

    }

    /**
     * Static, so the flag is shared by all instances.
     */
    public static boolean cancellingTouch = false;

    public void setDrawerHeight(final int newDrawerHeight)
    {
        if (drawerView==null) throw new IllegalStateException("Missing drawer view");
        // Negative heights become 0 and heights above maxHeight are cut; an unchanged height
        // leaves state and position as they are, although any animation is still stopped.
        int clipHeight = newDrawerHeight<0?0:newDrawerHeight;
        clipHeight = this.maxHeight>=0 && clipHeight>this.maxHeight?this.maxHeight:clipHeight;
        scroller.forceFinished(true);
        targetHeight = -1;
        if (clipHeight!=drawerHeight)
        {
            drawerState = StateHandler.MODE_DRAW;
            setDrawerHeightInternal(clipHeight, false);
        }
    }

    public void setMaxHeightFraction(final float maxHeightFraction) {
        this.maxHeightFraction = maxHeightFraction;
    }

    public void setShadowDrawable(final Drawable shadowDrawable)
    {
        this.shadowDrawable = shadowDrawable;
    }

    private static class StateHandler
    {
        /**
         * MapsBottomView compares and assigns these values as raw numbers, so they must stay
         * unchanged.
         */
        private static final int MODE_CLOSED		= 0;
        private static final int MODE_MIDDLE		= 1;
        private static final int MODE_DOWN			= 2;
        private static final int MODE_UP			= 3;
        private static final int MODE_DRAG			= 4;
        private static final int MODE_DRAW			= 5;
    }

}
