/*
 * Click listener shared by two adapters and chosen by type. Type 0 runs a StepperClickAction for
 * an OptionsListAdapter stepper row; any other value runs a ChoiceClickAction for a
 * BackendChoiceAdapter choice row. Each action goes through HolderActions.perform.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewHolderClickListener implements View.OnClickListener {
    public final int type;
    public final RecyclerView.ViewHolder holder;
    public final androidx.recyclerview.widget.t owner;

    public ViewHolderClickListener(RecyclerView.ViewHolder viewHolder, androidx.recyclerview.widget.t owner, int type) {
        this.type = type;
        this.holder = viewHolder;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // holder and owner must be the matching pair for type; a mismatch fails with
        // ClassCastException, but only when the view is clicked.
        switch (this.type) {
            case 0: {
                OptionsListAdapter.StepperViewHolder stepperViewHolder = (OptionsListAdapter.StepperViewHolder) this.holder;
                OptionsListAdapter optionsListAdapter = (OptionsListAdapter) this.owner;
                HolderActions.perform(stepperViewHolder, new StepperClickAction(optionsListAdapter));
                return;
            }
            default: {
                BackendChoiceAdapter.ChoiceViewHolder choiceViewHolder = (BackendChoiceAdapter.ChoiceViewHolder) this.holder;
                BackendChoiceAdapter backendChoiceAdapter = (BackendChoiceAdapter) this.owner;
                HolderActions.perform(choiceViewHolder, new ChoiceClickAction(backendChoiceAdapter));
                return;
            }
        }
    }
}
