/*
 * Shows a form for one stored season ticket, built from the layout blocks of the product passed
 * in, and saves or deletes that entry in customer storage under "season_ticket". The arguments
 * decide the mode. A config argument prefills the fields once and makes the delete action visible.
 * A guid argument targets an existing entry, and without one a new random UUID creates a new
 * entry. Save validates the fields, serializes them to JSON and writes them under the guid. Both a
 * successful save and a successful delete pop back to SeasonTicketManagementFragment.
 */
package de.rendavia.mticket.fragment.seasonticketmanagement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import de.rendavia.mticket.BaseFragment;
import de.rendavia.mticket.CustomErrorDialog;
import de.rendavia.mticket.TickeosLibrary;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.product.BaseProduct;
import de.rendavia.mticket.model.product.PresentableProduct;
import de.rendavia.mticket.model.seasonticket.SeasonTicketConfig;
import de.rendavia.mticket.model.storage.StorageItem;
import de.rendavia.mticket.model.storage.StorageValidatorException;
import de.rendavia.mticket.peer.storage.DeleteStorageCallback;
import de.rendavia.mticket.peer.storage.SaveStorageCallback;
import app.core.HttpResponseStatus;
import de.rendavia.mticket.view.LayoutBlockManager;
import de.rendavia.mticket.view.LayoutFieldManager;
import de.rendavia.mticket.view.ProductFieldHandler;

import eos.IdResources;
import eos.LayoutIds;
import eos.TickeosMenuIds;
import eos.StringHelper;
import eos.StringIds;

import java.util.UUID;

