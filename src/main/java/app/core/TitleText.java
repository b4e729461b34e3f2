/*
 * Compose content lambda that shows the current title state as Text. A null title is shown as an
 * empty string.
 */
package app.core;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;

final class TitleText extends Lambda implements kotlin.jvm.functions.Function2 {
    public final MutableValueState<String> title;

    public TitleText(MutableValueState<String> $title) {
        super(2);
        this.title = $title;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer $composer = (Composer)composerObject;
        // When the changed flags report no new input and the composer allows skipping, the group
        // is skipped and the earlier output stays on screen.
        if ((((Number)changedObject).intValue() & 0xB) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier modifier = ViewBindings.decorate(androidx.compose.ui.Modifier.Companion, ViewBindings.decoration($composer));
            String value = this.title.getValue();
            // The title is read at the moment of composition. A null title becomes "", so Text
            // always gets a non-null string.
            TextComposables2.Text(value == null ? "" : value, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131068);
        }
        return Unit.INSTANCE;
    }
}
