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
import app.core.HttpResponseStatus;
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
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Holds the session state in static fields shared by the whole process. A null field means "not
 * loaded yet": getters fill it from SharedPrefs on first use, so clearing a field makes the next
 * call re-read the stored value.
 */
public class MobileShopSession {

    public static final String TAG = "MobileShopSession";
    private static String sUsername = null;
    private static String sPassword = null;
    private static List<Authorization> sAuthorization = null;
    private static MobileShopAuthType sAuthType = null;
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
        SharedPrefs.removeValue(context, MobileShopPrefKey.TCONNECT_ACCESS_TOKEN);
        SharedPrefs.removeValue(context, MobileShopPrefKey.TCONNECT_USERNAME);
        SharedPrefs.removeValue(context, MobileShopPrefKey.TCONNECT_FIRST_NAME);
        SharedPrefs.removeValue(context, MobileShopPrefKey.TCONNECT_LAST_NAME);
        SharedPrefs.removeValue(context, MobileShopPrefKey.CUSTOMER_PASSWORD);
        SharedPrefs.removeValue(context, MobileShopPrefKey.AUTHORIZATION);
        SharedPrefs.removeValue(context, MobileShopPrefKey.LAST_TICKET_SYNC);
        SharedPrefs.removeValue(context, MobileShopPrefKey.CUSTOMER_LOGIN_TIMESTAMP);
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
     * Resolves the auth type once and caches it. The default depends on whether a username and
     * password are present, and is used only when no type is stored. A stored type that the active
     * backend does not support is replaced by NONE. valueOf throws IllegalArgumentException if the
     * stored string is not a constant name.
     */
    public static MobileShopAuthType getAuthType(Context context) {
        if (sAuthType == null) {
            MobileShopAuthType defaultValue;
            if (isUserLoggedIn(context)) {
                defaultValue = MobileShopAuthType.USER_PASSWORD;
            } else {
                defaultValue = MobileShopAuthType.NONE;
            }
            String storedAuthType = SharedPrefs.readString(context, MobileShopPrefKey.AUTH_TYPE, defaultValue.name());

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
        if (sAuthorization == null) {
            sAuthorization = loadAuthorization(context);
        }
        return sAuthorization;
    }

    /**
     * Get date of login
     *
     * @param context the current context
     * @return long
     */
    public static long getLoginTimestamp(Context context) {
        // Returns -1 if no login has been recorded.
        return SharedPrefs.readLong(context, MobileShopPrefKey.CUSTOMER_LOGIN_TIMESTAMP, -1);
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
        if (sTconnectAccessToken == null) {
            sTconnectAccessToken = SharedPrefs.readString(context, MobileShopPrefKey.TCONNECT_ACCESS_TOKEN, null);
        }
        return sTconnectAccessToken;
    }

    @SuppressLint("unused")
    public static String getTconnectFirstname(Context context) {
        if (sTconnectFirstname == null) {
            sTconnectFirstname = SharedPrefs.readString(context, MobileShopPrefKey.TCONNECT_FIRST_NAME, null);
        }
        return sTconnectFirstname;
    }

    @SuppressLint("unused")
    public static String getTconnectLastname(Context context) {
        if (sTconnectLastname == null) {
            sTconnectLastname = SharedPrefs.readString(context, MobileShopPrefKey.TCONNECT_LAST_NAME, null);
        }
        return sTconnectLastname;
    }

    public static String getTconnectUsername(Context context) {
        if (sTconnectUsername == null) {
            sTconnectUsername = SharedPrefs.readString(context, MobileShopPrefKey.TCONNECT_USERNAME, null);
        }
        return sTconnectUsername;
    }

    /**
     * Get the currently logged in user
     *
     * @param context The current context
     * @return The currently logged in user
     * @throws NoUsernameException if no user is logged in.
     */
    public static String getUsername(Context context) throws NoUsernameException {
        if (sUsername == null) {
            if (isUsernameStored(context)) {
                sUsername = loadUsername(context);
            } else {
                throw new NoUsernameException();
            }
        }
        return sUsername;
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
        if (sUsername == null) {
            sUsername = loadUsername(context);
        }

        return sUsername;
    }

    public static boolean hasUserConfirmedPurchase(Context context) {
        if (sConfirmedPurchase == null) {
            // If the key is absent, false is cached, and prefs are not read again until
            // revokePurchaseConfirmation resets the cache.
            if (SharedPrefs.contains(context, MobileShopPrefKey.CUSTOMER_CONFIRMED_PURCHASE)) {
                sConfirmedPurchase = SharedPrefs.readBoolean(context, MobileShopPrefKey.CUSTOMER_CONFIRMED_PURCHASE, false);
            } else {
                sConfirmedPurchase = false;
            }
        }
        return sConfirmedPurchase;
    }

    /**
     * Always sets the auth type to AUTHORIZATION. The in-memory fields are overwritten even with
     * null, but only non-null values are persisted. Listeners are notified last, after the state
     * and the timestamp are saved.
     */
    private static void innerLogin(Context context, String user, List<Authorization> authorization, boolean loginImmediately) {
        saveAuthType(context, MobileShopAuthType.AUTHORIZATION);
        sUsername = user;
        sAuthorization = authorization;
        if (user != null) {
            saveUsername(context, user);
        }
        if (authorization != null) {
            saveAuthorization(context, authorization);
        }
        saveLoginTimestamp(context);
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
        return SharedPrefs.readBoolean(context, MobileShopPrefKey.DYNAMIC_CONTENT_REQUIRED, false);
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
        return SharedPrefs.contains(context, MobileShopPrefKey.CUSTOMER_USERNAME);
    }

    private static List<Authorization> loadAuthorization(Context context) {
        String authJson = SharedPrefs.readString(context, MobileShopPrefKey.AUTHORIZATION, null);
        Type type = new TypeToken<ArrayList<Authorization>>() { }.getType();
        return new Gson().fromJson(authJson, type);
    }

    private static String loadPassword(Context context) {
        return SharedPrefs.readString(context, MobileShopPrefKey.CUSTOMER_PASSWORD, null);
    }

    private static String loadUsername(Context context) {
        return SharedPrefs.readString(context, MobileShopPrefKey.CUSTOMER_USERNAME, null);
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
        sConfirmedPurchase = null;
        if (clearSavedConfirmation) {
            SharedPrefs.removeValue(context, MobileShopPrefKey.CUSTOMER_CONFIRMED_PURCHASE);
        }
    }

    private static void saveAuthType(Context context, MobileShopAuthType authType) {
        sAuthType = authType;
        // The stored string is parsed with valueOf in getAuthType, so it must match the constant
        // name.
        SharedPrefs.saveString(context, MobileShopPrefKey.AUTH_TYPE, sAuthType.toString());
    }

    private static void saveAuthorization(Context context, List<Authorization> authorization) {
        final Gson gson = GsonUtils.getGson();
        String json = gson.toJson(authorization);
        SharedPrefs.saveString(context, MobileShopPrefKey.AUTHORIZATION, json);
    }

    private static void saveLoginTimestamp(Context context) {
        SharedPrefs.saveLong(context, MobileShopPrefKey.CUSTOMER_LOGIN_TIMESTAMP, System.currentTimeMillis());
    }

    public static void saveUsername(Context context, String username) {
        SharedPrefs.saveString(context, MobileShopPrefKey.CUSTOMER_USERNAME, username);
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
            SharedPrefs.saveBoolean(context, MobileShopPrefKey.DYNAMIC_CONTENT_REQUIRED, isDynamicContentRequired);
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
        sConfirmedPurchase = true;
        if (autoSave) {
            SharedPrefs.saveBoolean(context, MobileShopPrefKey.CUSTOMER_CONFIRMED_PURCHASE, sConfirmedPurchase);
        }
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
            SharedPrefs.saveString(context, MobileShopPrefKey.TCONNECT_ACCESS_TOKEN, sTconnectAccessToken);
            SharedPrefs.saveString(context, MobileShopPrefKey.TCONNECT_USERNAME, sTconnectUsername);
            SharedPrefs.saveString(context, MobileShopPrefKey.TCONNECT_FIRST_NAME, sTconnectFirstname);
            SharedPrefs.saveString(context, MobileShopPrefKey.TCONNECT_LAST_NAME, sTconnectLastname);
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
