/*
 * Declares what a composition controller offers on top of Controller2. It records reads, writes
 * and modifications of observed values, composes and recomposes content, and applies, finishes or
 * abandons changes. It also inserts and disposes movable content and delegates invalidations to
 * another controller.
 */
package app.core;

import java.util.ArrayList;
import androidx.compose.runtime.MovableContentState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function0;

public interface Controller extends Controller2 {
    public void applyChanges();

    public void recordModificationsOf(ObservedSet values);

    public void recordReadOf(Object value);

    public boolean observesAnyOf(ObservedSet values);

    public void insertMovableContent(ArrayList references);

    public boolean isActive();

    public void applyLateChanges();

    public void disposeUnusedMovableContent(MovableContentState state);

    public <R> R delegateInvalidations(Controller to, int groupIndex, Function0<? extends R> block);

    public void changesApplied();

    public boolean recompose();

    public void recordWriteOf(Object value);

    public void composeContent(ComposableLambdaImpl content);

    public void prepareCompose(SourceHolder block);

    public void abandonChanges();
}
