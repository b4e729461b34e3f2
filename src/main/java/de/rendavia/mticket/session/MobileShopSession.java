package de.rendavia.mticket.session;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import de.rendavia.mticket.LogoutCallback;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.backend.structure.Backend;
import de.rendavia.mticket.buyticket.payment.PaymentStoringManager;
import de.rendavia.mticket.buyticket.payment.QuickCheckoutPaymentRepository;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.di.product.MainComponentLocator;
import de.rendavia.mticket.exception.NoPasswordException;
import de.rendavia.mticket.exception.NoUsernameException;
import de.rendavia.mticket.model.login.Authorization;
import app.core.AuthType;
import app.core.HttpResponseStatus;
import app.core.JsonSupport;
import app.core.PreferenceKey;
import app.core.ServiceLocator;
import app.core.SharedPrefsWrapper;
import de.rendavia.mticket.request.RequestHandler;
import de.rendavia.mticket.request.RequestResultCallback;
import de.rendavia.mticket.request.logout.LogoutRequest;
import de.rendavia.mticket.sharedprefs.DynamicContentRequiredListener;
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey;
import de.rendavia.mticket.sharedprefs.SharedPrefs;
import de.rendavia.mticket.shortcut.ApplicationShortcutHandler;
import de.rendavia.mticket.tracking.Tracking;
import de.rendavia.mticket.xixo.XiXoAccessor;
import de.rendavia.mticket.xixo.XiXoCallback;

import eos.RequestResult;
import eos.StringIds;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The old shop's name for the program's one session: the auth type, username, authorizations and
 * T-Connect data are kept in the store of app.core.MobileShopSession, which the rest of the program reads.
 */
public class MobileShopSession {

    public static final String TAG = "MobileShopSession";
    private static String sUsername = null;
    private static String sPassword = null;
    private static List<Authorization> sAuthorization = null;
    private static MobileShopAuthType sAuthType = null;
    /** The auth type stored in the one session when sAuthType was resolved: another stored value resolves it again. */
    private static String sStoredAuthType = null;
    private static Boolean sConfirmedPurchase = null;
    private static OnSessionChangedListener sOnSessionChangedListener;
    /**
     * A copy-on-write set lets listeners add or remove themselves while
     * setIsDynamicContentRequired iterates over the set. Registering the same listener twice has
     * no effect.
     */
    private static CopyOnWriteArraySet<DynamicContentRequiredListener> sDynamicContentRequiredListener = new CopyOnWriteArraySet<>();
    private static String sTconnectAccessToken;
    private static String sTconnectUsername;
    private static String sTconnectFirstname;
    private static String sTconnectLastname;

    private MobileShopSession() {
    }

    /**
     * The program's one session (the shop component's app.core.MobileShopSession): a login or logout here is the one
     * that the dashboard, the ticket sync and the info screen read, so this class keeps its values in that session's store.
     */
    private static app.core.MobileShopSession session(Context context) {
        return ServiceLocator.get(context).getMobileShopSession();
    }

    private static SharedPrefsWrapper prefs(Context context) {
        return session(context).getSharedPreferences();
    }

    /**
     * Returns false if the listener is already registered.
     */
    public static boolean addDynamicContentRequiredListener(DynamicContentRequiredListener listener) {
        return sDynamicContentRequiredListener.add(listener);
    }

    /**
     * Asynchronous login returning result via {@link LoginCallback}.
     */
    public static void asyncLogin(final Context context, String authorizationId, List<Authorization> authorization, boolean loginImmediately, final LoginCallback loginCallback) {
        // The local login is saved and listeners are notified before the XiXo login starts. If
        // XiXo then fails, the session is already marked as logged in and is undone by a logout
        // below.
        innerLogin(context, authorizationId, authorization, loginImmediately);

        LoginCallback xixoLoginCallback = new LoginCallback() {
            @Override
            public void onLoginSuccess() {
                if (context != null) {
                    Tracking.getTracker().trackButtonEvent(context.getString(StringIds.eos_ms_tickeos_tracking_login_button_successful));
                }
                loginCallback.onLoginSuccess();
            }

            @Override
            public void onLoginError(@NonNull Throwable xixoError) {
                Tracking.getTracker().trackErrorEvent("global", "Login failed due to xixo error: " + xixoError);
                // in case of error, force log out user so that he starts from the beginning
                executeLogoutRequest(context, new LogoutCallback() {
                    @Override public void onLogoutComplete() {
                        loginCallback.onLoginError(xixoError);
                    }

                    @Override public void onLogoutError(@NonNull Throwable throwable) {
                        // we always trigger login error
                        loginCallback.onLoginError(xixoError);
                    }
                });
            }
        };
        XiXoAccessor.INSTANCE.login(xixoLoginCallback);
    }

