/*
 * Builds a LogMessageRepositoryImpl for Dagger from two providers, one for a LogMessagePeerWrapper
 * and one for CoDispatchers. get() resolves both on every call and hands them to newInstance, so
 * each call yields a new repository.
 */
package de.rendavia.mticket.common;

import de.rendavia.mticket.utils.CoDispatchers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LogMessageRepositoryImpl_Factory implements Factory<LogMessageRepositoryImpl> {
  /**
   * Despite its name, this supplies the wrapper interface rather than the peer itself.
   */
  private final Provider<LogMessagePeerWrapper> logMessagePeerProvider;

  private final Provider<CoDispatchers> coDispatchersProvider;

  public LogMessageRepositoryImpl_Factory(
      Provider<LogMessagePeerWrapper> logMessagePeerProvider,
      Provider<CoDispatchers> coDispatchersProvider) {
    this.logMessagePeerProvider = logMessagePeerProvider;
    this.coDispatchersProvider = coDispatchersProvider;
  }

  public static LogMessageRepositoryImpl_Factory create(
      Provider<LogMessagePeerWrapper> logMessagePeerProvider,
      Provider<CoDispatchers> coDispatchersProvider) {
    return new LogMessageRepositoryImpl_Factory(logMessagePeerProvider, coDispatchersProvider);
  }

  public static LogMessageRepositoryImpl newInstance(LogMessagePeerWrapper logMessagePeer,
      CoDispatchers coDispatchers) {
    return new LogMessageRepositoryImpl(logMessagePeer, coDispatchers);
  }

  @Override
  public LogMessageRepositoryImpl get() {
    // The providers are asked in the constructor's parameter order: the peer wrapper first, then
    // the dispatchers.
    return newInstance(logMessagePeerProvider.get(), coDispatchersProvider.get());
  }
}
