/*
 * Builds a rounded message box from an inflated layout. The constructor finds the message and the
 * two buttons, installs a GradientDrawable with 8 dp corners as the background, applies the INFO
 * state, and then reads the message and button labels from styled attributes. setMessageBoxState
 * recolours that same drawable and all three texts from the theme attributes a State names.
 * setButtonText switches one button and then recomputes the button row from both buttons, so the
 * row and the buttons never disagree.
 */
package eos.uptrade.ui_components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import eos.uptrade.ui_components.utility.ConversionKt;
import eos.uptrade.ui_components.utility.DimenFromAttrsKt;

/**
 * Rounded box with a message and up to two text buttons, coloured by its state. A button shows
 * only while it has text; the button row hides when both are empty.
 */
public final class EosUiMessageBox extends LinearLayout {
    private final TextView textView;
    private final View buttonsView;
    private final Button buttonLeft;
    private final Button buttonRight;
    /**
     * Held as a field so setMessageBoxState can recolour the drawable that setBackground
     * installed, rather than replacing the background on every state change.
     */
    private final GradientDrawable backgroundDrawable;

    public EosUiMessageBox(Context context) {
        // A zero defStyleAttr means no theme attribute supplies a default style, so only the
        // layout's attributes apply.
        this(context, null, 0);
    }

    public EosUiMessageBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EosUiMessageBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        inflate(context, R.layout.eos_ui_message_box, this);
        this.textView = (TextView) findViewById(R.id.eos_ui_messagebox_text);
        this.buttonsView = findViewById(R.id.eos_ui_messagebox_buttons);
        this.buttonLeft = (Button) findViewById(R.id.eos_ui_messagebox_button_left);
        this.buttonRight = (Button) findViewById(R.id.eos_ui_messagebox_button_right);
        this.backgroundDrawable = new GradientDrawable();
        // The 8 dp radius is converted to pixels, so the rounding scales with screen density.
        this.backgroundDrawable.setCornerRadius(ConversionKt.dpToPx(8, context));
        setBackground(this.backgroundDrawable);
        // Applied before the attributes are read, so a box whose caller never sets a state still
        // shows the info colours.
        setMessageBoxState(State.INFO);
        // The layout may give the message and the buttons' texts.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.EosUiMessageBox, defStyleAttr, 0);
        // getText keeps any styling in the layout's text. An absent attribute yields null, which
        // TextView shows as empty.
        setText(array.getText(R.styleable.EosUiMessageBox_android_text));
        // An absent label yields null, and setButtonText treats null like an empty string, so that
        // button stays hidden.
        setButtonLeftText(array.getString(R.styleable.EosUiMessageBox_eosUiMessageBoxButtonLeftText));
        setButtonRightText(array.getString(R.styleable.EosUiMessageBox_eosUiMessageBoxButtonRightText));
        // Releases the TypedArray; it must not be read after this call.
        array.recycle();
    }

    /**
     * The box takes the state's container colour, and the message and buttons the matching
     * text colour.
     */
    public final void setMessageBoxState(State state) {
        Context context = getContext();
        this.backgroundDrawable.setColor(DimenFromAttrsKt.colorFromAttr(context, state.containerColorAttr));
        // One resolved colour serves the message and both buttons, so all three follow the state
        // together.
        int textColor = DimenFromAttrsKt.colorFromAttr(context, state.textColorAttr);
        this.textView.setTextColor(textColor);
        this.buttonLeft.setTextColor(textColor);
        this.buttonRight.setTextColor(textColor);
    }

    public final void setText(CharSequence text) {
        this.textView.setText(text);
    }

    public final void setButtonLeftText(String text) {
        setButtonText(this.buttonLeft, text);
    }

    public final void setButtonRightText(String text) {
        setButtonText(this.buttonRight, text);
    }

    public final void setOnClickListenerButtonLeft(View.OnClickListener listener) {
        this.buttonLeft.setOnClickListener(listener);
    }

    public final void setOnClickListenerButtonRight(View.OnClickListener listener) {
        this.buttonRight.setOnClickListener(listener);
    }

    /**
     * The row's visibility is worked out only after this button's own visibility is set, from both
     * buttons. Example: left "OK" and right null give left VISIBLE and row VISIBLE; a later left
     * "" leaves neither button visible, and the row goes GONE.
     */
    private void setButtonText(Button button, String text) {
        button.setText(text);
        button.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        boolean anyButton = this.buttonLeft.getVisibility() == View.VISIBLE || this.buttonRight.getVisibility() == View.VISIBLE;
        this.buttonsView.setVisibility(anyButton ? View.VISIBLE : View.GONE);
    }

    /**
     * Each state names the theme colours of its box and of its text.
     */
    public enum State {
        SUCCESS(R.attr.eosUiColorSuccessContainer, R.attr.eosUiColorOnSuccessContainer),
        WARNING(R.attr.eosUiColorWarningContainer, R.attr.eosUiColorOnWarningContainer),
        ERROR(R.attr.eosUiColorErrorContainer, R.attr.eosUiColorOnErrorContainer),
        INFO(R.attr.eosUiColorInfoContainer, R.attr.eosUiColorOnInfoContainer);

        /**
         * These hold attribute ids, not colours. They are resolved against the view's context on
         * each setMessageBoxState call.
         */
        final int containerColorAttr;
        final int textColorAttr;

        State(int containerColorAttr, int textColorAttr) {
            this.containerColorAttr = containerColorAttr;
            this.textColorAttr = textColorAttr;
        }
    }
}
