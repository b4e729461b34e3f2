/*
 * Contract for a view hosting HostItem entries, which can be replaced, added or looked up by
 * class, plus a TextValue, selection callbacks and a HostState.
 */
package app.core;

import android.view.View;

import java.util.Collection;

public interface ItemHost extends StateSource<HostState> {

   @Override
   HostState getState();

   Collection<HostItem> getItems();

   View getView();

   void setItems(Collection<HostItem> items);

   void setCallbacks(SelectionCallbacks callbacks);

   TextValue getValue();

   <T extends HostItem> T getItem(Class<T> type);

   void addItem(HostItem item);

   void setValue(TextValue textValue);
}
