/*
 * Holds the configuration of one mobile-service backend and turns it into request URLs, webview
 * links, feature flags and client identification strings. Endpoint URLs come from getUrl, which
 * joins the https scheme, the effective host from getHost, the optional Port and the effective
 * route from getRoute with a relative path segment. getStaticUrl does the same under the static
 * route, naming the file with a SHA-1 derived from client name, API version and an endpoint word.
 * Webview links are built with Uri.Builder and may carry a Base64 JSON authorization parameter
 * read from MobileShopSession. Each hasFeature check is a membership test on the licenses list, so
 * that list must be non-null before any of them is called. setHost, setRoute and setPort change
 * shared state that later URLs are built from.
 */
package de.rendavia.mticket.backend.structure;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import app.core.TickeosLibraryProduct;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.crypto.HashAlgorithms;
import de.rendavia.mticket.helper.Helper;
import de.rendavia.mticket.model.login.LoginResponse;
import de.rendavia.mticket.model.ticket.security.TicketSecurityProvider;
import de.rendavia.mticket.motics.MoticsAccessor;
import de.rendavia.mticket.secureticketing.SecureTicketingAccessor;
import de.rendavia.mticket.session.MobileShopAuthType;
import de.rendavia.mticket.session.MobileShopSession;

import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Most fields have no setter here and get their defaults inline; getters read them directly, while
 * host, route and port have override setters that the URL builders consult on every call.
 */
public class Backend {

    /**
     * Log tag passed to LogCat; in the shown code only addAuthorizationParameter logs with it.
     */
    private static final String TAG = "Backend";

    /**
     * Every URL and link this class builds uses this scheme; getProtocol returns it for the
     * Uri.Builder links.
     */
    private final String webservice_protocol = "https";

    /**
     * Relative endpoint segments: getUrl appends them directly after the route, so they carry no
     * leading slash.
     */
    private final String webservice_path_manifest = "manifest";
    private final String webservice_path_product = "product";
    /**
     * Carries its own query string; getUrl concatenates it into the file part, giving route +
     * "product?storable=true", which java.net.URL splits into path and query.
     */
    private final String webservice_path_product_storable = webservice_path_product + "?storable=true";
    private final String webservice_path_messages = "messages";
    private final String webservice_path_login = "login";
    private final String webservice_path_logout = "logout";
    private final String webservice_path_claimTicket = "claimTicket";
    /**
     * Multi-segment paths are appended as they are, e.g. route +
     * "customer/external_entitlement/link".
     */
    private final String webservice_path_external_entitlement = "customer/external_entitlement/link";
    private final String webservice_path_contingent = "contingent";
    private final String webservice_external_entitlement_fields = "customer/external_entitlement/fields";

    /**
     * Query parameter name under which addAuthorizationParameter places the Base64 authorization
     * payload in webview URLs.
     */
    private final String webservice_key_authorization = "authorization";

    /**
     * getCustomerStorageUrl appends "/" and an id to this path when a non-empty id is given.
     */
    private final String webservice_path_customer_storages = "customer/storages";
    private final String webservice_path_customer_data = "customer/current";

    private String vuIdentifier;
    private String vuFullName;
    /**
     * Backend key returned by getKey; isValid requires it non-empty and getUserAgent embeds it.
     */
    private String identifier;
    private String displayName;
    /**
     * Compared with "live" in isLiveEnvironment and returned unchanged by getType.
     */
    private String backendType;
    /**
     * Within this class only setMobileServiceAPIVersion assigns it, after checking the format; it
     * is part of the user agent and of the hash input for static file names.
     */
    private String mobileServiceAPIVersion;
    /**
     * Epoch milliseconds, returned unchanged by getSignatureEnforceDate.
     */
    private long signatureEnforceDate = 1483225200000L; // fallback January 1st 2017, midnight CET
    /**
     * Null or empty makes getTimeZone fall back to a fixed zone ID.
     */
    private String timezone; // fallback Europe/Berlin
    private String iosOnly;
    private String androidOnly;
    private String productVoucherUrl;
    /**
     * Used in the user agent, in the static-file hash input and in the isValid check.
     */
    private String clientName;
    /**
     * Returned by getAPIKey and replaced by setAPIKey.
     */
    private String applicationKey;

    /**
     * Path-only webview options: the Uri.Builder methods combine them with the protocol and
     * getHost; a null product-list or preconfiguration path makes the matching usesWebView check
     * false.
     */
    private String optionExtraWebViewLoginSuccessPath;
    private String optionExtraWebViewProductListPath;
    private String optionExtraWebViewPurchaseCancelPath;
    private String optionExtraWebViewPurchaseSuccessPath;
    private String optionExtraWebViewExternalPreconfigurationPath;

    /**
     * Full URLs returned as they are; a non-null registration or forgot-password URL makes the
     * matching usesWebview check true.
     */
    private String optionExtraWebviewRegistrationUrl;
    private String optionExtraWebviewRegistrationDoneUrl;
    private String optionExtraWebviewForgotPasswordUrl;
    private String optionExtraWebviewForgotPasswordDoneUrl;

    /**
     * isValid requires this non-empty; getTheme returns it.
     */
    private String appTheme;

    /**
     * Default key name returned by getWebviewRegistrationKeyUsername unless the field is
     * reassigned.
     */
    private String optionExtraWebviewRegistrationKeyUsername = "username";

    private String serviceOptionsFilename;
    private String infoOptionsFilename;
    /**
     * Default resource name returned by getTicketUserFilename.
     */
    private String ticketUserFilename = "eos_ms_tickeos_ticketuser_fields";

