/*
 * Narrows the single-choice list to universities of one semester type and passes the semester type
 * of the selected university on to registered listeners. Another field reports a type through
 * onSemesterTypeChanged, after which getChoices returns only the choices whose semester type id
 * equals it. Picking a choice through setValue or setValueChoice looks up its type in
 * mUniToSemesterType, which is filled while the choices are created, and notifies each listener.
 */
package de.rendavia.mticket.view.viewtypes;

import android.view.LayoutInflater;

import de.rendavia.mticket.model.manifest.SemesterInferfaces.SemesterTypeChangedListener;
import de.rendavia.mticket.model.manifest.SemesterInferfaces.SemesterTypeChangedProvider;
import de.rendavia.mticket.model.product.BaseLayoutField;
import de.rendavia.mticket.view.LayoutFieldManager;
import de.rendavia.mticket.view.eos.ui.viewholder.EosUiViewHolderListItem;
import de.rendavia.mticket.view.fieldtype.FieldTypeDefault;
import de.rendavia.mticket.view.viewtypes.content.Choice;

import eos.DrawableIds;
import eos.StyleIds;
import eos.uptrade.ui_components.EosUiListItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public class ViewTypeDialogSingleChoiceUniversity extends ViewTypeDialogSingleChoice implements SemesterTypeChangedProvider, SemesterTypeChangedListener {

    @SuppressWarnings("unused")
    private static final String TAG = "ViewTypeDialogSingleChoiceUniversity";

    /**
     * 0 turns filtering off; any positive id restricts getChoices to the matching choices.
     */
    private int mSemsterType = 0;
    /**
     * Maps a choice key to its semester type id, holding only non-zero ids; filled in
     * createChoices.
     */
    private final HashMap<String, Integer> mUniToSemesterType = new HashMap<>();
    /**
     * Thread safe set.
     */
    private CopyOnWriteArraySet<SemesterTypeChangedListener> mSemsterChangedListener = new CopyOnWriteArraySet<>();

    public ViewTypeDialogSingleChoiceUniversity(final LayoutFieldManager layoutFieldManager) {
        super(layoutFieldManager, "");
    }

    private void notifySemesterTypeChanged() {
        // Notifications go out only when the field's type is FieldTypeDefault. A selection must
        // exist, and both callers check this first.
        if (getLayoutFieldManager().getFieldType() instanceof FieldTypeDefault) {
            final int semesterType = uniToSemesterType(getSelectedChoice().toValueString());

            for (SemesterTypeChangedListener stcl : mSemsterChangedListener) {
                stcl.onSemesterTypeChanged(semesterType);
            }
        }
    }

    /**
     * Returns 0 for any value missing from the map, which is the same id that turns filtering off
     * in receivers of this class.
     */
    private int uniToSemesterType(final String choiceKey) {
        Integer result = mUniToSemesterType.get(choiceKey);
        return result == null ? 0 : result;
    }


    @Override
    public boolean addSemesterTypeChangedListener(SemesterTypeChangedListener listener) {
        // Rejects null and this instance, so a field never notifies itself; the set also ignores
        // duplicates and returns false for them.
        if (listener == null || listener.equals(this)) {
            return false;
        }

        return mSemsterChangedListener.add(listener);
    }

    @Override
    protected List<Choice> createChoices() {
        // The base getChoices caches the list, so this map is filled once, when the choices are
        // first created.
        List<Choice> choices = super.createChoices();
        for (Choice c : choices) {
            if (c.getSemesterTypeId() != 0) {
                mUniToSemesterType.put(c.getKey(), c.getSemesterTypeId());
            }
        }

        return choices;
    }

    @Override
    public List<Choice> getChoices() {
        List<Choice> choices = super.getChoices();
        // Returns a new filtered list and leaves the cached full list intact; the base onClick
        // indexes into this same filtered list, which matches the items built for the dialog.
        if (mSemsterType > 0) {
            ArrayList<Choice> filter = new ArrayList<>(choices.size());
            for (Choice c : choices) {
                if (c.getSemesterTypeId() == mSemsterType) {
                    filter.add(c);
                }
            }
            choices = filter;
        }
        return choices;
    }

    @Override
    public void onSemesterTypeChanged(int semesterTypeId) {
        // Repeating the current id does nothing; only a new id stores the filter and calls
        // resetDialog.
        if (semesterTypeId != mSemsterType) {
            mSemsterType = semesterTypeId;
            resetDialog();
        }
    }

    @Override
    public boolean removeSemesterTypeChangedListener(SemesterTypeChangedListener listener) {
        return mSemsterChangedListener.remove(listener);
    }

    @Override
    public void setValue(String value) {
        super.setValue(value);
        // setValue may ignore an unknown value, so listeners are notified only when a selection
        // exists afterwards.
        if (getSelectedChoice() != null) {
            notifySemesterTypeChanged();
        }
    }

    @Override
    public void setValueChoice(Choice choice) {
        super.setValueChoice(choice);

        // Clearing the selection sends no notification.
        if (choice != null) {
            notifySemesterTypeChanged();
        }
    }

    @Override
    protected EosUiViewHolderListItem onCreateView(LayoutInflater inflater, BaseLayoutField layoutField) {
        // Builds its own list item instead of calling the parent, so the icon is always the
        // ID-card drawable whatever iconIdentifier holds.
        EosUiListItem listItem = new EosUiListItem(getContext(), null, StyleIds.eosUiListItemIconLabelStyle);
        EosUiViewHolderListItem holder = new EosUiViewHolderListItem(listItem);
        holder.setValueText(layoutField.getLabel());
        holder.setIconLeftDrawable(getContext().getResources().getDrawable(DrawableIds.eos_ui_ic_idcard));
        return holder;
    }
}
