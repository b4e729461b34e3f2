/*
 * Feeds the options of one Suggestion to an AdapterView, one TextView row per option showing its
 * description. Counting and item lookup go straight to the current option list, and setSuggestion
 * swaps that list and tells attached views to redraw.
 */
package de.rendavia.mticket.fragment.customerdata;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import de.rendavia.mticket.model.customer.Suggestion;
import de.rendavia.mticket.model.customer.SuggestionOption;

import eos.LayoutIds;

/**
 * Adapter that will provide the list item for each suggestion.
 */
public class SuggestionAdapter extends BaseAdapter {
	private Suggestion mSuggestion;
	private final LayoutInflater mInflater;

	/**
	 * setSuggestion runs before the inflater is assigned, which works because it only stores the
	 * suggestion and notifies, without inflating anything.
	 */
	public SuggestionAdapter(Context context, Suggestion suggestion) {
		setSuggestion(suggestion);
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mSuggestion.getOptions().size();
	}

	@Override
	public SuggestionOption getItem(int position) {
		return mSuggestion.getOptions().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Reuses a recycled row when one is passed and otherwise inflates a new one; the row layout's
	 * root must be a TextView or the cast fails.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SuggestionOption suggestionOption = getItem(position);

		TextView textView;

		if (convertView != null) {
			textView = (TextView) convertView;
		} else {
			textView = (TextView) mInflater.inflate(LayoutIds.eos_ms_suggestion_item, parent, false);
		}

		textView.setText(suggestionOption.getDescription());

		return textView;
	}

	/**
	 * Sets the suggestion list of the adapter and notifies it to the view.
	 *
	 * @param suggestion the new suggestion list.
	 */
	public void setSuggestion(Suggestion suggestion) {
		mSuggestion = suggestion;
		notifyDataSetChanged();
	}
}
