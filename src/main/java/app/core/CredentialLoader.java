/*
 * Wraps a session and a request context as a parameterless Kotlin function. Each invocation builds
 * a fresh credential loading task, runs it through ContextRunner with the shared default context,
 * and returns the value field of the run result.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lambda that runs the credential loading task for a session within the given context.
 */
public final class CredentialLoader extends Lambda implements Function0 {
    public final RequestContext context;
    public final MetadataSource session;

    public CredentialLoader(MetadataSource session, RequestContext context) {
        // Arity 0 matches the parameterless invoke of Function0.
        super(0);
        this.context = context;
        this.session = session;
    }

    @Override
    public final Object invoke() {
        DefaultContext defaultContext = DefaultContext.INSTANCE;
        CredentialLoadingTask task = new CredentialLoadingTask(session, null);
        return ContextRunner.run(defaultContext, this.context, false, task).value;
    }
}
