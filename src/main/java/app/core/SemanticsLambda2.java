/*
 * Semantics block that sets a tag property on the receiver. While the drawer state reports open,
 * it also adds an OnClick action backed by a ClosedCheck built from the state and the scope stored
 * in onClick.
 */
package app.core;

import androidx.compose.material3.DrawerValue;
import androidx.compose.ui.semantics.SemanticsActions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

public final class SemanticsLambda2 extends Lambda implements Function1 {
    public final String tag;
    public final ClosedStateFlow state;
    public final CoroutineScope onClick;

    public SemanticsLambda2(String str, ClosedStateFlow closedStateFlow, CoroutineScope coroutineScope) {
        super(1);
        this.tag = str;
        this.state = closedStateFlow;
        this.onClick = coroutineScope;
    }

    @Override
    public final Object invoke(Object obj) {
        BooleanWithConfidence booleanWithConfidence = (BooleanWithConfidence) obj;
        Intrinsics.checkNotNullParameter(booleanWithConfidence, "$this$semantics");
        String tag = this.tag;
        Intrinsics.checkNotNullParameter(tag, "<set-?>");
        // The tag is written under SemanticsPropertyKeys.TAG with the third entry of
        // SemanticsProperties.PROPERTIES; a null tag already fails the check above.
        SemanticsPropertyKeys.TAG.set(booleanWithConfidence, SemanticsProperties.PROPERTIES[2], tag);
        ClosedStateFlow state = this.state;
        // the click action is only offered while the drawer is open
        if ((DrawerValue) state.anchoredState.currentValue.getValue() == DrawerValue.Open) {
            ClosedCheck closedCheck = new ClosedCheck(state, this.onClick);
            // The pair's null first element leaves the action without a label; ClosedCheck is the
            // handler run on click.
            booleanWithConfidence.putValue(SemanticsActions.OnClick, new ValuePair<>(null, closedCheck));
        }
        return Unit.INSTANCE;
    }
}
