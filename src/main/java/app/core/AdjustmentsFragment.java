/*
 * Builds an editable list of search adjustments from a layout fetched by the adj_kind argument and
 * reports the edited values back as the fragment's result. onCreate restores the SearchAdjustments
 * state and expands the layout into rows, one header row per group followed by one row per field.
 * Each field's setting object is observed by this fragment, so onOptionChanged keeps the shared
 * value map in sync. onCreateView shows either the list or an empty-state text, and markFinished
 * packs the state into the result intent.
 */
package app.core;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class AdjustmentsFragment extends AbstractTabFragment implements OptionObserver {
    /**
     * Used both as the Parcelable key in the saved-instance bundle and arguments and as the extra
     * name in the result intent.
     */
    public static final String ADJUSTMENTS_KEY = AdjustmentsFragment.class.getName() + ".ADJUSTMENTS";
    public ArrayList adjustments;
    /**
     * The map inside adjustmentsState; it holds only keys whose value differs from that setting's
     * default, so an untouched field has no entry.
     */
    public HashMap<String, Object> adjustmentValues;
    public SearchAdjustments adjustmentsState;
    /**
     * Non-null only while a view exists, so change notifications skip the adapter between
     * onDestroyView and the next onCreateView.
     */
    public ListItemAdapter adjustmentsAdapter;

    public AdjustmentsFragment() {}

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Retaining the instance keeps the built rows and value map across configuration changes
        // instead of rebuilding them from the layout.
        this.setRetainInstance(true);
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        Bundle args = this.getArguments();
        if (args == null) {
            // Without arguments the fragment finishes immediately, returning a result whose state
            // extra is the still-null adjustmentsState.
            markFinished();
            return;
        }
        String adjKind = args.getString("adj_kind");
        if (adjKind == null) {
            this.adjustments = new ArrayList<>();
            return;
        }
        LayoutSpec layout = LayoutSpec.EMPTY;
        // A ProcessingException is swallowed, leaving LayoutSpec.EMPTY, so a failed lookup yields
        // no rows rather than a crash.
        try {
            layout = MapRepository.getInstance().getLayout(adjKind);
        } catch (ProcessingException e) {
        }
        // State is taken in order of priority: the saved instance bundle, then the arguments, then
        // a fresh set built from the layout's non-null values.
        SearchAdjustments result = savedInstanceState != null ? (SearchAdjustments) savedInstanceState.getParcelable(ADJUSTMENTS_KEY) : null;
        if (result == null) {
            result = (SearchAdjustments) args.getParcelable(ADJUSTMENTS_KEY);
        }
        if (result == null) {
            HashMap<String, Object> value = new HashMap<>();
            FlowUtils.collectNonNullValues(layout, value);
            result = new SearchAdjustments(value);
        }
        this.adjustmentsState = result;
        this.adjustmentValues = result.getAdjustments();
        androidx.fragment.app.FragmentActivity context = getActivity();
        HashMap<String, Object> map = this.adjustmentValues;
        ArrayList<AdjustmentRow> result2 = new ArrayList<>();
        for (FormGroup group : layout.getLayoutBlocks()) {
            // Null groups and fields are replaced by EMPTY and HIDDEN placeholders, so a gap in
            // the layout still produces rows instead of a NullPointerException.
            FormGroup group2 = group == null ? FormGroup.EMPTY : group;
            CharSequence text = group2.getHeadline().getText();
            result2.add(new SettingsRowItem(context, text.toString()));
            for (SectionItem section2 : group2.getFields()) {
                SectionItem section3 = section2 == null ? SectionItem.HIDDEN : section2;
                String labelText = section3.getLabel().getText();
                String descText = section3.getDescription().getText();
                String name = section3.getName();
                Object storedValue = map.get(name);
                OptionField<?> field = section3.getContent();
                // Copies each choice's value, label text and image name into a ChoiceEntry,
                // keeping the layout's order.
                LabeledValue[] choices = field.getChoices();
                ChoiceEntry[] options = new ChoiceEntry[choices.length];
                for (int optionIndex = 0; optionIndex < choices.length; optionIndex++) {
                    options[optionIndex] = new ChoiceEntry(choices[optionIndex].getValue(), choices[optionIndex].getLabel().getText(), choices[optionIndex].getImageName());
                }
                BaseList item;
                AdjustmentRow row;
                // Both single-choice field types yield a ChoiceSetting and differ only in the row
                // class; a multi-choice field yields a list-valued setting. Any other field type
                // throws, so a new field class needs its own branch here. For example, a layout
                // with two groups of three and one fields gives six rows.
                if (field instanceof ClickChoiceSetting) {
                    String resolvedOption = ((ClickChoiceSetting) field).getDefaultOption();
                    ChoiceSetting newItem = new ChoiceSetting(labelText, descText, name, resolvedOption, (String) storedValue, options);
                    item = newItem;
                    row = new ChoiceClickHandler(context, newItem);
                } else if (field instanceof DefaultOptionSetting) {
                    String resolvedOption2 = ((DefaultOptionSetting) field).getDefaultOption();
                    ChoiceSetting newItem2 = new ChoiceSetting(labelText, descText, name, resolvedOption2, (String) storedValue, options);
                    item = newItem2;
                    row = new SingleChoiceAdjustment(context, newItem2);
                } else if (field instanceof MultiChoiceSetting) {
                    List<String> resolvedOptions = ((MultiChoiceSetting) field).getDefaultOptions();
                    StringItemList newItem3 = new StringItemList(labelText, descText, name, resolvedOptions, (List) storedValue, options);
                    item = newItem3;
                    row = new MultiChoiceDialog(context, newItem3);
                } else {
                    throw new RuntimeException("Unknown object class: " + field.getClass().getName());
                }
                row.selected = section3.isHidden();
                row.iconUrl = section3.getImageName();
                // Registering here is what routes every later value change into onOptionChanged.
                item.registerObserver(this);
                result2.add(row);
            }
        }
        this.adjustments = result2;
        // An empty layout title falls back to the fixed title-bar string resource.
        if (layout.getTitle().getText().length() > 0) {
            setTitleText(layout.getTitle().getText());
        } else {
            setTitleText(getString(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.Adjustments_label_titlebar));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(de.allavan.uptrade.android.fahrinfo.stuttgart.R.layout.fragment_adjustments, container, false);
        ListView listView = (ListView) view.findViewById(de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.list_adjustments);
        if (this.adjustments.size() > 0) {
            listView.setVisibility(View.VISIBLE);
            ListItemAdapter listItemAdapter = new ListItemAdapter(getActivity(), this.adjustments);
            this.adjustmentsAdapter = listItemAdapter;
            listView.setAdapter(listItemAdapter);
        } else {
            TextView emptyText = (TextView) view.findViewById(de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.adjustments_empty_text);
            emptyText.setText(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.Adjustments_label_emtpy);
            emptyText.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public final void onDestroyView() {
        this.adjustmentsAdapter = null;
        super.onDestroyView();
    }

    @Override
    public final void markFinished() {
        Intent data = new Intent();
        data.putExtra(ADJUSTMENTS_KEY, this.adjustmentsState);
        // -1 is Activity.RESULT_OK; pendingResult is set before the superclass call so the result
        // is in place when it finishes.
        this.resultCode = -1;
        this.resultIntent = data;
        this.pendingResult = true;
        super.markFinished();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(ADJUSTMENTS_KEY, this.adjustmentsState);
    }

    @Override // app.core.AdjustmentsListener
    public final void onOptionChanged(BaseList source) {
        // Setting a field back to its default removes its key, so the map never stores defaults.
        // For example, picking a non-default choice for a key adds it, and picking the default
        // again removes it.
        boolean defaultValue = source.defaultValue.equals(source.getValue());
        String key = source.key;
        if (defaultValue) {
            this.adjustmentValues.remove(key);
        } else {
            this.adjustmentValues.put(key, source.getValue());
        }
        ListItemAdapter listItemAdapter = this.adjustmentsAdapter;
        if (listItemAdapter != null) {
            listItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets each row's setting to its own default; header rows whose getItem returns null are
     * skipped.
     */
    public final void resetAll() {
        Iterator it = this.adjustments.iterator();
        while (it.hasNext()) {
            AdjustmentRow item = (AdjustmentRow) it.next();
            BaseList adjustment = item.getItem();
            if (adjustment != null) {
                adjustment.setValue(adjustment.defaultValue);
            }
        }
    }

    public AdjustmentsFragment(int i) {}
}
