/*
 * Gives a Chip view the same outline as its ChipDrawable. If the chip has no drawable, the outline
 * is made fully transparent instead.
 */
package app.core;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        super();
        this.chip = chip;
    }

    @Override
    @TargetApi(21)
    public void getOutline(View view, Outline outline) {
        ChipDrawable delegate = (ChipDrawable) this.chip.getChipDrawable();
        // Without a drawable there is nothing to copy, so alpha 0 makes the outline invisible.
        if (delegate != null) {
            delegate.getOutline(outline);
        } else {
            outline.setAlpha(0.0F);
        }
    }
}
