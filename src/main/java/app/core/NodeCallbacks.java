/*
 * Declares the setters a layout node exposes. In Lambdas it groups one shared two-argument
 * function per setter, plus a reset that forwards to onDeactivate, so callers can pass these
 * operations around as values. Companion gives interface-level access to that same Lambdas
 * instance.
 */
package app.core;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public interface NodeCallbacks {
    Lambdas Companion = Lambdas.INSTANCE;

    void onDeactivate();

    /**
     * These declarations fix the parameter types: setCompositionLocals takes a LayoutDirection,
     * setOwnerCallbacks a MeasurePolicy and setViewConfiguration a DensityScope, and the matching
     * lambdas cast to these types.
     */
    void setCompositionLocals(LayoutDirection compositionLocals);

    void setDensity(Density density);

    void setLayoutDirection(LayoutDirection layoutDirection);

    void setModifier(androidx.compose.ui.Modifier modifier);

    void setOwnerCallbacks(MeasurePolicy ownerCallbacks);

    void setViewConfiguration(DensityScope viewConfiguration);

    final class Lambdas {
        public static final Lambdas INSTANCE = new Lambdas();
        public static final kotlin.jvm.functions.Function0 rootNodeProvider = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
        public static final SetModifierLambda setModifierLambda = SetModifierLambda.INSTANCE;
        public static final SetViewConfigurationLambda setViewConfigurationLambda = SetViewConfigurationLambda.INSTANCE;
        public static final SetOwnerCallbacksLambda setOwnerCallbacksLambda = SetOwnerCallbacksLambda.INSTANCE;
        public static final SetDensityLambda setDensityLambda = SetDensityLambda.INSTANCE;
        public static final SetCompositionLocalsLambda setCompositionLocalsLambda = SetCompositionLocalsLambda.INSTANCE;
        public static final SetLayoutDirectionLambda setLayoutDirectionLambda = SetLayoutDirectionLambda.INSTANCE;
        public static final ResetLambda resetLambda = ResetLambda.INSTANCE;
    }
}
