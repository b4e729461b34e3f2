/*
 * Dagger factory that wraps the DAO taken from its provider in a new CheckInInformationTable; get
 * resolves the provider first, while the static newInstance builds a table straight from a DAO the
 * caller already holds.
 */
package app.core;

import dagger.internal.Factory;
import javax.inject.Provider;

/** Builds the check-in information table that the data reset migration clears. */
public final class CheckInDataCleaner implements Factory<CheckInInformationTable> {
    private final Provider<CheckInInformationDao> checkInInformationDaoProvider;

    public CheckInDataCleaner(Provider<CheckInInformationDao> checkInInformationDaoProvider) {
        this.checkInInformationDaoProvider = checkInInformationDaoProvider;
    }

    @Override
    public CheckInInformationTable get() {
        // The DAO is fetched on every call, so each table gets whatever instance the provider
        // hands out at that moment.
        return newInstance(checkInInformationDaoProvider.get());
    }

    public static CheckInDataCleaner create(Provider<CheckInInformationDao> checkInInformationDaoProvider) {
        return new CheckInDataCleaner(checkInInformationDaoProvider);
    }

    public static CheckInInformationTable newInstance(CheckInInformationDao checkInInformationDao) {
        return new CheckInInformationTable(checkInInformationDao);
    }
}
