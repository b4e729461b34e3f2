/*
 * A BaseList whose value is a lazily created list of strings that replaceAll refills in place.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class StringItemList extends BaseList {
	
	public StringItemList(String tag, String category, String subCategory, Object data, Object key, ChoiceEntry[] content) {
		super(tag, category, subCategory, data, key, content);
	}
	
	// Not meant to be used; always fails.
	public StringItemList() {
		super(null, null, null, null, null, null);
		throw null;
	}
	
	@Override
	public void clearCache() {
	}
	
	public List<String> getItems() {
		// Created on the first call with capacity for the number of entries; later calls return
		// that same list.
		if (this.value == null) {
			this.value = new ArrayList<>(this.entries.length);
		}
		
		return (List) this.value;
	}
	
	@Override
	public void replaceAll(Object data) {
		final Collection collection;
		
		if (data instanceof Collection) {
			collection = (Collection) data;
		}
		else {
			// Data that is not a Collection, including null, falls back to defaultValue, which
			// must then be a List; the existing list is cleared and refilled, so references
			// obtained from getItems stay current.
			collection = (List) defaultValue;
		}
		
		List<String> items = this.getItems();
		items.clear();
		items.addAll(collection);
	}
}
