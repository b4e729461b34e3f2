/*
 * Two-float callback that builds an AnimateValueChange for one of the two values and hands it,
 * with the scope, to CoroutineLaunch.J; it returns true in every case.
 */
package app.core;

import kotlin.jvm.internal.Lambda;

public final class ValueChangeLauncher extends Lambda implements Function2 {
    public final ProgressController callback;
    public final boolean reverse;
    public final LaunchScope scope;

    public ValueChangeLauncher(boolean reverse, LaunchScope scope, ProgressController callback) {
        super(2);
        this.reverse = reverse;
        this.scope = scope;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        float floatValue = ((Number) obj).floatValue();
        float floatValue2 = ((Number) obj2).floatValue();
        // Picks the second value when reverse is set and the first otherwise; for example, (0.2,
        // 0.8) with reverse true gives 0.8.
        float f = this.reverse ? floatValue2 : floatValue;
        AnimateValueChange animation = new AnimateValueChange(this.callback, f, null);
        CoroutineLaunch.J(this.scope, null, null, animation, 3);
        return Boolean.TRUE;
    }
}
