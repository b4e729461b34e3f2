/*
 * Holds one screen's button, progress bar and recycler view as a ButtonBinding, all set once at
 * construction.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

import eos.uptrade.ui_components.EosUiButton;
import eos.uptrade.ui_components.EosUiProgressbar;

public final class ScreenViewBinding implements ButtonBinding {
    public final EosUiButton button;
    public final EosUiProgressbar progressBar;
    public final RecyclerView recyclerView;

    public ScreenViewBinding(EosUiButton button, EosUiProgressbar progressBar, RecyclerView recyclerView) {
        this.button = button;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
}
