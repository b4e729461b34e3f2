/*
 * Shows the ticket users from the database as list rows, with a fixed "me" entry first.
 * asyncReload queries all users sorted by first and last name on the thread pool, decodes and
 * squares their icons off the main thread, then refills the backing list and refreshes; stopReload
 * cancels a running load. Rows forward clicks to the AdapterCallback given to setListener, and
 * setSelectedId marks one row as checked.
 */
package de.rendavia.mticket.fragment.ticketuser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.helper.StringUtils;
import de.rendavia.mticket.model.ticketuser.TicketUser;
import de.rendavia.mticket.peer.ticketuser.TicketUserPeer;
import de.rendavia.mticket.session.MobileShopSession;

import eos.DrawableIds;
import eos.MsThemeResources;
import eos.StringIds;
import eos.uptrade.ui_components.AvatarData;
import eos.uptrade.ui_components.EosUiListItem;

import java.util.ArrayList;
import java.util.List;

public class TicketUserListAdapter extends ArrayAdapter<Object> {

    private static final String TAG = "TicketUserListAdapter";

    /**
     * Sentinel compared by identity for the "me" row; getTicketUserAtPosition maps it to null and
     * getView gives it id -1.
     */
    public static final Object ITEM_TICKETUSER_ME = new Object();
    private static final int ICON_SIZE_DIP = 50;

    private final TicketUserPeer mPeer;
    private AsyncTask<Void, Void, List<TicketUser>> mTask = null;
    /**
     * Starts at -1, the id of the "me" row, so that row is checked until another id is selected.
     */
    private long mSelectedId = -1;

    private AdapterCallback mAdapterCallback;
    /**
     * The same list instance is passed to super, so clearing or refilling it changes what the
     * adapter shows.
     */
    private final ArrayList<Object> mObjects;

    public interface AdapterCallback {
        void onTicketUserClick(TicketUser ticketUser);

        void onTicketUserLongClick(View view);
    }

    public TicketUserListAdapter(Context context, ArrayList<Object> objects) {
        super(context, 0, objects);
        mObjects = objects;

        Context applicationContext = context.getApplicationContext();
        mPeer = new TicketUserPeer(applicationContext, DatabaseProvider.getInstance(applicationContext));
    }

