/*
 * Builds the account section's navigation graph when a host calls the returned contributor. Each
 * screen becomes a fragment destination with a label read from the captured Context and zero or
 * more outgoing actions. Each action is configured by a singleton Function1 that sets the target
 * id and, for some targets, navigation options. Destinations go straight into the caller's
 * NavGraphBuilder, except the two change-password screens, which go into a nested graph that
 * starts at the change-password fragment and is then added to the outer graph as one destination.
 * Nothing touches the builder or the Context until contribute is called.
 */
package app.core;

import android.content.Context;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.ArrayList;
import kotlin.reflect.KClass;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder;
import kotlin.jvm.internal.Reflection;

/**
 * Exposes only the COMPANION constant; the graph-building entry point is the static method on
 * Companion.
 */
public interface AccountNavigation {
    /**
     * Points at the same object as Companion.INSTANCE, so both names reach one singleton.
     */
    Companion COMPANION = Companion.INSTANCE;

    final class Companion {
        /**
         * Holds no state; createNavGraph is static, so this instance is not needed to call it.
         */
        public static final Companion INSTANCE = new Companion();

        /**
         * Returns a new contributor that captures context. The context is only read later, inside
         * buildGraph, so it must still be usable when contribute runs, and a null context fails
         * there on the first getText call rather than here.
         */
        public static NavGraphContributor createNavGraph(Context context) {
            return new NavGraphContributor() {
                @Override
                public final void contribute(NavGraphBuilder navGraphBuilder) {
                    // Delegates all work to buildGraph, which adds the destinations directly to
                    // the builder passed in.
                    buildGraph(navGraphBuilder);
                }

                // Order matters only for the nested graph: its two fragments must be added to
                // changePasswordGraph before it is built and handed to the outer builder. The
                // outer destinations refer to each other only through ids.
                public final void buildGraph(NavGraphBuilder navGraphBuilder) {
                    // One provider supplies the navigator for every outer destination. It comes
                    // from the caller's builder, so a FragmentNavigator must already be registered
                    // there, or the lookup fails.
                    NavigatorProvider provider = navGraphBuilder.getProvider();
                    // The same lookup is repeated for every destination below, each time through
                    // this one provider.
                    androidx.navigation.fragment.FragmentNavigator accountNavigator = provider.getNavigator(androidx.navigation.fragment.FragmentNavigator.class);
                    // The destination builder takes a Kotlin KClass, so the Java class is first
                    // wrapped through the Kotlin reflection bridge.
                    KClass accountClass = Reflection.getOrCreateKotlinClass(AccountFragment.class);
                    // Actions elsewhere pass this id to setDestinationId, so the two must match
                    // for navigation to reach this screen.
                    FragmentNavigatorDestinationBuilder account = new FragmentNavigatorDestinationBuilder(accountNavigator, R.id.eos_mob_customer__nav_fragment_account, (KClass<? extends androidx.fragment.app.Fragment>) accountClass);
                    // The raw KClass local makes this an unchecked conversion, so the generic
                    // bound is not verified at runtime.
                    // The label is resolved once here, so a later locale change needs the graph
                    // built again.
                    account.setLabel(context.getText(R.string.eos_mob_customer__label_account));
                    // Actions are attached to the account destination only. Each action id maps to
                    // a singleton lambda that the builder invokes to set the target, here profile
                    // and service list.
                    account.action(R.id.eos_mob_customer__nav_action_fragment_account_to_fragment_profile, NavigateToProfile.INSTANCE);
                    account.action(R.id.eos_mob_customer__nav_action_fragment_account_to_fragment_service_list, NavigateToServiceList.INSTANCE);
                    // The built destination is what the graph receives; the builder is not used
                    // again after this.
                    navGraphBuilder.addDestination(account.build());

                    androidx.navigation.fragment.FragmentNavigator profileNavigator = provider.getNavigator(androidx.navigation.fragment.FragmentNavigator.class);
                    KClass profileClass = Reflection.getOrCreateKotlinClass(ProfileFragment.class);
                    FragmentNavigatorDestinationBuilder profile = new FragmentNavigatorDestinationBuilder(profileNavigator, R.id.eos_mob_customer__nav_fragment_profile, (KClass<? extends androidx.fragment.app.Fragment>) profileClass);
                    profile.setLabel(context.getText(R.string.eos_mob_customer__label_profile));
                    profile.action(R.id.eos_mob_customer__nav_action_fragment_profile_to_fragment_personal_data, NavigateToPersonalData.INSTANCE);
                    profile.action(R.id.eos_mob_customer__nav_action_fragment_profile_to_fragment_address_list, NavigateToAddressList.INSTANCE);
                    // Profile reaches the address editor directly, and the address list has its
                    // own action to the same editor id.
                    profile.action(R.id.eos_mob_customer__nav_action_fragment_profile_to_fragment_address_edit, NavigateFromProfileToAddressEdit.INSTANCE);
                    profile.action(R.id.eos_mob_customer__nav_action_fragment_profile_to_fragment_delete_profile, NavigateToDeleteProfile.INSTANCE);
                    profile.action(R.id.eos_mob_customer__nav_action_fragment_profile_to_fragment_change_email, NavigateToChangeEmail.INSTANCE);
                    // This action targets the nested graph's id rather than a fragment, so
                    // navigating with it lands on the graph's start destination, the
                    // change-password fragment.
                    profile.action(R.id.eos_mob_customer__nav_action_fragment_profile_to_graph_change_password, NavigateToChangePasswordGraph.INSTANCE);
                    profile.action(R.id.eos_mob_customer__nav_action_fragment_profile_to_fragment_preferences, NavigateToPreferences.INSTANCE);
                    navGraphBuilder.addDestination(profile.build());

                    androidx.navigation.fragment.FragmentNavigator personalDataNavigator = provider.getNavigator(androidx.navigation.fragment.FragmentNavigator.class);
                    KClass personalDataClass = Reflection.getOrCreateKotlinClass(PersonalDataFragment.class);
                    FragmentNavigatorDestinationBuilder personalData = new FragmentNavigatorDestinationBuilder(personalDataNavigator, R.id.eos_mob_customer__nav_fragment_personal_data, (KClass<? extends androidx.fragment.app.Fragment>) personalDataClass);
                    personalData.setLabel(context.getText(R.string.eos_mob_customer__nav_label_personal_data));
                    navGraphBuilder.addDestination(personalData.build());

                    androidx.navigation.fragment.FragmentNavigator addressListNavigator = provider.getNavigator(androidx.navigation.fragment.FragmentNavigator.class);
                    KClass addressListClass = Reflection.getOrCreateKotlinClass(AddressListFragment.class);
                    FragmentNavigatorDestinationBuilder addressList = new FragmentNavigatorDestinationBuilder(addressListNavigator, R.id.eos_mob_customer__nav_fragment_address_list, (KClass<? extends androidx.fragment.app.Fragment>) addressListClass);
                    addressList.setLabel(context.getText(R.string.eos_mob_customer__label_address_list));
                    // This is a second route into the address editor. It uses a different action
                    // id, but its lambda sets the same destination id as the profile route.
                    addressList.action(R.id.eos_mob_customer__nav_action_fragment_address_list_to_fragment_address_edit, NavigateFromAddressListToEdit.INSTANCE);
                    navGraphBuilder.addDestination(addressList.build());

                    androidx.navigation.fragment.FragmentNavigator addressEditNavigator = provider.getNavigator(androidx.navigation.fragment.FragmentNavigator.class);
                    KClass addressEditClass = Reflection.getOrCreateKotlinClass(AddressEditFragment.class);
                    FragmentNavigatorDestinationBuilder addressEdit = new FragmentNavigatorDestinationBuilder(addressEditNavigator, R.id.eos_mob_customer__nav_fragment_address_edit, (KClass<? extends androidx.fragment.app.Fragment>) addressEditClass);
                    addressEdit.setLabel(context.getText(R.string.eos_mob_customer__label_address_edit));
                    // In this graph, country selection is reachable only from the address editor.
                    addressEdit.action(R.id.eos_mob_customer__nav_action_fragment_address_edit_to_fragment_country_selection, NavigateToCountrySelection.INSTANCE);
                    navGraphBuilder.addDestination(addressEdit.build());

                    androidx.navigation.fragment.FragmentNavigator countrySelectionNavigator = provider.getNavigator(androidx.navigation.fragment.FragmentNavigator.class);
                    KClass countrySelectionClass = Reflection.getOrCreateKotlinClass(CountrySelectionFragment.class);
                    FragmentNavigatorDestinationBuilder countrySelection = new FragmentNavigatorDestinationBuilder(countrySelectionNavigator, R.id.eos_mob_customer__nav_fragment_country_selection, (KClass<? extends androidx.fragment.app.Fragment>) countrySelectionClass);
                    countrySelection.setLabel(context.getText(R.string.eos_mob_customer__label_country_selection));
                    navGraphBuilder.addDestination(countrySelection.build());

                    androidx.navigation.fragment.FragmentNavigator changeEmailNavigator = provider.getNavigator(androidx.navigation.fragment.FragmentNavigator.class);
                    KClass changeEmailClass = Reflection.getOrCreateKotlinClass(ChangeEmailFragment.class);
                    FragmentNavigatorDestinationBuilder changeEmail = new FragmentNavigatorDestinationBuilder(changeEmailNavigator, R.id.eos_mob_customer__nav_fragment_change_email, (KClass<? extends androidx.fragment.app.Fragment>) changeEmailClass);
                    changeEmail.setLabel(context.getText(R.string.eos_mob_customer__label_change_email));
                    // Password reset is registered in the outer graph. Both this action and the
                    // one on the change-password fragment point at it, through separate lambdas
                    // that set the same target id.
                    changeEmail.action(R.id.eos_mob_customer__nav_action_fragment_change_email_to_passwordreset, NavigateFromChangeEmailToPasswordReset.INSTANCE);
                    changeEmail.action(R.id.eos_mob_customer__nav_action_fragment_change_email_to_fragment_change_email_initiated, NavigateToChangeEmailInitiated.INSTANCE);
                    navGraphBuilder.addDestination(changeEmail.build());

                    androidx.navigation.fragment.FragmentNavigator changeEmailInitiatedNavigator = provider.getNavigator(androidx.navigation.fragment.FragmentNavigator.class);
                    KClass changeEmailInitiatedClass = Reflection.getOrCreateKotlinClass(ChangeEmailInitiatedFragment.class);
                    FragmentNavigatorDestinationBuilder changeEmailInitiated = new FragmentNavigatorDestinationBuilder(changeEmailInitiatedNavigator, R.id.eos_mob_customer__nav_fragment_change_email_initiated, (KClass<? extends androidx.fragment.app.Fragment>) changeEmailInitiatedClass);
                    // Reuses the change-email label, so both change-email screens show the same
                    // title.
                    changeEmailInitiated.setLabel(context.getText(R.string.eos_mob_customer__label_change_email));
                    navGraphBuilder.addDestination(changeEmailInitiated.build());

                    // nested graph for the change password flow
                    NavGraphBuilder changePasswordGraph = new NavGraphBuilder(provider, R.id.eos_mob_customer__nav_graph_change_password,
                            R.id.eos_mob_customer__nav_fragment_change_password);
                    // The nested builder was created from the outer provider, so this lookup goes
                    // to the same registry. The second id passed to its constructor names the
                    // start destination, the change-password fragment added just below.
                    NavigatorProvider changePasswordProvider = changePasswordGraph.getProvider();
                    androidx.navigation.fragment.FragmentNavigator changePasswordNavigator = changePasswordProvider.getNavigator(androidx.navigation.fragment.FragmentNavigator.class);
                    KClass changePasswordClass = Reflection.getOrCreateKotlinClass(ChangePasswordFragment.class);
                    FragmentNavigatorDestinationBuilder changePassword = new FragmentNavigatorDestinationBuilder(changePasswordNavigator, R.id.eos_mob_customer__nav_fragment_change_password, (KClass<? extends androidx.fragment.app.Fragment>) changePasswordClass);
                    changePassword.setLabel(context.getText(R.string.eos_mob_customer__label_change_password));
                    // Both actions stay on the change-password fragment. One goes to the initiated
                    // screen inside the nested graph; the other leaves it for password reset in
                    // the outer graph.
                    changePassword.action(R.id.eos_mob_customer__nav_action_fragment_change_password_to_fragment_change_password_initiated, NavigateToChangePasswordInitiated.INSTANCE);
                    changePassword.action(R.id.eos_mob_customer__nav_action_fragment_change_password_to_passwordreset, NavigateFromChangePasswordToPasswordReset.INSTANCE);
                    // Added to the nested builder, not the outer one, so this fragment is only
                    // reachable through the nested graph's id.
                    changePasswordGraph.addDestination(changePassword.build());

                    androidx.navigation.fragment.FragmentNavigator changePasswordInitiatedNavigator = changePasswordProvider.getNavigator(androidx.navigation.fragment.FragmentNavigator.class);
                    KClass changePasswordInitiatedClass = Reflection.getOrCreateKotlinClass(ChangePasswordInitiatedFragment.class);
                    FragmentNavigatorDestinationBuilder changePasswordInitiated = new FragmentNavigatorDestinationBuilder(changePasswordInitiatedNavigator, R.id.eos_mob_customer__nav_fragment_change_password_initiated, (KClass<? extends androidx.fragment.app.Fragment>) changePasswordInitiatedClass);
                    changePasswordInitiated.setLabel(context.getText(R.string.eos_mob_customer__label_change_password));
                    // Also nested, with no actions of its own; it is the end of the
                    // change-password flow.
                    changePasswordGraph.addDestination(changePasswordInitiated.build());
                    // The nested graph is built only after both of its fragments are added, since
                    // a graph built earlier would not contain them.
                    navGraphBuilder.addDestination(changePasswordGraph.build());

                    androidx.navigation.fragment.FragmentNavigator passwordResetNavigator = provider.getNavigator(androidx.navigation.fragment.FragmentNavigator.class);
                    KClass passwordResetClass = Reflection.getOrCreateKotlinClass(PasswordResetFragment.class);
                    FragmentNavigatorDestinationBuilder passwordReset = new FragmentNavigatorDestinationBuilder(passwordResetNavigator, R.id.eos_mob_customer__nav_fragment_passwordreset, (KClass<? extends androidx.fragment.app.Fragment>) passwordResetClass);
                    passwordReset.setLabel(context.getText(R.string.eos_mob_customer__label_passwordreset));
                    // The only action on password reset leads to its success screen.
                    passwordReset.action(R.id.eos_mob_customer__nav_action_fragment_passwordreset_to_passwordreset_success, NavigateToPasswordResetSuccess.INSTANCE);
                    navGraphBuilder.addDestination(passwordReset.build());

                    androidx.navigation.fragment.FragmentNavigator passwordResetSuccessNavigator = provider.getNavigator(androidx.navigation.fragment.FragmentNavigator.class);
                    KClass passwordResetSuccessClass = Reflection.getOrCreateKotlinClass(PasswordResetSuccessFragment.class);
                    FragmentNavigatorDestinationBuilder passwordResetSuccess = new FragmentNavigatorDestinationBuilder(passwordResetSuccessNavigator, R.id.eos_mob_customer__nav_fragment_passwordreset_success, (KClass<? extends androidx.fragment.app.Fragment>) passwordResetSuccessClass);
                    // Shares the password reset label with the screen before it.
                    passwordResetSuccess.setLabel(context.getText(R.string.eos_mob_customer__label_passwordreset));
                    navGraphBuilder.addDestination(passwordResetSuccess.build());

                    androidx.navigation.fragment.FragmentNavigator deleteProfileNavigator = provider.getNavigator(androidx.navigation.fragment.FragmentNavigator.class);
                    KClass deleteProfileClass = Reflection.getOrCreateKotlinClass(DeleteProfileFragment.class);
                    FragmentNavigatorDestinationBuilder deleteProfile = new FragmentNavigatorDestinationBuilder(deleteProfileNavigator, R.id.eos_mob_customer__nav_fragment_delete_profile, (KClass<? extends androidx.fragment.app.Fragment>) deleteProfileClass);
                    deleteProfile.setLabel(context.getText(R.string.eos_mob_customer__label_delete_profile));
                    // The only action on delete profile leads to the success screen; the
                    // navigation options for that step are applied in the action's lambda.
                    deleteProfile.action(R.id.eos_mob_customer__nav_action_fragment_delete_profile_to_fragment_delete_profile_success, NavigateToDeleteProfileSuccess.INSTANCE);
                    navGraphBuilder.addDestination(deleteProfile.build());

                    androidx.navigation.fragment.FragmentNavigator deleteProfileSuccessNavigator = provider.getNavigator(androidx.navigation.fragment.FragmentNavigator.class);
                    KClass deleteProfileSuccessClass = Reflection.getOrCreateKotlinClass(DeleteProfileSuccessFragment.class);
                    FragmentNavigatorDestinationBuilder deleteProfileSuccess = new FragmentNavigatorDestinationBuilder(deleteProfileSuccessNavigator, R.id.eos_mob_customer__nav_fragment_delete_profile_success, (KClass<? extends androidx.fragment.app.Fragment>) deleteProfileSuccessClass);
                    // Shares the delete-profile label, so both screens show the same title.
                    deleteProfileSuccess.setLabel(context.getText(R.string.eos_mob_customer__label_delete_profile));
                    navGraphBuilder.addDestination(deleteProfileSuccess.build());

                    androidx.navigation.fragment.FragmentNavigator serviceListNavigator = provider.getNavigator(androidx.navigation.fragment.FragmentNavigator.class);
                    KClass serviceListClass = Reflection.getOrCreateKotlinClass(ServiceListFragment.class);
                    FragmentNavigatorDestinationBuilder serviceList = new FragmentNavigatorDestinationBuilder(serviceListNavigator, R.id.eos_mob_customer__nav_fragment_service_list, (KClass<? extends androidx.fragment.app.Fragment>) serviceListClass);
                    serviceList.setLabel(context.getText(R.string.eos_mob_customer__label_service_list));
                    // The service list has no outgoing actions, so it is a leaf of this graph; the
                    // same holds for preferences below.
                    navGraphBuilder.addDestination(serviceList.build());

                    androidx.navigation.fragment.FragmentNavigator preferencesNavigator = provider.getNavigator(androidx.navigation.fragment.FragmentNavigator.class);
                    KClass preferencesClass = Reflection.getOrCreateKotlinClass(PreferencesFragment.class);
                    FragmentNavigatorDestinationBuilder preferences = new FragmentNavigatorDestinationBuilder(preferencesNavigator, R.id.eos_mob_customer__nav_fragment_preferences, (KClass<? extends androidx.fragment.app.Fragment>) preferencesClass);
                    preferences.setLabel(context.getText(R.string.eos_mob_customer__label_preferences));
                    navGraphBuilder.addDestination(preferences.build());
                }
            };
        }
    }
}
