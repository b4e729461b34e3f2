/*
 * Holds one backend's connection settings, display options and licence list, and turns them into
 * URLs and client identification strings. Most has… and is… methods ask whether licenses contains
 * one fixed mobileShop. entry, so licenses must be set before any of them runs. Every URL starts
 * from the https scheme and getHost(), which prefers a non-empty overriddenHost over backendHost.
 * The WebView URLs add a configured path and sometimes a session authorization parameter, while
 * buildUrl joins the active route, the caller's path and an optional port. buildUserAgent and
 * createUserAgentInfo combine the same client, version, device and OS values.
 */
package app.core;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.TimeZone;

public class BackendConfig {

	/**
	 * Scheme for every URL this class builds, both through Uri.Builder and through buildUrl.
	 */
	@NonNull
	private final String webservice_protocol = "https";

	/**
	 * Endpoint fragments like this one carry no leading slash because buildUrl appends them
	 * straight after the route, and the default route ends in one: manifest becomes
	 * /index.php/mobileService/manifest.
	 */
	@NonNull
	private final String webservice_path_manifest = "manifest";

	@NonNull
	private final String webservice_path_product = "product";

	/**
	 * The query string travels inside the file argument of java.net.URL, so buildUrl keeps it: the
	 * default route gives /index.php/mobileService/product?storable=true.
	 */
	@NonNull
	private final String webservice_path_product_storable = "product?storable=true";

	@NonNull
	private final String webservice_path_messages = "messages";

	@NonNull
	private final String webservice_path_login = "login";

	@NonNull
	private final String webservice_path_logout = "logout";

	@NonNull
	private final String webservice_path_claimTicket = "claimTicket";

	@NonNull
	private final String webservice_path_external_entitlement = "customer/external_entitlement/link";

	@NonNull
	private final String webservice_external_entitlement_fields = "customer/external_entitlement/fields";

	/**
	 * Same text as the query parameter name that appendAuthorizationParameter writes.
	 */
	@NonNull
	private final String webservice_key_authorization = "authorization";

	@NonNull
	private final String webservice_path_customer_storages = "customer/storages";

	@NonNull
	private final String webservice_path_customer_data = "customer/current";

    @Nullable
    private String androidOnly;

    @Nullable
    private String iosOnly;

    @Nullable
    private String vuIdentifier;

    @Nullable
    private String vuFullName;

	@Nullable
	private String identifier;

	@Nullable
	private String displayName;

	@Nullable
	private String backendType;

	@Nullable
	private String timezone;

	@Nullable
	private String productVoucherUrl;

	@Nullable
	private String clientName;

	@Nullable
	private String applicationKey;

	@Nullable
	private String encryptionKey;

	@Nullable
	private String optionExtraWebviewRegistrationUrl;

	@Nullable
	private String optionExtraWebviewRegistrationDoneUrl;

	@Nullable
	private String optionExtraWebviewForgotPasswordUrl;

	@Nullable
	private String optionExtraWebviewForgotPasswordDoneUrl;

	/**
	 * Non-null default, handed out unchanged by getRegistrationKeyUsername.
	 */
	@NonNull
	private String optionExtraWebviewRegistrationKeyUsername = "username";

	@Nullable
	private String ticketUserFilename = "eos_ms_tickeos_ticketuser_fields";

	@NonNull
	private String serviceOptionsFilename;

	@NonNull
	private String infoOptionsFilename;

	/**
	 * Milliseconds: 10 * 1000 = 10,000, that is ten seconds.
	 */
	private long delayForPurchaseRetry = 10 * 1000;
	/**
	 * Milliseconds in one day: 24 * 60 * 60 * 1000 = 86,400,000, which still fits in int before it
	 * is widened to long; read through getCartDeleteOffset.
	 */
	private long cartDeleteOffset = 24 * 60 * 60 * 1000;