    /**
     * Cancels any running load first so that only the latest query result is applied.
     */
    public void asyncReload() {
        stopReload();

        mTask = new AsyncTask<Void, Void, List<TicketUser>>() {

            @Override
            protected List<TicketUser> doInBackground(Void... params) {
                Thread.currentThread().setName(TAG);
                List<TicketUser> ticketUserList = mPeer.queryAll(null, true, "first_name, last_name");
                decodeIcons(ticketUserList);
                return ticketUserList;
            }

            private void decodeIcons(List<TicketUser> ticketUserList) {
                // Icons that fail to decode get no decoded bitmap, so getView falls back to
                // initials.
                for (TicketUser ticketUser : ticketUserList) {
                    byte[] iconData = ticketUser.getIcon();
                    if (iconData != null) {
                        Bitmap icon = BitmapFactory.decodeByteArray(iconData, 0, iconData.length);
                        if (icon != null) {
                            ticketUser.setDecodedIcon(TicketUser.makeSquareBitmap(icon));
                        }
                    }
                }
            }

            @Override
            protected void onPostExecute(List<TicketUser> ticketUserList) {
                if (isCancelled()) {
                    return;
                }

                // Clearing mTask turns isLoading false. The list is rebuilt with "me" first and
                // then the users in query order; with two users that makes three rows.
                mTask = null;
                mObjects.clear();
                mObjects.add(ITEM_TICKETUSER_ME);
                mObjects.addAll(ticketUserList);
                notifyDataSetChanged();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Throws on null. The database row is deleted first; the list entry is removed only when
     * indexOf finds it, so an adapter whose list lacks the user only deletes it from the database.
     */
    public void deleteObject(TicketUser ticketUser) {
        if (ticketUser == null) {
            throw new NullPointerException("user == null");
        }

        mPeer.delete(ticketUser);

        int index = mObjects.indexOf(ticketUser);
        if (index >= 0) {
            mObjects.remove(index);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns null for the "me" row and otherwise casts the item to TicketUser.
     */
    public TicketUser getTicketUserAtPosition(int position) {
        Object ticketUser = getItem(position);
        if (ticketUser == ITEM_TICKETUSER_ME) {
            return null;
        } else {
            return ((TicketUser) ticketUser);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is built for every call; convertView is not reused.
        final EosUiListItem view = new EosUiListItem(getContext(), null, MsThemeResources.eosUiListItemAvatarSelectionStyle);

        long id;
        Object item = getItem(position);
        if (item instanceof TicketUser) {
            TicketUser ticketUser = ((TicketUser) item);
            id = ticketUser.getId();
            view.setHeadlineText(ticketUser.getFullName());
            Bitmap bitmap = ticketUser.getDecodedIcon();
            if (bitmap != null) {
                Drawable icon = new BitmapDrawable(getContext().getResources(), bitmap);
                // Converts the 50 dp icon size to pixels: at density 2.0 that is 100 pixels, and
                // the cast drops any fraction.
                int scaledIconSize = (int) (ICON_SIZE_DIP * getContext().getResources().getDisplayMetrics().density);
                icon.setBounds(0, 0, scaledIconSize, scaledIconSize);
                if (view.getAvatarView() != null) {
                    view.getAvatarView().setAvatarData(new AvatarData.Image(icon));
                }
            } else {
                // Initials are used only when both names are non-empty, e.g. "Anna" and "Berg"
                // give "AB"; otherwise no avatar data is set.
                if (ticketUser.getFirstName().length() > 0 && ticketUser.getLastName().length() > 0) {
                    String initials = ticketUser.getFirstName().substring(0, 1) + ticketUser.getLastName().substring(0, 1);
                    if (view.getAvatarView() != null) {
                        view.getAvatarView().setAvatarData(new AvatarData.Initials(initials));
                    }
                }
            }
            // Clicks rely on mAdapterCallback having been set through setListener.
            view.setOnClickListener(v -> mAdapterCallback.onTicketUserClick(ticketUser));
            view.setOnLongClickListener(v -> {
                mAdapterCallback.onTicketUserLongClick(v);
                return true;
            });
        } else if (item == ITEM_TICKETUSER_ME) {
            id = -1;
            view.setHeadlineText(getContext().getResources().getString(StringIds.eos_ms_tickeos_ticketuser_me));
            Drawable icon = getContext().getResources().getDrawable(DrawableIds.eos_ui_ic_person);
            if (view.getAvatarView() != null) {
                view.getAvatarView().setAccessoryViewIconDrawable(icon);
            }

            // Only for a registered auth type does the "me" row show the account's initials, and
            // then only when they are non-empty.
            if (MobileShopSession.isCurrentAuthTypeRegistered(getContext())) {
                String initials = StringUtils.getInitials(getContext());
                if (view.getAvatarView() != null && !initials.isEmpty()) {
                    view.getAvatarView().setAvatarData(new AvatarData.Initials(initials));
                }
            }
            // Clicking the "me" row reports null; this row has no long-click handler.
            view.setOnClickListener(v -> mAdapterCallback.onTicketUserClick(null));
        } else {
            throw new IllegalStateException("item == " + item);
        }

        // A row is checked when its id equals mSelectedId; the "me" row uses -1.
        if (id == mSelectedId) {
            view.setChecked(true);
        }
        return view;
    }

    /**
     * True from asyncReload until onPostExecute or stopReload clears mTask.
     */
    public boolean isLoading() {
        return mTask != null;
    }

    public void setListener(AdapterCallback callback) {
        mAdapterCallback = callback;
    }

    public void setSelectedId(long selectedId) {
        mSelectedId = selectedId;
        notifyDataSetChanged();
    }

    public void stopReload() {
        if (mTask != null) {
            mTask.cancel(true);
            mTask = null;
        }
    }
}
