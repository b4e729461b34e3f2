/*
 * Disposes a PooledComposeView's composition when the view is detached from its window, unless
 * some ancestor is tagged as a pooling container, in which case the composition is left intact.
 * The ancestor chain is produced lazily from the container's parent through ViewParentGetter. It
 * is scanned until a tagged ancestor is found or the chain ends. Attaching does nothing.
 */
package app.core;

import android.view.View;
import android.view.ViewParent;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class PoolingContainerDetachListener implements View.OnAttachStateChangeListener {
    public final PooledComposeView container;

    public PoolingContainerDetachListener(PooledComposeView pooledComposeView) {
        this.container = pooledComposeView;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        PooledComposeView container = this.container;
        Intrinsics.checkNotNullParameter(container, "<this>");
        // The scan starts at the parent, so a tag on the container itself is not consulted.
        Iterator it = SequenceMapper.generateSequence(container.getParent(), ViewParentGetter.INSTANCE).iterator();
        // disposed only when no ancestor is marked as a pooling container
        boolean notPooled = false;
        while (true) {
            if (!it.hasNext()) {
                notPooled = true;
                break;
            }
            ViewParent viewParent = (ViewParent) it.next();
            Boolean isPoolingContainer = null;
            // Parents that are not Views cannot carry tags and are skipped.
            if (viewParent instanceof View) {
                View view = (View) viewParent;
                Intrinsics.checkNotNullParameter(view, "<this>");
                Object bool = view.getTag(R.id.is_pooling_container_tag);
                // Only a Boolean TRUE tag counts; a missing tag, FALSE, or a value of another type
                // lets the scan continue.
                if (bool instanceof Boolean) {
                    isPoolingContainer = (Boolean) bool;
                }
                if (Intrinsics.areEqual(isPoolingContainer, Boolean.TRUE)) {
                    break;
                }
            }
        }
        if (notPooled) {
            container.disposeComposition();
        }
    }
}
