/*
 * Gives each Context one shared state holding the system animator duration scale, and reads the
 * composition context stored as a tag on a View. The scale state is built once per Context inside
 * a lock and kept in a static map, so later calls return the same object.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.LinkedHashMap;
import androidx.compose.runtime.CompositionContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.FlowKt;

public final class AnimatorDurationScaleCache {
    public static final LinkedHashMap durationScaleCache = new LinkedHashMap<>();

    public static final ValueState getAnimatorScaleState(Context context) {
        ValueState create;
        LinkedHashMap linkedHashMap = durationScaleCache;
        // The lookup and the insert share one lock, so two threads asking for the same Context
        // cannot each build a separate flow.
        synchronized (linkedHashMap) {
            Object obj = linkedHashMap.get(context);
            if (obj == null) {
                ContentResolver contentResolver = context.getContentResolver();
                Uri uriFor = Settings.Global.getUriFor("animator_duration_scale");
                ChannelQueue channel = ChannelQueueFactory.create$default(-1, null, 6);
                Handler handler = HandlerFactory.create(Looper.getMainLooper());
                TaskHandler taskHandler = new TaskHandler(channel, handler);
                // The collector gets the resolver, the setting's URI, a handler wrapper on the
                // main looper, the channel and the context, which it needs to follow changes to
                // the setting.
                AnimationScaleCollector animationScaleCollector = new AnimationScaleCollector(contentResolver, uriFor, taskHandler, channel, context, null);
                LambdaFlow lambdaFlow = new LambdaFlow<>(animationScaleCollector);
                JobProvider jobProvider = CoroutineUtils.scopeProvider();
                SchedulerDispatcher defaultDispatcher = DispatcherHolder.DEFAULT;
                ScopeContext scopeContext = jobProvider.withDispatcher(MainDispatcher.INSTANCE);
                // The flow is shared while it has subscribers, on a scope that uses the main
                // dispatcher. Its starting value is read straight from the global setting, and is
                // 1.0 when the setting is absent.
                obj = FlowKt.stateIn(lambdaFlow, new CoroutineScope(scopeContext), SharingStarted.Companion.whileSubscribed$default(0L, 3), Float.valueOf(Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale", 1.0f)));
                linkedHashMap.put(context, obj);
            }
            create = (ValueState) obj;
        }
        return create;
    }

    /**
     * Returns the tag only when it is a CompositionContext; a missing tag or a tag of any other
     * type gives null.
     */
    public static final CompositionContext getCompositionContext(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Object tag = view.getTag(R.id.androidx_compose_ui_view_composition_context);
        if (tag instanceof CompositionContext) {
            return (CompositionContext) tag;
        }
        return null;
    }
}
