/*
 * Sizes and places a coordinator child relative to the AppBarLayout that the subclass picks in
 * findDependency. During measurement, a match-parent or wrap-content child is given the available
 * height plus the header height. Other behaviors then subtract the app bar's measured height,
 * while a SearchBar scrolling behavior shifts the child up by that height instead. During layout,
 * the child goes directly below the app bar's bottom, with gravity and an optional overlap shift
 * applied, and the resulting gap is stored in verticalOffset. With no app bar, the parent lays the
 * child out and the gap is reset to zero.
 */
package app.core;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.search.SearchBar;

import java.util.ArrayList;
import java.util.WeakHashMap;
import androidx.core.math.MathUtils;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

/**
 * Behavior that measures and lays out a view below the AppBarLayout it depends on.
 */
public abstract class DependentScrollBehavior extends ViewOffsetBehavior<View> {
    /**
     * Scratch rectangles reused on every layout pass: tempRect holds the available area and
     * outRect holds the gravity result.
     */
    public final Rect tempRect = new Rect();
    public final Rect outRect = new Rect();
    /**
     * Gap between the dependency's bottom and the child's top after the latest layout, or 0 when
     * no dependency was found.
     */
    public int verticalOffset = 0;
    /**
     * Largest upward shift, in pixels, applied in layoutChild; 0 disables the shift entirely.
     */
    public int overlap;

    public DependentScrollBehavior() {
    }

    public DependentScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Scales overlap in layoutChild; the default of 1.0 applies the full overlap.
     */
    public float getOverlapRatio(View child) {
        return 1.0F;
    }

    /**
     * Height added to the available space while measuring; by default the header's full measured
     * height.
     */
    public int getHeaderHeight(View child) {
        return child.getMeasuredHeight();
    }

    /**
     * Returns the AppBarLayout among the given dependencies, or null.
     */
    public abstract AppBarLayout findDependency(ArrayList dependencies);

    /**
     * Measures the child to fill the height below its AppBarLayout dependency.
     */
    @Override
    public final boolean m(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec) {
        // calculate size
        int childLpHeight = child.getLayoutParams().height;
        // Fixed-height children are not measured here and fall through to the final false.
        if (childLpHeight == CoordinatorLayout.LayoutParams.MATCH_PARENT || childLpHeight == CoordinatorLayout.LayoutParams.WRAP_CONTENT) {

            AppBarLayout appBarLayout = findDependency(parent.f(child));
            if (appBarLayout != null) {
                int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
                int searchViewHeight;
                // A zero size in the height spec means no usable height was supplied, so the
                // parent's current height is used instead.
                if (availableHeight > 0) {
                    searchViewHeight = availableHeight;

                    WeakHashMap<View, ViewPropertyAnimatorCompat> animatorMap = ViewCompat.sViewPropertyAnimatorMap;
                    if (ViewCompat.d.getFitsSystemWindows(appBarLayout)) {
                        WindowInsetsCompat parentInsets = parent.getLastWindowInsets();

                        if (parentInsets != null) {

                            // The header fits system windows: add the vertical insets to the provided height
                            searchViewHeight += parentInsets.d() + parentInsets.a();
                        }
                    }
                } else { // no size given: use the parent's height
                    searchViewHeight = parent.getHeight();
                }
                // With the default getHeaderHeight, this adds the app bar's measured height, which
                // the else branch below subtracts again. For example, available 800 and a
                // 120-pixel bar give 920 and then 800, while the SearchBar path keeps 920.
                searchViewHeight = searchViewHeight + getHeaderHeight(appBarLayout);

                int childHeight = appBarLayout.getMeasuredHeight();
                if (this instanceof SearchBar.ScrollingViewBehavior) {
                    // The SearchBar path keeps the larger height and moves the child up by the
                    // bar's height instead of shrinking it; the other path clears any earlier
                    // translation.
                    child.setTranslationY(-childHeight);
                } else {
                    child.setTranslationY(0);
                    searchViewHeight -= childHeight;
                }

                // find measure specs and give to child:
                int searchViewWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(searchViewHeight, childLpHeight == CoordinatorLayout.LayoutParams.MATCH_PARENT ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST);
                // The computed height is passed as an exact size for match-parent children and as
                // an upper bound for wrap-content ones.
                parent.q(child, parentWidthMeasureSpec, widthUsed, searchViewWidthMeasureSpec);
                return true;
            }
        }
        // True is returned only when a dependency exists and the child's height is match-parent or
        // wrap-content; every other case ends here.
        return false;
    }


    @Override
    public final void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        AppBarLayout dependency = findDependency(parent.f(child));
        if (dependency != null) {
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();

            int left = parent.getPaddingLeft() + lp.leftMargin;
            int top = dependency.getBottom() + lp.topMargin;
            int right = (parent.getWidth() - parent.getPaddingRight()) - lp.rightMargin;
            // The available area starts at the dependency's bottom and reaches one full parent
            // height below it, less padding and margins. For example, a bar bottom of 200 and a
            // parent height of 1000 with no padding give 200..1200.
            int bottom = ((dependency.getBottom() + parent.getHeight()) - parent.getPaddingBottom()) - lp.bottomMargin;
            Rect lpAvailableRect = tempRect;
            lpAvailableRect.set(left, top, right, bottom);

            WindowInsetsCompat parentInsets = parent.getLastWindowInsets();
            if (parentInsets != null) {
                WeakHashMap<View, ViewPropertyAnimatorCompat> animatorMap = ViewCompat.sViewPropertyAnimatorMap;
                if (ViewCompat.d.getFitsSystemWindows(parent) && !ViewCompat.d.getFitsSystemWindows(child)) {

                    // The parent handles the horizontal insets that the child doesn't fit itself
                    lpAvailableRect.left += parentInsets.b();
                    lpAvailableRect.right -= parentInsets.c();
                }
            }

            Rect out = outRect;
            int ourGrav = lp.gravity;
            if (ourGrav == 0) {
                // A gravity of 0 means none was set, so the child is aligned to the top and the
                // start edge, which is resolved against layoutDirection.
                ourGrav = Gravity.TOP | Gravity.START;
            }
            GravityCompat.apply(
                    ourGrav,
                    child.getMeasuredWidth(),
                    child.getMeasuredHeight(),
                    lpAvailableRect,
                    out,
                    layoutDirection);
            int offsetY = 0;
            if (overlap != 0) {
                float overlapRatioForOffset = getOverlapRatio(dependency);
                // For example, ratio 0.5 with overlap 40 shifts the child up by 20. The clamp
                // keeps the shift within 0..overlap even if an override returns a ratio outside
                // 0..1.
                offsetY = MathUtils.clamp((int) (overlapRatioForOffset * overlap), 0, overlap);
            }
            // Now offset the child as appropriate to make it look like we're overlapping its contents.
            child.layout(out.left, out.top - offsetY, out.right, out.bottom - offsetY);
            // Distance from the dependency's bottom to the child's top
            verticalOffset = out.top - dependency.getBottom();
        } else {
            // No dependency: let the parent lay out the child
            parent.p(layoutDirection, child);
            // Clearing the offset keeps a stale gap from an earlier layout from being reported.
            verticalOffset = 0;
        }
    }
}
