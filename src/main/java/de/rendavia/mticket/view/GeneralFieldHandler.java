/*
 * Builds a field handler over the given blocks and fields, sets the value-change listener only
 * when one is passed, and then initialises the field views with the inherited
 * initLayoutFieldViews.
 */
package de.rendavia.mticket.view;

import android.content.Context;

import java.util.List;

/**
 * Field handler for forms that belong to no product (summary, payment, customer data, ...).
 */
public class GeneralFieldHandler extends FieldHandler {

    public GeneralFieldHandler(Context context, List<LayoutBlockView> blocks, List<LayoutFieldManager> fields) {
        this(context, blocks, fields, null);
    }

    public GeneralFieldHandler(Context context, List<LayoutBlockView> blocks, List<LayoutFieldManager> fields,
            LayoutFieldManager.OnFieldValueChangedListener onFieldValueChangedListener) {
        super(context, blocks, fields);
        // With a null listener setOnFieldValueChangedListener is not called at all.
        if (onFieldValueChangedListener != null) {
            setOnFieldValueChangedListener(onFieldValueChangedListener);
        }
        // Runs after the listener is set, so the field views are initialised with the listener
        // already in place.
        initLayoutFieldViews();
    }
}
