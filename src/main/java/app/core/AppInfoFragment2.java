/*
 * Builds an app information screen from build metadata, the current backend configuration, device
 * details, SDK presence checks and the backend's license list, and lets the user send the same
 * facts as text. onCreateView inflates the layout, keeps the six panels in fields and fills them,
 * ending with populateSecurityPanel. That method clears and rebuilds only the secure panel, and it
 * is called again from onInitialized once the device info source reports it is ready; the fragment
 * then deregisters itself, as it also does in onPause. The send button routes to onClick, which
 * assembles a plain-text report and opens a chooser for a send intent.
 */
package app.core;

import android.content.Intent;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.os.LocaleListCompat;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import eos.uptrade.ui_components.EosUiBadgeDouble;
import eos.uptrade.ui_components.EosUiButton;
import eos.uptrade.ui_components.EosUiListItem;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class AppInfoFragment2 extends BaseFragment implements View.OnClickListener, StatusListener {

    public static final int NO_FLAGS = 0;
    /**
     * Parses the build date metadata in year-month-day hour:minute form; onClick also uses it to
     * format the last sync time, so that value is shown in this same pattern rather than a
     * localized one.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    /**
     * The panels are only assigned in onCreateView, so populateSecurityPanel and its callers must
     * not run before the view exists.
     */
    public LinearLayout versionPanel;
    public LinearLayout customerPanel;
    public LinearLayout devicePanel;
    public LinearLayout dependenciesPanel;
    public LinearLayout licensesPanel;
    public LinearLayout securePanel;

    @Override
    public final boolean requiresAuthentication() {
        return false;
    }

    // Adds the Base64 encoded SHA-256 digest of each signature to the list
    public static void addSignatureHashes(final ArrayList<String> hashes, final Signature[] signatures) {
        // If SHA-256 is unavailable, getInstance throws before the loop and the list is left
        // unchanged apart from the logged error.
        try {
            final MessageDigest digest = MessageDigest.getInstance("SHA-256");
            for (final Signature signature : signatures) {
                digest.update(signature.toByteArray());
                // digest() resets the MessageDigest, so each hash covers exactly one signature
                // instead of chaining onto the previous one; Base64.DEFAULT also appends a line
                // break to each string.
                hashes.add(Base64.encodeToString(digest.digest(), Base64.DEFAULT));
            }
        } catch (NoSuchAlgorithmException e) {
            Logger2.error("AppInfoFragment", e);
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // attachToRoot is false because the fragment returns the view and the container attaches
        // it.
        final View view = inflater.inflate(R.layout.eos_ms_fragment_app_info, container, false);
        this.versionPanel = view.findViewById(R.id.version_panel);
        this.customerPanel = view.findViewById(R.id.customer_panel);
        this.devicePanel = view.findViewById(R.id.device_panel);
        this.dependenciesPanel = view.findViewById(R.id.dependencies_panel);
        this.licensesPanel = view.findViewById(R.id.licenses_panel);
        this.securePanel = view.findViewById(R.id.secure_panel);

        // Clicks on the send button reach this fragment's onClick, which builds the text report.
        final EosUiButton btn = view.findViewById(R.id.btn_send);
        btn.setOnClickListener(this);
        // The backend is read once here and handed to populateSecurityPanel so the whole screen
        // reflects one configuration.
        final BackendConfig backend = BackendRegistry.getCurrentBackend();
        Date date;
        try {
            // Only ParseException is caught; a build date that does not match the pattern falls
            // back to Date(0), the epoch, which is then shown as the revision subtitle.
            date = this.dateFormat.parse(ManifestMetaDataReader.getMetaData(requireContext(), BuildField.BUILD_DATE));
        } catch (ParseException e) {
            date = new Date(0);
            Logger2.warn("AppInfoFragment", "onCreateView Date ParseException" + e.getMessage());
        }

        // Medium date style in the device locale, so the build time of day is dropped from the
        // displayed subtitle.
        final DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault());

        final EosUiListItem versionArchive = new EosUiListItem(requireContext(), null, eos.uptrade.ui_components.R.attr.eosUiListItemIconStyle);
        // Headline joins the app name, the word "release" and the version metadata.
        versionArchive.setHeadlineText(requireContext().getResources().getString(R.string.eos_ms_tickeos_app_name) + " release " + ManifestMetaDataReader.getMetaData(requireContext(), BuildField.VERSION));
        versionArchive.setSubtitleText(getString(R.string.eos_ms_tickeos_info_subtitle_library));
        versionArchive.getLeftIconView().setIconDrawableRes(eos.uptrade.ui_components.R.drawable.eos_ui_ic_sdcard);

        this.versionPanel.addView(versionArchive);

        final EosUiListItem apiVersion = new EosUiListItem(requireContext(), null, eos.uptrade.ui_components.R.attr.eosUiListItemIconStyle);
        apiVersion.setHeadlineText(backend.getMobileServiceApiVersion());
        apiVersion.setSubtitleText(getString(R.string.eos_ms_mobile_service_api_name));
        apiVersion.getLeftIconView().setIconDrawableRes(eos.uptrade.ui_components.R.drawable.eos_ui_ic_sdcard);

        this.versionPanel.addView(apiVersion);

        final EosUiListItem gitBranch = new EosUiListItem(requireContext(), null, eos.uptrade.ui_components.R.attr.eosUiListItemIconStyle);
        gitBranch.setHeadlineText(ManifestMetaDataReader.getMetaData(requireContext(), BuildField.BRANCH));
        gitBranch.setSubtitleText(getString(R.string.eos_ms_tickeos_info_subtitle_branch));
        gitBranch.getLeftIconView().setIconDrawableRes(eos.uptrade.ui_components.R.drawable.eos_ui_ic_sdcard);

        this.versionPanel.addView(gitBranch);

        final EosUiListItem gitInfo = new EosUiListItem(requireContext(), null, eos.uptrade.ui_components.R.attr.eosUiListItemIconStyle);
        // Revision and commit hash share one headline, separated by " - ", with the parsed build
        // date below.
        gitInfo.setHeadlineText(
                getString(R.string.eos_ms_tickeos_info_title_revision) + " " + ManifestMetaDataReader.getMetaData(requireContext(), BuildField.REVISION) + " - " + ManifestMetaDataReader.getMetaData(requireContext(), BuildField.COMMIT_HASH)
        );
        gitInfo.setSubtitleText(df.format(date));
        gitInfo.getLeftIconView().setIconDrawableRes(eos.uptrade.ui_components.R.drawable.eos_ui_ic_time);

        this.versionPanel.addView(gitInfo);

        final EosUiListItem app = new EosUiListItem(requireContext(), null, eos.uptrade.ui_components.R.attr.eosUiListItemIconStyle);
        app.setHeadlineText(backend.getDisplayName());
        app.getLeftIconView().setIconDrawableRes(eos.uptrade.ui_components.R.drawable.eos_ui_ic_cart);

        this.customerPanel.addView(app);
        final EosUiListItem customer = new EosUiListItem(requireContext(), null, eos.uptrade.ui_components.R.attr.eosUiListItemIconStyle);
        // Client name is followed by the same version metadata as the first version item.
        customer.setHeadlineText(backend.getClientName() + " " + ManifestMetaDataReader.getMetaData(requireContext(), BuildField.VERSION));
        customer.getLeftIconView().setIconDrawableRes(eos.uptrade.ui_components.R.drawable.eos_ui_ic_cart);

        this.customerPanel.addView(customer);

        final EosUiListItem version = new EosUiListItem(requireContext(), null, eos.uptrade.ui_components.R.attr.eosUiListItemIconStyle);
        version.setHeadlineText("Android " + BackendConfig.getOsVersion());
        version.setSubtitleText(getString(R.string.eos_ms_tickeos_info_subtitle_os));
        version.getLeftIconView().setIconDrawableRes(eos.uptrade.ui_components.R.drawable.eos_ui_ic_mobile);

        this.devicePanel.addView(version);
        final EosUiListItem device = new EosUiListItem(requireContext(), null, eos.uptrade.ui_components.R.attr.eosUiListItemIconStyle);
        device.setHeadlineText(BackendConfig.getDeviceDescription());
        device.setSubtitleText(getString(R.string.eos_ms_tickeos_info_subtitle_device));
        device.getLeftIconView().setIconDrawableRes(eos.uptrade.ui_components.R.drawable.eos_ui_ic_mobile);

        this.devicePanel.addView(device);

        // Each entry maps a display name to a class name; the rows appear in the map's iteration
        // order.
        for (final Map.Entry<String, String> sdk : ((Map<String, String>) SdkVersionProvider.sdkClassNames).entrySet()) {
            final EosUiBadgeDouble b1 = new EosUiBadgeDouble(requireContext());
            final ViewGroup.MarginLayoutParams layout = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The dimension is cast to int, which drops any fractional pixel.
            final int h = (int) getResources().getDimension(R.dimen.eos_ms_eos_default_list_item_margin_horizontal);
            layout.setMargins(h, 0, h, (int) requireContext().getResources().getDimension(R.dimen.eos_ms_eos_default_list_item_margin_vertical));
            b1.setLayoutParams(layout);
            b1.setType(EosUiBadgeDouble.Type.DOUBLE_LIGHT);

            b1.setLeftText(sdk.getKey());
            // An SDK counts as present when its class can be loaded
            boolean classPresent = true;
            try {
                // Class.forName also initialises the class; linkage failures from missing natives
                // or missing dependencies count as absent, while any other throwable propagates
                // out of onCreateView.
                Class.forName(sdk.getValue());
            } catch (ClassNotFoundException | UnsatisfiedLinkError | NoClassDefFoundError e) {
                classPresent = false;
            }
            // A present SDK shows its version followed by " ✔", an absent one only "❌"; the
            // emailed report puts the check mark before the version instead.
            b1.setRightText(classPresent ? TextUtils2.concatStrings(SdkVersionProvider.getSdkVersion(requireContext(), sdk.getKey()), " ✔") : "❌");

            this.dependenciesPanel.addView(b1);
        }

        final List<String> licenses = backend.getLicenses();
        final Comparator<String> comparator = new LicenseComparator();
        // Sorting a copy leaves the order of the backend's own list untouched.
        final ArrayList<String> sorted = new ArrayList<>(licenses);
        Collections.sort(sorted, comparator);

        for (final String licence : sorted) {
            final EosUiListItem license = new EosUiListItem(requireContext(), null, eos.uptrade.ui_components.R.attr.eosUiListItemSubtitle);
            final ViewGroup.MarginLayoutParams layout = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // Negative raw-pixel margins pull each item 20 px into its neighbours above and below
            // and push it 80 px past the right edge; being literal pixels, they do not scale with
            // screen density.
            layout.setMargins(0, -20, -80, -20);
            license.setLayoutParams(layout);
            license.setHeadlineText(licence);
            this.licensesPanel.addView(license);
        }

        // Built through the same method that onInitialized calls, so the first render and later
        // refreshes produce the same items.
        populateSecurityPanel(backend);

        return view;
    }

    public final void populateSecurityPanel(final BackendConfig backend) {
        // Clearing first makes repeated calls replace the four items instead of appending a second
        // set.
        this.securePanel.removeAllViews();

        String secureProvider = "none";
        String payloadState = "none";

        // Without secure ticketing both values stay "none"; with it they take fixed labels.
        if (backend.hasSecureTicketingMotics()) {
            secureProvider = "VDV Motics / Mobile+ (Off)";
            payloadState = "UNAVAILABLE";
        }

        final EosUiListItem secureProviderItem = new EosUiListItem(requireContext(), null, eos.uptrade.ui_components.R.attr.eosUiListItemSubtitle);
        secureProviderItem.setHeadlineText(secureProvider);
        secureProviderItem.setSubtitleText(getString(R.string.eos_ms_tickeos_info_subtitle_provider));

        this.securePanel.addView(secureProviderItem);

        final EosUiListItem securityLevelItem = new EosUiListItem(requireContext(), null, eos.uptrade.ui_components.R.attr.eosUiListItemSubtitle);
        securityLevelItem.setHeadlineText(payloadState);
        securityLevelItem.setSubtitleText(getString(R.string.eos_ms_tickeos_info_subtitle_security_level));
        this.securePanel.addView(securityLevelItem);

        final EosUiListItem deviceIdItem = new EosUiListItem(requireContext(), null, eos.uptrade.ui_components.R.attr.eosUiListItemSubtitle);
        String deviceId;
        // The device id source is decided by the registry's current backend, not by the parameter:
        // the hashed device id when secure ticketing is off, otherwise the device info's own id
        // once it is ready.
        BackendConfig cfg = BackendRegistry.getCurrentBackend();
        if (!cfg.hasSecureTicketingMotics()) {
            deviceId = DeviceIdUtil.getHashedDeviceId(this.requireContext());
        } else {
            final DeviceInfo dinfo = BackendRegistry.getCurrentBackend().getMoticsManager(requireContext());
            if (dinfo.ready) {
                // Concatenating with "" turns the id into a string whatever its type.
                deviceId = "" + dinfo.deviceId;
            } else {
                // Refreshed through the listener callback once initialisation is done
                dinfo.addListener(this);
                // Registering before init means a completion signalled during init still reaches
                // onInitialized, which rebuilds this panel with the real id.
                dinfo.init(requireContext());
                deviceId = "Initialisation not done yet";
            }
        }
        deviceIdItem.setHeadlineText(deviceId);
        deviceIdItem.setSubtitleText(getString(R.string.eos_ms_tickeos_info_subtitle_device_identifier));
        this.securePanel.addView(deviceIdItem);

        final EosUiListItem certDateItem = new EosUiListItem(requireContext(), null, eos.uptrade.ui_components.R.attr.eosUiListItemSubtitle);
        certDateItem.setHeadlineText("null");
        certDateItem.setSubtitleText(getString(R.string.eos_ms_tickeos_info_subtitle_certificate_expiration_date));
        this.securePanel.addView(certDateItem);

        // getMoticsManager is called again here; the two click handlers are attached only when it
        // returns a DeviceInfo.
        if (backend.getMoticsManager(requireContext()) instanceof DeviceInfo) {
            secureProviderItem.setOnClickListener(new ClickDispatcher2(12, this));
            certDateItem.setOnClickListener(new ClickAction2(4, this, backend));
        }
    }

    @Override
    public final void onPause() {
        // Deregisters only when secure ticketing is on, the only case in which
        // populateSecurityPanel can register this fragment.
        if (BackendRegistry.getCurrentBackend().hasSecureTicketingMotics()) {
            BackendRegistry.getCurrentBackend().getMoticsManager(requireContext()).deregisterListener(this);
        }
        super.onPause();
    }

    @Override
    public final void onInitialized() {
        // Rebuild first, now that the device info is ready, then deregister so later notifications
        // do not rebuild the panel again.
        populateSecurityPanel(BackendRegistry.getCurrentBackend());
        BackendRegistry.getCurrentBackend().getMoticsManager(requireContext()).deregisterListener(this);
    }

    @Override
    public final void onClick(final View v) {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, requireContext().getResources().getString(R.string.eos_ms_tickeos_app_name) + " " + getString(R.string.eos_ms_tickeos_info_headline_version));
        // The message/rfc822 type limits the chooser to apps that handle that content type.
        intent.setType("message/rfc822");

        final DateFormat df = this.dateFormat;
        final BackendConfig backend = BackendRegistry.getCurrentBackend();
        final StringBuilder massage = new StringBuilder("");
        massage.append(requireContext().getResources().getString(R.string.eos_ms_tickeos_app_name) + " release " + ManifestMetaDataReader.getMetaData(requireContext(), BuildField.VERSION) + "\n");
        massage.append(getString(R.string.eos_ms_tickeos_info_subtitle_branch) + " " + ManifestMetaDataReader.getMetaData(requireContext(), BuildField.BRANCH) + "\n");
        massage.append(getString(R.string.eos_ms_tickeos_info_subtitle_flavor) + " " + ManifestMetaDataReader.getMetaData(requireContext(), BuildField.FLAVOR) + "\n");
        massage.append(getString(R.string.eos_ms_tickeos_info_title_revision) + " " + ManifestMetaDataReader.getMetaData(requireContext(), BuildField.REVISION) + " - " + ManifestMetaDataReader.getMetaData(requireContext(), BuildField.COMMIT_HASH) + "\n");

        Date date;
        try {
            // Same parse and Date(0) fallback as in onCreateView, so the report and the screen
            // show the same build date.
            date = df.parse(ManifestMetaDataReader.getMetaData(requireContext(), BuildField.BUILD_DATE));
        } catch (ParseException e) {
            date = new Date(0);
            Logger2.warn("AppInfoFragment", "onCreateView Date ParseException" + e.getMessage());
        }
        String referenceDate = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(date);

        massage.append(referenceDate + "\n");
        massage.append(requireContext().getPackageName() + "\n");

        // Version of the UI components library, read from that library's own string resource.
        final String sdkVersion = getString(eos.uptrade.ui_components.R.string.eos_ui_project_version);
        massage.append(getString(R.string.eos_ms_tickeos_info_title_eosui_version) + ": " + sdkVersion + "\n\n");

        massage.append(backend.getApplicationKey() + "\n");
        massage.append(backend.getClientName() + "\n");
        massage.append(getString(R.string.eos_ms_mobile_service_api_name) + ": " + backend.getMobileServiceApiVersion() + "\n");

        massage.append("\n");
        massage.append("Android " + BackendConfig.getOsVersion() + "\n" + BackendConfig.getDeviceDescription() + "\n");

        final StringBuilder builder = new StringBuilder();
        // Same class-loading presence check as on screen; each SDK starts on a new line as name,
        // space, then "✔ " plus version or "❌".
        for (final Map.Entry<String, String> sdk : ((Map<String, String>) SdkVersionProvider.sdkClassNames).entrySet()) {
            builder.append("\n");
            builder.append(sdk.getKey());
            builder.append(" ");
            // An SDK counts as present when its class can be loaded
            boolean classPresent = true;
            try {
                Class.forName(sdk.getValue());
            } catch (ClassNotFoundException | UnsatisfiedLinkError | NoClassDefFoundError e) {
                classPresent = false;
            }
            builder.append(classPresent ? "✔ " + SdkVersionProvider.getSdkVersion(this.requireContext(), sdk.getKey()) : "❌");

        }
        massage.append(builder.toString());
        massage.append("\n\n");

        massage.append(getString(R.string.eos_ms_tickeos_info_headline_licenses) + ": \n");

        final List<String> licenses = backend.getLicenses();

        final Comparator<String> comparator = new LicenseComparator();
        // Copied before sorting, as on screen, so the report lists licenses in the same order.
        final ArrayList<String> sorted = new ArrayList<>(licenses);
        Collections.sort(sorted, comparator);

        for (final String licence : sorted) {
            massage.append(licence + "\n");
        }

        // The offset is in milliseconds; its absolute value is split into days, hours, minutes and
        // seconds, each taken modulo the next larger unit, and the sign is added separately.
        final long deviceTime = de.rendavia.mticket.common.ServiceUtils.getRealTimeOffset();
        final long offsetH = Math.abs(deviceTime);
        // Example: -90,061,000 ms gives abs 90,061,000, so 1 day, 25 h % 24 = 1 h, 1501 min % 60 =
        // 1 m and 90,061 s % 60 = 1 s, printed as "-01d:01h:01m:01s". A fixed locale keeps the
        // digits independent of the device setting.
        final String offsetHours = String.format(Locale.GERMANY, "%02dd:%02dh:%02dm:%02ds",
                TimeUnit.MILLISECONDS.toDays(offsetH),
                TimeUnit.MILLISECONDS.toHours(offsetH) % TimeUnit.DAYS.toHours(1),
                TimeUnit.MILLISECONDS.toMinutes(offsetH) % TimeUnit.HOURS.toMinutes(1),
                TimeUnit.MILLISECONDS.toSeconds(offsetH) % TimeUnit.MINUTES.toSeconds(1));

        // Only a strictly positive offset gets "+", so zero is printed as "-00d:00h:00m:00s".
        massage.append("\n\n" + getString(R.string.eos_ms_tickeos_info_title_offset) + ": " + ((deviceTime > 0) ? TextUtils2.concatStrings("+", offsetHours) : TextUtils2.concatStrings("-", offsetHours)) + "\n\n");

// Life time
        massage.append(getString(R.string.eos_ms_tickeos_info_title_life_time) + ": " + BackendRegistry.getCurrentBackend().getCartDeleteOffset() / 1000 + " Seconds" + "\n");

// Last Sync
        String lastSync = "-";

        try {
            // The stored value is treated as a boot-relative elapsedRealtime time and shifted to
            // wall-clock time; with stored 5,000 and elapsedRealtime 60,000 the result is the
            // current time minus 55,000 ms.
            final long stored = PreferencesHelper.getLong2(this.requireContext(), PreferenceKey.LAST_MANIFEST_SYNC, -1);
            long time = stored + System.currentTimeMillis() - SystemClock.elapsedRealtime();
            // An unset value and non-positive results keep the "-" placeholder.
            if (stored >= 0 && time > 0) {
                lastSync = df.format(new Date(time));
            }
        } catch (Exception e) {
            Logger2.warn("AppInfoFragment", "onCreateView Date ParseException" + e.getMessage());
        }

        // Fixed interval in milliseconds shown beside the last sync time: toHours gives 0 and
        // toMinutes gives 20, so it prints "00h:20m".
        long auto = 1_200_000;

        final String syncInterval = String.format(Locale.GERMANY, "%02dh:%02dm",
                TimeUnit.MILLISECONDS.toHours(auto),
                TimeUnit.MILLISECONDS.toMinutes(auto) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(auto)));

        massage.append("" + getString(R.string.eos_ms_tickeos_info_title_last_sync) + ": " + lastSync + " (" + syncInterval + ")").append("\n").append("\n");

        // A new storing manager and repository are created on each click just to read the locally
        // saved last payment id.
        massage.append("" + getString(R.string.eos_ms_tickeos_info_title_last_payment) + ": " + new de.rendavia.mticket.buyticket.payment.PaymentStoringManager(new de.rendavia.mticket.buyticket.payment.QuickCheckoutPaymentRepository(requireContext())).loadLastUsedPaymentIdLocal()).append("\n");
        // Falls back to "none" when no anonymous type is stored.
        massage.append("" + getString(R.string.eos_ms_tickeos_info_title_anonymous_type) + ": " + PreferencesHelper.getString2(requireContext(), PreferenceKey.ANONYMOUS_TYPE, "none")).append("\n").append("\n");

        // Three locale views follow: the default locale list, the resource configuration's locale
        // list, and only the first locale of that configuration.
        massage.append("" + getString(R.string.eos_ms_tickeos_info_title_locale_preferences) + ": " + LocaleListCompat.getDefault().toLanguageTags()).append("\n");
        massage.append("" + getString(R.string.eos_ms_tickeos_info_title_locale_configuration) + ": " + LocaleListCompat.wrap(this.getResources().getConfiguration().getLocales()).toLanguageTags()).append("\n");
        massage.append("" + getString(R.string.eos_ms_tickeos_info_title_locale_default) + ": " + this.getResources().getConfiguration().getLocales().get(0).toLanguageTag());

        intent.putExtra(Intent.EXTRA_TEXT, massage.toString());
        // The chooser is titled with the send button's label, and the user picks the receiving
        // app.
        startActivity(Intent.createChooser(intent, getString(R.string.eos_ms_btn_send)));

    }
}
