/*
 * Keeps one journey row of a RecyclerView: its binding, whose root is passed to super as the item
 * view, and the callback to run for a clicked journey.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class JourneyViewHolder extends RecyclerView.ViewHolder {

    public final JourneyRowBinding binding;
    public final Function1<JourneyListItem.Journey, Unit> onJourneyClick;
    public final DateTimeFormatter timeFormatter;

    public JourneyViewHolder(JourneyRowBinding binding, Function1<JourneyListItem.Journey, Unit> onJourneyClick) {
        super(binding.root);
        this.binding = binding;
        this.onJourneyClick = onJourneyClick;
        // Created once per holder; the SHORT style follows the default locale, e.g. 14:05 or 2:05
        // PM.
        this.timeFormatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT);
    }
}
