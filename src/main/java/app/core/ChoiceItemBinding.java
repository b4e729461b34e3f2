/*
 * Holds a row's views for binding: the root RecyclerView and the RecyclerView listing its choices.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

public final class ChoiceItemBinding implements ButtonBinding {
    public final RecyclerView root;
    public final RecyclerView choices;

    public ChoiceItemBinding(RecyclerView root, RecyclerView choices) {
        this.root = root;
        this.choices = choices;
    }
}
