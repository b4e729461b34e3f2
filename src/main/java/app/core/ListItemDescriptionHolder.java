/*
 * Adapter that sends multiline subtitle text to the wrapped list item's description.
 */
package app.core;

import eos.uptrade.ui_components.EosUiListItem;

public class ListItemDescriptionHolder extends EosUiListItemAdapter {

  public ListItemDescriptionHolder(EosUiListItem listItem) {
    super(listItem);
  }

  @Override
  public final void setMultilineSubtitle(CharSequence text) {
    listItem.setDescription(text);
  }
}
