/*
 * Dagger factory that builds a TripPeer from a Context and a DatabaseProvider by delegating to
 * TripModule.Companion.provideTripPeer. Each get() call reads both providers afresh and runs the
 * module method again; any scoping is left to the component. The static provideTripPeer passes the
 * result through Dagger's checkNotNullFromProvides, which throws rather than handing null to
 * injection sites.
 */
package de.rendavia.mticket.peer.trip;

import android.content.Context;


import de.rendavia.mticket.database.DatabaseProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TripModule_Companion_ProvideTripPeerFactory implements Factory<TripPeer> {

    private final Provider<Context> contextProvider;
    private final Provider<DatabaseProvider> databaseProvider;

    public TripModule_Companion_ProvideTripPeerFactory(
            Provider<Context> contextProvider,
            Provider<DatabaseProvider> databaseProvider
    ) {
        this.contextProvider = contextProvider;
        this.databaseProvider = databaseProvider;
    }

    public static TripModule_Companion_ProvideTripPeerFactory create(
            Provider<Context> contextProvider,
            Provider<DatabaseProvider> databaseProvider
    ) {
        return new TripModule_Companion_ProvideTripPeerFactory(contextProvider, databaseProvider);
    }

    public static TripPeer provideTripPeer(
            Context context,
            DatabaseProvider dbp
    ) {
        TripPeer peer = TripModule.Companion.provideTripPeer(context, dbp);
        dagger.internal.Preconditions.checkNotNullFromProvides(peer);
        return peer;
    }

    @Override
    public TripPeer get() {
        return provideTripPeer(contextProvider.get(), databaseProvider.get());
    }
}
