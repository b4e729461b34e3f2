package app.core;

import java.util.List;
import kotlinx.coroutines.flow.Flow;

public interface ItemsProvider {
	/**
	 * Returns the whole list inside one Flow, not single items.
	 */
	Flow<List<Marker57>> getItems();
}