public class StorableProductFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "StorableProductFragment";
    /**
     * The three argument keys are built from this class's name and read in onCreate.
     */
    public static final String ARG_PRODUCT = StringHelper.concatClassName(StorableProductFragment.class, ".ARG_PRODUCT");
    public static final String ARG_GUID = StringHelper.concatClassName(StorableProductFragment.class, ".ARG_GUID");
    public static final String ARG_SEASON_TICKET_CONFIG = StringHelper.concatClassName(StorableProductFragment.class, ".ARG_SEASON_TICKET_CONFIG");
    /**
     * Present only when an existing ticket is edited. It drives the prefill in onStart and the
     * delete item's visibility.
     */
    private SeasonTicketConfig mCartProduct;
    private BaseProduct mProduct;
    private View mRootView;
    private ProductFieldHandler mFieldHandler;
    /**
     * Key of the storage entry that save and delete act on.
     */
    private String mGuid;
    /**
     * Ensures the fields are filled from the config only once, so a later onStart does not
     * overwrite the user's edits.
     */
    private boolean mFieldsFilled;

    /**
     * Deletion happens only after the user confirms in a dialog whose message names the ticket.
     */
    private void deleteSeasonTicket(@NonNull Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(String.format(getString(StringIds.eos_ms_tickeos_seasonticket_confirm_delete_message), mCartProduct.getSeasonTicketName()));
        builder.setPositiveButton(getString(StringIds.eos_ms_dialog_delete), (dialog, which) ->
                TickeosLibrary.deleteFromCustomerStorage(context, "season_ticket", mGuid, new DeleteStorageCallback() {
                    @Override
                    public void onDeleted(int deletedCount) {
                        // Feedback and navigation happen only when exactly one entry was removed.
                        // Any other count leaves the screen as it is, with no message.
                        if (deletedCount == 1) {
                            Toast.makeText(getContext(), getString(StringIds.eos_ms_tickeos_successfully_deleted), Toast.LENGTH_LONG).show();
                            getEosFragmentManager().popBackStack(SeasonTicketManagementFragment.TAG);
                        }
                    }

                    @Override
                    public void onError(HttpResponseStatus message) {
                        CustomErrorDialog.build(getContext(), message).create().show();
                    }
                }));
        builder.setNegativeButton(getString(StringIds.eos_ms_dialog_cancel), null);
        builder.create().show();
    }

    private void save(@NonNull Context context) {
        // Nothing is saved while any field fails local validation.
        if (!this.mFieldHandler.hasLocalErrors(true)) {
            JsonObject json = new JsonObject();
            mFieldHandler.putFieldValues(json, false, false);
            try {
                // The storage call can throw StorageValidatorException before any callback runs.
                // It is caught below and shown as an error dialog.
                TickeosLibrary.saveIntoCustomerStorage(context, "season_ticket", mGuid, GsonUtils.getGson().toJson(json), new SaveStorageCallback<StorageItem>() {
                    @Override
                    public void onSaved() {
                        Toast.makeText(getContext(), getString(StringIds.eos_ms_tickeos_successfully_saved), Toast.LENGTH_LONG).show();
                        getEosFragmentManager().popBackStack(SeasonTicketManagementFragment.TAG);
                    }

                    @Override
                    public void onRejected(StorageItem gsi, HttpResponseStatus status, String message) {
                        // The HTTP status is preferred for the error dialog, then a non-empty
                        // message. If neither is present the rejection is only logged.
                        if (status != null) {
                            CustomErrorDialog.build(getContext(), status).create().show();
                        } else if (message != null && !message.isEmpty()) {
                            CustomErrorDialog.build(getContext(), message).create().show();
                        } else {
                            LogCat.e(TAG, "onRejected response=" + gsi + " status=" + status + " message=" + message);
                        }
                    }
                });
            } catch (StorageValidatorException ex) {
                LogCat.stackTrace(TAG, ex);
                CustomErrorDialog.build(context, ex).create().show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Activity results are forwarded to the field handler, if one exists, before the base
        // class handles them.
        if (mFieldHandler != null) {
            mFieldHandler.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        if (getActivity() != null) {
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                view.clearFocus();
            }
        }
        // Only the navigation (save) button triggers a save, and only with a context and fields
        // that pass validation. save checks validation again.
        if (v.getId() == IdResources.tickeos_navigation_button && getContext() != null && !mFieldHandler.hasLocalErrors(true)) {
            save(getContext());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needed so the delete item from eos_ms_storableproduct gets into the options menu.
        setHasOptionsMenu(true);

        if (getArguments() != null) {
            if (getArguments().containsKey(ARG_PRODUCT)) {
                mProduct = getArguments().getParcelable(ARG_PRODUCT);
            }
            if (getArguments().containsKey(ARG_SEASON_TICKET_CONFIG)) {
                mCartProduct = getArguments().getParcelable(ARG_SEASON_TICKET_CONFIG);
            }
            // An existing guid means the save overwrites that entry. Without one, a fresh UUID
            // makes the save create a new entry.
            if (getArguments().containsKey(ARG_GUID)) {
                this.mGuid = getArguments().getString(ARG_GUID);
            } else {
                this.mGuid = UUID.randomUUID().toString();
            }

        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(TickeosMenuIds.eos_ms_storableproduct, menu);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated root is cached and returned again when the view is recreated, so the field
        // layout and handler are built only once.
        if (mRootView == null) {
            mRootView = inflater.inflate(LayoutIds.eos_ms_fragment_storableproduct, container, false);

            ViewGroup productInflationArea = mRootView.findViewById(IdResources.tickeos_product_inflation_area);

            // Without a product no blocks are added and mFieldHandler stays null. onStart, onClick
            // and save all use it.
            if (mProduct != null) {
                LayoutBlockManager manager = new LayoutBlockManager(this, productInflationArea, false);
                manager.addBlocks(mProduct.getLayoutBlocks());

                // The product is cast to PresentableProduct, so the passed product must be of that
                // type. No change listener is passed.
                mFieldHandler = new ProductFieldHandler(getContext(), manager.getBlocks(), (PresentableProduct) mProduct,
                        (LayoutFieldManager.OnFieldValueChangedListener) null);
            }
        }

        return mRootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == IdResources.action_delete) {
            if (getContext() != null) {
                deleteSeasonTicket(getContext());
                return true;
            }
            // Returning false without a context means the delete item was not handled.
            return false;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        final MenuItem item = menu.findItem(IdResources.action_delete);
        if (item != null) {
            // Delete is offered only when a config was passed, that is, for an existing ticket.
            item.setVisible(mCartProduct != null);
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The config is converted to a Gson tree and cast to JsonObject, so it must serialize as a
        // JSON object for fillFields to prefill the form.
        if (this.mCartProduct != null && !this.mFieldsFilled) {
            this.mFieldsFilled = true;
            JsonObject json = (JsonObject) GsonUtils.getGson().toJsonTree(this.mCartProduct);
            this.mFieldHandler.fillFields(json);
        }
    }

    @Override
    protected void setupNavigation() {
        getNavigationController().setHeadline(StringIds.eos_ms_headline_season_ticket_management);
        getNavigationController().updateButton(getString(StringIds.eos_ms_button_save), this);
        getNavigationController().show();
    }

    @Override
    public boolean isAuthenticationRequired() {
        return false;
    }
}
