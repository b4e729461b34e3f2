package app.core;

/**
 * Groups the injector interfaces for RegistrationFragment.
 */
public abstract class ResultContracts {

    public interface ResultContract extends Injector<RegistrationFragment> {

        interface ResultContractListener extends Injector.Factory<RegistrationFragment> {
        }
    }
}
