/*
 * Function that looks up a string argument via OptionsDocumentPresenter.findOptionValue with the
 * stored presenter and document.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.w3c.dom.Document;

final class StringMapper extends Lambda implements Function1 {
    public final OptionsDocumentPresenter parent;
    public final Document source;

    public StringMapper(OptionsDocumentPresenter parent, Document source) {
        super(1);
        this.parent = parent;
        this.source = source;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-String argument throws ClassCastException; a null one passes the cast and fails
        // the null check below.
        String member0 = (String) obj;
        Intrinsics.checkNotNullParameter(member0, "it");
        return OptionsDocumentPresenter.findOptionValue(this.parent, this.source, member0);
    }
}
