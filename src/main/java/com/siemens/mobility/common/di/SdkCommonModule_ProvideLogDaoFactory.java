/*
 * Dagger factory that produces a LogDao from the module and a CommonDatabase. Each get() first
 * asks the database provider for an instance, then passes it to module.provideLogDao, and rejects
 * a null result with NullPointerException. Whether calls share one database depends on the
 * provider passed in, not on this class.
 */
package com.siemens.mobility.common.di;

import com.siemens.mobility.common.persistence.dao.LogDao;
import com.siemens.mobility.common.persistence.database.CommonDatabase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SdkCommonModule_ProvideLogDaoFactory implements Factory<LogDao> {
    private final SdkCommonModule module;
    private final Provider<CommonDatabase> commonDatabaseProvider;

    public SdkCommonModule_ProvideLogDaoFactory(SdkCommonModule module, Provider<CommonDatabase> commonDatabaseProvider) {
        this.module = module;
        this.commonDatabaseProvider = commonDatabaseProvider;
    }

    public static SdkCommonModule_ProvideLogDaoFactory create(SdkCommonModule module, Provider<CommonDatabase> commonDatabaseProvider) {
        return new SdkCommonModule_ProvideLogDaoFactory(module, commonDatabaseProvider);
    }

    /**
     * Static form for callers that already hold a database and need not go through the provider.
     */
    public static LogDao provideLogDao(SdkCommonModule module, CommonDatabase commonDatabase) {
        LogDao logDao = module.provideLogDao(commonDatabase);
        dagger.internal.Preconditions.checkNotNullFromProvides(logDao);
        return logDao;
    }

    @Override
    public LogDao get() {
        return provideLogDao(this.module, this.commonDatabaseProvider.get());
    }
}