    /**
     * Returned unchanged by getDelayForPurchaseRetry.
     */
    private long delayForPurchaseRetry = 10000; // default
    /**
     * 86400000 equals 24 × 60 × 60 × 1000, so the value is in milliseconds;
     * getCartProductDeleteOffset returns it.
     */
    private long cartDeleteOffset = 86400000; // default: one day

    private String optionExtraTrackerEventPrefix = "TICKeosMobileShop.";

    private String eosConnectClientId;

    private String xixoTenant;
    private String xixoEnvironment;

    /**
     * Feature switches: every hasFeature check, shouldReportCrash and the ticket security lookup
     * call contains on this list, so a null list makes them throw NullPointerException; entries
     * match by exact, case-sensitive string equality.
     */
    private List<String> licenses;
    /**
     * Set by setHost; when non-null and non-empty it replaces backendHost in getHost, and so in
     * every URL and link built afterwards.
     */
    private String overriddenHost = null;
    /**
     * Null means no explicit port, so URLs use the scheme's default port; set by setPort.
     */
    private Port mPort = null;
    private String backendHost;
    private String backendRoute = "/index.php/mobileService/";
    /**
     * Set by setRoute; wins over backendRoute in getRoute when non-empty.
     */
    private String overriddenRoute = null;
    /**
     * Prefix used by getStaticUrl; setRoute does not affect it.
     */
    private String backendStaticRoute = "/uploads/mobile/";
    /**
     * Stored as text; getPosition parses it and setPosition writes the decimal form, e.g. 3
     * becomes "3".
     */
    private String backendPosition;

    /**
     * Returned by isDefault.
     */
    private boolean backendIsDefault;

    // Matomo
    private String optionExtraMatomoUrl;
    /**
     * Kept as strings and parsed on each read by getMatomoDispatchInterval and getMatomoSiteId,
     * which throw NumberFormatException when the value is null or not numeric.
     */
    private String optionExtraMatomoDispatchInterval;
    private String optionExtraMatomoSiteId;
    private String optionExtraMatomoEventPrefix;

    // Product list bottom navigation
    private String bottomNavigationLayoutFile;

    /**
     * Primitive int, so getMoticsID returns 0 until the field is assigned.
     */
    private int moticsID;

    /**
     * Default name returned by getExternalProductServiceFallback.
     */
    private String optionExternalProductServiceFallback = "hafas";

    private String statusBarFile = "eos_ms_tickeos_status_bar_bg"; // default

    /**
     * Joins client name, API version and the given name with "|" and hashes the result with
     * HashAlgorithms.getSha1; with client "c" and version "2021.01", "manifest" hashes the text
     * "c|2021.01|manifest". A null client name or version is concatenated as the text "null".
     */
    private String getFilenameAsSHA1(String filename) {
        String fileHash = getClientName() + "|" + getMobileServiceAPIVersion() + "|" + filename;
        return HashAlgorithms.getSha1(fileHash);
    }

    private URL getStaticUrl(String filename, String extension) {
        URL url = null;
        try {
            String filenameHash = getFilenameAsSHA1(filename);

            // With a port the four-argument URL constructor is used; otherwise the scheme's
            // default port applies.
            if (mPort != null) {
                url = new URL(webservice_protocol, getHost(), mPort.get(), getStaticRoute() + extension + "/" + filenameHash);
            } else {
                url = new URL(webservice_protocol, getHost(), getStaticRoute() + extension + "/" + filenameHash);
            }

        } catch (MalformedURLException e) {
            e.getMessage();
        }
        // Null when URL construction threw, because the caught exception's message is read and
        // discarded.
        return url;
    }

    private URL getUrl(String extension) {

        URL url = null;
        try {
            if (getPort() != null) {
                url = new URL(webservice_protocol, getHost(), getPort().get(), getRoute() + extension);
            } else {
                url = new URL(webservice_protocol, getHost(), getRoute() + extension);
            }
        } catch (MalformedURLException e) {
            e.getMessage();

        }
        return url;
    }

    /**
     * Endpoint getters: each passes a fixed relative segment to getUrl, so each follows the
     * current host, port and route overrides.
     */
    public URL getManifestUrl() {
        return getUrl(webservice_path_manifest);
    }

    /**
     * Hashes the word "manifest" and uses the argument as the directory segment, as traced at
     * getStaticUrl.
     */
    public URL getStaticManifestUrl(String filename) {
        return getStaticUrl(webservice_path_manifest, filename);
    }

    public URL getMessagesUrl() {
        return getUrl(webservice_path_messages);
    }

    public URL getStaticMessagesUrl(String filename) {
        return getStaticUrl(webservice_path_messages, filename);
    }

    public URL getTicketUrl() {
        return getUrl("ticket");
    }

    public URL getTicketSyncUrl() {
        return getUrl("sync");
    }

    public URL getTicketSync2Url() {
        return getUrl("sync2");
    }

    public URL getClaimUrl() {
        return getUrl(webservice_path_claimTicket);
    }

    public URL getLoginUrl() {
        return getUrl(webservice_path_login);
    }

    public URL getLogoutUrl() {
        return getUrl(webservice_path_logout);
    }

    public URL getBuyUrl() {
        return getUrl("buy");
    }

    public URL getCartPriceUrl() {
        return getUrl("cartPrice");
    }

    public URL getContingentUrl() {
        return getUrl(webservice_path_contingent);
    }

    public URL getLogUrl() {
        return getUrl("log");
    }

