/*
 * Screen for creating or editing a ticket user. It builds form fields from a JSON raw resource,
 * fills them from the passed or saved TicketUser and, on apply, reads the fields back into a new
 * TicketUser that SaveTicketUserDbTask stores; onTicketUserSaved then delivers it as the result
 * and leaves the screen. Delete asks for confirmation and removes the stored user through a
 * throwaway TicketUserListAdapter. State is kept in mSavedTicketUser and in mFieldHandler, which
 * onCreateView creates and most other methods use, so those callbacks depend on onCreateView
 * having run first.
 */
package de.rendavia.mticket.fragment.ticketuser;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import de.rendavia.mticket.BaseFragment;
import de.rendavia.mticket.ContactDataLoader;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.common.PermissionUtils;
import de.rendavia.mticket.helper.ResourceUtils;
import de.rendavia.mticket.model.price.LayoutFieldIdentification;
import de.rendavia.mticket.model.product.BaseLayoutBlock;
import de.rendavia.mticket.model.ticketuser.TicketUser;
import de.rendavia.mticket.view.FieldHandler;
import de.rendavia.mticket.view.FieldIdentifier;
import de.rendavia.mticket.view.GeneralFieldHandler;
import de.rendavia.mticket.view.LayoutBlockManager;
import de.rendavia.mticket.view.LayoutFieldManager;
import de.rendavia.mticket.view.viewtypes.ViewTypeProfileImage;