    public static void callOnSessionChangedListenersOnUserLoggedIn() {
        if (sOnSessionChangedListener != null) {
            sOnSessionChangedListener.onUserLoggedIn();
        }
    }

    public static void callOnSessionChangedListenersOnUserLoggedOut() {
        if (sOnSessionChangedListener != null) {
            sOnSessionChangedListener.onUserLoggedOut();
        }
    }

    /**
     * Clears the auth type, password, authorization, TCONNECT data and related prefs. The username
     * stays both in memory and in prefs.
     */
    static void deleteCredentials(Context context) {
        saveAuthType(context, MobileShopAuthType.NONE);
        sPassword = null;
        sAuthorization = null;
        sTconnectAccessToken = null;
        sTconnectUsername = null;
        sTconnectFirstname = null;
        sTconnectLastname = null;
        prefs(context).remove2(PreferenceKey.TCONNECT_ACCESS_TOKEN);
        prefs(context).remove2(PreferenceKey.TCONNECT_USERNAME);
        prefs(context).remove2(PreferenceKey.TCONNECT_FIRST_NAME);
        prefs(context).remove2(PreferenceKey.TCONNECT_LAST_NAME);
        SharedPrefs.removeValue(context, MobileShopPrefKey.CUSTOMER_PASSWORD);
        prefs(context).remove2(PreferenceKey.AUTHORIZATION);
        SharedPrefs.removeValue(context, MobileShopPrefKey.LAST_TICKET_SYNC);
        prefs(context).remove2(PreferenceKey.CUSTOMER_LOGIN_TIMESTAMP);
        SharedPrefs.removeValue(context, MobileShopPrefKey.UNREGISTERED_CUSTOMER_CHECKBOX_PREFILL_PERSONALDATA);
        SharedPrefs.removeValue(context, MobileShopPrefKey.UNREGISTERED_CUSTOMER_FIELDS_FOR_PREFILL);
        SharedPrefs.removeValue(context, MobileShopPrefKey.SHOW_VALIDITY_HINT);
        // Passing true also removes the stored confirmation, so it does not come back on the next
        // read.
        revokePurchaseConfirmation(context, true);
        ApplicationShortcutHandler.removeTicketShortcut(context);
        final PaymentStoringManager paymentStoringManager = new PaymentStoringManager(new QuickCheckoutPaymentRepository(context));
        paymentStoringManager.deleteLastUsedPaymentLocal();
        // Listeners are notified only if the flag was true before.
        setIsDynamicContentRequired(context, false);
    }

    /**
     * Delete the password of the currently logged in user from memory and the persistent store
     *
     * @param context The current context
     */
    public static void deletePassword(Context context) {
        sPassword = null;
        SharedPrefs.removeValue(context, MobileShopPrefKey.CUSTOMER_PASSWORD);
    }

    private static void executeLogoutRequest(@NonNull final Context context, @NonNull final LogoutCallback callback) {
        final LogoutRequest req = new LogoutRequest(context);
        // Success, a failed request and an auth challenge all lead to the same clean-up. The
        // callback is completed in each of these paths.
        final RequestHandler<Void> handler = new RequestHandler<Void>(new RequestResultCallback<Void>() {
            @Override
            public void onSuccess(Void results) {
                LogCat.v(TAG, "LogoutRequest successful response=" + results);
                MainComponentLocator.getMainComponent(context).getLogoutCleanUpUseCase().logout(callback);
            }

            @Override
            public void onError(HttpResponseStatus httpResponseStatus) {
            }
        }) {
            private void onLogoutResponse() {
                MainComponentLocator.getMainComponent(context).getLogoutCleanUpUseCase().logout(callback);
            }

            // An auth challenge is not answered here. It is handled as a finished logout.
            @Override
            protected void doAuth() {
                LogCat.v(TAG, "LogoutRequest doAuth");
                onLogoutResponse();
            }

            @Override
            protected void onRequestFailed(RequestResult<Void> res) {
                LogCat.v(TAG, "LogoutRequest failed result=" + res);
                onLogoutResponse();
            }
        };
        handler.executeWithName(req, TAG);
    }