    public URL getResourceListUrl() {
        return getUrl("resource_list");
    }

    public URL getProductPresetsUrl() {
        return getUrl("productPresets");
    }

    public URL getProductUrl() {
        return getUrl(webservice_path_product);
    }

    /**
     * Appends "/external" to the product segment, giving route + "product/external".
     */
    public URL getProductExternalUrl() {
        return getUrl(webservice_path_product + "/external");
    }

    public URL getProductStorableUrl() {
        return getUrl(webservice_path_product_storable);
    }

    /**
     * Same scheme as getStaticManifestUrl, with the word "product" as the hash input.
     */
    public URL getStaticProductUrl(String filename) {
        return getStaticUrl(webservice_path_product, filename);
    }

    public String getKey() {
        return identifier;
    }

    public String getType() {
        return backendType;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getMobileServiceAPIVersion() {
        return mobileServiceAPIVersion;
    }

    public long getSignatureEnforceDate() {
        return signatureEnforceDate;
    }

    public String getProductVoucherUrl() {
        return productVoucherUrl;
    }

    /**
     * @return Returns the numerical backend position
     */
    public int getPosition() {
        // Throws NumberFormatException when the stored position is null or not a decimal integer.
        return Integer.parseInt(this.backendPosition);
    }

    /**
     * @param position Set the numerical backend position
     */
    public void setPosition(int position) {
        this.backendPosition = Integer.toString(position);
    }

    /**
     * Helper method to add an authorization parameter to $authorizationUri if the user is
     * authenticated with an 'authorization' type login.
     *
     * @param context          Android activity context
     * @param authorizationUri Uri.Builder instance to append the authorization parameter to
     * @param param            parameter to add to the authorizationUri
     */
    protected void addAuthorizationParameter(Context context, Uri.Builder authorizationUri,
                                             String param) {
        // Both conditions must hold; an unauthenticated session or one with another auth type
        // leaves the builder unchanged.
        if (MobileShopSession.isAuthenticated(context) && (MobileShopSession.getAuthType(context) == MobileShopAuthType.AUTHORIZATION)) {
            // The session's authorizations are wrapped in a new LoginResponse so the JSON uses
            // that class's field layout, then serialized with the shared Gson instance.
            LoginResponse loginResponse = new LoginResponse();
            loginResponse.setAuthorizations(MobileShopSession.getAuthorization(context));
            String auth = GsonUtils.getGson().toJson(loginResponse);
            LogCat.v(TAG, "addAuthorizationParameter auth=" + auth);
            // The UTF-8 bytes are Base64 encoded with NO_WRAP, so the value holds no line breaks;
            // Uri.Builder then percent-encodes characters such as +, / and = in the query value.
            authorizationUri.appendQueryParameter(param,
                    Base64.encodeToString(auth.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        }
    }

    /**
     * @return boolean from the backend which indicates, if we should use a native purchase list or a webview
     */
    public boolean usesWebViewProductList() {
        // True whenever a product-list path is configured, even an empty one.
        return optionExtraWebViewProductListPath != null;
    }

    /**
     * @return url of the product list page in the webview, with the authorization parameter
     * appended if applicable
     */
    public String getWebViewProductListUrl(Context context) {
        Uri.Builder product = new Uri.Builder();
        product
                .scheme(getProtocol())
                .authority(getHost())
                .path(optionExtraWebViewProductListPath);

        addAuthorizationParameter(context, product, webservice_key_authorization);

        return product.toString();
    }

    /**
     * @return Returns the url pointing to the external-product-webview.
     * The optional get-parameters are:
     * <ul>
     * <li>productIdentifier - Id of the product to buy</li>
     * <li>validityBegin - unix timestamp in seconds of the validity begin</li>
     * <li>startLocation - Id of a start location</li>
     * <li>destinationLocation - Id of a destination location</li>
     * <li>viaZone - the first of the preselected tariff zones</li>
     * <li>authorization - base64 encoded authorization information</li>
     * </ul>
     */
    public String getWebViewExternalPreconfigurationUrl(Context context, TickeosLibraryProduct product) {
        Uri.Builder webViewExternalPreconfigurationUriBuilder = new Uri.Builder();
        webViewExternalPreconfigurationUriBuilder.scheme(getProtocol()).authority(getHost()).path(optionExtraWebViewExternalPreconfigurationPath);
        // Each parameter is added only when the product has a value, so a product with none yields
        // just the path plus the optional authorization.
        if (product.getProductIdentifier() != null)
            webViewExternalPreconfigurationUriBuilder.appendQueryParameter("productIdentifier", product.getProductIdentifier());
        // validityBegin is held in milliseconds and sent in whole seconds; integer division drops
        // the remainder, e.g. 90500 becomes "90". Zero or negative values are left out.
        if (product.getValidityBegin() > 0)
            webViewExternalPreconfigurationUriBuilder.appendQueryParameter("validityBegin", Long.toString(product.getValidityBegin() / 1000));
        if (product.getStartLocation() != null)
            webViewExternalPreconfigurationUriBuilder.appendQueryParameter("startLocation", product.getStartLocation().getId());
        // A null or empty zone list adds no viaZone parameter.
        if (product.getTariffZoneIdentifiers() != null && product.getTariffZoneIdentifiers().size() >= 1) {
            // only the first zone is handed over
            webViewExternalPreconfigurationUriBuilder.appendQueryParameter("viaZone", product.getTariffZoneIdentifiers().get(0));
        }
        if (product.getDestinationLocation() != null)
            webViewExternalPreconfigurationUriBuilder.appendQueryParameter("destinationLocation", product.getDestinationLocation().getId());

        // Authorization is appended last, after all product parameters.
        addAuthorizationParameter(context, webViewExternalPreconfigurationUriBuilder, webservice_key_authorization);
        return webViewExternalPreconfigurationUriBuilder.toString();
    }

    /**
     * @return Returns the url as is pointing to the same TICKeos instance to signal login succeeded.
     */
    public String getWebViewLoginSuccessUrl() {
        // No query parameters are added: only scheme, effective host and the configured path, with
        // no port or route.
        Uri.Builder loginSuccessBuilder = new Uri.Builder();
        loginSuccessBuilder.scheme(getProtocol())
                .authority(getHost())
                .path(optionExtraWebViewLoginSuccessPath);
        return loginSuccessBuilder.toString();
    }

    /**
     * @return Returns the url as is pointing to the same TICKeos instance to signal purchase succeeded.
     */
    public String getWebViewPurchaseSuccessUrl() {
        // Same construction as the login-success link, using the purchase-success path.
        Uri.Builder loginSuccessBuilder = new Uri.Builder();
        loginSuccessBuilder.scheme(getProtocol())
                .authority(getHost())
                .path(optionExtraWebViewPurchaseSuccessPath);
        return loginSuccessBuilder.toString();
    }

    /**
     * @return Returns the url as is pointing to the same TICKeos instance to signal purchase was cancelled.
     */
    public String getWebViewPurchaseCancelUrl() {
        // Same construction as the login-success link, using the purchase-cancel path.
        Uri.Builder loginSuccessBuilder = new Uri.Builder();
        loginSuccessBuilder.scheme(getProtocol())
                .authority(getHost())
                .path(optionExtraWebViewPurchaseCancelPath);
        return loginSuccessBuilder.toString();
    }

    /**
     * @return boolean from the backend which indicates, if we should use a native external-preconfiguration or a webview
     */
    public boolean usesWebViewExternalPreconfiguration() {
        // A non-null path, even an empty one, selects the webview.
        return optionExtraWebViewExternalPreconfigurationPath != null;
    }

    /**
     * GD is checked first, so with both licenses present the secure-ticketing accessor is
     * returned; without the GD license the Motics accessor is returned whether or not its license
     * is listed, while hasTicketSecurityProvider reports whether either license exists.
     */
    public TicketSecurityProvider getTicketSecurityProvider(Context context) {
        if (hasFeatureSecureTicketingGd()) {
            return SecureTicketingAccessor.getInstance(context);
        }
        return MoticsAccessor.getInstance(context);
    }

    public boolean hasTicketSecurityProvider() {
        return hasFeatureSecureTicketingGd() || hasFeatureSecureTicketingMotics();
    }

    public boolean hasFeatureForgotPassword() {
        // Each check is an exact lookup of one license string; a null licenses list throws
        // NullPointerException.
        return licenses.contains("mobileShop.RestorePassword");
    }

    public boolean hasFeatureRegistration() {
        return licenses.contains("mobileShop.Registration");
    }

    public boolean hasFeatureCustomerData() {
        return licenses.contains("mobileShop.CustomerData");
    }

    public boolean hasFeatureCustomerCredit() {
        return licenses.contains("mobileShop.Credit");
    }

    /**
     * Deprecated, yet still answers from the license list like the other checks.
     */
    @Deprecated
    public boolean hasFeatureStayLoggedIn() {
        return licenses.contains("mobileShop.StayLoggedIn");
    }

    public boolean hasFeatureChangeCredentials() {
        return licenses.contains("mobileShop.LoginData");
    }

    public boolean hasFeatureTicketUser() {
        return licenses.contains("mobileShop.ProductUserProfiles");
    }

    public boolean hasFeatureTracking() {
        return licenses.contains("mobileShop.Tracking");
    }

    public boolean shouldReportCrash() {
        return licenses.contains("mobileShop.ReportCrashToGraylog");
    }

    public boolean hasFeatureProductList() {
        // Inverted: true when "mobileShop.ShowProductList" is absent from the list and false when
        // it is present.
        return !licenses.contains("mobileShop.ShowProductList");
    }

    public boolean hasFeatureDashboard() {
        return licenses.contains("mobileShop.Dashboard");
    }

    public boolean hasFeatureDashboardLink() {
        return licenses.contains("mobileShop.DashboardLink");
    }

    public boolean hasFeatureJumpToJourneyPlanner() {
        return licenses.contains("mobileShop.JumpToJourneyPlannerOnPurchaseList");
    }

    public boolean hasFeatureJourneyPlannerButtonOnDashboard() {
        return licenses.contains("mobileShop.JumpToJourneyPlannerOnDashboard");
    }

    public boolean hasFeatureTickeosConnect() {
        return licenses.contains("mobileShop.Connect");
    }

    public boolean hasFeatureCustomLocationPicker() {
        return licenses.contains("mobileShop.ExternalStationInterface");
    }

    public boolean hasFeatureBeaconTicketInspection() {
        return licenses.contains("mobileShop.BeaconTicketInspection");
    }

    /**
     * Private; reached only through getTicketSecurityProvider and hasTicketSecurityProvider.
     */
    private boolean hasFeatureSecureTicketingGd() {
        return licenses.contains("mobileShop.SecureTicketing.GD");
    }

    private boolean hasFeatureSecureTicketingMotics() {
        return licenses.contains("mobileShop.SecureTicketing.Motics");
    }

    public boolean hasFeatureReverseLogicForPurchaseViaJourneyPlanner() {
        return licenses.contains("mobileShop.ReverseLogicForPurchaseViaJourneyPlanner");
    }

    public boolean hasFeatureProductDataReverseSearch() {
        return licenses.contains("mobileShop.ProductDataReverseSearch");
    }

    public boolean hasFeatureProductsAppWidget() {
        return licenses.contains("mobileShop.ProductsAppWidget");
    }

    public boolean hasFeatureTicketsAppWidget() {
        return licenses.contains("mobileShop.TicketsAppWidget");
    }

    public boolean hasFeatureOverviewList() {
        return licenses.contains("mobileShop.InAppWidget");
    }

    public boolean hasFeatureAnonymousPurchase() {
        return licenses.contains("mobileShop.GuestCheckout");
    }

    public boolean hasFeatureFillWithContactData() {
        return licenses.contains("mobileShop.AddressBook");
    }

    public boolean hasFeatureTicketNotifications() {
        return licenses.contains("mobileShop.TicketNotifications");
    }

    public boolean hasFeatureFingerprint() {
        return licenses.contains("mobileShop.BiometricConfirmation");
    }

    public boolean hasFeatureMobilePay() {
        return licenses.contains("mobileShop.MobilePay");
    }

    public boolean hasFeaturePaypal() {
        return licenses.contains("mobileShop.PayPal");
    }

    public boolean hasFeatureGooglePay() {
        return licenses.contains("mobileShop.GooglePay");
    }

    public boolean hasFeatureTicketSync2() {
        return licenses.contains("mobileShop.TicketSync2");
    }

    public boolean hasFeatureHidePurchaseFinishedDialog() {
        return licenses.contains("mobileShop.PurchaseDialog");
    }

    public boolean hasFeaturePrefillCustomerDataAtUnregisteredPurchase() {
        return licenses.contains("mobileShop.PrefillCustomerDataGuestCheckout");
    }

    public boolean hasFeatureHideZonesRequiredDialog() {
        return licenses.contains("mobileShop.ZonesRequiredDialog");
    }

    public boolean hasFeatureShoppingCart() {
        return licenses.contains("mobileShop.MultipleCartProducts");
    }

    public boolean hasFeatureQuickCheckoutSwipeToBuy() {
        return licenses.contains("mobileShop.QuickCheckoutSwipeToBuy");
    }

    public boolean hasFeatureQuickBuy() {
        return licenses.contains("mobileShop.QuickCheckout");
    }

    public boolean hasFeatureTicketAllwaysFullbrightness() {
        return licenses.contains("mobileShop.TicketAlwaysFullBrightness");
    }

    public boolean hasFeatureTitleTextAllCaps() {
        return licenses.contains("mobileShop.TitleTextAllCaps");
    }

    public boolean hasFeatureFilterStrings() {
        // The license string differs from the method name: the result is true exactly when
        // "mobileShop.ExternalProductInterface" is listed.
        return licenses.contains("mobileShop.ExternalProductInterface");
    }

    public boolean hasFeatureProductVoucher() {
        return licenses.contains("mobileShop.ProductVoucher");
    }

    public boolean hasFeatureProductVoucherQRCodeScan() {
        return licenses.contains("mobileShop.QRCodeScanner");
    }

    public boolean hasFeatureHideValidityHintNeverShowAgainButton() {
        return licenses.contains("mobileShop.InstantValidityHintHideNeverShowAgain");
    }

    public boolean hasFeatureFavorites() {
        return licenses.contains("mobileShop.ProductFavourites");
    }

    public boolean hasFeatureCreateFavoriteFromTicket() {
        return licenses.contains("mobileShop.CreateFavouriteFromPurchase");
    }

    public boolean hasFeatureBuyAgain() {
        return licenses.contains("mobileShop.RepurchaseTicket");
    }

    public boolean hasFeatureCertificatePinning() {
        return licenses.contains("mobileShop.CertificatePinning");
    }

    public boolean hasFeatureWaveHeader() {
        return licenses.contains("mobileShop.WaveHeader");
    }

    public boolean hasFeatureSkipPurchaseConfirmation() {
        return licenses.contains("mobileShop.SkipPurchaseConfirmation");
    }

    public boolean hasFeatureSeasonTicketManagement() {
        return licenses.contains("mobileShop.SeasonTicketManagement");
    }

    public boolean hasFeaturePersonalTopseller() {
        return licenses.contains("mobileShop.PersonalTopseller");
    }

    public boolean hasFeatureCanUpdateCartProducts() {
        return licenses.contains("mobileShop.CanUpdateCartProducts");
    }

    public boolean hasFeatureMajorCustomer() {
        return licenses.contains("mobileShop.IndividualProductRange");
    }

    public boolean hasFeatureDefaultPaymentMethodSettable() {
        return licenses.contains("mobileShop.DefaultPaymentSettable");
    }

    public boolean hasFeatureXiXo() {
        return licenses.contains("mobileShop.XiXo");
    }

    public boolean hasFeatureXiXoBase() {
        return licenses.contains("mobileShop.XiXoBase");
    }

    public boolean hasFeatureXiXoBestPrice() {
        return licenses.contains("mobileShop.XiXoBestprice");
    }

    public boolean hasFeatureProductListStartingPrice() {
        return licenses.contains("mobileShop.ProductListStartingPrice");
    }

    public boolean hasFeatureSortTicketZones() {
        return licenses.contains("mobileShop.SortTicketZones");
    }

    public boolean hasFeatureShowCustomerConsentInline() {
        return licenses.contains("mobileShop.ShowCustomerConsentInline");
    }

    public boolean hasFeatureRequestReceipt() {
        return licenses.contains("mobileShop.RequestReceipt");
    }

    public boolean hasFeatureNativeLogin() {
        return licenses.contains("mobileShop.NativeLogin");
    }

    public boolean hasFeatureGeolocationStation() {
        return licenses.contains("mobileShop.StationLocator");
    }

    public boolean hasFeatureAppShortcuts() {
        return licenses.contains("mobileShop.ApplicationShortcuts");
    }

    /**
     * Decided by the configured URL, not by the license list, so it is independent of
     * hasFeatureForgotPassword.
     */
    public boolean usesWebviewForgotPassword() {
        return getWebviewForgotPasswordUrl() != null;
    }

    /**
     * Decided by the configured URL, not by the license list, so it is independent of
     * hasFeatureRegistration.
     */
    public boolean usesWebviewRegistration() {
        return getWebviewRegistrationUrl() != null;
    }

    public boolean hasFeatureDarkMode() {
        return licenses.contains("mobileShop.DarkMode");
    }

    public boolean hasFeatureKeepUnregisteredTicketsOnBackendChange() {
        return licenses.contains("mobileShop.KeepUnregisteredTicketsOnBackendChange");
    }

    public boolean hasFeatureKeepDuplicateTarifZones() {
        return licenses.contains("mobileShop.KeepDuplicateTarifZones");
    }

    public boolean hasFeaturePaymentManager() {
        return licenses.contains("mobileShop.PaymentManager");
    }

    public boolean hasFeatureDisableAppWidgetProgressBitmap() {
        return licenses.contains("mobileShop.DisableAppWidgetProgressBitmap");
    }

    public boolean hasFeatureDisplaySwitchesInsteadOfCheckboxes() {
        return licenses.contains("mobileShop.DisplaySwitchesInsteadOfCheckboxes");
    }

    public boolean hasFeatureLinkExternalEntitlement() {
        return licenses.contains("mobileShop.LinkExternalEntitlement");
    }

    /**
     * Fixed OS name used in the user agent.
     */
    public String getOS() {
        return "Android";
    }

    public String getAppVersion(Context context) {
        return Helper.getMobileShopVersionName(context);
    }

    /**
     * Format client/appVersion/apiVersion/key (device; OS; OS version), e.g. "App/1.2/2021.01/k
     * (Maker dev - 'Model'; Android; 11, SDK: 30)"; null parts are written as "null".
     */
    public String getUserAgent(Context context) {
        return getClientName() + "/" + getAppVersion(context) + "/" + getMobileServiceAPIVersion() + "/" + getKey() + " (" + getDevice() + "; " + getOS() + "; " + getOSVersion() + ")";
    }

    public String getClientName() {
        return this.clientName;
    }

    /**
     * @deprecated use {@link #getClientName()}
     */
    @Deprecated
    public  String getAppName() {
        return getClientName();
    }

    public String getDevice() {
        // Combines manufacturer, device code name and quoted model from android.os.Build.
        return Build.MANUFACTURER + " " + Build.DEVICE + " - '" + Build.MODEL + "'";
    }

    public String getOSVersion() {
        // Release string plus API level, e.g. "11, SDK: 30".
        return Build.VERSION.RELEASE + ", SDK: " + Build.VERSION.SDK_INT;
    }

    public String getVuIdentifier() {
        return vuIdentifier;
    }

    public String getVuName() {
        return vuFullName;
    }

    public URL getExternalEntitlementFieldsUrl() {
        return getUrl(webservice_external_entitlement_fields);
    }

    public URL getTConnectListUrl() {
        return getUrl("connect/list");
    }

    public URL getTConnectAuthUrl() {
        return getUrl("connect/authorize");
    }

    public URL getTClientAuthUrl() {
        return getUrl("connect/create_access_token");
    }

    public URL getTConnectRevokeUrl() {
        return getUrl("connect/revoke");
    }

    public URL getCustomerDataUrl() {
        return getUrl(webservice_path_customer_data);
    }

    public URL getCustomerLoginCretentialsFieldsUrl() {
        return getUrl("customer/login/credentials/fields");
    }

    public URL getCustomerDataFieldsUrl() {
        return getUrl("customer/fields");
    }

    public URL getCustomerForgotPasswordUrl() {
        return getUrl("customer/password/reset");
    }

    public URL getCustomerDataSaveUrl() {
        return getUrl("customer/save");
    }

    public URL getCustomerLoginCredentialsSaveUrl() {
        return getUrl("customer/login/credentials/save");
    }

    public URL getCustomerStorageUrl(String id) {
        // A null or empty id gives the collection path customer/storages; id "abc" gives
        // customer/storages/abc. The id is appended without encoding.
        return getUrl(((id != null) && (!"".equals(id))) ? webservice_path_customer_storages + "/" + id
                : webservice_path_customer_storages);

    }

    public URL getExternalEntitlementUrl() {
        return getUrl(webservice_path_external_entitlement);
    }

    public URL getCustomerConfirmationSendUrl() {
        return getUrl("customer/confirmation/email/send");
    }

    public URL getCustomerCreditUrl() {
        return getUrl("customer/credit");
    }

    public URL getPaymentMethodListUrl() {
        return getUrl("payment_method/list");
    }

    public URL getPaymentMethodSetDefaultUrl() {
        return getUrl("payment_method/set_default");
    }

    public URL getPaymentMethodRemoveUrl() {
        return getUrl("payment_method/remove");
    }

    public URL getPaymentMethodAddUrl() {
        return getUrl("payment_method/add");
    }

    public URL getPaymentMethodEvalUrl() {
        return getUrl("payment_method/eval");
    }

    public URL getReceiptRequestUrl() {
        return getUrl("requestReceipt");
    }

    public List<String> getLicensesArray() {
        // Returns the field's list itself, so changes a caller makes to it affect every later
        // feature check.
        return licenses;
    }

    public TimeZone getTimeZone() {
        // Null or empty falls back to the fixed zone ID; TimeZone.getTimeZone returns GMT for an
        // ID it does not recognise, so an unknown configured zone yields GMT rather than the
        // fallback.
        if (null != timezone && !TextUtils.isEmpty(timezone)) {
            return TimeZone.getTimeZone(timezone);
        }
        return TimeZone.getTimeZone("Europe/Berlin");
    }

    /**
     * Returns false for "Live", "LIVE" and any other variant that differs from "live" in case.
     */
    public boolean isLiveEnvironment() {
        // Exact, case-sensitive comparison with "live"; a null backendType is not live.
        return "live".equals(this.backendType);
    }

    public String getTheme() {
        return this.appTheme;
    }

    public int getMoticsID() {
        return this.moticsID;
    }

    public String getWebviewRegistrationUrl() {
        return optionExtraWebviewRegistrationUrl;
    }

    public String getWebviewRegistrationDoneUrl() {
        return optionExtraWebviewRegistrationDoneUrl;
    }

    public String getWebviewForgotPasswordUrl() {
        return optionExtraWebviewForgotPasswordUrl;
    }

    public String getWebviewForgotPasswordDoneUrl() {
        return optionExtraWebviewForgotPasswordDoneUrl;
    }

    public String getWebviewRegistrationKeyUsername() {
        return optionExtraWebviewRegistrationKeyUsername;
    }

    public String getServiceOptionsFilename() {
        return serviceOptionsFilename;
    }

    public String getInfoOptionsFilename() {
        return infoOptionsFilename;
    }

    public String getTicketUserFilename() {
        return ticketUserFilename;
    }

    public long getDelayForPurchaseRetry() {
        return delayForPurchaseRetry;
    }

    public String getTrackerEventPrefix() {
        return optionExtraTrackerEventPrefix;
    }

    public long getCartProductDeleteOffset() {
        return cartDeleteOffset;
    }

    public String getEosConnectClientId() {
        return eosConnectClientId;
    }

    public String getXixoTenant() {
        return xixoTenant;
    }

    public String getXixoEnvironment() {
        return xixoEnvironment;
    }

    public String getHost() {
        // A null or empty override falls back to backendHost, so setHost(null) or setHost("")
        // undoes an earlier override.
        if (overriddenHost != null && !TextUtils.isEmpty(overriddenHost)) {
            return overriddenHost;
        } else {
            return backendHost;
        }
    }

    public String getRoute() {
        // A null or empty override falls back to backendRoute, so setRoute(null) restores the
        // default route.
        if (overriddenRoute != null && !TextUtils.isEmpty(overriddenRoute)) {
            return overriddenRoute;
        } else {
            return backendRoute;
        }
    }

    /**
     * No override exists for the static route.
     */
    public String getStaticRoute() {
        return backendStaticRoute;
    }

    public String getAPIKey() {
        return applicationKey;
    }

    public boolean isValid(Context context) {
        // All six values must be non-null and non-empty; getHost includes any override, and the
        // app version comes from Helper and is read twice from the context.
        return getKey() != null && getKey().length() != 0 &&
                getClientName() != null && getClientName().length() != 0 &&
                getTheme() != null && getTheme().length() != 0 &&
                getAppVersion(context) != null && getAppVersion(context).length() != 0 &&
                getMobileServiceAPIVersion() != null && getMobileServiceAPIVersion().length() != 0 &&
                getHost() != null && getHost().length() != 0;
    }

    public void setMobileServiceAPIVersion(String mobileServiceAPIVersion) throws InvalidVersionNameException {
        // trim() removes surrounding spaces, so " 2021.01 " is stored as "2021.01"; a null
        // argument throws NullPointerException here.
        String version = mobileServiceAPIVersion.trim();
        String regex = "(20)[21][1290]\\.[01][123456789]"; // Match style like 2021.01 or 2012.11
        Matcher matcher = Pattern.compile(regex).matcher(version);

        // matches() needs the whole string to fit: "20", then 1 or 2, then 1, 2, 9 or 0, a dot, 0
        // or 1, then 1 to 9. "2021.01" passes, "2021.1" fails for lacking a second month digit,
        // and on failure the stored version stays unchanged.
        if (matcher.matches()) {
            this.mobileServiceAPIVersion = version;
        } else {
            throw new InvalidVersionNameException();
        }
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setAPIKey(String APIKey) {
        this.applicationKey = APIKey;
    }

    public void setHost(String host) {
        // Stored as an override; backendHost keeps its value and is used again once the override
        // is null or empty.
        this.overriddenHost = host;
    }

    public void setRoute(String route) {
        this.overriddenRoute = route;
    }

    public String getProtocol() {
        return webservice_protocol;
    }

    public Port getPort () {
        return mPort;
    }

    public void setPort (Port port) {
        // Null removes the explicit port. getUrl and getStaticUrl read it on each call; the
        // webview links and getReEntryFallbackUrl ignore it.
        mPort = port;
    }

    public boolean isDefault() {
        return backendIsDefault;
    }

    public String getMatomoUrl() {
        return optionExtraMatomoUrl;
    }

    public int getMatomoSiteId() {
        // Throws NumberFormatException when the site ID is null or not a decimal integer.
        return Integer.parseInt(optionExtraMatomoSiteId);
    }

    public long getMatomoDispatchInterval() {
        // Throws NumberFormatException when the interval is null or not a decimal integer.
        return Long.parseLong(optionExtraMatomoDispatchInterval);
    }

    public String getMatomoEventPrefix() {
        return optionExtraMatomoEventPrefix;
    }

    public URL getReEntryFallbackUrl() {
        URL url = null;
        try {
            // Uses the effective host with a fixed absolute path, ignoring port and route
            // overrides; returns null when construction throws.
            url = new URL(webservice_protocol, getHost(), "/index.php/mobile/webViews/appReEntryFallback");
        } catch (MalformedURLException e) {
            e.getMessage();
        }
        return url;
    }

    public String getBottomNavigationLayoutFile() {
        return bottomNavigationLayoutFile;
    }

    /**
     * @return external product service fallback name
     */
    public String getExternalProductServiceFallback() {
        return optionExternalProductServiceFallback;
    }

    public String getStatusBarFile() {
        return statusBarFile;
    }

    @Override
    public String toString() {
        // Lists the configured fields and their defaults, but not the host, route or port
        // overrides, the API version, the webview path options or the motics ID, so it shows
        // backendHost and backendRoute rather than the effective values.
        return "Backend{" +
                "webservice_protocol='" + webservice_protocol + '\'' +
                ", webservice_path_manifest='" + webservice_path_manifest + '\'' +
                ", webservice_path_product='" + webservice_path_product + '\'' +
                ", webservice_path_messages='" + webservice_path_messages + '\'' +
                ", webservice_path_login='" + webservice_path_login + '\'' +
                ", webservice_path_logout='" + webservice_path_logout + '\'' +
                ", webservice_path_claimTicket='" + webservice_path_claimTicket + '\'' +
                ", webservice_path_external_entitlement='" + webservice_path_external_entitlement + '\'' +
                ", webservice_path_contingent='" + webservice_path_contingent + '\'' +
                ", webservice_external_entitlement_fields='" + webservice_external_entitlement_fields + '\'' +
                ", webservice_key_authorization='" + webservice_key_authorization + '\'' +
                ", androidOnly='" + androidOnly + '\'' +
                ", iosOnly='" + iosOnly + '\'' +
                ", vuIdentifier='" + vuIdentifier + '\'' +
                ", vuFullName='" + vuFullName + '\'' +
                ", identifier='" + identifier + '\'' +
                ", displayName='" + displayName + '\'' +
                ", backendType='" + backendType + '\'' +
                ", signatureEnforceDate=" + signatureEnforceDate +
                ", timezone='" + timezone + '\'' +
                ", productVoucherUrl='" + productVoucherUrl + '\'' +
                ", clientName='" + clientName + '\'' +
                ", applicationKey='" + applicationKey + '\'' +
                ", optionExtraWebviewRegistrationUrl='" + optionExtraWebviewRegistrationUrl + '\'' +
                ", optionExtraWebviewRegistrationDoneUrl='" + optionExtraWebviewRegistrationDoneUrl + '\'' +
                ", optionExtraWebviewForgotPasswordUrl='" + optionExtraWebviewForgotPasswordUrl + '\'' +
                ", optionExtraWebviewForgotPasswordDoneUrl='" + optionExtraWebviewForgotPasswordDoneUrl + '\'' +
                ", optionExtraWebviewRegistrationKeyUsername='" + optionExtraWebviewRegistrationKeyUsername + '\'' +
                ", serviceOptionsFilename='" + serviceOptionsFilename + '\'' +
                ", infoOptionsFilename='" + infoOptionsFilename + '\'' +
                ", ticketUserFilename='" + ticketUserFilename + '\'' +
                ", delayForPurchaseRetry=" + delayForPurchaseRetry +
                ", cartDeleteOffset=" + cartDeleteOffset +
                ", optionExtraTrackerEventPrefix='" + optionExtraTrackerEventPrefix + '\'' +
                ", eosConnectClientId='" + eosConnectClientId + '\'' +
                ", xixoTenant='" + xixoTenant + '\'' +
                ", xixoEnvironment='" + xixoEnvironment + '\'' +
                ", licenses=" + licenses +
                ", backendHost='" + backendHost + '\'' +
                ", backendRoute='" + backendRoute + '\'' +
                ", backendStaticRoute='" + backendStaticRoute + '\'' +
                ", appTheme='" + appTheme + '\'' +
                ", backendIsDefault=" + backendIsDefault +
                ", backendPosition='" + backendPosition + '\'' +
                ", optionExtraMatomoUrl='" + optionExtraMatomoUrl + '\'' +
                ", optionExtraMatomoSiteId='" + optionExtraMatomoSiteId + '\'' +
                ", optionExtraMatomoDispatchInterval='" + optionExtraMatomoDispatchInterval + '\'' +
                ", optionExtraMatomoEventPrefix='" + optionExtraMatomoEventPrefix + '\'' +
                ", bottomNavigationLayoutFile='" + bottomNavigationLayoutFile + '\'' +
                ", statusBarFile='" + statusBarFile + '\'' +
                ", optionExternalProductServiceFallback='" + optionExternalProductServiceFallback + '\'' +
                '}';
    }
}