	@Nullable
	private String optionExtraTrackerEventPrefix = "ExampleShop.";

	/**
	 * The WebView paths below are placed after getHost() by the URL builders. Only this path and
	 * the product list path have a presence check (hasExternalPreconfigurationPath,
	 * hasProductListPath), and those checks test for null only.
	 */
	@Nullable
	private String optionExtraWebViewExternalPreconfigurationPath;

	@Nullable
	private String optionExtraWebViewLoginSuccessPath;

	@Nullable
	private String optionExtraWebViewProductListPath;

	@Nullable
	private String optionExtraWebViewPurchaseCancelPath;

	@Nullable
	private String optionExtraWebViewPurchaseSuccessPath;

	@Nullable
	private String eosConnectClientId;

	@Nullable
	private String xixoTenant;

	@Nullable
	private String xixoEnvironment;

	/**
	 * Every licence check is List.contains with the exact, case-sensitive full entry, so a null
	 * list makes all of them throw, an entry lacking the mobileShop. prefix enables nothing, and
	 * duplicate entries change nothing.
	 */
	@NonNull
	private List<String> licenses;

	@Nullable
	private String backendHost;

	/**
	 * When non-empty, getHost returns this instead of backendHost; null or empty leaves
	 * backendHost in effect.
	 */
	@Nullable
	private String overriddenHost = null;

	/**
	 * Only buildUrl reads the port. Null there means the URL carries no explicit port, so https
	 * uses its default; the Uri.Builder URLs never include a port.
	 */
	@Nullable
	private PortHolder mPort = null;

	/**
	 * buildUrl prefixes the caller's path with this route unless overriddenRoute is non-empty.
	 */
	@Nullable
	private String backendRoute = "/index.php/mobileService/";

	@Nullable
	private String overriddenRoute = null;

	@Nullable
	private String backendStaticRoute = "/uploads/mobile/";

	@Nullable
	private String appTheme;

	/**
	 * Third segment of the user agent and the API version field of UserAgentInfo.
	 */
	@NonNull
	private String mobileServiceAPIVersion;

	private boolean backendIsDefault;

	@Nullable
	private String backendPosition;

	@Nullable
	private String optionExtraMatomoUrl;

	@Nullable
	private String optionExtraMatomoSiteId;

	@Nullable
	private String optionExtraMatomoDispatchInterval;

	@Nullable
	private String optionExtraMatomoEventPrefix;

	/**
	 * Stays 0 unless assigned; returned by getMoticsId.
	 */
	private int moticsID;

	@Nullable
	private String bottomNavigationLayoutFile;

	/**
	 * Non-null default returned by getExternalProductServiceFallback.
	 */
	@NonNull
	private String optionExternalProductServiceFallback = "hafas";

	@Nullable
	private String statusBarFile = "eos_ms_tickeos_status_bar_bg";

	/**
	 * Same default as statusBarFile, so the light and dark status bars use one file until either
	 * is changed.
	 */
	@Nullable
	private String statusBarFileDark = "eos_ms_tickeos_status_bar_bg";

	/**
	 * For manufacturer M, device D and model X the result is M D - 'X', with the model in single
	 * quotes.
	 */
	@NonNull
	public static String getDeviceDescription() {
		return Build.MANUFACTURER + " " + Build.DEVICE + " - '" + Build.MODEL + "'";
	}

	/**
	 * For release R and SDK level N the result is R, SDK: N; it is embedded in the user agent.
	 */
	@NonNull
	public static String getOsVersion() {
		final String release = Build.VERSION.RELEASE;
		final int sdkInt = Build.VERSION.SDK_INT;
		return release + ", SDK: " + sdkInt;
	}

