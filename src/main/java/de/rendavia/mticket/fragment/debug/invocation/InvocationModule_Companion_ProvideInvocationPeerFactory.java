/*
 * Dagger factory for InvocationPeer that delegates to
 * InvocationModule.Companion.provideInvocationPeer, passing a Context and a DatabaseProvider taken
 * from their providers. get resolves both dependencies on each call, and the static method can be
 * called directly with values that are already resolved.
 */
package de.rendavia.mticket.fragment.debug.invocation;

import android.content.Context;


import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.peer.invocation.InvocationPeer;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class InvocationModule_Companion_ProvideInvocationPeerFactory implements Factory<InvocationPeer> {
  private final Provider<Context> contextProvider;

  private final Provider<DatabaseProvider> databaseProvider;

  public InvocationModule_Companion_ProvideInvocationPeerFactory(
      Provider<Context> contextProvider, Provider<DatabaseProvider> databaseProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public InvocationPeer get() {
    // Nothing is cached in this factory, so each call may create a new peer unless the companion
    // method reuses one itself.
    return provideInvocationPeer(contextProvider.get(), databaseProvider.get());
  }

  public static InvocationModule_Companion_ProvideInvocationPeerFactory create(
      Provider<Context> contextProvider, Provider<DatabaseProvider> databaseProvider) {
    return new InvocationModule_Companion_ProvideInvocationPeerFactory(contextProvider, databaseProvider);
  }

  public static InvocationPeer provideInvocationPeer(Context context, DatabaseProvider databaseProvider) {
    InvocationPeer peer = InvocationModule.Companion.provideInvocationPeer(context, databaseProvider);
    // Dagger throws a NullPointerException here if the provides method returned null, so callers
    // never receive a null peer.
    dagger.internal.Preconditions.checkNotNullFromProvides(peer);
    return peer;
  }
}
