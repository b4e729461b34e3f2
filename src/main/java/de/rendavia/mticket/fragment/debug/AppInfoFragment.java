/*
 * Builds a diagnostic screen that fills six LinearLayout panels with app, build, backend, device,
 * library, license and ticket-security details, and shares a plain-text version of the same data
 * by mail. onCreateView inflates the layout, binds the panels and runs the set* methods, each of
 * which appends list items to its own panel; getInfoString assembles the mail body separately from
 * the same sources when the send button is clicked. When the ticket security provider isn't
 * initialised yet, getDeviceIdentifier registers this fragment as listener and starts
 * initialisation; success rebuilds the secure-ticketing panel and unregisters, and onStop
 * unregisters whenever the active backend has a provider.
 */
package de.rendavia.mticket.fragment.debug;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import de.rendavia.mticket.BaseFragment;
import de.rendavia.mticket.CustomErrorDialog;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.backend.structure.Backend;
import de.rendavia.mticket.buyticket.payment.PaymentStoringManager;
import de.rendavia.mticket.buyticket.payment.QuickCheckoutPaymentRepository;
import de.rendavia.mticket.common.ListUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.common.ServiceUtils;
import de.rendavia.mticket.helper.DeviceId;
import de.rendavia.mticket.helper.Helper;
import app.core.BuildField;
import app.core.ManifestMetaDataReader;
import de.rendavia.mticket.internal.LibraryCheck;
import de.rendavia.mticket.model.ticket.security.TicketSecurityInitialisationListener;
import de.rendavia.mticket.model.ticket.security.TicketSecurityProvider;
import de.rendavia.mticket.model.ticket.security.motics.MoticsCertificate;
import de.rendavia.mticket.motics.MoticsAccessor;

