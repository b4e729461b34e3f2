/*
 * Groups a Dagger Android injector interface for RegistrationFragment with its nested factory
 * interface; neither adds members.
 */
package app.core;

public abstract class ResultContracts {

    public interface ResultContract extends dagger.android.AndroidInjector<RegistrationFragment> {

        interface ResultContractListener extends dagger.android.AndroidInjector.Factory<RegistrationFragment> {
        }
    }
}
