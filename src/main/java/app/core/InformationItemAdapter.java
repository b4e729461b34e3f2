/*
 * A RecyclerView ListAdapter that shows InformationElementItem entries as rows with a headline, an
 * icon and a text. Each holder wraps a TicketItemBinding that is built by hand from the inflated
 * row layout. Binding copies the item's fields into that binding and hides the headline when it
 * has no text.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import eos.uptrade.ui_components.EosUiIcon;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

/**
 * A simple list adapter for information items.
 */
public final class InformationItemAdapter extends ListAdapter<InformationElementItem, RecyclerView.ViewHolder> {

	/**
	 * Keeps the binding so that onBindViewHolder can reach the row's child views without looking
	 * them up again.
	 */
	public final class InformationViewHolder extends RecyclerView.ViewHolder {
		public final TicketItemBinding binding;

		public InformationViewHolder(TicketItemBinding binding) {
			super(binding.rootView);
			this.binding = binding;
		}
	}
	
	public InformationItemAdapter() {
		// Both callbacks use plain equality, so DiffUtil treats any item whose fields changed as a
		// different item: it is removed and inserted rather than updated in place.
		super(new DiffUtil.ItemCallback<InformationElementItem>() {
			@Override
			public final boolean areItemsTheSame(InformationElementItem oldItem, InformationElementItem newItem) {
				return Intrinsics.areEqual(oldItem, newItem);
			}

			@Override
			public final boolean areContentsTheSame(InformationElementItem oldItem, InformationElementItem newItem) {
				return Intrinsics.areEqual(oldItem, newItem);
			}
		});
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.eos_mob_journeyoptions__list_item_info, parent, false);
		// The variable i always holds the ID currently being looked up. If a lookup fails, the
		// exception names the first missing child view.
		int i = R.id.informationHeadline;
		TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.informationHeadline);
		if (textView != null) {
			i = R.id.informationIcon;
			EosUiIcon eosUiIcon = (EosUiIcon) ViewBindings.findChildViewById(inflate, R.id.informationIcon);
			if (eosUiIcon != null) {
				i = R.id.informationText;
				TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.informationText);
				if (textView2 != null) {
					// The binding is created only when all three children exist: the headline, the
					// icon and the text.
					TicketItemBinding binding = new TicketItemBinding((ConstraintLayout) inflate, textView, eosUiIcon, textView2);
					return new InformationViewHolder(binding);
				}
			}
		}
		// Reached only when one of the child lookups returned null.
		String resourceName = inflate.getResources().getResourceName(i);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		InformationViewHolder viewHolder = (InformationViewHolder) holder;
		Object v = getItem(position);
		Intrinsics.checkNotNullExpressionValue(v, "getItem(...)");
		InformationElementItem item = (InformationElementItem) v;
		TicketItemBinding binding = viewHolder.binding;
		TextView informationHeadline = binding.titleView;
		Intrinsics.checkNotNullExpressionValue(informationHeadline, "informationHeadline");
		String headline = item.headline;
		// A null or empty headline sets the view to GONE (8), which removes its space from the
		// row; any other headline makes it VISIBLE (0).
		informationHeadline.setVisibility(!(headline == null || headline.length() == 0) ? 0 : 8);
		binding.titleView.setText(headline);
		binding.subtitleView.setText(item.text);
		binding.icon.setIconDrawableRes(item.iconRes);
	}
}
