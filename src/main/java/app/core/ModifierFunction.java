/*
 * Composable lambda singleton that takes a spec builder, a composer and change flags and returns a
 * default fade animation spec. The spec is created inside a replaceable group.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ModifierFunction extends Lambda implements Function3 {
    public static final ModifierFunction INSTANCE = new ModifierFunction(3);

    public ModifierFunction(int i) {
        super(i);
    }

    @Override // Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        SpecScope.Builder builder = (SpecScope.Builder) obj;
        Composer stateMachine = (Composer) obj2;
        ((Number) obj3).intValue();
        // Throws when the receiver builder is null, before anything touches the composer.
        Intrinsics.checkNotNullParameter(builder, "$this$null");
        // The start and end of this group must stay paired; removing either one breaks the
        // composer's group structure for the callers.
        stateMachine.startReplaceableGroup(-895531546);
        ComposeDefaultsCompanion companion = ComposeDefaults.COMPANION;
        Object spec = AnimationSpecs.fadeSpec$default(0.0f, null, 7);
        stateMachine.endReplaceableGroup();
        return spec;
    }
}
