/*
 * Holds a row's root EosUiListItem and its contactItem view, both given by the caller.
 */
package app.core;

import eos.uptrade.ui_components.EosUiListItem;

public final class ContactItemBinding implements ButtonBinding {
    public final EosUiListItem root;
    public final EosUiListItem contactItem;

    public ContactItemBinding(EosUiListItem root, EosUiListItem contactItem) {
        this.root = root;
        this.contactItem = contactItem;
    }
}
