/*
 * Holds the root EosUiListItem and the createContactButton item of the contact list, both given by
 * the caller.
 */
package app.core;

import eos.uptrade.ui_components.EosUiListItem;

public final class ContactListBinding2 implements ButtonBinding {
    public final EosUiListItem root;
    public final EosUiListItem createContactButton;

    public ContactListBinding2(EosUiListItem root, EosUiListItem createContactButton) {
        this.root = root;
        this.createContactButton = createContactButton;
    }
}
