/*
 * Horizontal stepper that shows an integer between a decrease and an increase button and reports
 * each change of the value to an optional listener. The constructor inflates the layout and reads
 * the min, max, initial value and visibility from styled attributes. It then wires the buttons to
 * decrease and increase, which step by one and clamp into [minValue, maxValue]. Every change of
 * the value goes through setValue, which updates the text, the button states and the listener.
 * setMinValue, setMaxValue and setEnabled also refresh the button states.
 */
package eos.uptrade.ui_components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import eos.uptrade.ui_components.utility.EosUiViewUtilitiesKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class EosUiNumberStepper extends LinearLayout {

    public static final int DEFAULT_VALUE_MIN = 0;
    public static final int DEFAULT_VALUE_MAX = 20;
    public static final Companion Companion = new Companion();
    private int maxValue = DEFAULT_VALUE_MAX;
    private int minValue = DEFAULT_VALUE_MIN;
    /**
     * Starts at 0 before the constructor calls setValue, and setValue ignores a value equal to the
     * current one.
     */
    private int value;
    private final TextView valueView;
    private final View decreaseView;
    private final View increaseView;

    private NumberStepperListener listener;

    public EosUiNumberStepper(Context context) {
        this(context, null);
    }

    public EosUiNumberStepper(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EosUiNumberStepper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.eos_ui_number_stepper_layout, this);

        valueView = findViewById(R.id.eos_ui_stepper_value);
        decreaseView = findViewById(R.id.eos_ui_stepper_decrease);
        increaseView = findViewById(R.id.eos_ui_stepper_increase);

        TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.EosUiNumberStepper, defStyleAttr, 0);
        setMinValue(styledAttrs.getInt(R.styleable.EosUiNumberStepper_eosUiNumberStepperMinValue, DEFAULT_VALUE_MIN));
        setMaxValue(styledAttrs.getInt(R.styleable.EosUiNumberStepper_eosUiNumberStepperMaxValue, DEFAULT_VALUE_MAX));
        // The initial value defaults to minValue and is clamped: min 0, max 20 and a styled 25
        // give 20. If the styled minimum exceeds the maximum, the range is empty and coerceIn
        // throws IllegalArgumentException. The listener is still null here, so no callback fires.
        setValue(RangesKt.coerceIn(styledAttrs.getInt(R.styleable.EosUiNumberStepper_eosUiNumberStepperInitialValue, minValue), new IntRange(minValue, maxValue)));
        setValueVisible(styledAttrs.getBoolean(R.styleable.EosUiNumberStepper_eosUiNumberStepperValueIsVisible, true));
        styledAttrs.recycle();

        decreaseView.setOnClickListener(view -> decrease());
        increaseView.setOnClickListener(view -> increase());

        // Needed because setValue skips equal values: with an initial value of 0 it never writes
        // the text.
        valueView.setText(String.valueOf(value));
    }

    private void decrease() {
        // At the lower bound the clamp returns the same value (value 0 with min 0 gives 0), so
        // setValue does nothing and the listener is not called.
        setValue(RangesKt.coerceIn(value - 1, new IntRange(minValue, maxValue)));
    }

    public void increase() {
        // With value 20 and max 20, the clamp turns 21 back into 20, so nothing changes.
        setValue(RangesKt.coerceIn(value + 1, new IntRange(minValue, maxValue)));
    }

    private void updateButtonState() {
        // A button is enabled only while the whole stepper is enabled and the value can still move
        // in its direction; at value == maxValue the increase button is disabled.
        decreaseView.setEnabled(isEnabled() && value > minValue);
        increaseView.setEnabled(isEnabled() && value < maxValue);
    }

    public int getMaxValue() {
        return maxValue;
    }

    public int getMinValue() {
        return minValue;
    }

    public int getValue() {
        return value;
    }

    public boolean isValueVisible() {
        return valueView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // Dims both buttons with the enabled or disabled alpha fraction, then recomputes their
        // enabled state so that disabling the stepper disables both buttons.
        float alpha = EosUiViewUtilitiesKt.getFraction(getContext(), enabled ? R.fraction.eos_ui_alpha_enabled : R.fraction.eos_ui_alpha_disabled);
        increaseView.setAlpha(alpha);
        decreaseView.setAlpha(alpha);
        updateButtonState();
    }

    public void setMaxValue(int maxValue) {
        // The current value is left as it is; only the button states are recomputed against the
        // new bound.
        this.maxValue = maxValue;
        updateButtonState();
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        updateButtonState();
    }

    public void setNumberStepperListener(NumberStepperListener listener) {
        this.listener = listener;
    }

    /**
     * Takes the value as given, without clamping; the text, button states and listener update only
     * when it differs from the current value.
     */
    public void setValue(int value) {
        if (this.value != value) {
            this.value = value;
            valueView.setText(String.valueOf(value));
            updateButtonState();
            if (listener != null)
                listener.onNumberStepperValueChange(value);
        }
    }

    public void setValueVisible(boolean visible) {
        valueView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Receives the new value after each change made through setValue, including button clicks.
     */
    public interface NumberStepperListener {

        void onNumberStepperValueChange(int newValue);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
