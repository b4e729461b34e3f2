/*
 * Wraps a file-producing function. Each call invokes the wrapped provider and returns its file
 * only if the name's last extension is preferences_pb, otherwise it throws IllegalStateException.
 */
package app.core;

import java.io.File;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class PreferencesFileProvider extends Lambda implements Function0 {
    public final Function0<File> $fileProvider;

    public PreferencesFileProvider(Function0<? extends File> function0) {
        super(0);
        this.$fileProvider = (Function0<File>) function0;
    }

    @Override
    public final Object invoke() {
        File it = this.$fileProvider.invoke();
        Intrinsics.checkNotNullParameter(it, "<this>");
        String name = it.getName();
        Intrinsics.checkNotNullExpressionValue(name, "name");
    
        // Only the text after the last dot counts. "a.preferences_pb" passes, while
        // "a.preferences_pb.bak" and a name with no dot fail.
        if (!Intrinsics.areEqual(StringsKt.substringAfterLast(name, '.', ""), "preferences_pb")) {
            throw new IllegalStateException(("File extension for file: " + it + " does not match required extension for Preferences file: preferences_pb").toString());
        }
        return it;
    }
}