	@NonNull
	public final String buildExternalPreconfigurationUrl(
			@NonNull Context context,
			@NonNull TickeosLibraryProduct product) {

		final Uri.Builder builder = new Uri.Builder();
		builder.scheme(webservice_protocol)
				.authority(getHost())
				.path(optionExtraWebViewExternalPreconfigurationPath);

		final String productIdentifier = product.productIdentifier;
		if (productIdentifier != null) {
			builder.appendQueryParameter("productIdentifier", productIdentifier);
		}

		final long validityBegin = product.validityBegin;
		// Zero or negative means unset and is skipped; milliseconds become whole seconds by
		// integer division, so 5,999 ms is sent as 5.
		if (validityBegin > 0) {
			builder.appendQueryParameter("validityBegin", Long.toString(validityBegin / 1000));
		}

		final LocationModel startLocation = product.startLocation;
		if (startLocation != null) {
			builder.appendQueryParameter("startLocation", startLocation.toParameterString());
		}

		final List<String> viaZones = product.tariffZoneIdentifiers;
		// Only the first tariff zone is sent as viaZone; a null or empty list sends none.
		if (viaZones != null && viaZones.size() >= 1) {
			final String viaZoneIdentifier = viaZones.get(0);
			builder.appendQueryParameter("viaZone", viaZoneIdentifier);
		}

		final LocationModel destinationLocation = product.destinationLocation;
		if (destinationLocation != null) {
			builder.appendQueryParameter("destinationLocation",
					destinationLocation.toParameterString());
		}

		// Added last, after the product parameters, and only for a session that has credentials
		// and the AUTHORIZATION type.
		appendAuthorizationParameter(context, builder);

		return builder.toString();
	}
	public final boolean hasQuickCheckout() {
		return licenses.contains("mobileShop.QuickCheckout");
	}

	/**
	 * Unlike getProductListUrl, this and the purchase cancel and success URLs carry no
	 * authorization parameter.
	 */
	@NonNull
	public final String getLoginSuccessUrl() {
		final Uri.Builder builder = new Uri.Builder();
		builder.scheme(webservice_protocol)
				.authority(getHost())
				.path(optionExtraWebViewLoginSuccessPath);
		return builder.toString();
	}
	public final boolean hasQuickCheckoutSwipeToBuy() {
		return licenses.contains("mobileShop.QuickCheckoutSwipeToBuy");
	}

	/**
	 * Adds the session authorization query parameter, so the result depends on the current login
	 * state.
	 */
	@NonNull
	public final String getProductListUrl(@NonNull Context context) {
		final Uri.Builder builder = new Uri.Builder();
		builder.scheme(webservice_protocol)
				.authority(getHost())
				.path(optionExtraWebViewProductListPath);
		appendAuthorizationParameter(context, builder);
		return builder.toString();
	}
	public final boolean hasRequestReceipt() {
		return licenses.contains("mobileShop.RequestReceipt");
	}

	@NonNull
	public final String getPurchaseCancelUrl() {
		final Uri.Builder builder = new Uri.Builder();
		builder.scheme(webservice_protocol)
				.authority(getHost())
				.path(optionExtraWebViewPurchaseCancelPath);
		return builder.toString();
	}

	public final boolean hasReverseLogicForPurchaseViaJourneyPlanner() {
		return licenses.contains("mobileShop.ReverseLogicForPurchaseViaJourneyPlanner");
	}

	@NonNull
	public final String getPurchaseSuccessUrl() {
		final Uri.Builder builder = new Uri.Builder();
		builder.scheme(webservice_protocol)
				.authority(getHost())
				.path(optionExtraWebViewPurchaseSuccessPath);
		return builder.toString();
	}

	public final boolean hasSecureTicketingMotics() {
		return licenses.contains("mobileShop.SecureTicketing.Motics");
	}

	/**
	 * Returned as configured; hasForgotPasswordUrl tests the same field for null.
	 */
	@Nullable
	public final String getForgotPasswordDoneUrl() {
		return optionExtraWebviewForgotPasswordDoneUrl;
	}

