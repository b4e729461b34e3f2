package app.core;

import android.content.Context;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.ArrayList;

public final class SaveFavoriteHandler implements EventHandler {

	public final ArrayList items;
	public final Context context;
	public final FavoriteSaveDialog favorite;
	public final Product callback;
	public final TicketNavigation navigation;

	public SaveFavoriteHandler(ArrayList items, Context context, FavoriteSaveDialog favorite,
							   Product callback, TicketNavigation navigation)
	{
		this.items = items;
		this.context = context;
		this.favorite = favorite;
		this.callback = callback;
		this.navigation = navigation;
	}

	@Override
	public final void onEvent(BaseProduct product) {
		if (product != null) {
			CreateFavoriteClickListener item = new CreateFavoriteClickListener(
					context.getText(R.string.eos_ms_tickeos_btn_save_as_fav),
					favorite,
					product,
					callback,
					navigation);
			items.add(item);
		}
	}
}
