package app.core;

import android.content.Context;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.ArrayList;

/**
 * Holds the account section's navigation setup; its only behaviour is the static factory in
 * Companion.
 */
public interface AccountNavigation {
    Companion COMPANION = Companion.INSTANCE;

    final class Companion {
        public static final Companion INSTANCE = new Companion();

        /**
         * Returns a contributor that adds every account destination to the builder it receives.
         * The Context is kept and used only to resolve destination labels when buildGraph runs.
         */
        public static NavGraphContributor createNavGraph(Context context) {
            return new NavGraphContributor() {
                @Override
                public final void onEvent(w46 navGraphBuilder) {
                    buildGraph(navGraphBuilder);
                }

                // Order: account first, then the profile screens, the nested change password
                // graph, password reset, delete profile, service list and preferences. Each action
                // targets a destination id added in this method, or the nested graph id.
                public final void buildGraph(w46 navGraphBuilder) {
                    // Outer destinations take their navigator from this provider; the nested graph
                    // below uses its own.
                    y56 provider = navGraphBuilder.h;
                    wk3 accountNavigator = (wk3) provider.b(y56.a.a(wk3.class));
                    n21 accountClass = kr7.a(AccountFragment.class);
                    xk3 account = new xk3(accountNavigator, R.id.eos_mob_customer__nav_fragment_account, null);
                    // The intermediate raw cast makes this an unchecked conversion, so the generic
                    // bound is not verified at runtime.
                    account.h = (gv4<? extends androidx.fragment.app.f>) (gv4) accountClass;
                    // The label is resolved once here, so a later locale change needs the graph
                    // built again.
                    account.d = context.getText(R.string.eos_mob_customer__label_account);
                    // Account links only to profile and service list; every other screen is
                    // reached from profile or deeper.
                    account.a(R.id.eos_mob_customer__nav_action_fragment_account_to_fragment_profile, NavigateToProfile.INSTANCE);
                    account.a(R.id.eos_mob_customer__nav_action_fragment_account_to_fragment_service_list, NavigateToServiceList.INSTANCE);
                    ArrayList destinations = navGraphBuilder.k;
                    destinations.add(account.c());

                    wk3 profileNavigator = (wk3) provider.b(y56.a.a(wk3.class));
                    n21 profileClass = kr7.a(ProfileFragment.class);
                    xk3 profile = new xk3(profileNavigator, R.id.eos_mob_customer__nav_fragment_profile, null);
                    profile.h = (gv4<? extends androidx.fragment.app.f>) (gv4) profileClass;
                    profile.d = context.getText(R.string.eos_mob_customer__label_profile);
                    profile.a(R.id.eos_mob_customer__nav_action_fragment_profile_to_fragment_personal_data, NavigateToPersonalData.INSTANCE);
                    profile.a(R.id.eos_mob_customer__nav_action_fragment_profile_to_fragment_address_list, NavigateToAddressList.INSTANCE);
                    // Address edit is also reached from the address list through a separate
                    // singleton with the same target id; keep both in sync.
                    profile.a(R.id.eos_mob_customer__nav_action_fragment_profile_to_fragment_address_edit, NavigateFromProfileToAddressEdit.INSTANCE);
                    profile.a(R.id.eos_mob_customer__nav_action_fragment_profile_to_fragment_delete_profile, NavigateToDeleteProfile.INSTANCE);
                    profile.a(R.id.eos_mob_customer__nav_action_fragment_profile_to_fragment_change_email, NavigateToChangeEmail.INSTANCE);
                    // Targets the nested graph id rather than the change password fragment, so the
                    // flow enters through the graph.
                    profile.a(R.id.eos_mob_customer__nav_action_fragment_profile_to_graph_change_password, NavigateToChangePasswordGraph.INSTANCE);
                    profile.a(R.id.eos_mob_customer__nav_action_fragment_profile_to_fragment_preferences, NavigateToPreferences.INSTANCE);
                    destinations.add(profile.c());

                    wk3 personalDataNavigator = (wk3) provider.b(y56.a.a(wk3.class));
                    n21 personalDataClass = kr7.a(PersonalDataFragment.class);
                    xk3 personalData = new xk3(personalDataNavigator, R.id.eos_mob_customer__nav_fragment_personal_data, null);
                    personalData.h = (gv4<? extends androidx.fragment.app.f>) (gv4) personalDataClass;
                    personalData.d = context.getText(R.string.eos_mob_customer__nav_label_personal_data);
                    // Personal data registers no actions of its own.
                    destinations.add(personalData.c());

                    wk3 addressListNavigator = (wk3) provider.b(y56.a.a(wk3.class));
                    n21 addressListClass = kr7.a(AddressListFragment.class);
                    xk3 addressList = new xk3(addressListNavigator, R.id.eos_mob_customer__nav_fragment_address_list, null);
                    addressList.h = (gv4<? extends androidx.fragment.app.f>) (gv4) addressListClass;
                    addressList.d = context.getText(R.string.eos_mob_customer__label_address_list);
                    addressList.a(R.id.eos_mob_customer__nav_action_fragment_address_list_to_fragment_address_edit, NavigateFromAddressListToEdit.INSTANCE);
                    destinations.add(addressList.c());

                    wk3 addressEditNavigator = (wk3) provider.b(y56.a.a(wk3.class));
                    n21 addressEditClass = kr7.a(AddressEditFragment.class);
                    xk3 addressEdit = new xk3(addressEditNavigator, R.id.eos_mob_customer__nav_fragment_address_edit, null);
                    addressEdit.h = (gv4<? extends androidx.fragment.app.f>) (gv4) addressEditClass;
                    addressEdit.d = context.getText(R.string.eos_mob_customer__label_address_edit);
                    addressEdit.a(R.id.eos_mob_customer__nav_action_fragment_address_edit_to_fragment_country_selection, NavigateToCountrySelection.INSTANCE);
                    destinations.add(addressEdit.c());

                    wk3 countrySelectionNavigator = (wk3) provider.b(y56.a.a(wk3.class));
                    n21 countrySelectionClass = kr7.a(CountrySelectionFragment.class);
                    xk3 countrySelection = new xk3(countrySelectionNavigator, R.id.eos_mob_customer__nav_fragment_country_selection, null);
                    countrySelection.h = (gv4<? extends androidx.fragment.app.f>) (gv4) countrySelectionClass;
                    countrySelection.d = context.getText(R.string.eos_mob_customer__label_country_selection);
                    // Country selection registers no actions; it is reached only from address
                    // edit.
                    destinations.add(countrySelection.c());

                    wk3 changeEmailNavigator = (wk3) provider.b(y56.a.a(wk3.class));
                    n21 changeEmailClass = kr7.a(ChangeEmailFragment.class);
                    xk3 changeEmail = new xk3(changeEmailNavigator, R.id.eos_mob_customer__nav_fragment_change_email, null);
                    changeEmail.h = (gv4<? extends androidx.fragment.app.f>) (gv4) changeEmailClass;
                    changeEmail.d = context.getText(R.string.eos_mob_customer__label_change_email);
                    changeEmail.a(R.id.eos_mob_customer__nav_action_fragment_change_email_to_passwordreset, NavigateFromChangeEmailToPasswordReset.INSTANCE);
                    changeEmail.a(R.id.eos_mob_customer__nav_action_fragment_change_email_to_fragment_change_email_initiated, NavigateToChangeEmailInitiated.INSTANCE);
                    destinations.add(changeEmail.c());

                    wk3 changeEmailInitiatedNavigator = (wk3) provider.b(y56.a.a(wk3.class));
                    n21 changeEmailInitiatedClass = kr7.a(ChangeEmailInitiatedFragment.class);
                    xk3 changeEmailInitiated = new xk3(changeEmailInitiatedNavigator, R.id.eos_mob_customer__nav_fragment_change_email_initiated, null);
                    changeEmailInitiated.h = (gv4<? extends androidx.fragment.app.f>) (gv4) changeEmailInitiatedClass;
                    // Reuses the change email label of the screen before it.
                    changeEmailInitiated.d = context.getText(R.string.eos_mob_customer__label_change_email);
                    destinations.add(changeEmailInitiated.c());

                    // nested graph for the change password flow
                    w46 changePasswordGraph = new w46(provider, R.id.eos_mob_customer__nav_graph_change_password,
                            R.id.eos_mob_customer__nav_fragment_change_password);
                    // The graph id must equal the target set in NavigateToChangePasswordGraph, and
                    // the second id equals the change password destination's id below.
                    y56 changePasswordProvider = changePasswordGraph.h;
                    // Inner destinations use the nested graph's provider and go into its own list,
                    // not the outer one.
                    wk3 changePasswordNavigator = (wk3) changePasswordProvider.b(y56.a.a(wk3.class));
                    n21 changePasswordClass = kr7.a(ChangePasswordFragment.class);
                    xk3 changePassword = new xk3(changePasswordNavigator, R.id.eos_mob_customer__nav_fragment_change_password, null);
                    changePassword.h = (gv4<? extends androidx.fragment.app.f>) (gv4) changePasswordClass;
                    changePassword.d = context.getText(R.string.eos_mob_customer__label_change_password);
                    changePassword.a(R.id.eos_mob_customer__nav_action_fragment_change_password_to_fragment_change_password_initiated, NavigateToChangePasswordInitiated.INSTANCE);
                    // Password reset is registered in the outer list, so this action leads out of
                    // the nested graph.
                    changePassword.a(R.id.eos_mob_customer__nav_action_fragment_change_password_to_passwordreset, NavigateFromChangePasswordToPasswordReset.INSTANCE);
                    ArrayList changePasswordDestinations = changePasswordGraph.k;
                    changePasswordDestinations.add(changePassword.c());

                    wk3 changePasswordInitiatedNavigator = (wk3) changePasswordProvider.b(y56.a.a(wk3.class));
                    n21 changePasswordInitiatedClass = kr7.a(ChangePasswordInitiatedFragment.class);
                    xk3 changePasswordInitiated = new xk3(changePasswordInitiatedNavigator, R.id.eos_mob_customer__nav_fragment_change_password_initiated, null);
                    changePasswordInitiated.h = (gv4<? extends androidx.fragment.app.f>) (gv4) changePasswordInitiatedClass;
                    changePasswordInitiated.d = context.getText(R.string.eos_mob_customer__label_change_password);
                    changePasswordDestinations.add(changePasswordInitiated.c());
                    // Added only after both inner destinations are in changePasswordDestinations.
                    destinations.add(((t46) changePasswordGraph).c());

                    // Password reset is the target of both the change email and change password
                    // flows.
                    wk3 passwordResetNavigator = (wk3) provider.b(y56.a.a(wk3.class));
                    n21 passwordResetClass = kr7.a(PasswordResetFragment.class);
                    xk3 passwordReset = new xk3(passwordResetNavigator, R.id.eos_mob_customer__nav_fragment_passwordreset, null);
                    passwordReset.h = (gv4<? extends androidx.fragment.app.f>) (gv4) passwordResetClass;
                    passwordReset.d = context.getText(R.string.eos_mob_customer__label_passwordreset);
                    passwordReset.a(R.id.eos_mob_customer__nav_action_fragment_passwordreset_to_passwordreset_success, NavigateToPasswordResetSuccess.INSTANCE);
                    destinations.add(passwordReset.c());

                    wk3 passwordResetSuccessNavigator = (wk3) provider.b(y56.a.a(wk3.class));
                    n21 passwordResetSuccessClass = kr7.a(PasswordResetSuccessFragment.class);
                    xk3 passwordResetSuccess = new xk3(passwordResetSuccessNavigator, R.id.eos_mob_customer__nav_fragment_passwordreset_success, null);
                    passwordResetSuccess.h = (gv4<? extends androidx.fragment.app.f>) (gv4) passwordResetSuccessClass;
                    // Reuses the password reset label.
                    passwordResetSuccess.d = context.getText(R.string.eos_mob_customer__label_passwordreset);
                    destinations.add(passwordResetSuccess.c());

                    wk3 deleteProfileNavigator = (wk3) provider.b(y56.a.a(wk3.class));
                    n21 deleteProfileClass = kr7.a(DeleteProfileFragment.class);
                    xk3 deleteProfile = new xk3(deleteProfileNavigator, R.id.eos_mob_customer__nav_fragment_delete_profile, null);
                    deleteProfile.h = (gv4<? extends androidx.fragment.app.f>) (gv4) deleteProfileClass;
                    deleteProfile.d = context.getText(R.string.eos_mob_customer__label_delete_profile);
                    deleteProfile.a(R.id.eos_mob_customer__nav_action_fragment_delete_profile_to_fragment_delete_profile_success, NavigateToDeleteProfileSuccess.INSTANCE);
                    destinations.add(deleteProfile.c());

                    wk3 deleteProfileSuccessNavigator = (wk3) provider.b(y56.a.a(wk3.class));
                    n21 deleteProfileSuccessClass = kr7.a(DeleteProfileSuccessFragment.class);
                    xk3 deleteProfileSuccess = new xk3(deleteProfileSuccessNavigator, R.id.eos_mob_customer__nav_fragment_delete_profile_success, null);
                    deleteProfileSuccess.h = (gv4<? extends androidx.fragment.app.f>) (gv4) deleteProfileSuccessClass;
                    // Reuses the delete profile label.
                    deleteProfileSuccess.d = context.getText(R.string.eos_mob_customer__label_delete_profile);
                    destinations.add(deleteProfileSuccess.c());

                    wk3 serviceListNavigator = (wk3) provider.b(y56.a.a(wk3.class));
                    n21 serviceListClass = kr7.a(ServiceListFragment.class);
                    xk3 serviceList = new xk3(serviceListNavigator, R.id.eos_mob_customer__nav_fragment_service_list, null);
                    serviceList.h = (gv4<? extends androidx.fragment.app.f>) (gv4) serviceListClass;
                    serviceList.d = context.getText(R.string.eos_mob_customer__label_service_list);
                    // Service list registers no actions.
                    destinations.add(serviceList.c());

                    wk3 preferencesNavigator = (wk3) provider.b(y56.a.a(wk3.class));
                    n21 preferencesClass = kr7.a(PreferencesFragment.class);
                    xk3 preferences = new xk3(preferencesNavigator, R.id.eos_mob_customer__nav_fragment_preferences, null);
                    preferences.h = (gv4<? extends androidx.fragment.app.f>) (gv4) preferencesClass;
                    preferences.d = context.getText(R.string.eos_mob_customer__label_preferences);
                    // Preferences is the last destination and registers no actions.
                    destinations.add(preferences.c());
                }
            };
        }
    }
}
