/*
 * Builds the list item for a taxi provider entry. canHandle accepts only positioned items whose
 * point is a TaxiProviderEntry. createView then picks the transport provider, inflates the layout
 * and configures the app button, keeping the entry and provider so that onClick can render them.
 * release forgets both, and clicks after that do nothing.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

public final class TaxiProviderView extends ItemViewProvider implements View.OnClickListener {
   public View rootView;
   public TextView messageView;
   public Button appButton;
   public ContentRenderer2 renderer;
   public TaxiProviderEntry entry;
   public TransportProvider provider;

   public TaxiProviderView(Context context, DetailTransition transition) {
      super(context, transition);
   }

	@Override
	public final boolean canHandle(Object object) {
		TreeNode node = (TreeNode) object;
		return !(node instanceof PositionedItem) ? false : ((PositionedItem) node).getPoint() instanceof TaxiProviderEntry;
	}

	@Override
	public final int getMinHeight() {
		View view = this.rootView;
		// The height is zero until createView has inflated a root view.
		return view == null ? 0 : view.getHeight();
	}

	@Override
	public final void onClick(View view) {
		if (view.getId() == R.id.km_mytaxi_btn) {
			ContentRenderer2 renderer = this.renderer;
			TaxiProviderEntry entry = this.entry;
			TransportProvider provider = this.provider;
			// If any of the three is null the click does nothing, for example after release.
			if (entry != null && provider != null && renderer != null) {
				renderer.render(provider, entry, 2);
			}
		}
	}

	@Override
	public final void release() {
		this.entry = null;
		this.provider = null;
	}

	@Override
	public final View createView(ViewGroup parent, Object item) {
		TreeNode node = (TreeNode) item;
		// This relies on canHandle having accepted the item; other items fail these casts.
		TaxiProviderEntry taxiProviderEntry = (TaxiProviderEntry) ((PositionedItem) node).getPoint();
		TransportProvider transportProvider;
		// A node that carries its own state supplies the provider; otherwise the provider comes
		// from the entry.
		if (node instanceof ScopedResource) {
			transportProvider = ((ScopedResource) node).getState();
		} else {
			transportProvider = taxiProviderEntry.getTransportProvider();
		}

		// An invalid provider yields no view, and the stored entry, provider and root view stay as
		// they were.
		if (!transportProvider.isValid()) {
			return null;
		} else {
			this.entry = taxiProviderEntry;
			this.provider = transportProvider;
			ProviderEntry info = transportProvider.getProvider();
			Context context = this.context;
			this.rootView = LayoutInflater.from(context).inflate(R.layout.view_taxi, parent, false);
			this.messageView = (TextView) this.rootView.findViewById(R.id.km_mytaxi_textview);
			this.appButton = (Button) this.rootView.findViewById(R.id.km_mytaxi_btn);
			if (info != null && info.stops.size() > 0) {
				this.appButton.setVisibility(View.VISIBLE);
				this.appButton.setOnClickListener(this);
				TextView button = this.appButton;
				// The string resource name is built from the provider id, so id "abc" looks up
				// "km_taxi_abc_btn_app". getIdentifier returns 0 when no such resource exists, and
				// the button then shows an empty label.
				String label = new StringBuilder("km_taxi_").append(info.id).append("_btn_app").toString();
				Resources resources = context.getResources();
				String packageName = context.getPackageName();
				int identifier = resources.getIdentifier(label, "string", packageName);
				if (identifier == 0) {
					label = "";
				} else {
					label = context.getString(identifier);
				}

				button.setText(label);
			} else {
				this.appButton.setVisibility(View.GONE);
			}

			this.messageView.setVisibility(View.GONE);
			// For this provider the button becomes a dial button with the phone number. This
			// overrides the earlier label, visibility and click listener, even when the provider
			// has no stops.
			if (info != null && "taxihamburg".equals(info.id)) {
				Object[] formatArgs = new Object[1];
				String phoneNumber = context.getString(R.string.provider_taxihamburg_phone_number);
				formatArgs[0] = phoneNumber;
				this.appButton.setText(context.getString(R.string.provider_phone_button, formatArgs));
				this.appButton.setVisibility(View.VISIBLE);
				this.appButton.setOnClickListener(new DialClickListener(this, phoneNumber));
			}

			return this.rootView;
		}
	}
}
