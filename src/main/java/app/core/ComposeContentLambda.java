/*
 * Two-argument composable body taking a composer and an integer of change flags. It renders a
 * personalization item built from sample data. It skips rendering and stops the composer only when
 * the masked flags equal 2 and the composer reports empty.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ComposeContentLambda extends Lambda implements Function2 {
    public static final ComposeContentLambda instance = new ComposeContentLambda();

    public ComposeContentLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o2) {
        ComposeScope composer = (ComposeScope) o;
        // Example: flags 2 masked with 11 give 2, so an empty composer skips rendering; flags 3
        // give 3, so the item always renders.
        if ((((Number) o2).intValue() & 11) != 2 || !composer.isEmpty()) {
            ComposeRuntimeCompanion companion = ComposeRuntime.companion;
            PersonalizationItemViewKt.PersonalizationItem(PreviewDataKt.createSampleItem(), null, composer, 0, 2);
        } else {
            composer.stop();
        }
        return Unit.INSTANCE;
    }
}
