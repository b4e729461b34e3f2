/*
 * Wraps the Material dialog builder with named setters that forward title, message, button and
 * single-choice list calls to the base builder.
 */
package app.core;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Every setter here returns void, unlike the base methods, so calls on this type cannot be
 * chained.
 */
public final class EosAlertDialogBuilder extends MaterialAlertDialogBuilder {

    public EosAlertDialogBuilder(Context context) {
        super(context);
    }

    /**
     * These named methods only forward to the base builder.
     */
    public final void setTitleRes(int resId) {
        setTitle(resId);
    }

    /**
     * Resource ids go to the int overloads and CharSequence values go to the text overloads of the
     * base builder.
     */
    public final void setPositiveButtonRes(int resId, DialogInterface.OnClickListener onClickListener) {
        setPositiveButton(resId, onClickListener);
    }

    public final void setPositiveButtonText(CharSequence text, DialogInterface.OnClickListener onClickListener) {
        setPositiveButton(text, onClickListener);
    }

    public final void setNegativeButtonText(CharSequence text, DialogInterface.OnClickListener onClickListener) {
        setNegativeButton(text, onClickListener);
    }

    public final void setNegativeButtonRes(int resId, DialogInterface.OnClickListener onClickListener) {
        setNegativeButton(resId, onClickListener);
    }

    public final void setNeutralButtonRes(int resId, DialogInterface.OnClickListener onClickListener) {
        setNeutralButton(resId, onClickListener);
    }

    public final void setNeutralButtonText(CharSequence text, DialogInterface.OnClickListener onClickListener) {
        setNeutralButton(text, onClickListener);
    }

    /**
     * A single-choice list over the adapter with the first item checked.
     */
    public final void setAdapter(ArrayAdapter arrayAdapter, DialogClickHandler onClickListener) {
        // The DialogClickHandler is passed where the base builder takes a click listener, so it
        // must implement DialogInterface.OnClickListener; the raw ArrayAdapter supplies the rows.
        setSingleChoiceItems(arrayAdapter, 0, onClickListener);
    }

    public final void setMessageRes(int resId) {
        setMessage(resId);
    }
}