	public final boolean hasMultipleCartProducts() {
		return licenses.contains("mobileShop.MultipleCartProducts");
	}

	@Nullable
	public final String getForgotPasswordUrl() {
		return optionExtraWebviewForgotPasswordUrl;
	}

	public final boolean hasShowCustomerConsentInline() {
		return licenses.contains("mobileShop.ShowCustomerConsentInline");
	}

	@Nullable
	public final String getRegistrationDoneUrl() {
		return optionExtraWebviewRegistrationDoneUrl;
	}

	public final boolean hasSkipPurchaseConfirmation() {
		return licenses.contains("mobileShop.SkipPurchaseConfirmation");
	}

	@NonNull
	public final String getRegistrationKeyUsername() {
		return optionExtraWebviewRegistrationKeyUsername;
	}
	public final boolean hasSortTicketZones() {
		return licenses.contains("mobileShop.SortTicketZones");
	}

	@Nullable
	public final String getRegistrationUrl() {
		return optionExtraWebviewRegistrationUrl;
	}
	public final boolean hasSubscriptionManagement() {
		return licenses.contains("mobileShop.SubscriptionManagement");
	}

	@Nullable
	public final String getXixoEnvironment() {
		return xixoEnvironment;
	}
	public final boolean hasConnect() {
		return licenses.contains("mobileShop.Connect");
	}

	@Nullable
	public final String getXixoTenant() {
		return xixoTenant;
	}
	public final boolean hasTicketNotifications() {
		return licenses.contains("mobileShop.TicketNotifications");
	}

	public final boolean hasGuestCheckout() {
		return licenses.contains("mobileShop.GuestCheckout");
	}
	public final boolean hasTicketSync2() {
		return licenses.contains("mobileShop.TicketSync2");
	}

	public final boolean hasApplicationShortcuts() {
		return licenses.contains("mobileShop.ApplicationShortcuts");
	}
	public final boolean hasProductUserProfiles() {
		return licenses.contains("mobileShop.ProductUserProfiles");
	}

	public final boolean hasBeaconTicketInspection() {
		return licenses.contains("mobileShop.BeaconTicketInspection");
	}
	public final boolean hasTicketsAppWidget() {
		return licenses.contains("mobileShop.TicketsAppWidget");
	}

	public final boolean hasRepurchaseTicket() {
		return licenses.contains("mobileShop.RepurchaseTicket");
	}
	public final boolean hasXiXo() {
		return licenses.contains("mobileShop.XiXo");
	}

	public final boolean hasCanUpdateCartProducts() {
		return licenses.contains("mobileShop.CanUpdateCartProducts");
	}
	public final boolean hasXiXoBase() {
		return licenses.contains("mobileShop.XiXoBase");
	}

	public final boolean hasLoginData() {
		return licenses.contains("mobileShop.LoginData");
	}
	public final boolean hasXiXoBestprice() {
		return licenses.contains("mobileShop.XiXoBestprice");
	}
	public final boolean isBackendWithA2TemplateData() {
		return licenses.contains("mobileShop.BackendWithA2TemplateData");
	}
	public final boolean isA2Backend() {
		return licenses.contains("mobileShop.A2Backend");
	}
	public final boolean isA2TemplateBackend() {
		return licenses.contains("mobileShop.A2TemplateBackend");
	}
	public final boolean isWhiteLabel() {
		return licenses.contains("mobileShop.WhiteLabel");
	}

	public final boolean hasCreateFavouriteFromPurchase() {
		return licenses.contains("mobileShop.CreateFavouriteFromPurchase");
	}
	public final boolean isBackendDefault() {
		return backendIsDefault;
	}

	public final boolean hasExternalStationInterface() {
		return licenses.contains("mobileShop.ExternalStationInterface");
	}
	/**
	 * True only for exactly live; a null backendType gives false because equals is called on the
	 * literal.
	 */
	public final boolean isBackendLive() {
		return "live".equals(backendType);
	}

