/*
 * A modifier node that stores one value and returns it as its result. transform ignores its
 * density and object arguments and returns the node itself.
 */
package app.core;

import androidx.compose.ui.unit.Density;
import kotlin.jvm.internal.Intrinsics;

public final class ValueNode extends androidx.compose.ui.Modifier.Node implements NodeMarker, ResultProvider {
    public Object value;

    @Override
    public final Object getResult() {
        return value;
    }

    @Override
    public final Object transform(Density density, Object obj) {
        Intrinsics.checkNotNullParameter(density, "<this>");
        return this;
    }
}
