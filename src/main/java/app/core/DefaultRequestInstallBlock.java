/*
 * Runs once per intercepted request in a client pipeline and never suspends. It builds a fresh
 * config, lets the plugin's block fill it, and then fills gaps in the request's target and
 * attributes from it, keeping anything the request already set. invoke() makes a new instance
 * holding the pipeline context and calls invokeSuspend directly. A trace line records the target
 * before and after.
 */
package app.core;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import io.ktor.util.pipeline.PipelineContext;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

@CoroutineMetadata(
        c = "io.ktor.client.plugins.DefaultRequest$Plugin$install$1",
        f = "DefaultRequest.kt",
        l = {},
        m = "invokeSuspend")
public final class DefaultRequestInstallBlock extends SuspendLambda implements Function3 {

    public PipelineContext requestContext;
    public final DefaultRequestPlugin plugin;

    public DefaultRequestInstallBlock(DefaultRequestPlugin plugin, Continuation<? super DefaultRequestInstallBlock> completion) {
        super(3, (Continuation) completion);
        this.plugin = plugin;
    }

    @Override // app.core.Function3
    public final Object invoke(Object receiver, Object request, Object photo) {
        // The middle argument is unused; the request is read from the context's subject instead.
        PipelineContext receiver$0 = (PipelineContext) receiver;
        Continuation completion = (Continuation) photo;
        DefaultRequestInstallBlock defaultRequestInstallBlock = new DefaultRequestInstallBlock(plugin, completion);
        defaultRequestInstallBlock.requestContext = receiver$0;
        return defaultRequestInstallBlock.invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Merges the plugin's default url, headers and attributes into the intercepted request.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PipelineContext pipelineContext = requestContext;
        // Taken before any change so the trace message can show the target as it was before
        // merging.
        String oldUrl = ((ConfigBuilder2) pipelineContext.subject).headersBuilder.toString();

        DefaultRequestPlugin.PluginConfig mergedConfig = new DefaultRequestPlugin.PluginConfig();

        ConfigBuilder2 request = (ConfigBuilder2) pipelineContext.subject;
        UrlBuilder requestUrl = request.url;
        UrlBuilder defaultUrl = mergedConfig.attributes;
        // Seeds the config store with the request's url entries. At the end request.url is cleared
        // and refilled from this store, keeping both the original entries and whatever the block
        // added.
        UrlUtils.merge(defaultUrl, requestUrl);

        // Runs the plugin's configuration block on the fresh config; every step below reads its
        // result.
        plugin.block.configure(mergedConfig);

        ParsedUrl parsed = mergedConfig.headers.build();
        DefaultRequestPlugin.Feature feature = DefaultRequestPlugin.FEATURE;
        TargetBuilder target = request.headersBuilder;
        // The parsed scheme replaces the request's only while the request still has
        // Scheme.DEFAULT.
        boolean isDefaultScheme = Intrinsics.areEqual(target.scheme, Scheme.DEFAULT);
        Scheme parsedScheme = parsed.scheme;
        if (isDefaultScheme) {
            Intrinsics.checkNotNullParameter(parsedScheme, "<set-?>");
            target.scheme = parsedScheme;
        }

        // An empty host means the request named no host, so a full target is built from the parsed
        // default and overlaid with the request's own parts. A request with a host keeps its
        // target apart from the scheme step.
        if (target.host.length() <= 0) {
            Integer num = null;
            TargetBuilder merged = new TargetBuilder(null);
            Intrinsics.checkNotNullParameter(parsedScheme, "<set-?>");
            merged.scheme = parsedScheme;
            String host = parsed.host;
            Intrinsics.checkNotNullParameter(host, "<set-?>");
            merged.host = host;

            Integer parsedPort = parsed.port;
            // A parsed port of 0 means unset: port 0 with a scheme whose defaultPort is 80 gives
            // 80, while port 8080 is kept.
            if (parsedPort.intValue() != 0) {
                num = parsedPort;
            }
            merged.port = num != null ? num.intValue() : parsedScheme.defaultPort;

            UrlPaths.setEncodedPath(merged, (String) parsed.path.getValue());
            merged.user = (String) parsed.user.getValue();
            merged.password = (String) parsed.password.getValue();

            StringListHeaders parameters = BuildersKt.createBuilder();
            parameters.appendAll(ParametersUtils.parseQuery((String) parsed.query.getValue()));
            merged.parameters = parameters;
            merged.decodedParameters = new KeyValueParameters(parameters);

            String value = (String) parsed.fragment.getValue();
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            merged.fragment = value;
            merged.trailingQuery = parsed.trailingQuery;

            // From here the request's parts take priority: its scheme always, and its port when
            // nonzero.
            Scheme targetScheme = target.scheme;
            Intrinsics.checkNotNullParameter(targetScheme, "<set-?>");
            merged.scheme = targetScheme;
            int targetPort = target.port;
            if (targetPort != 0) {
                merged.port = targetPort;
            }

            List segments = merged.pathSegments;
            List<String> targetSegments = target.pathSegments;
            // An empty request path keeps the default path, and an empty default path or a request
            // path starting with an empty segment replaces it. Otherwise the last default segment
            // is dropped and the request's segments are appended, so default [api, v1, x] plus
            // request [users] gives [api, v1, users].
            if (!targetSegments.isEmpty()) {
                if (segments.isEmpty() || ((CharSequence) CollectionsKt.first(targetSegments)).length() == 0) {
                    segments = targetSegments;
                } else {
                    int size = segments.size();
                    int total = targetSegments.size() + size - 1;
                    MutableItemList joined = new MutableItemList<>(total);
                    int last = segments.size() - 1;
                    for (int i = 0; i < last; i++) {
                        joined.add(segments.get(i));
                    }
                    joined.addAll((Collection) targetSegments);
                    segments = AppContext.build(joined);
                }
            }
            Intrinsics.checkNotNullParameter(segments, "<set-?>");
            merged.pathSegments = segments;

            // A non-empty request fragment overrides the default one.
            if (target.fragment.length() > 0) {
                String targetFragment = target.fragment;
                Intrinsics.checkNotNullParameter(targetFragment, "<set-?>");
                merged.fragment = targetFragment;
            }

            // Default parameters are saved in a new store before the request's parameters replace
            // them. Each saved key the request lacks is then appended with all its values, so a
            // key present in both keeps only the request's values.
            HeaderStore ownParameters = BuildersKt.createBuilder();
            UrlUtils.merge(ownParameters, merged.parameters);

            ParameterValues targetParameters = target.parameters;
            Intrinsics.checkNotNullParameter(targetParameters, "value");
            merged.parameters = targetParameters;
            merged.decodedParameters = new KeyValueParameters(targetParameters);

            for (Map.Entry<String, List<String>> entry : ownParameters.entries()) {
                String key = entry.getKey();
                List<String> values = entry.getValue();
                if (!merged.parameters.contains(key)) {
                    merged.parameters.appendValues((Iterable) values, key);
                }
            }

            StoreClearer.takeFrom(target, merged);
        }

        AttributeStore defaultAttributes = mergedConfig.attributes;
        // Default attributes fill only keys the request lacks, so attributes the request set
        // always win.
        for (AttrKey key : defaultAttributes.allKeys()) {
            if (!request.attributes.contains(key)) {
                request.attributes.put(key, defaultAttributes.get(key));
            }
        }

        request.url.clear();
        request.url.appendAll(defaultUrl.build());
        DefaultRequestLogger.LOGGER.trace(StringConcat.of("Applied DefaultRequest to ", oldUrl, ". New url: ").append(request.headersBuilder).toString());
        return Unit.INSTANCE;
    }
}