	public final boolean hasCredit() {
		return licenses.contains("mobileShop.Credit");
	}
	/**
	 * A non-null empty path still counts as present here.
	 */
	public final boolean hasExternalPreconfigurationPath() {
		return optionExtraWebViewExternalPreconfigurationPath != null;
	}

	public final boolean hasCustomerData() {
		return licenses.contains("mobileShop.CustomerData");
	}
	public final boolean hasProductListPath() {
		return optionExtraWebViewProductListPath != null;
	}

	public final boolean hasDashboard() {
		return licenses.contains("mobileShop.Dashboard");
	}
	/**
	 * Null check only; an empty URL counts as present.
	 */
	public final boolean hasForgotPasswordUrl() {
        return optionExtraWebviewForgotPasswordUrl != null;
    }

	public final boolean hasDashboardLink() {
		return licenses.contains("mobileShop.DashboardLink");
	}
	public final boolean hasRegistrationUrl() {
        return optionExtraWebviewRegistrationUrl != null;
    }

	public final boolean hasDefaultPaymentSettable() {
		return licenses.contains("mobileShop.DefaultPaymentSettable");
	}
	public final boolean hasDisableAppWidgetProgressBitmap() {
		return licenses.contains("mobileShop.DisableAppWidgetProgressBitmap");
	}

	public final boolean hasDisplaySwitchesInsteadOfCheckboxes() {
		return licenses.contains("mobileShop.DisplaySwitchesInsteadOfCheckboxes");
	}
	@Nullable
	public final String getApplicationKey() {
		return applicationKey;
	}

	@Nullable
	public final String getEncryptionKey() {
		return encryptionKey;
	}

	public final boolean hasProductFavourites() {
		return licenses.contains("mobileShop.ProductFavourites");
	}
	public final long getCartDeleteOffset() {
		return cartDeleteOffset;
	}

	public final boolean hasAddressBook() {
		return licenses.contains("mobileShop.AddressBook");
	}
	@Nullable
	public final String getClientName() {
		return clientName;
	}

	public final boolean hasExternalProductInterface() {
		return licenses.contains("mobileShop.ExternalProductInterface");
	}
	public final boolean hasBiometricConfirmation() {
		return licenses.contains("mobileShop.BiometricConfirmation");
	}
	@Nullable
	public final String getDisplayName() {
		return displayName;
	}

	public final boolean hasStationLocator() {
		return licenses.contains("mobileShop.StationLocator");
	}

	@Nullable
	public final String getConnectClientId() {
		return eosConnectClientId;
	}

	public final boolean hasGooglePay() {
		return licenses.contains("mobileShop.GooglePay");
	}

	/**
	 * No backend field or licence says so: as the shop's own Google Pay code does, cards are
	 * offered with CRYPTOGRAM_3DS only.
	 */
	public final boolean isCryptogramOnly() {
		return true;
	}
	@NonNull
	public final String getExternalProductServiceFallback() {
		return optionExternalProductServiceFallback;
	}

	public final boolean hasPurchaseDialog() {
		return licenses.contains("mobileShop.PurchaseDialog");
	}
	/**
	 * A non-empty overriddenHost wins, so an override of "" still yields backendHost; otherwise
	 * backendHost is returned unchanged.
	 */
	@NonNull
	public final String getHost() {
		if (overriddenHost != null && !TextUtils.isEmpty(overriddenHost)) {
			return overriddenHost;
		}
		return backendHost;
	}

	public final boolean hasInstantValidityHintHideNeverShowAgain() {
		return licenses.contains("mobileShop.InstantValidityHintHideNeverShowAgain");
	}
	@Nullable
	public final String getInfoOptionsFilename() {
		return infoOptionsFilename;
	}

	public final boolean hasZonesRequiredDialog() {
		return licenses.contains("mobileShop.ZonesRequiredDialog");
	}
	@Nullable
	public final String getIdentifier() {
		return identifier;
	}

