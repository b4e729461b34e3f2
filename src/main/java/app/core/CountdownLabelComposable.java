/*
 * Composable body that renders a full-screen countdown label toward a moment two minutes after it
 * is composed, in magenta 32 dp text with 16 padding on every side. It follows the Compose
 * restart-group steps: start the group, and skip if nothing changed and skipping is allowed.
 * Otherwise it builds the Counter and renders it through CounterUi. Finally it registers a copy of
 * itself with the updated flags, so the runtime can recompose this scope alone.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import android.os.SystemClock;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.time.DurationUnit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.collections.CollectionsKt;
import kotlin.time.DurationKt;

final class CountdownLabelComposable extends Lambda implements Function2 {
    public final int $changed;

    public CountdownLabelComposable(int i) {
        super(2);
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer stateMachineApi = (Composer) obj;
        ((Number) obj2).intValue();
        // The lowest bit is ORed in before updateChangedFlags normalises the flags. The body is
        // skipped only when the result is 0 and the composer reports getSkipping as true.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        Composer stateMachineApiG = stateMachineApi.startRestartGroup(1090288019);
        if (iUpdateChangedFlags == 0 && stateMachineApiG.getSkipping()) {
            stateMachineApiG.skipToGroupEnd();
        } else {
            ComposeDefaults.Holder defaults = ComposeDefaults.instance;
            // Four steps in rising threshold order (0, 5 s, 60 s and 90 s), each paired with its
            // own format pattern.
            ProgressFill.ProgressStep[] steps = new ProgressFill.ProgressStep[4];
            int durationFlag = TimeDurations.initFlag;
            steps[0] = new ProgressFill.ProgressStep(0L, "%s%");
            DurationUnit seconds = DurationUnit.SECONDS;
            long fiveSeconds = DurationKt.toDuration(5, seconds);
            steps[1] = new ProgressFill.ProgressStep(fiveSeconds, "%ss%");
            long oneMinute = DurationKt.toDuration(1, DurationUnit.MINUTES);
            steps[2] = new ProgressFill.ProgressStep(oneMinute, "%m%:%ss%");
            long ninetySeconds = DurationKt.toDuration(90, seconds);
            steps[3] = new ProgressFill.ProgressStep(ninetySeconds, "%mm%:%ss%");
            List list = CollectionsKt.listOf(steps);
            // Counts down to two minutes after now.
            long end = SystemClock.elapsedRealtime() + 120000;
            ElapsedTimeOffset.DownOffset offset = new ElapsedTimeOffset.DownOffset(end);
            long color = Colors.Magenta;
            long textSize = Dimens.dp(32);
            long oneSecond = DurationKt.toDuration(1, seconds);
            LabelStyle.TextLineHeight.TextLineHeightFixed lineHeight = new LabelStyle.TextLineHeight.TextLineHeightFixed(oneSecond);
            LabelStyle.TextAlignment.Default alignment = LabelStyle.TextAlignment.Default.INSTANCE;
            TextStyleConfig style = new TextStyleConfig(color, textSize, true, false, 1, lineHeight, alignment);
            float padding = 16;
            Padding paddingValues = new Padding(padding, padding, padding, padding);
            CounterUi.render(new Counter(list, offset, style, 1, paddingValues), androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f), stateMachineApiG,
                    56, 0);
        }
        ScopeUpdateScope restartScope = stateMachineApiG.endRestartGroup();
        if (restartScope != null) {
            // On recomposition the runtime re-runs this new lambda with the flags computed above.
            restartScope.updateScope(new CountdownLabelComposable(iUpdateChangedFlags));
        }
        return Unit.INSTANCE;
    }
}
