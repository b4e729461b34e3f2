/*
 * Shared singleton that forwards calls to an Android ViewStructure after checking that the
 * structure argument is non-null. A null argument fails the check with the name "structure". Each
 * method otherwise passes its arguments through unchanged and returns whatever the platform call
 * returns.
 */
package app.core;

import android.view.ViewStructure;
import kotlin.jvm.internal.Intrinsics;

public final class ViewStructureHelper {
    public static final ViewStructureHelper INSTANCE = new ViewStructureHelper();

    public final int addChildCount(ViewStructure viewStructure, int count) {
        Intrinsics.checkNotNullParameter(viewStructure, "structure");
        // The return value comes straight from the platform call and is passed back to the caller.
        return viewStructure.addChildCount(count);
    }

    public final ViewStructure newChild(ViewStructure viewStructure, int index) {
        Intrinsics.checkNotNullParameter(viewStructure, "structure");
        return viewStructure.newChild(index);
    }

    public final void setDimens(ViewStructure viewStructure, int left, int top, int scrollX, int scrollY, int width, int height) {
        Intrinsics.checkNotNullParameter(viewStructure, "structure");
        // Arguments reach the platform in the order left, top, scrollX, scrollY, width, height.
        viewStructure.setDimens(left, top, scrollX, scrollY, width, height);
    }

    public final void setId(ViewStructure viewStructure, int id, String packageName, String typeName, String entryName) {
        Intrinsics.checkNotNullParameter(viewStructure, "structure");
        viewStructure.setId(id, packageName, typeName, entryName);
    }
}
