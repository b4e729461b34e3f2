/*
 * Constraint helper that copies its own visibility and elevation to the views it references. init
 * reads two styleable flags, and onAttachedToWindow sets visibility and adds elevation on each
 * referenced view. Later setVisibility or setElevation calls reapply layout features through the
 * base class.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class LinkedViewHelper extends androidx.constraintlayout.widget.ConstraintHelper {
    public boolean applyVisibility;
    public boolean applyElevation;

    public LinkedViewHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void applyLayoutFeaturesInConstraintSet(ConstraintLayout layout) {
        // Forwards the layout to the base applyLayoutFeatures.
        this.applyLayoutFeatures(layout);
    }

    @Override
    public void init(AttributeSet attrs) {
        super.init(attrs);
        if (attrs != null) {
            TypedArray array = this.getContext().obtainStyledAttributes(attrs, androidx.constraintlayout.widget.R.styleable.ConstraintLayout_Layout);
            int indexCount = array.getIndexCount();

            for (int i = 0; i < indexCount; ++i) {
                int index = array.getIndex(i);
                // Only these two attribute indices matter; each sets its flag when present,
                // whatever its value.
                if (index == 6) {
                    this.applyVisibility = true;
                } else if (index == 22) {
                    this.applyElevation = true;
                }
            }

            // Hands the typed array back once the flags are read.
            array.recycle();
        }

    }

    /**
     * Empty hook that subclasses may override to act before layout.
     */
    public void onPreLayout(ConstraintLayoutBase layout, int widthSpec, int heightSpec) {
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.applyVisibility || this.applyElevation) {
            ViewParent parent = this.getParent();
            if (parent instanceof ConstraintLayout) {
                ConstraintLayout layout = (ConstraintLayout) parent;
                int visibility = this.getVisibility();
                float elevation = this.getElevation();

                // propagate this helper's visibility and elevation to every referenced view
                for (int i = 0; i < this.mCount; ++i) {
                    // Ids with no matching view in the parent are skipped.
                    View view = layout.getViewById(this.mIds[i]);
                    if (view != null) {
                        if (this.applyVisibility) {
                            view.setVisibility(visibility);
                        }

                        if (this.applyElevation && elevation > 0.0F) {
                            // Adds to the existing translationZ rather than replacing it:
                            // translationZ 2 with elevation 4 becomes 6, and a second attach adds
                            // 4 again.
                            view.setTranslationZ(view.getTranslationZ() + elevation);
                        }
                    }
                }
            }
        }

    }

    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        // Stores the elevation first so applyLayoutFeatures sees the new value.
        this.applyLayoutFeatures();
    }

    @Override
    public void setVisibility(int visibility) {
        // Stores the visibility first so applyLayoutFeatures sees the new value.
        super.setVisibility(visibility);
        this.applyLayoutFeatures();
    }
}
