/*
 * Ktor response-validator setup that installs a ServiceErrorHandler to handle response exceptions
 * together with their request.
 */
package app.core;

import io.ktor.client.plugins.HttpCallValidator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ResponseValidatorConfigurator extends Lambda implements Function1 {
    /**
     * Stateless, so one shared instance serves every client configuration.
     */
    public static final ResponseValidatorConfigurator INSTANCE = new ResponseValidatorConfigurator();
    public ResponseValidatorConfigurator() {
        super(1);
    }
    @Override
    public final Object invoke(Object obj) {
        HttpCallValidator.Config $this$HttpResponseValidator = (HttpCallValidator.Config) obj;
        Intrinsics.checkNotNullParameter($this$HttpResponseValidator, "$this$HttpResponseValidator");
        $this$HttpResponseValidator.handleResponseExceptionWithRequest(new ServiceErrorHandler());
        return Unit.INSTANCE;
    }
}
