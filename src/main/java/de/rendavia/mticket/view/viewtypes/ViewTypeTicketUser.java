/*
 * Lets a form field stand for a stored ticket user: its value is the user's numeric ID, and a
 * chosen user fills the other default-type fields of the same block from the user's data and hides
 * them. A user is chosen through setValue (the ID is looked up via the peer), through
 * onActivityResult from the list or edit fragment, through restoreInstanceState, or through
 * checkUnknownValueSet, which builds a user from typed field values and looks for a match. These
 * paths call updateFields, which writes the sibling fields, rebuilds the headline in mUserText and
 * redraws the list item. mFields is found lazily on first use, and onCreateView must have set
 * mHolder before updateView runs.
 */
package de.rendavia.mticket.view.viewtypes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.fragment.ticketuser.TicketUserEditFragment;
import de.rendavia.mticket.fragment.ticketuser.TicketUserListFragment;
import de.rendavia.mticket.helper.SpanUtils;
import de.rendavia.mticket.helper.StringUtils;
import de.rendavia.mticket.model.product.BaseLayoutField;
import de.rendavia.mticket.model.ticketuser.TicketUser;
import de.rendavia.mticket.modelutils.FieldRoleMapper;
import de.rendavia.mticket.peer.ticketuser.TicketUserPeer;
import de.rendavia.mticket.session.MobileShopSession;
import de.rendavia.mticket.view.LayoutFieldManager;
import de.rendavia.mticket.view.UnhandledError;
import de.rendavia.mticket.view.eos.ui.viewholder.EosUiViewHolder;
import de.rendavia.mticket.view.eos.ui.viewholder.EosUiViewHolderListItem;
import de.rendavia.mticket.view.fieldtype.FieldTypeDefault;

import eos.MsThemeResources;
import eos.DrawableIds;
import eos.StringHelper;
import eos.StringIds;
import eos.uptrade.ui_components.AvatarData;
import eos.uptrade.ui_components.EosUiListItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Counts as personalized only while a ticket user is selected; with none the field shows the "me"
 * text.
 */
public class ViewTypeTicketUser extends ViewType implements IViewTypePersonalizationSwitch {

    /// Local logging tag.
    private static final String TAG = "ViewTypeTicketUser";

    // request constants
    private static final int REQUEST_USER_LIST = 11;
    /**
     * Request codes that onActivityResult uses to tell which fragment is returning a user; any
     * other code goes to the superclass.
     */
    private static final int REQUEST_USER_CREATE = 12;

    // request tails
    private static final String TAIL_USER_LIST = "USER_LIST";
    /**
     * Final segment of the fragment tag built by getFragmentTag, one per launched fragment.
     */
    private static final String TAIL_USER_CREATE = "USER_CREATE";

    // state tags
    private static final String TAG_TICKET_USER = StringHelper.concatClassName(ViewTypeTicketUser.class, ".TAG_TICKET_USER");

    /**
     * checkUnknownValueSet parses a birthday with the short pattern and sends it in the long one,
     * e.g. "1990-05-17" becomes "1990-05-17 00:00:00".
     */
    static final String SERVER_DATE_FORMAT_LONG = "yyyy-MM-dd HH:mm:ss";
    static final String SERVER_DATE_FORMAT_SHORT = "yyyy-MM-dd";

    /**
     * The other default-type fields of this block; null until findFields runs, so each reader
     * checks first.
     */
    private List<LayoutFieldManager> mFields;
    /**
     * Currently selected user; null means no user is chosen and the "me" text and avatar are
     * shown.
     */
    private TicketUser mTicketUser;
    /**
     * Reused builder for the readable name; getDisplayText hands out a SpannedString copy, so
     * later rebuilds don't alter text already returned.
     */
    private final SpannableStringBuilder mUserText = new SpannableStringBuilder();
    /**
     * Set in onCreateView; updateView dereferences it without a null check.
     */
    private EosUiViewHolderListItem mHolder;
    private TicketUserPeer mPeer;