	public final boolean hasJumpToJourneyPlannerOnDashboard() {
		return licenses.contains("mobileShop.JumpToJourneyPlannerOnDashboard");
	}
	/**
	 * Returns the field itself, so a change made through this list changes the result of every
	 * licence check.
	 */
	@NonNull
	public final List<String> getLicenses() {
		return licenses;
	}

	public final boolean hasJumpToJourneyPlannerOnPurchaseList() {
		return licenses.contains("mobileShop.JumpToJourneyPlannerOnPurchaseList");
	}

	public final String getMobileServiceApiVersion() {
		return mobileServiceAPIVersion;
	}
	public final boolean hasKeepDuplicateTarifZones() {
		return licenses.contains("mobileShop.KeepDuplicateTarifZones");
	}

	public final int getMoticsId() {
		return moticsID;
	}
	public final boolean hasLinkExternalEntitlement() {
		return licenses.contains("mobileShop.LinkExternalEntitlement");
	}

	public final boolean hasNativeLogin() {
		return licenses.contains("mobileShop.NativeLogin");
	}
	@Nullable
	public final PortHolder getPort() {
		return mPort;
	}

	public final boolean hasInAppWidget() {
		return licenses.contains("mobileShop.InAppWidget");
	}
	@Nullable
	public final String getStatusBarFile() {
		return statusBarFile;
	}

	public final boolean hasPaymentManager() {
		return licenses.contains("mobileShop.PaymentManager");
	}
	@Nullable
	public final String getStatusBarFileDark() {
		return statusBarFileDark;
	}

	public final boolean hasPayPal() {
		return licenses.contains("mobileShop.PayPal");
	}
	@Nullable
	public final String getAppTheme() {
		return appTheme;
	}

	public final boolean hasPersonalTopseller() {
		return licenses.contains("mobileShop.PersonalTopseller");
	}
	/**
	 * Returns null without the SecureTicketing.Motics licence. With it, the first call builds the
	 * shared DeviceInfo.instance from its context, and later calls reuse that instance and ignore
	 * their own context.
	 */
	@Nullable
	public final DeviceInfo getMoticsManager(final Context context) {
		if (this.hasSecureTicketingMotics()) {
			// lazily created shared instance
			if (DeviceInfo.instance == null) {
				DeviceInfo.instance = new DeviceInfo(context);
			}
			return DeviceInfo.instance;
		} else {
			return null;
		}
	}

