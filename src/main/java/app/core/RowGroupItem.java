package app.core;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.List;

/**
 * Holder of the container around the search rows.
 */
public final class RowGroupItem extends ViewStateHolder {
    public final List<SearchRow> rows;

    public RowGroupItem(List<SearchRow> rows) {
        super(R.id.searchrow_group);
        this.rows = rows;
    }
}
