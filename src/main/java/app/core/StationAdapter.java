/*
 * RecyclerView list adapter that shows ticket users as selectable list items, diffing lists with
 * TicketDiffItemCallback. Each row shows the display name and an avatar chosen in order: the
 * decoded icon bitmap, then two-letter initials, then a default person icon. Clicks and long
 * clicks are forwarded with the bound user. The row whose user id equals selectedId is shown
 * checked; this check runs only at bind time, so rows must be rebound after selectedId changes.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import eos.uptrade.ui_components.AvatarData;
import eos.uptrade.ui_components.EosUiAvatar;
import eos.uptrade.ui_components.EosUiListItem;
import eos.uptrade.ui_components.R;
import kotlin.jvm.internal.Intrinsics;

public final class StationAdapter extends ListAdapter<TicketUser, RecyclerView.ViewHolder> {

    public final TicketUserListener onClick;

    /**
     * -1 means no user is selected; each bind compares its row's user id against this value.
     */
    public long selectedId;

    public StationAdapter(TicketUserListener onClick) {
        super(new TicketDiffItemCallback());
        this.onClick = onClick;
        this.selectedId = -1L;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        StationViewHolder.Companion.getClass();
        TicketUserListener callback = this.onClick;
        Intrinsics.checkNotNullParameter(callback, "callback");

        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");

        // Rows are built in code with the avatar-selection list item style, filling the parent's
        // width and wrapping their height.
        var listItemView = new EosUiListItem(context, null, R.attr.eosUiListItemAvatarSelectionStyle);
        listItemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Resources resources = parent.getContext().getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        // The holder keeps this adapter so that binding can read the current selectedId.
        return new StationViewHolder(listItemView, resources, callback, this);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StationViewHolder stationViewHolder = (StationViewHolder)holder;
        Object ticketUser = this.getItem(position);
        Intrinsics.checkNotNullExpressionValue(ticketUser, "getItem(...)");

        TicketUser item = (TicketUser)ticketUser;
        String displayName = item.getDisplayName();
        EosUiListItem listItem = stationViewHolder.listItem;
        listItem.setHeadlineText(displayName);

        Bitmap bitmap = item.getDecodedIcon();
        if (bitmap != null) {
            Resources resources = stationViewHolder.resources;
            Drawable drawable = new BitmapDrawable(resources, bitmap);
            // avatarSize is in dp and is converted to pixels. Example: 50 at density 2.0 gives a
            // 100 x 100 pixel bound.
            float density = resources.getDisplayMetrics().density;
            int size = (int) (stationViewHolder.avatarSize * density);
            drawable.setBounds(0, 0, size, size);
            if (listItem.getAvatarView() != null) {
                EosUiAvatar avatarView = listItem.getAvatarView();
                Intrinsics.checkNotNull(avatarView);
                avatarView.setAvatarData(new AvatarData.Image(drawable));
            }
        } else if (item.getFirstName().length() > 0 && item.getLastName().length() > 0) {
            String firstInitial = item.getFirstName().substring(0, 1);
            Intrinsics.checkNotNullExpressionValue(firstInitial, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            String lastInitial = item.getLastName().substring(0, 1);
            Intrinsics.checkNotNullExpressionValue(lastInitial, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            String initials = firstInitial.concat(lastInitial);
            EosUiAvatar avatarView = listItem.getAvatarView();
            if (avatarView != null) {
                avatarView.setAvatarData(new AvatarData.Initials(initials));
            }
        } else {
            EosUiAvatar avatarView = listItem.getAvatarView();
            if (avatarView != null) {
                avatarView.setAvatarData(new AvatarData.IconRes(R.drawable.eos_ui_ic_person));
            }
        }

        // Listeners are set again on every bind, so a recycled row reports the user it currently
        // shows.
        listItem.setOnClickListener(new TicketUserClickListener(stationViewHolder, item));
        listItem.setOnLongClickListener(new TicketUserLongClickListener(stationViewHolder, item));

        // Mark the row of the currently selected user
        long selectedId = stationViewHolder.adapter.selectedId;
        // Both checks matter: while nothing is selected (-1), no row is checked, even one whose
        // user id is -1.
        listItem.setChecked(selectedId != -1L && selectedId == item.getId());
    }

    public static final class StationViewHolder extends RecyclerView.ViewHolder {

        public final EosUiListItem listItem;

        public final Resources resources;

        /**
         * Avatar edge length in dp, fixed at 50 by the constructor.
         */
        public final int avatarSize;

        public final TicketUserListener onClick;

        public final StationAdapter adapter;

        public static final Companion Companion = new Companion();

        public static final class Companion {
        }

        public StationViewHolder(EosUiListItem listItem, Resources resources, TicketUserListener onClick, StationAdapter adapter) {
            super(listItem);
            this.listItem = listItem;
            this.resources = resources;
            this.onClick = onClick;
            this.adapter = adapter;
            this.avatarSize = 50;
        }
    }
}
