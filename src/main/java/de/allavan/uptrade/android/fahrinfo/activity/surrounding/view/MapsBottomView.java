/*
 * Drawer content that lets the user drag the drawer by its header and hosts a title, a subtitle
 * and a client view. onTouchEvent turns finger movement into heights through
 * BottomDrawerLayout.setDrawerHeight. On release it uses the VelocityTracker and getMinHeight to
 * close, snap up, keep or fully expand the drawer. getMinHeight adds up the header children and
 * the active provider's minimum, and the layout reads it to size its states. touchState is set to
 * IGNORE when the drawer starts closing and cleared again when it settles.
 */
package de.allavan.uptrade.android.fahrinfo.activity.surrounding.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import android.text.TextUtils;
import app.core.VelocityTracker;

/**
 * Drawer content view with a title, a subtitle and a container for a client view.
 *
 */
@SuppressLint("ViewConstructor")
public class MapsBottomView extends LinearLayout implements BottomDrawerLayout.DrawerContent, ExpandViewManager.ExpandViewHost
{
    public TextView titleView                                  = null;
    public TextView subtitleView                               = null;
    public ViewGroup extraContainer                            = null;

    public final VelocityTracker velocityTracker               = new VelocityTracker();
    public BottomDrawerLayout drawerLayout                     = null;
    /**
     * Screen Y of the finger at ACTION_DOWN; together with startDrawerHeight it is the reference
     * for the height during a drag.
     */
    public float touchStartOffset                              = 0;
    public int startDrawerHeight                               = 0;
    public final int[] locationOnScreen                        = new int[2];
    public ExpandViewManager<?> expandViewManager;


    @Override
    public final void onDrawerCollapsed()
    {
        setIgnoreInteractions(false);
        // A drawer state of 0 is MODE_CLOSED; only then is the active provider released.
        if (drawerLayout.drawerState==0 && expandViewManager.viewProvider!=null) expandViewManager.viewProvider.release();
    }

    @Override
    public final void onDrawerSettled()
    {
    }

    @Override
    public final void onDrawerDragStart()
    {
        setIgnoreInteractions(true);
    }

    @Override
    public ViewGroup getContainer()
    {
        return extraContainer;
    }

    @Override
    public void setDrawerLayout(final BottomDrawerLayout drawerLayout)
    {
        this.drawerLayout = drawerLayout;
    }

    @Override
    public void setExpandViewManager(ExpandViewManager<?> manager)
    {
        this.expandViewManager = manager;
    }

    public MapsBottomView(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
    }

    private static final int IGNORE     = 2;
    private static final int NORMAL     = 0;
    private static final int DRAG       = 1;

    public int touchState              = NORMAL;

