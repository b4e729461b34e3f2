/*
 * Gathers the extras for one launch of TickeosActivity in a Bundle that is created on first use,
 * then wraps that Bundle into an Intent. Every setter writes through getExtras. Once buildIntent
 * has handed the Bundle out, getExtras copies it, so later changes never reach an intent already
 * built. The usual order is one or more setters, several of which also choose the action, and then
 * buildIntent.
 */
package de.rendavia.mticket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.core.ActionResult;
import app.core.ExternalProductIdentifier;
import app.core.JsonSupport;
import app.core.ProductFragment;
import app.core.SimpleProduct;

/**
 * collects extras for {@link TickeosActivity} to perform the selected action
 */
public class LibraryIntentBuilder {
    public Bundle extras;
    /**
     * True once buildIntent has handed out the current bundle; getExtras checks it to decide
     * whether to copy first.
     */
    public boolean hasExtras;

    public LibraryIntentBuilder() {
        extras = null;
        hasExtras = false;
    }

    /**
     * A null action removes the key rather than storing null under it.
     */
    public final void setAction(final TickeosLibrary.LibraryAction action) {
        if (null != action) {
            getExtras().putSerializable("de.rendavia.mticket.TickeosLibrary.ACTION", action);
        } else {
            getExtras().remove("de.rendavia.mticket.TickeosLibrary.ACTION");
        }
    }

    public final Intent buildIntent(Context context) {
        final Intent intent = new Intent(context, TickeosActivity.class);
        // Example: after buildIntent, a later setAction call goes through getExtras, which swaps
        // in a copy, so the intent built earlier keeps the old action.
        hasExtras = null != extras;

        // If no setter was called, extras is still null and the intent carries no data bundle at
        // all.
        if (null != extras) {
            intent.putExtra("de.rendavia.mticket.TickeosLibrary.DATA", extras);
        }

        return intent;
    }

    public final Bundle getExtras() {
        if (null == extras) {
            extras = new Bundle();
        } else if (hasExtras) {
            // the bundle was handed out already, so copy before changing it
            extras = new Bundle(extras);
            // Reset so that further edits reuse this copy instead of copying again on every call.
            hasExtras = false;
        }

        return extras;
    }

    public final void setProductOrigin(final ActionResult detail, final String origin) {
        // detail is stored as a JSON string produced by the shared Gson instance.
        getExtras().putString("product_identifier", JsonSupport.gson.toJson(detail));
        // Stores an explicit null under the GUID key, which overrides any GUID set earlier in this
        // bundle.
        getExtras().putString(ProductFragment.GUID_KEY, null);
        getExtras().putString("origin", origin);
        // Calling this and setRelationProduct on the same builder leaves one action, and the
        // origin of whichever setter ran last.
        setAction(TickeosLibrary.LibraryAction.SHOW_PRODUCT_SCREEN);
    }

    public final void setTabEnterAction(final TickeosLibrary.LibraryAction action) {
        if (null != action) {
            getExtras().putSerializable("de.rendavia.mticket.TickeosLibrary.TAB_ENTER_ACTION", action);
        } else {
            getExtras().remove("de.rendavia.mticket.TickeosLibrary.TAB_ENTER_ACTION");
        }
    }

    public final void setRelationProduct(final ExternalProductIdentifier product) {
        getExtras().putParcelable("de.rendavia.mticket.TickeosLibrary.RELATION_PRODUCT", product);
        getExtras().putString("origin", "timetable");
        setAction(TickeosLibrary.LibraryAction.SHOW_PRODUCT_SCREEN);
    }

    public final void setSimpleProduct(SimpleProduct simpleProduct) {
        getExtras().putParcelable("de.rendavia.mticket.TickeosLibrary.SIMPLE_PRODUCT", simpleProduct);
        getExtras().putString("origin", "timetable");
        setAction(TickeosLibrary.LibraryAction.SHOW_PRODUCT_SCREEN);
    }

    /**
     * Leaves extras null and hasExtras false through field defaults, the same state the
     * no-argument constructor sets explicitly.
     */
    public LibraryIntentBuilder(int unused) {
    }
}