import eos.DimenIds;
import eos.DrawableIds;
import eos.IdResources;
import eos.LayoutIds;
import eos.MsThemeResources;
import eos.StringIds;
import eos.uptrade.ui_components.EosUiBadgeDouble;
import eos.uptrade.ui_components.EosUiButton;
import eos.uptrade.ui_components.EosUiListItem;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class AppInfoFragment extends BaseFragment implements
        View.OnClickListener, TicketSecurityInitialisationListener {

    /**
     * Log tag passed to LogCat when the build date can't be parsed or the last sync time can't be
     * computed.
     */
    private static final String TAG = "AppInfoFragment";

    /**
     * One pattern serves two directions: parsing the BUILD_DATE manifest value in getInfoString
     * and setVersionInfos, and formatting the last manifest sync time. A build date written in
     * another pattern throws ParseException and falls back to the epoch.
     */
    final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    /**
     * Panels are bound in onCreateView and must be set before any set* method runs, since each of
     * those only appends child views to its panel.
     */
    private LinearLayout mDependenciesPanel;
    private LinearLayout mVersionPanel;
    private LinearLayout mCustomerPanel;
    private LinearLayout mDevicePanel;
    private LinearLayout mLicensesPanel;
    /**
     * This is the only panel cleared before it is filled, because setTicketSecurityProviderInfos
     * may run a second time after initialisation succeeds.
     */
    private LinearLayout mSecureTicketingPanel;

    private String getAnonymousType() {
        return ServiceUtils.getAnonymousType(getContext());
    }

    private String getCartProductLifeTime() {
        // Converts the backend's delete offset from milliseconds by integer division, so 90500 ms
        // is shown as "90 Seconds".
        return BackendManager.getActiveBackend().getCartProductDeleteOffset() / 1000L + " Seconds";
    }

    /**
     * Builds, without showing it, a dialog listing the CHR and CAR values, the validity bounds and
     * the validity in whole days plus the remaining percentage; a null certificate gives a dialog
     * whose message just says so.
     */
    private AlertDialog getCertificateDialog(final MoticsCertificate cert) {
        String msg;
        if (cert == null) {
            msg = "cert == null";
        } else {
            msg = "CHR: " + cert.getChr();
            msg += "\n\n" + "CAR: " + cert.getCar();
            msg += "\n\n" + "ValidityBegin: " + cert.getValidityBegin();
            msg += "\n\n" + "ValidityEnd: " + cert.getValidityEnd();
            msg += "\n\n" + "Period of Validity: " + cert.getPeriodOfValidity(TimeUnit.DAYS) + " days";
            msg += "\n\n" + "Remaining Validity: " + cert.getRemainingValidity(TimeUnit.DAYS) + " days"
                + " (" + cert.getRemainingValidityInPercent() + " %)";
        }
        return new AlertDialog.Builder(getContext()).setTitle("MoticsCertificate")
            .setMessage(msg)
            .create();
    }

    private String getDefaultLocale() {
        // Reads the configuration's primary locale as a language tag, the third of three locale
        // views in the mail next to the preference list and the configuration's full list.
        return getResources().getConfiguration().locale.toLanguageTag();
    }

    /**
     * Returns a display string, not always an identifier: with a provider that hasn't finished
     * initialising, it registers this fragment, starts initialisation and returns a placeholder
     * text, which onTicketSecurityInitialisationSuccessful later replaces by rebuilding the panel.
     * Without a provider it falls back to the hashed device id.
     */
    private String getDeviceIdentifier() {
        if (BackendManager.getActiveBackend().hasTicketSecurityProvider()) {
            TicketSecurityProvider ticketSecurityProvider = BackendManager.getActiveBackend()
                .getTicketSecurityProvider(getContext());
            if (ticketSecurityProvider.isInitialisationDone()) {
                return "" + ticketSecurityProvider.getDeviceIdentifier();
            } else {
                ticketSecurityProvider.addInitialisationListener(this);
                ticketSecurityProvider.startInitialisation(getContext());
                return "Initialisation not done yet";
            }
        } else {
            return DeviceId.getHashedDeviceId(getContext());
        }
    }

    /**
     * Formats the absolute offset as days, hours, minutes and seconds, taking each unit modulo the
     * next larger one, and then adds the sign. Example: -90061000 ms gives 1 day, 25 % 24 = 1
     * hour, 1501 % 60 = 1 minute and 90061 % 60 = 1 second, so "-01d:01h:01m:01s".
     */
    private String getFormattedServerTimeOffset() {
        long offset = ServiceUtils.getRealTimeOffset();
        long absOffset = Math.abs(offset);

        // Locale.GERMANY pins the number formatting, so the digits don't change with the device
        // locale.
        String offsetString = String.format(Locale.GERMANY, "%02dd:%02dh:%02dm:%02ds",
            TimeUnit.MILLISECONDS.toDays(absOffset),
            TimeUnit.MILLISECONDS.toHours(absOffset) % TimeUnit.DAYS.toHours(1),
            TimeUnit.MILLISECONDS.toMinutes(absOffset) % TimeUnit.HOURS.toMinutes(1),
            TimeUnit.MILLISECONDS.toSeconds(absOffset) % TimeUnit.MINUTES.toSeconds(1));

        // A zero offset falls into the else branch and is shown with a "-" sign.
        return offset > 0 ? "+" + offsetString : "-" + offsetString;
    }

    /**
     * Assembles the mail body in a fixed order: app and build data, backend and mobile service
     * API, device and library info, sorted licenses, then runtime values such as server time
     * offset, cart lifetime, last sync, last payment id, anonymous type and the three locale
     * views. It reads the same sources as the panels but not the panels themselves, so the mail
     * reflects the state at click time.
     */
    private String getInfoString() {
        Backend backend = BackendManager.getActiveBackend();

        StringBuilder infoSB = new StringBuilder();

        infoSB.append(Helper.getMobileShopAppName(getActivity())).append(" ")
            .append(Helper.getBuildType()).append(" ")
            .append(Helper.getMobileShopVersionName(getActivity())).append("\n");

        infoSB.append(getString(StringIds.eos_ms_tickeos_info_subtitle_branch) + " ")
            .append(ManifestMetaDataReader.getMetaData(getContext(), BuildField.BRANCH)).append("\n");
        infoSB.append(getString(StringIds.eos_ms_tickeos_info_subtitle_flavor) + " ")
            .append(ManifestMetaDataReader.getMetaData(getContext(), BuildField.FLAVOR)).append("\n");
        infoSB.append(getString(StringIds.eos_ms_tickeos_info_title_revision) + " ")
            .append(ManifestMetaDataReader.getMetaData(getContext(), BuildField.REVISION))
            .append(" - ").append(ManifestMetaDataReader.getMetaData(getContext(), BuildField.COMMIT_HASH)).append("\n");

        Date date;
        try {
            // Same parse-and-fallback as in setVersionInfos: an unparsable build date is logged
            // and replaced by the epoch, so the mail still gets a date line.
            date = sdf.parse(ManifestMetaDataReader.getMetaData(getContext(), BuildField.BUILD_DATE));
        } catch (ParseException e) {
            date = new Date(0);
            LogCat.e(TAG, "onCreateView Date ParseException" + e.getMessage());
        }
        infoSB.append(DateFormat.getDateInstance(DateFormat.DEFAULT, Locale.getDefault()).format(date))
            .append("\n");

        infoSB.append(getContext().getPackageName()).append("\n");

        final String uiVersionValue = getString(StringIds.eos_ui_project_version);
        final String uiVersion = getString(StringIds.eos_ms_tickeos_info_title_eosui_version) + ": " + uiVersionValue;
        infoSB.append(uiVersion).append("\n\n");

        infoSB.append(backend.getKey()).append("\n");
        infoSB.append(backend.getClientName()).append("\n");
        // Mobile Service API
        infoSB.append(getString(StringIds.eos_ms_mobile_service_api_name)).append(": ")
            .append(backend.getMobileServiceAPIVersion()).append("\n\n");
        infoSB.append(backend.getOS()).append(" ").append(backend.getOSVersion()).append("\n");
        infoSB.append(backend.getDevice()).append("\n");
        // LibraryInfo
        infoSB.append(LibraryCheck.getLibraryInfo(getContext())).append("\n\n");
        // Licenses
        String licenseStr = getString(StringIds.eos_ms_tickeos_info_headline_licenses) + ": ";
        infoSB.append(licenseStr).append("\n");
        // Licenses go through the same ListUtils.sortList call as in setLicenses, so the mail and
        // the panel list them from the same sorted input.
        for (String license : ListUtils.sortList(backend.getLicensesArray())) {
            infoSB.append(license).append("\n");
        }
        infoSB.append("\n\n");

        infoSB.append(getString(StringIds.eos_ms_tickeos_info_title_offset) + ": ")
            .append(getFormattedServerTimeOffset()).append("\n\n");
        infoSB.append(getString(StringIds.eos_ms_tickeos_info_title_life_time) + ": ")
            .append(getCartProductLifeTime()).append("\n");
        infoSB.append(getString(StringIds.eos_ms_tickeos_info_title_last_sync) + ": ")
            .append(getLastManifestSync()).append("\n\n");
        infoSB.append(getString(StringIds.eos_ms_tickeos_info_title_last_payment) + ": ")
            .append(new PaymentStoringManager(new QuickCheckoutPaymentRepository(getContext())).loadLastUsedPaymentIdLocal())
            .append("\n");
        infoSB.append(getString(StringIds.eos_ms_tickeos_info_title_anonymous_type) + ": ")
            .append(getAnonymousType()).append("\n\n");
        infoSB.append(getString(StringIds.eos_ms_tickeos_info_title_locale_preferences) + ": ")
            .append(getLocalePreferences()).append("\n");
        infoSB.append(getString(StringIds.eos_ms_tickeos_info_title_locale_configuration) + ": ")
            .append(getLocalesInConfiguration()).append("\n");
        infoSB.append(getString(StringIds.eos_ms_tickeos_info_title_locale_default) + ": ")
            .append(getDefaultLocale());

        return infoSB.toString();
    }

    /**
     * Returns the formatted last manifest sync time, or "-", followed by a fixed 20-minute figure
     * in parentheses.
     */
    private String getLastManifestSync() {
        String dateString = "-";
        try {
            long stored = ServiceUtils.getLastManifestSyncDate(getContext());
            // Treats the stored value as a SystemClock.uptimeMillis timestamp and converts it to
            // wall-clock time by adding it to the boot moment (now minus uptime). Example: now =
            // 10,000,000, uptime = 50,000 and stored = 40,000 give 9,990,000, ten seconds ago.
            long lastSync = System.currentTimeMillis() - SystemClock.uptimeMillis()
                + stored;

            // An unset value and non-positive results leave "-" in place. Any exception is
            // logged, and "-" is still returned.
            if (stored >= 0 && lastSync > 0) {
                Date date = new Date(lastSync);
                dateString = sdf.format(date);
            }
        } catch (Exception e) {
            LogCat.e(TAG, "onCreateView Date ParseException" + e.getMessage());
        }

        // The 20-minute value is 1,200,000 ms, which the format below prints as 0 hours and 20
        // minus 0 minutes, so the suffix is " (00h:20m)".
        long cacheLifeTime = 1_000 * 60 * 20; //20min

        long timer = Math.abs(cacheLifeTime);
        // Minutes are computed as total minutes minus whole hours in minutes, the same remainder
        // that getFormattedServerTimeOffset gets with the modulo operator.
        String offsetString = " (" + String.format(Locale.GERMANY, "%02dh:%02dm",
            TimeUnit.MILLISECONDS.toHours(timer),
            TimeUnit.MILLISECONDS.toMinutes(timer)
                - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(timer))) + ")";

        return dateString + offsetString;
    }

    private String getLocalePreferences() {
        // The user's locale preference list, as comma-separated language tags.
        return LocaleListCompat.getDefault().toLanguageTags();
    }

    private String getLocalesInConfiguration() {
        return ConfigurationCompat.getLocales(getResources().getConfiguration()).toLanguageTags();
    }

    /**
     * Adds two cart-icon items: the backend's display name, and its client name followed by the
     * app version the backend reports for this context.
     */
    private void setCustomerInfos(Backend backend) {
        EosUiListItem eosUiListItem;

        eosUiListItem = new EosUiListItem(getContext(), null, MsThemeResources.eosUiListItemIconStyle);
        eosUiListItem.setHeadlineText(backend.getDisplayName());
        eosUiListItem.getLeftIconView().setIconDrawableRes(DrawableIds.eos_ui_ic_cart);
        mCustomerPanel.addView(eosUiListItem);

        eosUiListItem = new EosUiListItem(getContext(), null, MsThemeResources.eosUiListItemIconStyle);
        eosUiListItem.setHeadlineText(backend.getClientName() + " " + backend.getAppVersion(getContext()));
        eosUiListItem.getLeftIconView().setIconDrawableRes(DrawableIds.eos_ui_ic_cart);
        mCustomerPanel.addView(eosUiListItem);
    }

    /**
     * Adds one badge per entry of LibraryCheck.LIBRARIES: the key is both the label and the name
     * passed to getVersion, while the value is what isEnabled checks.
     */
    private void setDependencies() {
        for (Map.Entry<String, String> entry : LibraryCheck.LIBRARIES.entrySet()) {
            EosUiBadgeDouble eosUiBadgeDouble = new EosUiBadgeDouble(getContext());
            ViewGroup.MarginLayoutParams layoutParams =
                new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Dimensions are read as floats and truncated to whole pixels; each badge gets
            // horizontal margins on both sides and a bottom margin but no top margin, so
            // consecutive badges are spaced by the bottom margin alone.
            int eosDefaultListItemMarginHorizontal = (int) getContext().getResources().getDimension(DimenIds.eos_ms_eos_default_list_item_margin_horizontal);
            int eosDefaultListItemMarginVertical = (int) getContext().getResources().getDimension(DimenIds.eos_ms_eos_default_list_item_margin_vertical);
            layoutParams.setMargins(
                eosDefaultListItemMarginHorizontal,
                0,
                eosDefaultListItemMarginHorizontal,
                eosDefaultListItemMarginVertical);
            eosUiBadgeDouble.setLayoutParams(layoutParams);

            eosUiBadgeDouble.setType(EosUiBadgeDouble.Type.DOUBLE_LIGHT);
            eosUiBadgeDouble.setLeftText(entry.getKey());
            // An enabled library shows its version followed by a check mark; a disabled one shows
            // only a cross mark, with no version.
            eosUiBadgeDouble.setRightText(
                LibraryCheck.isEnabled(entry.getValue()) ?
                    LibraryCheck.getVersion(getContext(), entry.getKey()) + " \u2714" : "" + "\u274C");
            mDependenciesPanel.addView(eosUiBadgeDouble);
        }
    }

    /**
     * Adds two phone-icon items, OS name with version and device name, each subtitled with its
     * label.
     */
    private void setDeviceInfos(Backend backend) {
        EosUiListItem eosUiListItem;

        eosUiListItem = new EosUiListItem(getContext(), null, MsThemeResources.eosUiListItemIconStyle);
        eosUiListItem.setHeadlineText(backend.getOS() + " " + backend.getOSVersion());
        eosUiListItem.setSubtitleText(getString(StringIds.eos_ms_tickeos_info_subtitle_os));
        eosUiListItem.getLeftIconView().setIconDrawableRes(DrawableIds.eos_ui_ic_mobile);
        mDevicePanel.addView(eosUiListItem);

        eosUiListItem = new EosUiListItem(getContext(), null, MsThemeResources.eosUiListItemIconStyle);
        eosUiListItem.setHeadlineText(backend.getDevice());
        eosUiListItem.setSubtitleText(getString(StringIds.eos_ms_tickeos_info_subtitle_device));
        eosUiListItem.getLeftIconView().setIconDrawableRes(DrawableIds.eos_ui_ic_mobile);
        mDevicePanel.addView(eosUiListItem);
    }

    /**
     * Adds one headline-only item per license in sorted order. The negative margins, in pixels,
     * pull each item 20 px into its neighbours above and below and let it extend 80 px past the
     * panel's right edge, packing the list tightly and leaving more width for long license names.
     */
    private void setLicenses(Backend backend) {
        for (String licence : ListUtils.sortList(backend.getLicensesArray())) {
            EosUiListItem eosUiListItem;

            eosUiListItem = new EosUiListItem(getContext(), null, MsThemeResources.eosUiListItemSubtitle);

            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int marginTop = -20;
            int marginRightCorrectionForBetterString = -80;
            int marginBottom = -20;
            layoutParams.setMargins(0, marginTop, marginRightCorrectionForBetterString, marginBottom);
            eosUiListItem.setLayoutParams(layoutParams);

            eosUiListItem.setHeadlineText(licence);
            mLicensesPanel.addView(eosUiListItem);
        }
    }

    /**
     * Clears and refills the secure-ticketing panel with the provider name ("none" without a
     * provider), the device identifier and the certificate expiration date. Clearing first keeps a
     * second run, triggered by onTicketSecurityInitialisationSuccessful, from duplicating the
     * items.
     */
    private void setTicketSecurityProviderInfos(Backend backend) {
        mSecureTicketingPanel.removeAllViews();

        String provider = "none";
        if (backend.hasTicketSecurityProvider()) {
            provider = backend.getTicketSecurityProvider(getContext()).getProviderName();
        }

        EosUiListItem eosUiListItem;

        eosUiListItem = new EosUiListItem(getContext(), null, MsThemeResources.eosUiListItemSubtitle);
        eosUiListItem.setHeadlineText(provider);
        eosUiListItem.setSubtitleText(getString(StringIds.eos_ms_tickeos_info_subtitle_provider));
        mSecureTicketingPanel.addView(eosUiListItem);

        eosUiListItem = new EosUiListItem(getContext(), null, MsThemeResources.eosUiListItemSubtitle);
        // Calling getDeviceIdentifier here may start provider initialisation and register this
        // fragment as listener.
        eosUiListItem.setHeadlineText(getDeviceIdentifier());
        eosUiListItem.setSubtitleText(getString(StringIds.eos_ms_tickeos_info_subtitle_device_identifier));
        mSecureTicketingPanel.addView(eosUiListItem);

        eosUiListItem = new EosUiListItem(getContext(), null, MsThemeResources.eosUiListItemSubtitle);
        Date certificateExpirationDate = backend.getTicketSecurityProvider(getContext()).getCertificateExpirationDate();
        // A missing expiration date is shown as the text "null" rather than an empty headline.
        eosUiListItem.setHeadlineText(certificateExpirationDate != null ? certificateExpirationDate.toString() : "null");
        eosUiListItem.setSubtitleText(getString(StringIds.eos_ms_tickeos_info_subtitle_certificate_expiration_date));
        mSecureTicketingPanel.addView(eosUiListItem);

        // Only with a MoticsAccessor provider does the expiration item become clickable; the
        // lambda fetches the provider and its certificate again at click time, so the dialog shows
        // the certificate current then, or the null message.
        if (backend.getTicketSecurityProvider(getContext()) instanceof MoticsAccessor) {
            eosUiListItem.setOnClickListener(v ->
                    getCertificateDialog(
                            ((MoticsAccessor) backend.getTicketSecurityProvider(getContext())).getCertificate()
                    ).show()
            );
        }
    }

    /**
     * Adds four items to the version panel: app name with build type and version, mobile service
     * API version, branch, and revision with commit hash, the last one subtitled with the build
     * date in the device's default date style.
     */
    private void setVersionInfos(Backend backend) {
        Date date;
        try {
            // An unparsable build date is logged and replaced by the epoch, so the revision
            // subtitle always has a date to format.
            date = sdf.parse(ManifestMetaDataReader.getMetaData(getContext(), BuildField.BUILD_DATE));
        } catch (ParseException e) {
            date = new Date(0);
            LogCat.e(TAG, "onCreateView Date ParseException" + e.getMessage());
        }

        final DateFormat localeDate = DateFormat.getDateInstance(DateFormat.DEFAULT, Locale.getDefault());
        // Library
        final EosUiListItem appVersionUIListItem = new EosUiListItem(getContext(), null, MsThemeResources.eosUiListItemIconStyle);
        String appNameAndVersion = Helper.getMobileShopAppName(getActivity()) + " " +
            Helper.getBuildType() + " " +
            Helper.getMobileShopVersionName(getActivity());
        appVersionUIListItem.setHeadlineText(appNameAndVersion);
        appVersionUIListItem.setSubtitleText(getString(StringIds.eos_ms_tickeos_info_subtitle_library));
        appVersionUIListItem.getLeftIconView().setIconDrawableRes(DrawableIds.eos_ui_ic_sdcard);
        mVersionPanel.addView(appVersionUIListItem);

        final EosUiListItem mobileServiceAPIVersionUIListItem = new EosUiListItem(getContext(),
            null,
            MsThemeResources.eosUiListItemIconStyle);
        mobileServiceAPIVersionUIListItem.setHeadlineText(backend.getMobileServiceAPIVersion());
        mobileServiceAPIVersionUIListItem.setSubtitleText(getString(StringIds.eos_ms_mobile_service_api_name));
        mobileServiceAPIVersionUIListItem.getLeftIconView().setIconDrawableRes(DrawableIds.eos_ui_ic_sdcard);
        mVersionPanel.addView(mobileServiceAPIVersionUIListItem);

        // Branch
        final EosUiListItem branchUIListItem = new EosUiListItem(getContext(), null, MsThemeResources.eosUiListItemIconStyle);
        branchUIListItem.setHeadlineText(ManifestMetaDataReader.getMetaData(getContext(), BuildField.BRANCH));
        branchUIListItem.setSubtitleText(getString(StringIds.eos_ms_tickeos_info_subtitle_branch));
        branchUIListItem.getLeftIconView().setIconDrawableRes(DrawableIds.eos_ui_ic_sdcard);
        mVersionPanel.addView(branchUIListItem);

        // Revision
        final EosUiListItem revisionUIListItem = new EosUiListItem(getContext(), null, MsThemeResources.eosUiListItemIconStyle);
        revisionUIListItem.setHeadlineText(getString(StringIds.eos_ms_tickeos_info_title_revision) + " " + ManifestMetaDataReader.getMetaData(getContext(),
            BuildField.REVISION) + " - " + ManifestMetaDataReader.getMetaData(getContext(), BuildField.COMMIT_HASH));
        revisionUIListItem.setSubtitleText(localeDate.format(date));
        revisionUIListItem.getLeftIconView().setIconDrawableRes(DrawableIds.eos_ui_ic_time);
        mVersionPanel.addView(revisionUIListItem);
    }

    /**
     * Handles a click on the send button by sharing the app info as a mail.
     *
     * @param v view of the button pressed
     */
    @Override
    public void onClick(View v) {
        // ACTION_SEND with the message/rfc822 type targets apps that handle mail, and the chooser
        // lets the user pick one each time instead of using a stored default.
        Intent intent = new Intent(Intent.ACTION_SEND);

        // add mail Subject
        intent.putExtra(Intent.EXTRA_SUBJECT,
            Helper.getMobileShopAppName(getActivity()) + " " + getString(StringIds.eos_ms_tickeos_info_headline_version));

        // add mail Text
        final String mailInfoString = getInfoString();
        // The body is rebuilt on every click, so runtime values such as the time offset and last
        // sync are current when the mail is sent.
        intent.putExtra(Intent.EXTRA_TEXT, mailInfoString);
        intent.setType("message/rfc822");

        startActivity(Intent.createChooser(intent, getString(StringIds.eos_ms_btn_send)));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Creating the Layout
        View view = inflater.inflate(LayoutIds.eos_ms_fragment_app_info, container, false);

        mVersionPanel = view.findViewById(IdResources.version_panel);
        mCustomerPanel = view.findViewById(IdResources.customer_panel);
        mDevicePanel = view.findViewById(IdResources.device_panel);
        mDependenciesPanel = view.findViewById(IdResources.dependencies_panel);
        mLicensesPanel = view.findViewById(IdResources.licenses_panel);
        mSecureTicketingPanel = view.findViewById(IdResources.secure_panel);

        final EosUiButton eosUiButton = view.findViewById(IdResources.btn_send);
        // The fragment itself handles the send button through onClick.
        eosUiButton.setOnClickListener(this);

        //Data
        final Backend backend = BackendManager.getActiveBackend();
        // The active backend is read once and handed to every set* method except setDependencies,
        // which uses only LibraryCheck.
        setVersionInfos(backend);
        setCustomerInfos(backend);
        setDeviceInfos(backend);
        setDependencies();
        setLicenses(backend);
        setTicketSecurityProviderInfos(backend);

        return view;
    }

    @Override
    public void onStop() {
        // Unregisters the listener that getDeviceIdentifier may have added, so a result arriving
        // after the screen stops isn't delivered here; this matters because only the success
        // callback unregisters and the failure callback doesn't.
        if (BackendManager.getActiveBackend().hasTicketSecurityProvider()) {
            BackendManager.getActiveBackend().getTicketSecurityProvider(getContext()).removeInitialisationListener(this);
        }
        super.onStop();
    }

    @Override
    public boolean isAuthenticationRequired() {
        // Answers BaseFragment's authentication query with false for this screen.
        return false;
    }

    @Override
    public void onTicketSecurityInitialisationFailed(int errorCode, String errorMessage) {
        // Passes the error code and message to CustomErrorDialog.build; the listener stays
        // registered, so after a failure only onStop removes it.
        CustomErrorDialog.build(getContext(),
            "TicketSecurityInitialisationFailed:" + "\n" + "code: " + errorCode + "\nmessage: " + errorMessage);
    }

    @Override
    public void onTicketSecurityInitialisationSuccessful() {
        // Rebuilds the secure panel, whose getDeviceIdentifier call now returns the real
        // identifier, then removes the listener so it isn't kept past this result.
        setTicketSecurityProviderInfos(BackendManager.getActiveBackend());
        BackendManager.getActiveBackend().getTicketSecurityProvider(getContext()).removeInitialisationListener(this);
    }
}
