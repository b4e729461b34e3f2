/*
 * Shows one background drawable across the whole layout, with smaller icons laid over it in one or
 * two rows. setDrawables picks the arrangement from the array. A single drawable only becomes the
 * background. A pair whose second element is a LayerDrawable is unpacked by setLayerDrawable,
 * which calls setDrawables again with the layers. Any other array uses element 0 as the background
 * and the rest as ImageViews. Null removes all views and the background.
 */
package de.allavan.uptrade.android.fahrinfo.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Zeigt ein Icon an, welches ausgefüllt ist, und mit maximal 4 kleineren Icons bestückt werden
 * kann.
 */
public class LinearIconLayout extends LinearLayout {

    private ImageView[] iconViews;

    /**
     * The row's weightSum of 1 makes each 0.5-weight icon take half the row, even when the row
     * holds only one icon.
     */
    private LinearLayout createRow(float weight) {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, weight);
        LinearLayout llRow = new LinearLayout(getContext());
        llRow.setLayoutParams(params);
        llRow.setWeightSum(1);
        llRow.setOrientation(LinearLayout.HORIZONTAL);
        return llRow;

    }

    public void setDrawables(Drawable[] drawables) {

        if (drawables != null) {
            if (drawables.length == 1) {
                Drawable drawable = drawables[0];
                // Copies the bounds and moves them to the origin, keeping width and height:
                // (10,20,50,60) becomes (0,0,40,40).
                Rect paddingRect = new Rect(drawable.getBounds());
                paddingRect.offsetTo(0, 0);
                drawable.setBounds(paddingRect);
                setBackgroundDrawable(drawable);
            } else if (drawables.length == 2 && drawables[1] instanceof LayerDrawable) {
                setLayerDrawable((LayerDrawable)drawables[1]);
                // setLayerDrawable has already set layer 0 as the background, so a non-null first
                // element replaces it here.
                if (drawables[0] != null) setBackgroundDrawable(drawables[0]);
            } else {
                Context context = getContext();
                removeAllViews();
                // One slot fewer than the array, because element 0 is the background.
                iconViews = new ImageView[drawables.length - 1];

                setBackgroundDrawable(drawables[0]);

                // i walks the drawables from 1 while j fills iconViews from 0.
                for (int i = 1, j = 0; i <= iconViews.length; i++, j++) {
                    iconViews[j] = new ImageView(context);

                    iconViews[j].setImageDrawable(drawables[i]);
                    iconViews[j].setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
                int numIcons = iconViews.length;
                final float dpi = getContext().getResources().getDisplayMetrics().density;

                // This single params object is shared by every icon view, so the weight change
                // further down applies to all icons added after it.
                LayoutParams pIcon = new LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT, 1.0f);
                // One density-independent pixel converted to pixels, for example density 2.0 gives
                // a 2 px margin on each side.
                int margin = (int) (1.0f * dpi);

                pIcon.bottomMargin = margin;
                pIcon.rightMargin = margin;
                pIcon.leftMargin = margin;
                pIcon.topMargin = margin;

                if (numIcons == 1) {
                    /*
                     * We don't need another layout here, can add view directly
                     */
                    pIcon.gravity = Gravity.CENTER;
                    addView(iconViews[0], pIcon);
                } else {
                    // Two icons fill the first row, each taking half its width. Only the first
                    // four icon views are ever added.
                    LinearLayout row1 = createRow(0.5f);
                    row1.setGravity(Gravity.CENTER_VERTICAL);
                    pIcon.weight = 0.5f;
                    row1.addView(iconViews[0], pIcon);
                    row1.addView(iconViews[1], pIcon);
                    addView(row1);

                    // With three icons the second row holds one icon at half width. With four it
                    // holds two.
                    if (numIcons > 2) {
                        LinearLayout row2 = createRow(0.5f);
                        row2.addView(iconViews[2], pIcon);
                        if (numIcons > 3)
                            row2.addView(iconViews[3], pIcon);
                        addView(row2);
                    }
                }
            }
        } else { /* Clear all Views, etc. */
            removeAllViews();
            setBackgroundDrawable(null);
        }
    }

    /**
     * Copies the layers in order and lets their count choose the branch. For example, three layers
     * give layer 0 as the background and layers 1 and 2 as one row of icons.
     */
    public void setLayerDrawable(LayerDrawable layerDrawable) {
        int numLayers = layerDrawable.getNumberOfLayers();
        Drawable[] layerDrawables = new Drawable[numLayers];
        for (int i = 0; i < numLayers; i++) {
            layerDrawables[i] = layerDrawable.getDrawable(i);
        }
        setDrawables(layerDrawables);
    }

    protected LinearIconLayout() {
        super(null);
    }
}