	public final boolean hasPrefillCustomerDataGuestCheckout() {
		return licenses.contains("mobileShop.PrefillCustomerDataGuestCheckout");
	}
	/**
	 * Lists most settings for logging; encryptionKey, the WebView paths, the override fields, the
	 * port and moticsID are not among them.
	 */
	@NonNull
    @Override
	public final String toString() {
		//@formatter:off
		return new StringBuilder("Backend{")
				.append("webservice_protocol='").append(webservice_protocol).append('\'')
				.append(", webservice_path_manifest='").append(webservice_path_manifest).append('\'')
				.append(", webservice_path_product='").append(webservice_path_product).append('\'')
				.append(", webservice_path_messages='").append(webservice_path_messages).append('\'')
				.append(", webservice_path_login='").append(webservice_path_login).append('\'')
				.append(", webservice_path_logout='").append(webservice_path_logout).append('\'')
				.append(", webservice_path_claimTicket='").append(webservice_path_claimTicket).append('\'')
				.append(", webservice_path_external_entitlement='").append(webservice_path_external_entitlement).append('\'')
				.append(", webservice_external_entitlement_fields='").append(webservice_external_entitlement_fields).append('\'')
				.append(", webservice_key_authorization='").append(webservice_key_authorization).append('\'')
				.append(", androidOnly='").append(androidOnly).append('\'')
				.append(", iosOnly='").append(iosOnly).append('\'')
				.append(", vuIdentifier='").append(vuIdentifier).append('\'')
				.append(", vuFullName='").append(vuFullName).append('\'')
				.append(", identifier='").append(identifier).append('\'')
				.append(", displayName='").append(displayName).append('\'')
				.append(", backendType='").append(backendType).append('\'')
				.append(", timezone='").append(timezone).append('\'')
				.append(", productVoucherUrl='").append(productVoucherUrl).append('\'')
				.append(", clientName='").append(clientName).append('\'')
				.append(", applicationKey='").append(applicationKey).append('\'')
				.append(", optionExtraWebviewRegistrationUrl='").append(optionExtraWebviewRegistrationUrl).append('\'')
				.append(", optionExtraWebviewRegistrationDoneUrl='").append(optionExtraWebviewRegistrationDoneUrl).append('\'')
				.append(", optionExtraWebviewForgotPasswordUrl='").append(optionExtraWebviewForgotPasswordUrl).append('\'')
				.append(", optionExtraWebviewForgotPasswordDoneUrl='").append(optionExtraWebviewForgotPasswordDoneUrl).append('\'')
				.append(", optionExtraWebviewRegistrationKeyUsername='").append(optionExtraWebviewRegistrationKeyUsername).append('\'')
				.append(", serviceOptionsFilename='").append(serviceOptionsFilename).append('\'')
				.append(", infoOptionsFilename='").append(infoOptionsFilename).append('\'')
				.append(", ticketUserFilename='").append(ticketUserFilename).append('\'')
				.append(", delayForPurchaseRetry=").append(delayForPurchaseRetry)
				.append(", cartDeleteOffset=").append(cartDeleteOffset)
				.append(", optionExtraTrackerEventPrefix='").append(optionExtraTrackerEventPrefix).append('\'')
				.append(", eosConnectClientId='").append(eosConnectClientId).append('\'')
				.append(", xixoTenant='").append(xixoTenant).append('\'')
				.append(", xixoEnvironment='").append(xixoEnvironment).append('\'')
				.append(", licenses=").append(licenses)
				.append(", backendHost='").append(backendHost).append('\'')
				.append(", backendRoute='").append(backendRoute).append('\'')
				.append(", backendStaticRoute='").append(backendStaticRoute).append('\'')
				.append(", appTheme='").append(appTheme).append('\'')
				.append(", backendIsDefault=").append(backendIsDefault)
				.append(", backendPosition='").append(backendPosition).append('\'')
				.append(", optionExtraMatomoUrl='").append(optionExtraMatomoUrl).append('\'')
				.append(", optionExtraMatomoSiteId='").append(optionExtraMatomoSiteId).append('\'')
				.append(", optionExtraMatomoDispatchInterval='").append(optionExtraMatomoDispatchInterval).append('\'')
				.append(", optionExtraMatomoEventPrefix='").append(optionExtraMatomoEventPrefix).append('\'')
				.append(", bottomNavigationLayoutFile='").append(bottomNavigationLayoutFile).append('\'')
				.append(", statusBarFile='").append(statusBarFile).append('\'')
				.append(", statusBarFileDark='").append(statusBarFileDark).append('\'')
				.append(", optionExternalProductServiceFallback='").append(optionExternalProductServiceFallback).append('\'')
				.append('}').toString();
		//@formatter:on
	}

	@Nullable
	public final String getTicketUserFilename() {
		return ticketUserFilename;
	}

	public final boolean hasProductDataReverseSearch() {
		return licenses.contains("mobileShop.ProductDataReverseSearch");
	}

	/**
	 * A null or empty timezone falls back to Europe/Berlin; an unknown ID is not rejected, since
	 * TimeZone.getTimeZone returns GMT for IDs it cannot parse.
	 */
	@NonNull
	public final TimeZone getTimeZone() {
		if (timezone != null && !TextUtils.isEmpty(timezone)) {
			return TimeZone.getTimeZone(timezone);
		} else {
			return TimeZone.getTimeZone("Europe/Berlin");
		}
	}

