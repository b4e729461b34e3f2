/*
 * Handles an event that carries a product by adding one save-as-favorite entry to the list it was
 * given. Each non-null product appends a CreateFavoriteClickListener labelled with the
 * save-as-favorite string and wired to the dialog, callback and navigation passed at construction;
 * a null product adds nothing.
 */
package app.core;

import android.content.Context;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.List;

public final class SaveFavoriteHandler implements EventHandler {

	public final List items;
	public final Context context;
	public final FavoriteSaveDialog favorite;
	public final Product callback;
	public final Ticket3 navigation;

	public SaveFavoriteHandler(List items, Context context, FavoriteSaveDialog favorite,
							   Product callback, Ticket3 navigation)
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