import eos.IdResources;
import eos.LayoutIds;
import eos.StringHelper;
import eos.StringIds;
import eos.uptrade.ui_components.EosUiButton;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TicketUserEditFragment extends BaseFragment implements View.OnClickListener,
        SaveTicketUserDbTask.Callback {

    private static final String TAG = "TicketUserEditFragment";
    /**
     * Raw resource used when the active backend's file name resolves to no resource id.
     */
    private static final String TICKETUSER_FIELDS_FALLBACK_FILENAME = "eos_ms_tickeos_ticketuser_fields";

    private static final String ARG_TICKETUSER = StringHelper.concatClassName(TicketUserEditFragment.class, ".TICKET_USER");
    /**
     * Same key as ARG_TICKETUSER, so callers read the result extra put in onTicketUserSaved under
     * this name.
     */
    public static final String RES_TICKETUSER = ARG_TICKETUSER;
    private static final String KEY_SAVED_TICKETUSER = StringHelper.concatClassName(TicketUserEditFragment.class, ".SAVED_TICKETUSER");

    /**
     * Type token so Gson deserializes the JSON array into List<BaseLayoutBlock> with its element
     * type intact.
     */
    private static final Type TYPE_OF_BLOCKS = new TypeToken<List<BaseLayoutBlock>>() {
    }.getType();

    /**
     * Identifies the profile image field in the "personalization" block; its bytes are handled
     * apart from the text data.
     */
    private static final LayoutFieldIdentification IDENT_ICON = new FieldIdentifier(null, "personalization", "_android_profileimage");

    private FieldHandler mFieldHandler;

    private TicketUser mSavedTicketUser;
    private EosUiButton mBtnApply;
    private EosUiButton mBtnDelete;

    private ViewGroup mGrpFields;
    /**
     * Kept so that a save still pending can be cancelled when a new one starts.
     */
    private AsyncTask<?, ?, ?> mSaveTicketUserDbTask;

    public TicketUserEditFragment() {
    }

    /**
     * The user goes into the arguments bundle, which onCreateView reads when there is no saved
     * instance state.
     */
    public TicketUserEditFragment(TicketUser ticketUser) {
        instantiateArguments();
        getArguments().putParcelable(ARG_TICKETUSER, ticketUser);
    }

    /**
     * Any missing resource or malformed JSON is logged and gives an empty list, so the form then
     * shows no blocks. If the fallback also resolves to 0, openRawResource throws
     * NotFoundException, which the first catch handles.
     */
    private List<BaseLayoutBlock> createBlocks() {

        final String filename = BackendManager.getActiveBackend().getTicketUserFilename();
        int rawId = ResourceUtils.getIdentifier(getResources(), filename, "raw");
        if (rawId == 0) {
            rawId = ResourceUtils.getIdentifier(getResources(), TICKETUSER_FIELDS_FALLBACK_FILENAME, "raw");
        }

        InputStream inputStream = null;
        InputStreamReader reader = null;

        try {
            inputStream = getResources().openRawResource(rawId);
            reader = new InputStreamReader(inputStream);
            return GsonUtils.getGson().fromJson(reader, TYPE_OF_BLOCKS);

        } catch (Resources.NotFoundException e) {
            LogCat.w(TAG, "createBlocks() file \"" + filename + "\" not found");

        } catch (JsonIOException | JsonSyntaxException e) {
            LogCat.w(TAG, "createBlocks() " + e.getMessage());

        } finally {
            // Each close has its own try, so a failure closing the reader still lets the stream be
            // closed.
            if (reader != null)
                try {
                    reader.close();
                } catch (final IOException e) {
                    LogCat.e(TAG, e.getMessage());
                }

            if (inputStream != null)
                try {
                    inputStream.close();
                } catch (final IOException e) {
                    LogCat.e(TAG, e.getMessage());
                }
        }

        return new ArrayList<>();
    }

    /**
     * The adapter is built on an empty list only to reach its database peer; indexOf finds nothing
     * there, so only the stored row is deleted. deleteObject throws on null, and onCreateView
     * hides the delete button when there is no user or its id is -1.
     */
    private void deleteTicketUser(TicketUser ticketUser) {
        TicketUserListAdapter adapter = new TicketUserListAdapter(getActivity(), new ArrayList<>());
        adapter.deleteObject(ticketUser);
    }

    /**
     * putFieldValues writes all field values into one JsonObject keyed by block; only the
     * "personalization" member is converted into the string map.
     */
    private HashMap<String, String> readDataFromFields() {
        final JsonObject object = new JsonObject();
        mFieldHandler.putFieldValues(object, true, false);
        return GsonUtils.getGson().fromJson(object.get("personalization"), TicketUser.TYPE_OF_DATA);
    }

    /**
     * The id comes from mSavedTicketUser, so editing a user with id 7 builds TicketUser(7, data,
     * icon), while a new form builds one with id -1.
     */
    private TicketUser readProfileFromFields() {
        LayoutFieldManager field = mFieldHandler.findField(IDENT_ICON);
        byte[] icon = field != null ? ((ViewTypeProfileImage) field.getViewType()).getData() : null;
        long id = mSavedTicketUser == null ? -1 : mSavedTicketUser.getId();
        return new TicketUser(id, readDataFromFields(), icon);
    }

    /**
     * Cancels any earlier save before starting the next one. Passing the application context keeps
     * the task from holding the activity; when the fragment is detached, no task is started.
     */
    private void storeProfile() {
        TicketUser ticketUser = readProfileFromFields();
        if (mSaveTicketUserDbTask != null) {
            mSaveTicketUserDbTask.cancel(true);
        }
        if (getContext() != null) {
            mSaveTicketUserDbTask = new SaveTicketUserDbTask(getContext().getApplicationContext(), ticketUser, this).execute();
        }
    }

    @Override
    public boolean isAuthenticationRequired() {
        return false;
    }

    @Override
    public void notifyFieldPermissionRequired(String permission) {
        super.notifyFieldPermissionRequired(permission);
        // Permissions are requested right away only while resumed; otherwise only the base class
        // is notified.
        if (isResumed()) {
            requestRequiredPermissionsNow();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that arrive before resume are deferred; onResume replays them through
        // replayDeferredActivityResults.
        if (!isResumed()) {
            deferActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View view) {
        View focusedView = getActivity().getCurrentFocus();
        if (focusedView != null) {
            focusedView.clearFocus();
        }

        int id = view.getId();
        if (id == IdResources.btn_apply) {
            // Validation errors stop the save; the loading state is set only when the save goes
            // ahead and is cleared in onTicketUserSaved.
            if (mFieldHandler.hasLocalErrors(true)) {
                return;
            }
            mBtnApply.setLoading(true);
            storeProfile();

        } else if (id == IdResources.tickeos_fillwithcontact) {
            showContactPicker();

        } else if (id == IdResources.btn_delete) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(StringIds.eos_ms_tickeos_msg_delete_ticketuser);
            builder.setTitle(StringIds.eos_ms_tickeos_title_delete_ticketuser);

            // The delete runs synchronously on the main thread, so loading is switched on and off
            // around it before the screen closes.
            builder.setPositiveButton(getActivity().getString(StringIds.eos_ms_dialog_set), (dialog, which) -> {
                mBtnDelete.setLoading(true);
                deleteTicketUser(mSavedTicketUser);
                mBtnDelete.setLoading(false);
                popBackStackOrFinishActivity();
            });

            builder.setNegativeButton(getActivity().getString(StringIds.eos_ms_dialog_cancel), null);

            builder.create().show();
        }
    }

    @Override
    protected void onContactDataReceived(HashMap<String, String> contactData) {
        // Contact data can arrive before the fields exist. The photo goes into the icon field
        // first, then the whole map is converted to a JsonObject and filled into the fields by
        // role.
        if (mFieldHandler != null) {
            ContactDataLoader.applyPhoto(contactData, mFieldHandler, IDENT_ICON);
            mFieldHandler.fillByRole((JsonObject) GsonUtils.getGson().toJsonTree(contactData));
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {

        getNavigationController().hide();
        getNavigationController().setHeadline(StringIds.eos_ms_tickeos_headline_ticketuser_edit);

        final View view = inflater.inflate(LayoutIds.eos_ms_tickeos_fragment_ticketuser_edit, container, false);

        mGrpFields = view.findViewById(IdResources.grp_fields);

        // The contact fill row is added only when the backend supports it and contact permission
        // is already granted.
        if (BackendManager.getActiveBackend().hasFeatureFillWithContactData() &&
                PermissionUtils.hasContactsPermission(getActivity())) {

            View viewFillByContact = LayoutInflater.from(getActivity())
                    .inflate(LayoutIds.eos_ms_tickeos_block_fillwithcontact,
                            mGrpFields,
                            false);
            viewFillByContact.setOnClickListener(this);
            mGrpFields.addView(viewFillByContact);
        }

        final LayoutBlockManager manager = new LayoutBlockManager(this, mGrpFields, false);
        manager.addBlocks(createBlocks());

        mFieldHandler = new GeneralFieldHandler(getActivity(), manager.getBlocks(), null, null);

        mBtnApply = view.findViewById(IdResources.btn_apply);
        mBtnApply.setOnClickListener(this);
        mBtnDelete = view.findViewById(IdResources.btn_delete);
        mBtnDelete.setOnClickListener(this);

        TicketUser ticketUser = null;
        // Saved state takes precedence: it holds the edits captured in onSaveInstanceState, while
        // the arguments hold only the initial user.
        if (savedInstanceState != null) {
            ticketUser = savedInstanceState.getParcelable(KEY_SAVED_TICKETUSER);
        }

        if (ticketUser == null) {
            ticketUser = getArguments().getParcelable(ARG_TICKETUSER);
        }
        mSavedTicketUser = ticketUser;

        if (ticketUser != null) {
            // The bitmap is decoded once and cached on the user with setDecodedIcon. It is set
            // straight on the image view type with setPutJsonValue(false); readProfileFromFields
            // reads the bytes back separately.
            final LayoutFieldManager ficon = mFieldHandler.findField(IDENT_ICON);
            if (ficon != null) {
                Bitmap icon = ticketUser.getDecodedIcon();
                if (icon == null) {
                    byte[] iconData = ticketUser.getIcon();
                    if (iconData != null) {
                        icon = BitmapFactory.decodeByteArray(iconData, 0, iconData.length);
                        ticketUser.setDecodedIcon(icon);
                    }
                }
                ViewTypeProfileImage sivprofileimage = (ViewTypeProfileImage) ficon.getViewType();
                sivprofileimage.setPutJsonValue(false);
                sivprofileimage.setBitmap(icon);
            }

            // The data map is turned into a JSON tree and filled into the "personalization" block.
            final JsonElement data = GsonUtils.getGson().toJsonTree(ticketUser.getData());
            if (data != null) {
                mFieldHandler.fillFieldsInBlock(data.getAsJsonObject(), "personalization", true);
            }

            // Also runs when the form has no icon field, so the decoded bitmap is cached on the
            // user either way.
            byte[] iconData = ticketUser.getIcon();
            if (iconData != null && ticketUser.getDecodedIcon() == null) {
                ticketUser.setDecodedIcon(BitmapFactory.decodeByteArray(iconData, 0, iconData.length));
            }

        }
        // A missing user or id -1 means nothing is stored yet, so there is nothing to delete.
        if (ticketUser == null || ticketUser.getId() == -1) {
            mBtnDelete.setVisibility(View.GONE);
        }

        if (savedInstanceState != null) {
            // Runs after the fields are filled from the user, so the handler's saved state is
            // applied on top of those values.
            mFieldHandler.restoreInstanceState(savedInstanceState);
        }

        return view;
    }

    @Override
    public void onFieldActivityResult(FieldIdentifier fieldIdentifier, int requestCode,
            int resultCode, Intent data) {
        if (mFieldHandler != null) {
            mFieldHandler.onFieldActivityResult(fieldIdentifier, requestCode, resultCode, data);
        } else {
            LogCat.e(TAG, "onFieldActivityResult: field handler not initializied");
        }
    }

    @Override
    public void onPause() {
        // Neither onPause nor onResume checks mFieldHandler for null; both rely on onCreateView
        // having set it.
        mFieldHandler.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Deferred activity results are replayed before the field handler resumes.
        replayDeferredActivityResults();
        mFieldHandler.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Captures unsaved edits, including the current id, both in mSavedTicketUser and in the
        // bundle that onCreateView restores from.
        super.onSaveInstanceState(outState);
        if (mFieldHandler != null) {
            TicketUser ticketUser = readProfileFromFields();
            mSavedTicketUser = ticketUser;
            outState.putParcelable(KEY_SAVED_TICKETUSER, ticketUser);
            mFieldHandler.saveInstanceState(outState);
        }
    }

    @Override
    public void onTicketUserSaved(TicketUser ticketUser) {
        // The user passed in carries the id from the insert; it goes back to the caller under
        // ARG_TICKETUSER.
        mSavedTicketUser = ticketUser;

        final Intent data = new Intent();
        data.putExtra(ARG_TICKETUSER, ticketUser);
        deliverResult(Activity.RESULT_OK, data);

        mBtnApply.setLoading(false);
        popBackStackOrFinishActivity();
    }
}