    public ViewTypeTicketUser(LayoutFieldManager fieldManager) {
        super(fieldManager);
        setViewEnabled(true);

        Context context = getContext().getApplicationContext();
        mPeer = new TicketUserPeer(context, DatabaseProvider.getInstance(context));
    }

    /**
     * If an unknown TicketUser has been identified, this dialog can be used to create
     * a new one.
     *
     * @param ticketUser The {@link TicketUser} that we want to add to the DB.
     */
    private AlertDialog.Builder buildUnknownTicketUserDialog(final TicketUser ticketUser) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(StringIds.eos_ms_tickeos_msg_unknownuser);
        builder.setNegativeButton(StringIds.eos_ms_tickeos_btn_unknownuser_reset, null);
        // The negative button has no listener and only closes the dialog; the positive one opens
        // the edit fragment with the unsaved user, whose result returns as REQUEST_USER_CREATE.
        builder.setPositiveButton(StringIds.eos_ms_tickeos_btn_unknownuser_create, (dialog, which) -> showTicketUserEditFragment(ticketUser));
        return builder;
    }

    /**
     * Keeps block order and skips this field itself, so its own value is never overwritten by
     * updateField.
     */
    private void findFields() {
        List<LayoutFieldManager> fields = new ArrayList<>();
        for (LayoutFieldManager field : getLayoutFieldManager().getBlock().getLayoutFieldManagerList()) {
            if (field != getLayoutFieldManager()) {
                if (field.getFieldType() instanceof FieldTypeDefault) {
                    fields.add(field);
                }
            }
        }
        mFields = fields;
    }

    /**
     * Keeps the field value in step with the selection: the user's ID, or "-1" when cleared,
     * matching getValueTicketUserId.
     */
    private void forceSetTicketUser(TicketUser ticketUser) {
        mTicketUser = ticketUser;
        if (ticketUser != null) {
            forceSetValue(String.valueOf(ticketUser.getId()));
        } else {
            forceSetValue("-1");
        }
    }

    /**
     * Returns the first field whose mapped role name equals role, or null; needs mFields to be
     * filled already.
     */
    private LayoutFieldManager getFieldByPersonalizationRole(String role) {
        for (LayoutFieldManager f : mFields) {
            if (role.equals(FieldRoleMapper.roleToName(f.getModel().getTicketRole()))) {
                return f;
            }
        }
        return null;
    }

    /**
     * Example: product "P1", request block "persons", name "user" and tail USER_LIST give
     * "field:P1/persons/user/USER_LIST".
     */
    private String getFragmentTag(String tail) {
        StringBuilder fragmentTag = new StringBuilder();
        fragmentTag.append("field:").append(getProductIdentifier());
        fragmentTag.append('/').append(getModel().getRequestBlock());
        fragmentTag.append('/').append(getModel().getName());
        fragmentTag.append('/').append(tail);
        return fragmentTag.toString();
    }

    private long getValueTicketUserId() {
        return mTicketUser == null ? -1 : mTicketUser.getId();
    }

    private void showTicketUserEditFragment(TicketUser contact) {
        Fragment fragment = new TicketUserEditFragment(contact);
        fragment.setTargetFragment(getFragment(), REQUEST_USER_CREATE);
        startFragment(fragment, getFragmentTag(TAIL_USER_CREATE));
    }

    private void showTicketUserListFragment() {
        // Passes the current ID, -1 when no user is selected.
        Fragment fragment = new TicketUserListFragment(getValueTicketUserId());
        fragment.setTargetFragment(getFragment(), REQUEST_USER_LIST);
        startFragment(fragment, getFragmentTag(TAIL_USER_LIST));
    }

    /**
     * When the user's data has the field's role, the value is written and the field hidden;
     * otherwise it is cleared and shown so it can be typed in. The separator goes in only when
     * text is non-empty, so the first entry never gets one. Date fields add their readable form.
     * Example: first "Anna", last "Berg" (space) and a birthday (line break) give "Anna Berg" then
     * the date on a second line.
     */
    private static void updateField(LayoutFieldManager fieldManager, HashMap<String, String> data, SpannableStringBuilder text, boolean sepatateWithLinebreak) {
        String readable = data.get(FieldRoleMapper.roleToName(fieldManager.getModel().getTicketRole()));
        final ViewType fieldViewType = fieldManager.getViewType();
        if (readable != null) {
            fieldViewType.forceSetValue(readable);
            fieldViewType.setVisibleLocal(false);
            if (text != null) {
                if (text.length() > 0) {
                    if (sepatateWithLinebreak) {
                        text.append("\n");
                    } else {
                        text.append(" ");
                    }
                }
                if (fieldViewType instanceof ViewTypeDateNumberField) {
                    text.append(((ViewTypeDateNumberField) fieldViewType).getReadableDateString(readable));
                } else {
                    text.append(readable);
                }
            }
        } else {
            fieldViewType.forceSetValue(null);
            fieldViewType.setVisibleLocal(true);
        }
    }

    private void updateFields() {
        if (mFields == null) {
            findFields();
        }

        // With no user, every sibling field is hidden as well as cleared, so nothing stale is
        // shown or sent.
        if (mTicketUser == null) {
            // hide and clear each field
            for (LayoutFieldManager field : mFields) {
                field.getViewType().setVisibleLocal(false);
                field.getViewType().forceSetValue(null);
            }
        } else {
            // fill the fields from the ticket user and build the readable name
            HashMap<String, String> personalizedData = mTicketUser.getData();
            // The headline is rebuilt from nothing each time, in the order below.
            SpannableStringBuilder text = SpanUtils.clear(mUserText);
            // fixed order: first name, last name, birthday on the next line
            LayoutFieldManager field = getFieldByPersonalizationRole("first_name");
            if (field != null) {
                updateField(field, personalizedData, text, true);
            }
            field = getFieldByPersonalizationRole("last_name");
            if (field != null) {
                updateField(field, personalizedData, text, false);
            }
            field = getFieldByPersonalizationRole("birthday");
            if (field != null) {
                updateField(field, personalizedData, text, true);
            }
            // update all the rest
            for (LayoutFieldManager f : mFields) {
                String role = FieldRoleMapper.roleToName(f.getModel().getTicketRole());
                if (!"first_name".equals(role) && !"last_name".equals(role)) {
                    if (!"birthday".equals(role)) {
                        updateField(f, personalizedData, null, false);
                    }
                }
            }
        }
        // Redraw first, then tell the manager the value changed so dependents see the new state.
        updateView();
        getLayoutFieldManager().onValueChanged();
    }

    /**
     * Collects every non-empty sibling value keyed by role name; a birthday is converted to the
     * long server format, and if parsing fails the raw value is logged and kept. If nothing is
     * filled in, the selection is left untouched. A match selects that user; no match clears the
     * selection, which also hides and clears the typed fields, and then offers to create the user
     * from the collected data.
     */
    public void checkUnknownValueSet() {
        if (mFields == null) {
            findFields();
        }

        boolean fieldsSet = false;
        HashMap<String, String> data = new HashMap<>();
        for (LayoutFieldManager field : mFields) {
            String fieldValue = field.getViewType().getValue();
            String role = field.getModel().getTicketRole();
            if (fieldValue != null && fieldValue.length() > 0) {
                if (FieldRoleMapper.roleToName(role).equals("birthday")) {
                    // convert to the server's long date format
                    SimpleDateFormat readableSdf = new SimpleDateFormat(SERVER_DATE_FORMAT_SHORT, Locale.ENGLISH);
                    try {
                        Date readableDate = readableSdf.parse(fieldValue);
                        SimpleDateFormat serverSdf = new SimpleDateFormat(SERVER_DATE_FORMAT_LONG, Locale.ENGLISH);
                        String hostfieldValue = serverSdf.format(readableDate);
                        data.put(FieldRoleMapper.roleToName(role), hostfieldValue);
                    } catch (ParseException e) {
                        LogCat.e(TAG, e.getClass().getSimpleName() + " in checkUnknownValueSet():" + e.getMessage());
                        data.put(FieldRoleMapper.roleToName(role), fieldValue);
                    }
                } else {
                    data.put(FieldRoleMapper.roleToName(role), fieldValue);
                }
                fieldsSet = true;
            }
        }
        // if we have set some fields, try to find a matching TicketUser or ask
        // to create a new one when there's none
        if (fieldsSet) {
            TicketUser newTicketUser = new TicketUser(data, null);
            TicketUser match = mPeer.findMatch(newTicketUser);
            if (match == null) {
                forceSetTicketUser(null);
                updateFields();
                buildUnknownTicketUserDialog(newTicketUser).show();
            } else {
                forceSetTicketUser(match);
                updateFields();
            }
        }
    }

    @Override
    public CharSequence getDisplayText() {
        // The returned copy is independent of mUserText.
        if (mTicketUser == null) {
            return getContext().getText(StringIds.eos_ms_tickeos_ticketuser_me);
        } else {
            return new SpannedString(mUserText);
        }
    }

    @Override
    protected String getSummaryKey() {
        return getContext().getString(StringIds.eos_ms_tickeos_title_ticketuser);
    }

    @Override
    protected String getSummaryValue() {
        // Uses the user's full name rather than mUserText, so the birthday is not part of the
        // summary.
        return mTicketUser != null ? mTicketUser.getFullName().toString() : getContext().getString(StringIds.eos_ms_tickeos_ticketuser_me);
    }

    @Override
    public boolean hasLocalErrors(boolean showErrors, List<UnhandledError> unhandledErrors) {
        if (mFields == null) {
            findFields();
        }

        boolean hasError = false;
        StringBuilder errorSb = null;
        // create concatenated error message, e.g. "First name has error X\nLast name has error Y"
        for (LayoutFieldManager field : mFields) {
            // only check hidden fields
            if (field.getViewType().getViewHolder().getView().getVisibility() == View.GONE) {
                // continue search even if one is wrong
                if (field.getViewType().hasLocalErrors(showErrors, unhandledErrors)) {
                    if (showErrors) {
                        if (errorSb == null) {
                            errorSb = new StringBuilder();
                        } else {
                            errorSb.append("\n");
                        }
                        errorSb.append(field.getViewType().getError());
                    }
                    hasError = true;
                }
            }
        }
        if (showErrors) {
            if (errorSb != null) {
                updateView(getViewHolder(), errorSb.toString(), 2);
            } else {
                // remove error output
                updateView(getViewHolder(), "", 1);
            }
        }
        return hasError;
    }

    @Override
    public boolean isPersonalized() {
        return mTicketUser != null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK changes the selection; a cancelled fragment leaves the current user as
        // is.
        if (requestCode == REQUEST_USER_LIST) {
            if (resultCode == Activity.RESULT_OK) {
                final TicketUser ticketUser = data.getParcelableExtra(TicketUserListFragment.RES_USER);
                forceSetTicketUser(ticketUser);
                updateFields();
            }
        } else if (requestCode == REQUEST_USER_CREATE) {
            if (resultCode == Activity.RESULT_OK) {
                final TicketUser ticketUser = data.getParcelableExtra(TicketUserEditFragment.RES_TICKETUSER);
                forceSetTicketUser(ticketUser);
                updateFields();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected EosUiViewHolder onCreateView(LayoutInflater inflater, BaseLayoutField fieldModel) {
        // Avatar-styled list item; the holder is kept because updateView writes headline and
        // avatar into it directly.
        EosUiListItem view = new EosUiListItem(getContext(), null, MsThemeResources.eosUiListItemAvatarStyle);
        mHolder = new EosUiViewHolderListItem(view);
        return mHolder;
    }

    @Override
    protected void onViewClick(EosUiViewHolder viewHolder) {
        // Any click opens the list, preselecting the current ID.
        showTicketUserListFragment();
    }

    @Override
    public void onViewCreated() {
        // Runs once the holder exists, because updateFields ends in updateView.
        updateFields();
    }

    @Override
    public void putJsonValue(JsonObject jsonData, boolean isFake, boolean keepEmpty) {
        // Only the user's ID goes into the request block array; with no user nothing is added.
        if (mTicketUser != null) {
            // we'll add the selected ticket user ID to the request block array
            addJsonElementToRequestBlock(jsonData, new JsonPrimitive(mTicketUser.getId()));
        }
    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {
        super.restoreInstanceState(savedInstanceState);
        // restore the previously selected ticket user
        TicketUser ticketUser = savedInstanceState.getParcelable(getStateTag(ViewTypeTicketUser.class, TAG_TICKET_USER));
        // Nothing is restored when no user was saved, so the value set by the superclass restore
        // stays in effect.
        if (ticketUser != null) {
            mTicketUser = ticketUser;
            updateFields();
        }
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        super.saveInstanceState(outState);
        if (mTicketUser != null) {
            // save currently selected ticketuser
            outState.putParcelable(getStateTag(ViewTypeTicketUser.class, TAG_TICKET_USER), mTicketUser);
        }
    }

    @Override
    public void setValue(String newValue) {
        // updating the value is a bit more involved, because the value is the technical
        // ID and we need to grab the relevant data from the table
        long id = -1;
        // Example: "42" looks up user 42; null, "true" or "abc" all become -1 and clear the user.
        // The superclass always receives the parsed ID as text, "-1" when none.
        if (newValue != null && !newValue.equals("true")) {
            // a value of "true" is treated as no ticket user
            try {
                id = Long.parseLong(newValue);
            } catch (NumberFormatException e) {
                id = -1;
            }
        }
        if (id == -1) {
            // value invalidated
            mTicketUser = null;
        } else {
            // load the ticket user from the database
            mTicketUser = mPeer.queryById(id);
        }

        // we set ID and update UI here
        super.setValue(String.valueOf(id));
        updateFields();
    }

    @Override
    protected void updateView(EosUiViewHolder viewHolder, String text, int type) {
        // Type 1 redraws this field's own headline and avatar; other types use the superclass
        // display.
        if (type == 1) {
            updateView();
        } else {
            super.updateView(viewHolder, text, type);
        }
    }

    /**
     * With no user, the default person icon is shown and, for registered accounts, the account
     * initials when there are any. With a user, the icon bytes are decoded once, squared and
     * cached on the user, so later redraws reuse the bitmap. Without an icon, initials come from
     * the first letters of both names, e.g. "Anna" and "Berg" give "AB", and only when both names
     * are non-empty.
     */
    private void updateView() {
        if (mTicketUser == null) {
            mHolder.setHeadlineText(getContext().getResources().getString(StringIds.eos_ms_tickeos_ticketuser_me));

            // set default avatar and initials, if possible
            mHolder.setAvatarDrawable(ContextCompat.getDrawable(getContext(), DrawableIds.eos_ui_ic_person), true);
            if (MobileShopSession.isCurrentAuthTypeRegistered(getContext())) {
                final String initials = StringUtils.getInitials(getContext());
                if (mHolder.getView().getAvatarView() != null && !initials.isEmpty()) {
                    mHolder.getView().getAvatarView().setAvatarData(new AvatarData.Initials(initials));
                }
            }
        } else {
            mHolder.setHeadlineText(mUserText);

            // if available: display icon
            Bitmap decodedIcon = mTicketUser.getDecodedIcon();
            byte[] icon = mTicketUser.getIcon();
            if (decodedIcon == null && icon != null) {
                decodedIcon = BitmapFactory.decodeByteArray(icon, 0, icon.length);
                if (decodedIcon != null) {
                    decodedIcon = TicketUser.makeSquareBitmap(decodedIcon);
                    mTicketUser.setDecodedIcon(decodedIcon);
                }
            }
            if (decodedIcon != null) {
                BitmapDrawable iconDrawable = new BitmapDrawable(getResources(), decodedIcon);
                mHolder.setAvatarDrawable(iconDrawable, false);
            } else if (mTicketUser.getFirstName().length() > 0 && mTicketUser.getLastName().length() > 0) {
                final String initials = mTicketUser.getFirstName().charAt(0) + mTicketUser.getLastName().substring(0, 1);
                if (mHolder.getView().getAvatarView() != null) {
                    mHolder.getView().getAvatarView().setAvatarData(new AvatarData.Initials(initials));
                }
            }
        }
    }
}
