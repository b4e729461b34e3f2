package eos.uptrade.ui_components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Two buttons in one row: the primary button takes the text given to this view and the room
 * left, the second one is an icon button beside it. Loading shows on the primary button.
 */
public class EosUiButtonTwo extends LinearLayout {
    private final EosUiButton primaryButton;
    private final EosUiButton secondaryButton;

    public EosUiButtonTwo(Context context) {
        this(context, null);
    }

    public EosUiButtonTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        View.inflate(context, R.layout.eos_ui_button_two, this);
        primaryButton = findViewById(R.id.eos_ui_button_two_primary);
        secondaryButton = findViewById(R.id.eos_ui_button_two_secondary);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        try {
            primaryButton.setText(typedArray.getText(0));
        } finally {
            typedArray.recycle();
        }
    }

    public EosUiButton buttonTwo() {
        return secondaryButton;
    }

    public void setLoading(boolean loading) {
        primaryButton.setLoading(loading);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        primaryButton.setEnabled(enabled);
    }
}
