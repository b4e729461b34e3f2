/*
 * Groups the three views of a search widget (a progress bar, a RecyclerView dropdown of results
 * and the search field) so binding code can reach them through one object.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

import eos.uptrade.ui_components.EosUiProgressbar;
import eos.uptrade.ui_components.EosUiSearchField;

public final class SearchViewHolder implements ViewHolderBinding {
    public final EosUiProgressbar progressBar;
    public final RecyclerView dropdown;
    public final EosUiSearchField searchField;

    public SearchViewHolder(EosUiProgressbar eosUiProgressbar, RecyclerView recyclerView, EosUiSearchField eosUiSearchField) {
        this.progressBar = eosUiProgressbar;
        this.dropdown = recyclerView;
        this.searchField = eosUiSearchField;
    }
}