	/**
	 * Negated check: true when the ShowProductList licence is absent.
	 */
	public final boolean lacksShowProductList() {
		return !licenses.contains("mobileShop.ShowProductList");
	}

	@Nullable
	public final String getTrackerEventPrefix() {
		return optionExtraTrackerEventPrefix;
	}

	public final boolean hasProductListStartingPrice() {
		return licenses.contains("mobileShop.ProductListStartingPrice");
	}

	@Nullable
	public final URL buildUrl(@NonNull final String path) {
		URL url = null;

        try {
			// A port holder only adds an explicit port; both branches choose the route the same
			// way, a non-empty overriddenRoute over backendRoute.
			if (mPort != null) {
				url = new URL(webservice_protocol,
						getHost(),
						mPort.getPortNumber(),
						(overriddenRoute != null && !TextUtils.isEmpty(overriddenRoute))
								? overriddenRoute + path
								: backendRoute + path);
			} else {
				url = new URL(
						webservice_protocol,
						getHost(),
						(overriddenRoute != null && !TextUtils.isEmpty(overriddenRoute))
								? overriddenRoute + path
								: backendRoute + path);
			}
        } catch (MalformedURLException ex) {
            ex.getMessage();
        }

        return url;
	}

	public final boolean hasProductVoucher() {
		return licenses.contains("mobileShop.ProductVoucher");
	}

	/**
	 * Format is clientName/app version/API version/identifier (device; Android; OS), with the app
	 * version read from the manifest meta-data. String concatenation writes any null field as the
	 * word null.
	 */
	@NonNull
	public final String buildUserAgent(@NonNull final Context context) {
		return clientName + "/" + ManifestMetaDataReader.getMetaData(context, BuildField.VERSION) + "/" + mobileServiceAPIVersion + "/" + identifier
				+ " (" + getDeviceDescription()
				+ "; Android; " + getOsVersion() + ")";
	}

    /**
     * Adds nothing unless the session has credentials and uses AuthType.AUTHORIZATION. Then the
     * stored authorizations are wrapped in an AuthorizationResponse, serialized to JSON with the
     * shared Gson, encoded as UTF-8 bytes and then as Base64 with NO_WRAP so the value has no line
     * breaks; Uri.Builder percent-encodes it as a query value.
     */
    public static void appendAuthorizationParameter(
            @NonNull final Context context,
            @NonNull final Uri.Builder builder
    ) {
        final MobileShopSession session = ServiceLocator.get(context).getMobileShopSession();
        if (session.hasCredentials()) {
            final AuthType authType = session.getAuthType();
            if (authType == AuthType.AUTHORIZATION) {
                final AuthorizationResponse authorizations = new AuthorizationResponse();
                authorizations.setAuthorizations(session.getStoredAuthorizations());
                final String authHeaderJson = JsonSupport.gson.toJson(authorizations);
                final int logLevel = Logger2.level;
                builder.appendQueryParameter("authorization", Base64.encodeToString(authHeaderJson.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
            }
        }
    }

    public final boolean hasQrCodeScanner() {
		return licenses.contains("mobileShop.QRCodeScanner");
	}

	/**
	 * Same parts as buildUserAgent, kept as separate fields instead of one formatted string.
	 */
	@NonNull
	public final UserAgentInfo createUserAgentInfo(@NonNull final Context context) {
		return new UserAgentInfo(clientName, ManifestMetaDataReader.getMetaData(context, BuildField.VERSION), mobileServiceAPIVersion, identifier,
				BackendConfig.getDeviceDescription(),
				BackendConfig.getOsVersion());
	}

    public final boolean hasProductsAppWidget() {
		return licenses.contains("mobileShop.ProductsAppWidget");
	}

}
