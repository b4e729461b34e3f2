/*
 * Runs a caller's block against a new NavOptionsBuilder and stores the built NavOptions in
 * options. Each configure call replaces the earlier result.
 */
package app.core;

import java.util.LinkedHashMap;
import androidx.navigation.NavOptions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OptionsBuilder {
    public NavOptions options;
    public final LinkedHashMap entries = new LinkedHashMap<>();
    public int counter = 0;

    public final void configure(Function1<? super NavOptionsBuilder, Unit> optionsBuilder) {
        Intrinsics.checkNotNullParameter(optionsBuilder, "optionsBuilder");
        final NavOptionsBuilder builder = new NavOptionsBuilder();
        optionsBuilder.invoke(builder);
        // options stays null until configure has run once.
        this.options = builder.build();
    }
}