    /**
     * Resolves the one session's stored auth type once and caches it. The default depends on whether a username and
     * password are present, and is used only when no type is stored. A stored type that the active
     * backend does not support is replaced by NONE. valueOf throws IllegalArgumentException if the
     * stored string is not a constant name.
     */
    public static MobileShopAuthType getAuthType(Context context) {
        String stored = prefs(context).getString(PreferenceKey.AUTH_TYPE, null);
        if (sAuthType == null || !Objects.equals(stored, sStoredAuthType)) {
            sStoredAuthType = stored;
            MobileShopAuthType defaultValue;
            if (isUserLoggedIn(context)) {
                defaultValue = MobileShopAuthType.USER_PASSWORD;
            } else {
                defaultValue = MobileShopAuthType.NONE;
            }
            String storedAuthType = stored != null ? stored : defaultValue.name();

            // fall back to NONE if the active backend does not support the stored auth type
            Backend activeBackend = BackendManager.getActiveBackend();
            if ((storedAuthType.equals(MobileShopAuthType.AUTHORIZATION.name()) || storedAuthType.equals(MobileShopAuthType.USER_PASSWORD.name()))
                    && !activeBackend.hasFeatureNativeLogin()) {
                // logout runs asynchronously, so sAuthType is set to NONE right away and does not
                // wait for it to finish.
                logout(context, true, new LoggingLogoutCallback());
                sAuthType = MobileShopAuthType.NONE;
            } else if (storedAuthType.equals(MobileShopAuthType.TCONNECT.name()) && !activeBackend.hasFeatureTickeosConnect()) {
                logout(context, true, new LoggingLogoutCallback());
                sAuthType = MobileShopAuthType.NONE;
            } else if (storedAuthType.equals(MobileShopAuthType.ANONYMOUS.name()) && !activeBackend.hasFeatureAnonymousPurchase()) {
                // An anonymous session has nothing to log out on the server, so the local
                // credentials are only cleared.
                deleteCredentials(context);
                sAuthType = MobileShopAuthType.NONE;
            } else {
                sAuthType = MobileShopAuthType.valueOf(storedAuthType);
            }
        }
        return sAuthType;
    }

    /**
     * Get the authorization of the currently logged in user
     *
     * @param context the current context
     * @return the authorization or null
     */
    public static List<Authorization> getAuthorization(Context context) {
        return loadAuthorization(context);
    }

    /**
     * Get date of login
     *
     * @param context the current context
     * @return long
     */
    public static long getLoginTimestamp(Context context) {
        // Returns -1 if no login has been recorded.
        return prefs(context).getLong(PreferenceKey.CUSTOMER_LOGIN_TIMESTAMP, -1);
    }

    /**
     * Get the password of the currently logged in user
     *
     * @param context The current context
     * @return The password of the currently logged in user
     * @throws NoPasswordException if logged in user doesn't have a stored password.
     */
    public static String getPassword(Context context) throws NoPasswordException {
        // Once loaded, the password is cached. The exception is thrown only when nothing is
        // stored.
        if (sPassword == null) {
            if (isPasswordStored(context)) {
                sPassword = loadPassword(context);
            } else {
                throw new NoPasswordException();
            }
        }
        return sPassword;
    }

    /**
     * Get the password of the currently logged in user
     * <p>
     * Same as {@link #getPassword(Context)}, but returns null if no password is stored.
     *
     * @param context The current context
     * @return The password of the currently logged in user or null
     */
    public static String getPasswordOrNull(Context context) {
        // A null result is not cached, so each call reads prefs again until a password is stored.
        if (sPassword == null) {
            sPassword = loadPassword(context);
        }

        return sPassword;
    }

    public static String getTConnectAccessToken(Context context) {
        return prefs(context).getString(PreferenceKey.TCONNECT_ACCESS_TOKEN, null);
    }

    @SuppressLint("unused")
    public static String getTconnectFirstname(Context context) {
        return prefs(context).getString(PreferenceKey.TCONNECT_FIRST_NAME, null);
    }

    @SuppressLint("unused")
    public static String getTconnectLastname(Context context) {
        return prefs(context).getString(PreferenceKey.TCONNECT_LAST_NAME, null);
    }

    public static String getTconnectUsername(Context context) {
        return prefs(context).getString(PreferenceKey.TCONNECT_USERNAME, null);
    }

    /**
     * Get the currently logged in user
     *
     * @param context The current context
     * @return The currently logged in user
     * @throws NoUsernameException if no user is logged in.
     */
    public static String getUsername(Context context) throws NoUsernameException {
        if (getUsernameOrNull(context) == null) {
            throw new NoUsernameException();
        }
        return getUsernameOrNull(context);
    }

