/*
 * Supplies a CustomDialog builder preset with the generic info title; the class is a static
 * factory that cannot be instantiated.
 */
package de.rendavia.mticket;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import eos.StringIds;

public class CustomInfoDialog {

    private CustomInfoDialog() {
        // no instances
    }

    public static AlertDialog.Builder build(Context context) {
        return CustomDialog.build(context).setTitle(StringIds.eos_ms_info);
    }
}
