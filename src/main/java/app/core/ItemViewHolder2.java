/*
 * Groups an avatar, a button and a RecyclerView list into one binding object. The fields are set
 * once through the constructor and exposed as final fields.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

import eos.uptrade.ui_components.EosUiAvatar;
import eos.uptrade.ui_components.EosUiButton;

public final class ItemViewHolder2 implements ButtonBinding {
    public final EosUiAvatar avatar;
    public final EosUiButton button;
    public final RecyclerView list;

    public ItemViewHolder2(EosUiAvatar eosUiAvatar, EosUiButton eosUiButton, RecyclerView recyclerView) {
        this.avatar = eosUiAvatar;
        this.button = eosUiButton;
        this.list = recyclerView;
    }
}