    /**
     * Get the currently logged in user
     * <p>
     * Same as {@link #getUsername(Context)}, but returns null if no username is stored.
     *
     * @param context The current context
     * @return The currently logged in user or null
     */
    public static String getUsernameOrNull(Context context) {
        // the stored username, else the one last entered (a logout removes the stored one)
        return isUsernameStored(context) ? loadUsername(context) : sUsername;
    }

    public static boolean hasUserConfirmedPurchase(Context context) {
        return session(context).isConfirmedPurchase();
    }

    /**
     * Always sets the auth type to AUTHORIZATION. Listeners are notified last, after the one session
     * has stored the login.
     */
    private static void innerLogin(Context context, String user, List<Authorization> authorization, boolean loginImmediately) {
        saveAuthType(context, MobileShopAuthType.AUTHORIZATION);
        sUsername = user;
        sAuthorization = authorization;
        // the one session stores the login (auth type, username, authorizations, time) and syncs the customer's tickets
        session(context).startAuthorizedSession(user, JsonSupport.gson.fromJson(GsonUtils.getGson().toJson(authorization),
                new TypeToken<ArrayList<app.core.Authorization>>() { }.getType()));
        callOnSessionChangedListenersOnUserLoggedIn();
    }

    /**
     * getAuthType never returns null here. The default branch covers any constant not listed.
     */
    public static boolean isAuthenticated(Context context) {
        switch (getAuthType(context)) {
            case ANONYMOUS:
                return true;
            case NONE:
            default:
                return false;
            case USER_PASSWORD:
                return getPasswordOrNull(context) != null;
            case TCONNECT:
                return getTConnectAccessToken(context) != null;
            case AUTHORIZATION:
                return getAuthorization(context) != null;
        }
    }

    public static boolean isCurrentAuthTypeRegistered(Context context) {
        final MobileShopAuthType authType = getAuthType(context);
        return (authType == MobileShopAuthType.AUTHORIZATION
                || authType == MobileShopAuthType.TCONNECT
                || authType == MobileShopAuthType.USER_PASSWORD);
    }

    public static boolean isDynamicContentRequired(Context context) {
        return prefs(context).getBoolean(PreferenceKey.DYNAMIC_CONTENT_REQUIRED, false);
    }

    @Deprecated
    public static boolean isPasswordStored(Context context) {
        return SharedPrefs.contains(context, MobileShopPrefKey.CUSTOMER_PASSWORD);
    }

    public static boolean isRegisteredAndAuthenticated(@NonNull Context context) {
        return isCurrentAuthTypeRegistered(context) && isAuthenticated(context);
    }

    public static boolean isUserLoggedIn(Context context) {
        // Checks the username and password directly, in memory or stored, without calling
        // getAuthType. This matters because getAuthType calls this method.
        return (sUsername != null || isUsernameStored(context)) && (sPassword != null || isPasswordStored(context));
    }

    private static boolean isUsernameStored(Context context) {
        return prefs(context).hasKey(PreferenceKey.CUSTOMER_USERNAME);
    }

    private static List<Authorization> loadAuthorization(Context context) {
        String authJson = prefs(context).getString(PreferenceKey.AUTHORIZATION, null);
        Type type = new TypeToken<ArrayList<Authorization>>() { }.getType();
        return new Gson().fromJson(authJson, type);
    }

    private static String loadPassword(Context context) {
        return SharedPrefs.readString(context, MobileShopPrefKey.CUSTOMER_PASSWORD, null);
    }

    private static String loadUsername(Context context) {
        return prefs(context).getString(PreferenceKey.CUSTOMER_USERNAME, null);
    }

    public static void login(Context context, String authorizationId, List<Authorization> authorization, boolean loginImmediately) {
        innerLogin(context, authorizationId, authorization, loginImmediately);
        // Unlike asyncLogin, this only notifies XiXo and does not wait for a result. Success is
        // tracked right away.
        XiXoAccessor.INSTANCE.notifyAuthenticationChanged();

        if (context != null) {
            Tracking.getTracker().trackButtonEvent(context.getString(StringIds.eos_ms_tickeos_tracking_login_button_successful));
        }
    }

    /**
     * XiXo is prepared before the server logout. deleteCredentials is used only to decide whether
     * a XiXo error stops the logout.
     */
    public static void logout(@NonNull final Context context, final boolean deleteCredentials, @NonNull final LogoutCallback logoutCallback) {
        XiXoAccessor.INSTANCE.prepareLogout(new XiXoCallback() {
            @Override public void onComplete() {
                // we always continue with logout
                executeLogoutRequest(context, logoutCallback);
            }

            @Override public void onError(@NonNull Throwable xixoError) {
                // In case of error, we have 2 options:
                // 1) if deleteCredentials flag is set, continue with execution
                // 2) if deleteCredentials flag is not set, stop the execution and notify logout callback about error
                if (deleteCredentials) {
                    // 1)
                    executeLogoutRequest(context, logoutCallback);
                } else {
                    // 2)
                    logoutCallback.onLogoutError(xixoError);
                }
            }
        });
    }

