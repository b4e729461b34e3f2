/*
 * Maps the names the check-in host activity uses to this app's resource ids: intent-action and
 * scheme strings, the host layout, its two containers and its theme. Each constant equals the R
 * field of the same name. Code under de.rendavia.cibo can therefore reach these resources through
 * this class. Renaming or removing a resource here changes what the host activity resolves.
 */
package de.rendavia.cibo;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/** Resources of the check-in host activity, under the names it uses. */
public final class AppResources {
    /** Intent actions and the link scheme of the host activity. */
    public static final class StringIds {
        /**
         * All constants in this group are string resource ids, not the strings themselves. The
         * text has to be read through a Context or Resources.
         */
        public static final int eos_cibo__intent_account = R.string.eos_cibo__intent_account;
        public static final int eos_cibo__intent_account_deletion = R.string.eos_cibo__intent_account_deletion;
        public static final int eos_cibo__intent_address_data = R.string.eos_cibo__intent_address_data;
        public static final int eos_cibo__intent_app_info = R.string.eos_cibo__intent_app_info;
        public static final int eos_cibo__intent_billing_detail = R.string.eos_cibo__intent_billing_detail;
        public static final int eos_cibo__intent_billing_overview = R.string.eos_cibo__intent_billing_overview;
        public static final int eos_cibo__intent_checkin = R.string.eos_cibo__intent_checkin;
        public static final int eos_cibo__intent_choose_station = R.string.eos_cibo__intent_choose_station;
        public static final int eos_cibo__intent_country_selection = R.string.eos_cibo__intent_country_selection;
        public static final int eos_cibo__intent_credentials = R.string.eos_cibo__intent_credentials;
        public static final int eos_cibo__intent_development = R.string.eos_cibo__intent_development;
        public static final int eos_cibo__intent_imprint = R.string.eos_cibo__intent_imprint;
        public static final int eos_cibo__intent_journey_detail = R.string.eos_cibo__intent_journey_detail;
        public static final int eos_cibo__intent_journey_overview = R.string.eos_cibo__intent_journey_overview;
        public static final int eos_cibo__intent_legal = R.string.eos_cibo__intent_legal;
        public static final int eos_cibo__intent_login = R.string.eos_cibo__intent_login;
        public static final int eos_cibo__intent_mobility_journeyoptions = R.string.eos_cibo__intent_mobility_journeyoptions;
        public static final int eos_cibo__intent_none = R.string.eos_cibo__intent_none;
        public static final int eos_cibo__intent_profile = R.string.eos_cibo__intent_profile;
        public static final int eos_cibo__intent_profile_menu = R.string.eos_cibo__intent_profile_menu;
        public static final int eos_cibo__intent_register = R.string.eos_cibo__intent_register;
        public static final int eos_cibo__intent_sepa = R.string.eos_cibo__intent_sepa;
        public static final int eos_cibo__intent_settings = R.string.eos_cibo__intent_settings;
        /**
         * The link scheme lives with the intent actions in this string group, again as a resource
         * id.
         */
        public static final int eos_cibo__schema = R.string.eos_cibo__schema;
    }

    /** Layout of the host activity. */
    public static final class LayoutIds {
        /**
         * Resource id of the host activity's layout, which the two container ids below are
         * expected to belong to.
         */
        public static final int eos_cibo__activity_host = R.layout.eos_cibo__activity_host;
    }

    /** Containers of the host activity. */
    public static final class ViewIds {
        /**
         * Ids of views inside the host layout: one container for the navigation drawer and one for
         * the fragments.
         */
        public static final int drawerContainer = R.id.drawerContainer;
        public static final int fragmentContainer = R.id.fragmentContainer;
    }

    /** Theme of the host activity. */
    public static final class Themes {
        /**
         * Style resource id of the theme applied to the host activity.
         */
        public static final int EosCibo_Default_Theme = R.style.EosCibo_Default_Theme;
    }
}
