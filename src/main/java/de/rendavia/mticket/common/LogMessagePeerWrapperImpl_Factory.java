/*
 * Builds a LogMessagePeerWrapperImpl for Dagger. Each get() call fetches a LogMessagePeer from the
 * provider and constructs a new wrapper, so no instance is cached here.
 */
package de.rendavia.mticket.common;

import de.rendavia.mticket.peer.LogMessagePeer;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LogMessagePeerWrapperImpl_Factory implements Factory<LogMessagePeerWrapperImpl> {
  private final Provider<LogMessagePeer> logMessagePeerProvider;

  public LogMessagePeerWrapperImpl_Factory(Provider<LogMessagePeer> logMessagePeerProvider) {
    this.logMessagePeerProvider = logMessagePeerProvider;
  }

  public static LogMessagePeerWrapperImpl_Factory create(
      Provider<LogMessagePeer> logMessagePeerProvider) {
    return new LogMessagePeerWrapperImpl_Factory(logMessagePeerProvider);
  }

  /**
   * Builds the wrapper straight from an already resolved peer, without going through the provider.
   */
  public static LogMessagePeerWrapperImpl newInstance(LogMessagePeer logMessagePeer) {
    return new LogMessagePeerWrapperImpl(logMessagePeer);
  }

  @Override
  public LogMessagePeerWrapperImpl get() {
    return newInstance(logMessagePeerProvider.get());
  }
}
