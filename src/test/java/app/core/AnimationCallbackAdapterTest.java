/*
 * Checks that AnimationCallbackAdapter passes an animation's start to its DrawableTarget as
 * onLoadStarted. The target writes each callback's name to a list, so a single "started" entry
 * shows one start call and no call to onLoadFailed.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** An animated drawable's callbacks reach its target: the animation's start as the target's start. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnimationCallbackAdapterTest {

    @Test
    public void theAnimationsStartIsTheTargetsStart() {
        List<String> calls = new ArrayList<>();
        DrawableTarget target = new DrawableTarget() {
            @Override
            public void onLoadFailed(Drawable drawable) {
                calls.add("failed");
            }

            @Override
            public void onLoadStarted(Drawable drawable) {
                calls.add("started");
            }
        };
        // A plain ColorDrawable is passed, since only the routing of the callback is checked.
        new AnimationCallbackAdapter(target).onAnimationStart(new ColorDrawable());
        assertEquals(List.of("started"), calls);
    }
}
