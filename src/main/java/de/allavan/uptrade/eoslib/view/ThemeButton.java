/*
 * A Button subclass that only passes the context and XML attributes to Button.
 */
package de.allavan.uptrade.eoslib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class ThemeButton extends Button {

    public ThemeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
