package app.core;

import androidx.recyclerview.widget.RecyclerView;

import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;

/**
 * View holder that keeps its binding and a long localized date formatter.
 */
public final class DateViewHolder extends RecyclerView.ViewHolder {

    public final DateItemBinding binding;
    public final DateTimeFormatter dateFormatter;

    public DateViewHolder(DateItemBinding binding) {
        super(binding.root);
        this.binding = binding;
        // Built once per holder. The locale is the default at construction, so later locale
        // changes do not reach existing holders.
        this.dateFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG);
    }
}