    public static boolean removeDynamicContentRequiredListener(DynamicContentRequiredListener listener) {
        return sDynamicContentRequiredListener.remove(listener);
    }

    /**
     * Resetting the cache makes the next hasUserConfirmedPurchase read prefs again. With false, a
     * stored confirmation stays and will be read back.
     */
    public static void revokePurchaseConfirmation(Context context, boolean clearSavedConfirmation) {
        session(context).resetConfirmedPurchase(clearSavedConfirmation);
    }

    private static void saveAuthType(Context context, MobileShopAuthType authType) {
        sAuthType = authType;
        sStoredAuthType = authType.name();
        // The stored string is parsed with valueOf in getAuthType, so it must match the constant
        // name.
        session(context).storeAuthType(AuthType.valueOf(sAuthType.name()));
    }

    private static void saveLoginTimestamp(Context context) {
        prefs(context).putLong2(PreferenceKey.CUSTOMER_LOGIN_TIMESTAMP, System.currentTimeMillis());
    }

    public static void saveUsername(Context context, String username) {
        session(context).storeUsername(username);
    }

    public static void setAnonymous(Context context, boolean anonymous) {
        if (anonymous) {
            saveAuthType(context, MobileShopAuthType.ANONYMOUS);
        } else {
            saveAuthType(context, MobileShopAuthType.NONE);
        }
    }

    public static void setIsDynamicContentRequired(Context context, boolean isDynamicContentRequired) {
        // Writes and notifies only when the value actually changes. Setting the same value again
        // is a no-op.
        if (isDynamicContentRequired(context) != isDynamicContentRequired) {
            prefs(context).putBoolean2(PreferenceKey.DYNAMIC_CONTENT_REQUIRED, isDynamicContentRequired);
            for (DynamicContentRequiredListener listener : sDynamicContentRequiredListener) {
                listener.onDynamicContentRequiredChanged(isDynamicContentRequired);
            }
        }
    }

    /**
     * Only one listener is kept. A new one replaces the old one, and null turns notifications off.
     */
    public static void setOnSessionChangedListener(OnSessionChangedListener listener) {
        sOnSessionChangedListener = listener;
    }

    /**
     * With autoSave false, the confirmation lives only in memory. It is lost when the process
     * restarts or the confirmation is revoked.
     */
    public static void setPurchaseConfirmation(Context context, boolean autoSave) {
        session(context).markConfirmedPurchase(autoSave);
    }

    public static void setTConnectAccessToken(Context context, String accessToken, String username, String firstname, String lastname) {
        // A null token ends the session and deletes the credentials.
        if (accessToken == null) {
            logout(context, true, new LoggingLogoutCallback());
        } else {
            // The auth type and timestamp are saved before the fields, and listeners are notified
            // only after everything is persisted.
            saveAuthType(context, MobileShopAuthType.TCONNECT);
            saveLoginTimestamp(context);
            sTconnectAccessToken = accessToken;
            sTconnectUsername = username;
            sTconnectFirstname = firstname;
            sTconnectLastname = lastname;
            prefs(context).putString2(PreferenceKey.TCONNECT_ACCESS_TOKEN, sTconnectAccessToken);
            prefs(context).putString2(PreferenceKey.TCONNECT_USERNAME, sTconnectUsername);
            prefs(context).putString2(PreferenceKey.TCONNECT_FIRST_NAME, sTconnectFirstname);
            prefs(context).putString2(PreferenceKey.TCONNECT_LAST_NAME, sTconnectLastname);
            callOnSessionChangedListenersOnUserLoggedIn();
            if (context != null) {
                Tracking.getTracker().trackButtonEvent(context.getString(StringIds.eos_ms_tickeos_tracking_login_button_successful));
            }
        }
    }

    /**
     * This helper method updates the sUsername variable and also persists the username
     * if a username has already been saved previously.
     *
     * @param context The current context
     */
    public static void updateUsername(Context context, String username) {
        if (username == null) {
            return;
        }

        // Writes to prefs only if a username was stored before. Otherwise the new name lives only
        // in memory.
        if (sUsername == null || !sUsername.equals(username)) {
            sUsername = username;
            if (isUsernameStored(context)) {
                saveUsername(context, sUsername);
            }
        }
    }

}