    @Override
    public int getMinHeight()
    {
        // Sum of the children above the extra container, including their margins.
        int minHeight = 0;
        final int childCount = getChildCount();
        for (int i=0; i<childCount; i++)
        {
            final View child = getChildAt(i);
            if (child==extraContainer) break;

            // Uses the current laid-out heights. Example: a title of 60 with margins of 8 and 8,
            // plus a subtitle of 40, gives 116 before the provider's minimum is added.
            minHeight += child.getHeight();
            final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) child.getLayoutParams();
            minHeight += layoutParams.topMargin+layoutParams.bottomMargin;
        }
        if (expandViewManager!=null && expandViewManager.viewProvider!=null) minHeight+=expandViewManager.viewProvider.getMinHeight();
        return minHeight;
    }

    @Override
    public final void onFinishInflate()
    {
        super.onFinishInflate();
        // These lookups must have run before touches or setClientView reach this view.
        titleView = findViewById(R.id.tvTitle);
        subtitleView = findViewById(R.id.tvSubtitle);
        extraContainer = findViewById(R.id.container_extra);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(final MotionEvent ev)
    {
        if (touchState==IGNORE) return true;
        final int action = ev.getActionMasked();
        final int[] location = locationOnScreen;
        this.getLocationOnScreen(location);
        // Screen coordinates are used because the view itself moves with the drawer, which would
        // shift view-relative Y during a drag.
        final float y = ev.getY()+location[1];

        getMinHeight();
        // Moving the finger up raises the height. Example: a start height of 400 with the touch at
        // screen Y 1500, moving to 1300, gives 600.
        final int targetDrawerHeight = Math.round(startDrawerHeight + touchStartOffset - y);
        final VelocityTracker v = velocityTracker;
        switch(action)
        {
            case MotionEvent.ACTION_DOWN:
                // Only if the area above the extra container is touched.
                if (ev.getY() < extraContainer.getTop())
                {
                    touchStartOffset = y ;
                    startDrawerHeight = drawerLayout.getDrawerHeight();
                    v.addMovement(0f, y, ev.getEventTime());
                    // Stops any running animation at the current height before the drag begins.
                    drawerLayout.setDrawerHeight(startDrawerHeight);
                    touchState = DRAG;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchState==DRAG)
                {
                    final int historySize = ev.getHistorySize();
                    for (int i=0; i<historySize; i++)
                    {
                        v.addMovement(0f, ev.getHistoricalY(i)+location[1], ev.getHistoricalEventTime(i));
                    }
                    v.addMovement(0f, y, ev.getEventTime());
                    // Each move sets the height directly, which puts the drawer into draw state
                    // when the height changes.
                    drawerLayout.setDrawerHeight(targetDrawerHeight);
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touchState==DRAG)
                {
                    touchState = NORMAL;
                    final float velocity;
                    int drawerHeight;
                    if (action==MotionEvent.ACTION_CANCEL)
                    {
                        drawerHeight = drawerLayout.getDrawerHeight();
                        velocity = 0;
                    }
                    else
                    {
                        v.addMovement(0f, y, ev.getEventTime());
                        v.computeVelocity();
                        // The sign is flipped so that positive means upward, the opening
                        // direction.
                        velocity = -v.yVelocity;
                        drawerHeight = targetDrawerHeight;
                    }

                    final BottomDrawerLayout layout = drawerLayout;
                    if (layout.drawerView==null) throw new IllegalStateException("Missing drawer view");
                    if (drawerHeight<0) drawerHeight = 0;
                    if (layout.maxHeight>=0 && drawerHeight>layout.maxHeight) drawerHeight = layout.maxHeight;
                    final int minHeight = layout.drawerContent==null?0:layout.drawerContent.getMinHeight();
                    final int flingThreshold = layout.maxPixelHeight;
                    final int totalHeight = layout.getHeight();
                    if (drawerHeight>totalHeight) drawerHeight = totalHeight;
                    final float closingVelocity = -velocity;
                    // Decision on release, in order: a fast downward fling closes; a release below
                    // the content minimum closes under half of it and otherwise snaps to up (3); a
                    // release between the minimum and full height stays where it is; a fast upward
                    // fling or full height expands to down (2). Example: with a minimum of 200, a
                    // release at 80 closes and one at 150 snaps up to 200.
                    if (closingVelocity>flingThreshold)
                    {
                        // Fast fling downwards closes the drawer.
                        layout.drawerState = 0;
                        layout.smoothScrollToHeight(0, closingVelocity);
                    }
                    else if (!(velocity>flingThreshold) && drawerHeight!=totalHeight)
                    {
                        if (drawerHeight<minHeight)
                        {
                            if (drawerHeight<minHeight/2)
                            {
                                layout.drawerState = 0;
                                layout.smoothScrollToHeight(0, 0f);
                            }
                            else
                            {
                                layout.changeDrawerMode(3, 0f);
                            }
                        }
                        else
                        {
                            // Keep the drawer where it was released.
                            layout.scroller.forceFinished(true);
                            layout.targetHeight = -1;
                            if (drawerHeight!=layout.drawerHeight || layout.drawerState==5)
                            {
                                // State 4 is MODE_DRAG and 5 is MODE_DRAW; the state is changed
                                // only when the height moves or the drawer is still in draw state,
                                // and listeners are then told it settled.
                                layout.drawerState = 4;
                                layout.setDrawerHeightInternal(drawerHeight, true);
                            }
                            layout.dispatchDrawerSettled();
                        }
                    }
                    else
                    {
                        // Fast fling upwards or full height expands the drawer completely.
                        layout.setDrawerHeightInternal(drawerHeight, false);
                        layout.changeDrawerMode(2, velocity);
                    }
                    // Reset so the next gesture starts without samples from this one.
                    v.sampleCount = 0;
                    v.xVelocity = 0f;
                    v.yVelocity = 0f;
                }
                break;
		}

        return true;
    }

    public void setIgnoreInteractions(boolean enabled)
    {
        // Disabling only leaves IGNORE, so a running drag is not interrupted.
        if (enabled)
        {
            touchState = IGNORE;
        }
        else if (touchState==IGNORE)
        {
            touchState = NORMAL;
        }
    }


    @Override
    public void setClientView(View view)
    {
        // Skipping the same view avoids removing and re-adding it; otherwise the container holds
        // at most the new view.
        if (extraContainer.getChildAt(0) == view) return;
        extraContainer.removeAllViews();
        if (view!=null) extraContainer.addView(view);
    }

    @Override
    public void setTitle(String title)
    {
        if (titleView!=null)
        {
            if (title != null)
            {
                titleView.setVisibility(VISIBLE);
                titleView.setText(title);
            }
            else
            {
                // A null title hides the view but keeps its space, while an empty subtitle below
                // is removed with GONE.
                titleView.setVisibility(INVISIBLE);
            }
        }
        titleView.setText(title);
    }

    @Override
    public void setSubTitle(String description)
    {
        if (!(subtitleView==null))
        {
            if (!TextUtils.isEmpty(description))
            {
                subtitleView.setVisibility(VISIBLE);
                subtitleView.setText(description);
            }
            else
            {
                subtitleView.setVisibility(GONE);
            }
        }
    }

}
