/*
 * Dagger factory that produces a LogRepository from the module and a LogDao. Each get() first
 * resolves the DAO provider, then passes the DAO to module.provideLogRepository, and rejects a
 * null result with NullPointerException. This class caches nothing, so repeated calls reach the
 * module again.
 */
package com.siemens.mobility.common.di;

import com.siemens.mobility.common.persistence.dao.LogDao;
import com.siemens.mobility.common.persistence.repository.LogRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SdkCommonModule_ProvideLogRepositoryFactory implements Factory<LogRepository> {
    private final SdkCommonModule module;
    private final Provider<LogDao> logDaoProvider;

    public SdkCommonModule_ProvideLogRepositoryFactory(SdkCommonModule module, Provider<LogDao> logDaoProvider) {
        this.module = module;
        this.logDaoProvider = logDaoProvider;
    }

    public static SdkCommonModule_ProvideLogRepositoryFactory create(SdkCommonModule module, Provider<LogDao> logDaoProvider) {
        return new SdkCommonModule_ProvideLogRepositoryFactory(module, logDaoProvider);
    }

    /**
     * Static form for callers that already hold a DAO and need not go through the provider.
     */
    public static LogRepository provideLogRepository(SdkCommonModule module, LogDao logDao) {
        LogRepository logRepository = module.provideLogRepository(logDao);
        dagger.internal.Preconditions.checkNotNullFromProvides(logRepository);
        return logRepository;
    }

    @Override
    public LogRepository get() {
        return provideLogRepository(this.module, this.logDaoProvider.get());
    }
}
