package app.core;

import java.util.List;

public interface ItemsProvider {
	/**
	 * Returns the whole list inside one nd3, not single items.
	 */
	nd3<List<Marker57>> getItems();
}
