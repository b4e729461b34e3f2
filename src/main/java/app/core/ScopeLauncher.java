/*
 * Launches a coroutine in the given scope that feeds a newly created channel, and returns a handle
 * pairing the job with that channel. The dispatcher from the holder's own context is handed to the
 * job body, and a closer registered on the job receives the channel when the job completes
 * normally, fails or is cancelled.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class ScopeLauncher {
    public static final ScopeHandle launchWithChannel(CoroutineScopeHolder coroutineScopeHolder, CoroutineContext coroutineContext, boolean z, Function2 function2) {
        Intrinsics.checkNotNullParameter(coroutineContext, "coroutineContext");
        ChannelImpl channel = new ChannelImpl(z, ChannelDefaults.DEFAULT, 8);

        // Null when the holder's context has no element under this key.
        ContinuationDispatcher dispatcher = (ContinuationDispatcher) coroutineScopeHolder.getCoroutineContext().get(ContinuationDispatcher.KEY);
        LaunchChannelJob launchChannelJob = new LaunchChannelJob(true, channel, function2, dispatcher, null);

        kotlinx.coroutines.Job launch = kotlinx.coroutines.BuildersKt.launch(coroutineScopeHolder, coroutineContext, kotlinx.coroutines.CoroutineStart.DEFAULT, launchChannelJob);
        // Registered right after launch so the channel reaches the closer on every kind of
        // completion.
        launch.invokeOnCompletion(new ChannelCloser(channel));
        return new ScopeHandle(launch, channel);
    }
}
