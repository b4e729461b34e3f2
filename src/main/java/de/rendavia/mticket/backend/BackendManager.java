package de.rendavia.mticket.backend;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import de.rendavia.mticket.LogoutCallback;
import de.rendavia.mticket.backend.structure.Backend;
import de.rendavia.mticket.debug.DebugBackendAccessor;
import de.rendavia.mticket.helper.BackendChangeTask;
import de.rendavia.mticket.session.MobileShopSession;
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey;
import de.rendavia.mticket.sharedprefs.SharedPrefs;

import eos.IdResources;
import eos.LayoutIds;
import eos.StringIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BackendManager {

    private static final String TAG = BackendManager.class.getSimpleName();

    private static String sDefaultBackendKey;
    /**
     * Insertion order matters: the dialog positions and the first-backend fallback in
     * loadActiveBackend both follow it. A repeated key replaces the value but keeps the original
     * position.
     */
    private static LinkedHashMap<String, Backend> sBackends = new LinkedHashMap<>();
    private static boolean sBackendsLoaded = false;
    private static Backend activeBackend;

    /**
     * Unlike setBackends, this skips null or invalid backends. If several are marked default, the
     * last one added wins.
     */
    public static void addBackend(Backend backend, Context mContext) {
        if (backend != null && backend.isValid(mContext)) {
            sBackends.put(backend.getKey(), backend);
            if (backend.isDefault()) {
                sDefaultBackendKey = backend.getKey();
            }
        }
    }

    /**
     * The flag is set only after setBackends returns. If loading throws, the next call tries
     * again.
     */
    private static void ensureBackendsLoaded(Context mContext) {
        if (!sBackendsLoaded) {
            setBackends(BackendLoader.loadBackends(mContext));
            sBackendsLoaded = true;
        }
    }

    /**
     * Use {@link BackendManager#isBackendKeyValid(Context, String)} first to check if the backend is valid.
     *
     * @param context
     * @param key
     *
     * @return the {@link Backend} with the associated key, or <code>null</code> if {@link BackendManager#isBackendKeyValid(Context, String)}
     * for the key returns <code>false</code>
     */
    public static Backend getBackend(Context context, String key) {
        ensureBackendsLoaded(context);
        return sBackends.get(key);
    }

    /**
     * Does not trigger loading, so this is 0 before any loading call.
     */
    public static int getBackendCount() {
        return sBackends.size();
    }

    public static Set<String> getBackendKeys(Context context) {
        BackendManager.ensureBackendsLoaded(context);
        return Collections.unmodifiableSet(sBackends.keySet());
    }

    /**
     * Returns a copy in insertion order without triggering loading. The click listener indexes
     * into a fresh copy, so the order must not change while the dialog is open.
     */
    public static List<Backend> getBackends() {
        return new ArrayList<>(sBackends.values());
    }

    /**
     * Create a {@link AlertDialog} which offers the current backends as single choice buttons.
     *
     * @param context
     * @param disposable whether the dialog can be cancelled
     *
     * @return an {@link AlertDialog} with a list including the backend names.
     * A custom header is added to the list as header view.
     */
    public static AlertDialog getChooseBackendDialog(Context context, boolean disposable) {

        List<Backend> backendList = BackendManager.getBackends();
        CharSequence[] backendListString = new CharSequence[backendList.size()];
        // Stays -1, so nothing is checked, when no backend equals the active one or none is active
        // yet.
        int checkedItem = -1;
        for (int i = 0; i < backendList.size(); i++) {
            Backend backend = backendList.get(i);
            backendListString[i] = backend.getDisplayName();
            if (backend.equals(activeBackend)) {
                checkedItem = i + 1; // +1 for header view list item
            }
        }

        AlertDialog backendDialog;

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);

        dialogBuilder.setTitle(context.getString(StringIds.eos_ms_dialog_backend_choice));
        dialogBuilder.setCancelable(disposable);

        // Above 10 entries, the custom adapter allows fast scrolling. Fast scroll can only be
        // enabled once the dialog exists, hence after create().
        if (backendList.size() > 10) {
            // use BackendAdapter and enable FastScroll
            BackendListAdapter backendListAdapter =
                    new BackendListAdapter(context, LayoutIds.eos_ms_item_backend_list,
                            IdResources.backend_radio_btn, backendListString);

            dialogBuilder.setSingleChoiceItems(backendListAdapter, checkedItem, getChooseBackendOnClickListener(context));
            backendDialog = dialogBuilder.create();
            backendDialog.getListView().setFastScrollEnabled(true);
        } else {
            dialogBuilder.setSingleChoiceItems(backendListString, checkedItem, getChooseBackendOnClickListener(context));
            backendDialog = dialogBuilder.create();
        }

        ViewGroup header = (ViewGroup) ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(LayoutIds.eos_ms_backend_dialog_list_header,
                (ViewGroup) backendDialog.getListView(), false);

        // Added as a non-selectable header at position 0. This shifts every backend down by one,
        // which matches the +1 above and the -1 in the click listener.
        backendDialog.getListView().addHeaderView(header, null, false);

        return backendDialog;
    }

    private static DialogInterface.OnClickListener getChooseBackendOnClickListener(Context context) {
        return (dialog1, which) -> {
            // Position 1 maps to backend 0, because the header occupies position 0.
            showBackendSelectedDialog(BackendManager.getBackends().get(which - 1), context);
            // -1 to subtract header view list item
            dialog1.dismiss();
        };
    }

    public static boolean hasLoadedBackends() {
        return sBackendsLoaded;
    }

    /**
     * The active backend is resolved only once. Later calls keep the current one even if the
     * stored key changed.
     */
    public static void initBackends(Context mContext) {
        ensureBackendsLoaded(mContext);
        if (!isBackendInitialized()) {
            loadActiveBackend(mContext);
        }
    }

    /**
     * True only after saveActiveBackend has stored a key. The default backend alone does not
     * count.
     */
    public static boolean isActiveBackendSelected(Context mContext) {
        return SharedPrefs.readString(mContext, MobileShopPrefKey.ACTIVE_BACKEND, null) != null;
    }

    private static boolean isBackendInitialized() {
        return activeBackend != null;
    }

    public static boolean isBackendKeyValid(Context context, String key) {
        BackendManager.ensureBackendsLoaded(context);
        return sBackends.containsKey(key);
    }

    /**
     * Returns the key of the active backend as stored in shared preferences
     *
     * @param mContext
     *
     * @return The key used to identify the active backend or the default key if it hasn't been set yet
     */
    public static String getActiveBackendKey(Context mContext) {
        // Can return null when nothing is stored and no backend is marked default.
        return SharedPrefs.readString(mContext, MobileShopPrefKey.ACTIVE_BACKEND, sDefaultBackendKey);
    }

    /**
     * Load the active backend as identified by key in shared preferences or, if set, the default backend,
     * otherwise the first known backend.
     */
    public static void loadActiveBackend(Context mContext) {
        // Fallback order: stored key, then default key, then the first backend in insertion order.
        // Throws only when no backends were loaded at all.
        String activeBackendKey = getActiveBackendKey(mContext);

        if (BackendManager.sBackends.containsKey(activeBackendKey)) {
            activeBackend = sBackends.get(activeBackendKey);
        } else if (BackendManager.sBackends.containsKey(sDefaultBackendKey)) {
            activeBackend = sBackends.get(sDefaultBackendKey);
        } else if (BackendManager.sBackends.size() > 0) {
            Map.Entry<String, Backend> first = BackendManager.sBackends.entrySet().iterator().next();
            if (first != null) {
                activeBackend = first.getValue();
            }
        } else {
            throw new RuntimeException("No active backend found. Please check backend configuration.");
        }

        DebugBackendAccessor.loadPersistentData(mContext, activeBackend);
    }

    public static void saveActiveBackend(Context mContext, Backend backend) {
        SharedPrefs.saveString(mContext, MobileShopPrefKey.ACTIVE_BACKEND, backend.getKey());
    }

    private static void setBackends(List<Backend> backends) {
        for (Backend backend : backends) {
            BackendManager.sBackends.put(backend.getKey(), backend);
            if (backend.isDefault()) {
                sDefaultBackendKey = backend.getKey();
            }
        }
    }

    /**
     * With no stored choice, the change starts at once without asking. Picking the already active
     * backend does nothing. getActiveBackend throws if initBackends has not run.
     */
    public static void showBackendSelectedDialog(final Backend selectedBackend, Context context) {
        if (!BackendManager.isActiveBackendSelected(context)) {
            startBackendChange(context, selectedBackend);
        } else {
            Backend currentBackend = BackendManager.getActiveBackend();

            if (!selectedBackend.equals(currentBackend)) {
                // backend has changed
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);

                dialogBuilder.setTitle(StringIds.eos_ms_info);
                dialogBuilder.setMessage(StringIds.eos_ms_dialog_backend_change_confirm);
                dialogBuilder.setCancelable(false);
                dialogBuilder.setPositiveButton(StringIds.eos_ms_dialog_set, (dialogInterface, which) -> {
                    // switch to the selected backend
                    startBackendChange(context, selectedBackend);
                    dialogInterface.dismiss();
                });
                dialogBuilder.setNegativeButton(StringIds.eos_ms_dialog_cancel, (dialogInterface, which) ->
                        dialogInterface.dismiss());

                dialogBuilder.create().show();
            }
        }
    }

    /**
     * Checks if it is necessary to logout before changing the backend and does that if yes.
     *
     * @param context context
     */
    private static void startBackendChange(@NonNull Context context, @NonNull Backend backend) {
        // When logged in, the change task starts only after logout completes. If logout fails,
        // only the error is reported and the backend stays unchanged.
        if (MobileShopSession.isAuthenticated(context)) {
            MobileShopSession.logout(context, false, new LogoutCallback() {
                @Override
                public void onLogoutComplete() {
                    BackendChangeTask backendChangeTask = new BackendChangeTask(context);
                    backendChangeTask.execute(backend);
                }

                @Override
                public void onLogoutError(@NonNull Throwable ex) {
                    BackendChangeTask.notifyBackendChangeError(ex);
                }
            });
        } else {
            BackendChangeTask backendChangeTask = new BackendChangeTask(context);
            backendChangeTask.execute(backend);
        }
    }

    /**
     * Convenience method to access the active backend from anywhere.
     * <p>
     * This method throws an exception if no backend has been initialized yet.
     *
     * @return The active {@link Backend}.
     */
    public static @NonNull
    Backend getActiveBackend() {
        if (activeBackend == null) {
            throw new IllegalStateException("Backend is not initialized.");
        }
        return activeBackend;
    }
}
