/*
 * Creates or edits a ticket user through a form whose fields are described in a JSON raw resource.
 * onCreateView reads the form sections chosen by the current backend, inflates their views and
 * wraps them in a FieldHandler2. onViewCreated starts loading the user whose id is stored in the
 * arguments and observes the view model's liveState. Apply collects the fields into JSON,
 * separates out the avatar bitmap and saves through the view model with this fragment as callback,
 * and onResult returns the saved id. Delete first shows a confirmation dialog.
 */
package app.core;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import eos.uptrade.ui_components.EosUiButton;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TicketUserEditFragment extends BaseFragment implements View.OnClickListener, ResultCallback13 {

    /**
     * Serves as the arguments key for the user id and as the result extra written in onResult.
     */
    public static final String TICKET_USER_KEY = TicketUserEditFragment.class.getName().concat(".TICKET_USER");

    public static final String TICKET_USER_KEY_ALIAS = TICKET_USER_KEY;

    private static final String TAG = "TicketUserEditFragment";

    /**
     * The TypeToken keeps the generic List<FormSection> type so Gson can build typed sections.
     */
    public static final Type USER_LIST_TYPE = new TypeToken<List<FormSection>>() { }.getType();

    /**
     * Identifies the profile image field inside "personalization"; used to find the avatar view
     * and to strip its entry from the saved attributes.
     */
    public static final FieldIdentifier AVATAR_FIELD = new FieldIdentifier(null, "personalization", "_android_profileimage");

    public EosUiButton applyButton;
    public EosUiButton deleteButton;
    public FieldHandler2 fieldHandler;
    public TicketUserViewModel2 viewModel;
    public ViewModelFactory viewModelFactory;

    public TicketUser ticketUser;

    public TicketUserEditFragment() {

    }

    /**
     * A null user leaves the bundle without an id, so onViewCreated reads -1 for it.
     */
    public TicketUserEditFragment(final TicketUser user) {
        if (getArguments() == null) {
            setArguments(new Bundle());
        }

        if (getArguments() != null && user != null) {
            getArguments().putLong(TICKET_USER_KEY, user.getId());
        }
    }

    // Invoked once the delete dialog is confirmed.
    public static void deleteTicketUser(final TicketUserEditFragment fragment) {
        // launch only schedules DeleteTicketUserTask, so loading is cleared and navigation happens
        // right away without waiting for the deletion to finish.
        fragment.deleteButton.setLoading(true);

        final TicketUserViewModel2 model = fragment.viewModel;
        final TicketUser user = fragment.ticketUser;
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(model), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DeleteTicketUserTask(model, user, null));

        fragment.deleteButton.setLoading(false);
        fragment.navigateBack();
    }

    @Override
    public final boolean requiresAuthentication() {
        // The screen opens without a login.
        return false;
    }

    @Override
    public final void addPermissionRequest(final String permission) {
        super.addPermissionRequest(permission);
        // Requests are processed at once only while isResumed() holds. Otherwise they stay queued until
        // R1 calls requestQueuedPermissions.
        if (isResumed()) {
            requestQueuedPermissions();
        }
    }

    @Override
    public final void onContactDataLoaded(final HashMap<String, String> data) {
        final FieldHandler2 handler = fieldHandler;

        // Contact data that arrives before onCreateView has built the handler is dropped.
        if (handler != null) {
            ContactPhotoLoader.loadPhoto(data, handler, AVATAR_FIELD);
            // Gson turns the string map into a JsonObject so the handler can fill customer fields
            // from it.
            handler.fillCustomerFields((JsonObject) JsonSupport.gson.toJsonTree(data));
        }
    }

    @Override
    public final void handlePendingTarget(final FieldIdentifier identifier, final int requestCode, final int resultCode, final Intent data) {
        if (fieldHandler != null) {
            fieldHandler.dispatchActivityResult(identifier, requestCode, resultCode, data);
        } else {
            Logger2.log(TAG, "onFieldActivityResult: field handler not initializied");
        }
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Results arriving while isResumed() is false are deferred instead of handled now.
        if (!isResumed()) {
            queueActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        // Injection happens here so viewModelFactory is set before onCreate uses it.
        ServiceLocator.get(context).inject(this);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to this fragment, so the same TicketUserViewModel2 is returned across
        // configuration changes.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(TicketUserViewModel2.class);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        getSession().hideNavigation();

        getSession().setHintResource(R.string.eos_ms_tickeos_headline_ticketuser_edit);

        View root = inflater.inflate(R.layout.eos_ms_tickeos_fragment_ticketuser_edit, container, false);

        ViewGroup group = root.findViewById(R.id.grp_fields);

        //Add the fill with contact block.
        if (BackendRegistry.getCurrentBackend().hasAddressBook() && androidx.core.content.ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS) == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            View block = LayoutInflater.from(getActivity()).inflate(R.layout.eos_ms_tickeos_block_fillwithcontact, group, false);
            block.setOnClickListener(this);

            group.addView(block);
        }

        LayoutBlockContainer layoutManager = new LayoutBlockContainer(this, group, false);
        List<FormSection> sections = new ArrayList<>();

        String userFields = BackendRegistry.getCurrentBackend().getTicketUserFilename();
        // A return of 0 means the backend's file is not a raw resource, so the default field file
        // is looked up instead.
        int fieldRes = ResourceLookup.getResourceId(getResources(), userFields, "raw");

        if (fieldRes == 0) {
            fieldRes = ResourceLookup.getResourceId(getResources(), "eos_ms_tickeos_ticketuser_fields", "raw");
        }

        //get the ticketUser fields from template file.
        InputStream stream = null;
        InputStreamReader reader = null;

        // If the resource still cannot be opened or its JSON cannot be parsed, the error is logged
        // and the form is inflated from whatever sections holds.
        try {
            stream = getResources().openRawResource(fieldRes);
            reader = new InputStreamReader(stream);
            sections = JsonSupport.gson.fromJson(reader, USER_LIST_TYPE);
        } catch (Resources.NotFoundException e) {
            Logger2.log(TAG, e.getMessage());
        } catch (JsonParseException e) {
            Logger2.log(TAG, e.getMessage());
        } finally {
            if (reader != null) {
                try {
                    // Closing the reader also closes the stream under it; the stream is still
                    // closed separately in case the reader was never created.
                    reader.close();
                } catch (IOException e) {
                    Logger2.log(TAG, e.getMessage());
                }
            }

            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    Logger2.log(TAG, e.getMessage());
                }
            }
        }

        //fill the layout manager with current fields.
        layoutManager.inflateItems(sections);

        // Must come after inflateItems, because the handler wraps the blockViews that call
        // creates.
        fieldHandler = new FieldHandler2(getActivity(), layoutManager.blockViews, null);

        applyButton = root.findViewById(R.id.btn_apply);
        applyButton.setOnClickListener(this);

        deleteButton = root.findViewById(R.id.btn_delete);
        deleteButton.setOnClickListener(this);

        if (savedInstanceState != null) {
            // Saved field values are restored only after the handler and its views exist.
            fieldHandler.restoreState(savedInstanceState);
        }

        return root;
    }

    @Override
    public final void onPause() {
        // onPause and onResume assume onCreateView has already created fieldHandler.
        fieldHandler.onPause();

        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        requestQueuedPermissions();
        fieldHandler.onResume();
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        FieldHandler2 handler = fieldHandler;
        if (handler != null) {
            handler.saveState(outState);
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Without arguments there is no user id to load, so nothing is observed or started.
        if (getArguments() == null) {
            return;
        }

        viewModel.liveState.observe(getViewLifecycleOwner(), new UiUpdateConsumer(3, this));
        final TicketUserViewModel2 model = viewModel;
        // -1 is used when no id was stored, as with a null user in the constructor.
        final long userId = getArguments().getLong(TICKET_USER_KEY, -1L);
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(model), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadTicketUserTask(model, userId, null));
    }

    @Override
    public final void onResult(final TicketUser user) {
        ticketUser = user;

        Intent intent = new Intent();
        // The caller receives the saved user's id under the same key used for arguments.
        intent.putExtra(TICKET_USER_KEY, user.getId());

        deliverResult(Activity.RESULT_OK, intent);

        applyButton.setLoading(false);
        navigateBack();
    }

    @Override
    public final void onClick(final View v) {
        // Focus is cleared before any click is handled.
        final View view = requireActivity().getCurrentFocus();

        if (view != null) {
            view.clearFocus();
        }

        final int id = v.getId();

        if (id == R.id.btn_apply) {
            // When hasValidEntries returns true, the click ends here and the button is left
            // unchanged.
            if (fieldHandler.hasValidEntries()) {
                return;
            }

            applyButton.setLoading(true);

            final TicketUserViewModel2 model = viewModel;
            final TicketView avatarEntry = fieldHandler.findField(AVATAR_FIELD);
            final Bitmap bitmap = avatarEntry != null ? ((ProfileImageViewType) avatarEntry.controller).bitmap : null;

            // An id of 0 is sent when no user was loaded, as when creating a new one.
            long userId = 0;

            if (ticketUser != null) {
                userId = ticketUser.getId();
            }

            final JsonObject json = new JsonObject();
            fieldHandler.saveFields(json, true, false);

            // The avatar is passed as bitmap, so its meta data is not stored with the attributes.
            try {
                JsonObject personalization = json.get("personalization").getAsJsonObject();
                personalization.remove(AVATAR_FIELD.field);
            } catch (Throwable e) {
                Logger2.log(TAG, "Could not remove avatar meta data");
            }

            // The remaining personalization values become the user's attribute map.
            final HashMap attributes = JsonSupport.gson.fromJson(json.get("personalization"), TicketUser.TYPE);

            final TicketUser ticketUser = new TicketUser(userId, attributes, bitmap);

            // This fragment is passed as the callback; onResult clears loading and navigates
            // back.
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(model), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveTicketUserTask(model, ticketUser, this, null));

        } else if (id == R.id.tickeos_fillwithcontact) {
            checkContactsPermission();
        } else if (id == R.id.btn_delete) {
            EosAlertDialogBuilder builder = DialogBuilderFactory.create(requireActivity(), R.string.eos_ms_tickeos_title_delete_ticketuser, R.string.eos_ms_tickeos_msg_delete_ticketuser);
            builder.setPositiveButtonText(requireActivity().getString(R.string.eos_ms_dialog_set), new NegativeButtonListener(3, this));
            // Cancel has no listener, so it only dismisses the dialog.
            builder.setNegativeButtonText(requireActivity().getString(R.string.eos_ms_dialog_cancel), null);

            builder.show();
        }
    }
}
