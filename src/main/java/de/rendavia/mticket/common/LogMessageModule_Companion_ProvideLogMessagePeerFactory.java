/*
 * Supplies a LogMessagePeer to Dagger. Each get() call pulls a DatabaseProvider from the injected
 * provider and passes it to LogMessageModule.Companion.provideLogMessagePeer, so the module method
 * decides how the peer is built.
 */
package de.rendavia.mticket.common;


import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.peer.LogMessagePeer;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LogMessageModule_Companion_ProvideLogMessagePeerFactory implements Factory<LogMessagePeer> {
  private final Provider<DatabaseProvider> databaseProvider;

  public LogMessageModule_Companion_ProvideLogMessagePeerFactory(Provider<DatabaseProvider> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public static LogMessageModule_Companion_ProvideLogMessagePeerFactory create(Provider<DatabaseProvider> databaseProvider) {
    return new LogMessageModule_Companion_ProvideLogMessagePeerFactory(databaseProvider);
  }

  public static LogMessagePeer provideLogMessagePeer(DatabaseProvider databaseProvider) {
    LogMessagePeer peer = LogMessageModule.Companion.provideLogMessagePeer(databaseProvider);
    // Throws if the module method returns null, so callers of get() or provideLogMessagePeer never
    // receive a null peer.
    dagger.internal.Preconditions.checkNotNullFromProvides(peer);
    return peer;
  }

  @Override
  public LogMessagePeer get() {
    return provideLogMessagePeer(databaseProvider.get());
  }
}
