/*
 * View binding for a section-header layout whose root view is itself the headline TextView, so
 * both fields point at the same view.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

public final class SectionHeaderBinding implements ButtonBinding {
    public final TextView root;
    public final TextView headline;

    public SectionHeaderBinding(TextView root, TextView headline) {
        this.root = root;
        this.headline = headline;
    }

    public static SectionHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false, parent only supplies layout params, and the caller must add the
        // view itself.
        TextView view = (TextView) inflater.inflate(R.layout.eos_mob_journeyoptions__list_item_section_header, parent, false);
        return new SectionHeaderBinding(view, view);
    }
}
