/*
 * Builds a row by inflating one layout with every possible left and right view, then reading the
 * style's left and right types and removing the views that don't match, so only the chosen ones
 * stay in their fields. Setters of the optional text lines hide or show their view with the text.
 * Both labels share one container that hides only when both are empty. The checked state and the
 * stepper listener go to whichever control is left.
 */
package eos.uptrade.ui_components;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import eos.uptrade.ui_components.utility.ListItemUtilitiesKt;

/**
 * List row of the UI kit: an optional icon or avatar on the left, headline, subtitles, description
 * and error in the middle, labels on the right and, after them, an optional image, checkbox, switch
 * or number stepper. The style picks the left and right views (eosUiListItemLeftType and
 * eosUiListItemRightType); the views it does not pick are removed, and their getters return null.
 * Text views without text are hidden.
 */
public class EosUiListItem extends LinearLayout {
    /**
     * Values of eosUiListItemLeftType; LEFT_NONE, like any value other than LEFT_ICON or
     * LEFT_AVATAR, removes both left views.
     */
    public static final int LEFT_NONE = 0;
    public static final int LEFT_ICON = 1;
    public static final int LEFT_AVATAR = 2;
    /**
     * Values of eosUiListItemRightType; each of 1 to 4 keeps exactly one right view, and
     * RIGHT_NONE or any other value removes all four.
     */
    public static final int RIGHT_NONE = 0;
    public static final int RIGHT_IMAGE = 1;
    public static final int RIGHT_SELECTION = 2;
    public static final int RIGHT_TOGGLE = 3;
    public static final int RIGHT_STEPPER = 4;
    /**
     * Values of setHeadlineStyle: the headline is bold unless set to regular.
     */
    public static final int HEADLINE_STYLE_REGULAR = 0;
    public static final int HEADLINE_STYLE_BOLD = 1;

    /**
     * These views are never removed, so these fields are set for the item's whole life.
     */
    private final TextView headlineView;
    private final TextView subtitleView;
    private final TextView subtitleSecondaryView;
    private final TextView descriptionView;
    private final TextView errorView;
    private final View labelsView;
    private final TextView labelView;
    private final TextView labelSecondaryView;
    /**
     * Each of these is null when the style's left or right type does not pick it.
     */
    private final EosUiIcon leftIconView;
    private final EosUiAvatar avatarView;
    private final ImageView rightIconView;
    private final CompoundButton checkbox;
    private final CompoundButton switchView;
    private final EosUiNumberStepper numberStepper;

    public EosUiListItem(Context context) {
        this(context, null);
    }

    /**
     * Without a given style attribute, the theme's icon row style supplies the defaults.
     */
    public EosUiListItem(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.eosUiListItemIconStyle);
    }

    public EosUiListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Inflates every possible child up front; the unused ones are removed below.
        inflate(context, R.layout.eos_ui_list_item, this);
        // Reading with defStyleAttr lets a theme style choose the left and right types; attributes
        // set on the view in XML take precedence over it.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.EosUiListItem, defStyleAttr, 0);
        // Missing attributes give an icon on the left and nothing on the right.
        int leftType = array.getInt(R.styleable.EosUiListItem_eosUiListItemLeftType, LEFT_ICON);
        int rightType = array.getInt(R.styleable.EosUiListItem_eosUiListItemRightType, RIGHT_NONE);
        CharSequence headline = array.getText(R.styleable.EosUiListItem_eosUiListItemHeadline);
        // The values are read out first because the TypedArray can't be used after recycle.
        array.recycle();
        this.headlineView = (TextView) findViewById(R.id.eos_ui_list_item_headline);
        this.subtitleView = (TextView) findViewById(R.id.eos_ui_list_item_subtitle);
        this.subtitleSecondaryView = (TextView) findViewById(R.id.eos_ui_list_item_subtitle_secondary);
        this.descriptionView = (TextView) findViewById(R.id.eos_ui_list_item_description);
        this.errorView = (TextView) findViewById(R.id.eos_ui_list_item_error);
        this.labelsView = findViewById(R.id.eos_ui_list_item_labels);
        this.labelView = (TextView) findViewById(R.id.eos_ui_list_item_label);
        this.labelSecondaryView = (TextView) findViewById(R.id.eos_ui_list_item_label_secondary);
        // Casting a null result is allowed, so a view the style doesn't pick leaves its field
        // null.
        this.leftIconView = (EosUiIcon) keepIf(leftType == LEFT_ICON, R.id.eos_ui_list_item_icon);
        this.avatarView = (EosUiAvatar) keepIf(leftType == LEFT_AVATAR, R.id.eos_ui_list_item_avatar);
        this.rightIconView = (ImageView) keepIf(rightType == RIGHT_IMAGE, R.id.eos_ui_list_item_image);
        this.checkbox = (CompoundButton) keepIf(rightType == RIGHT_SELECTION, R.id.eos_ui_list_item_checkbox);
        this.switchView = (CompoundButton) keepIf(rightType == RIGHT_TOGGLE, R.id.eos_ui_list_item_switch);
        this.numberStepper = (EosUiNumberStepper) keepIf(rightType == RIGHT_STEPPER, R.id.eos_ui_list_item_stepper);
        // A foreground drawable is drawn above the children, so the ripple shows over the whole
        // row.
        setForeground(ContextCompat.getDrawable(context, R.drawable.eos_ui_ripple_drawable_list_item));
        // Bold by default, so the headline from the attributes is shown bold.
        setHeadlineStyle(HEADLINE_STYLE_BOLD);
        setHeadlineText(headline);
    }

    /**
     * Returns the view with the given id, or removes it and returns null when the style does not
     * use it.
     */
    private View keepIf(boolean keep, int id) {
        View view = findViewById(id);
        if (keep) {
            return view;
        }
        // Removed rather than hidden: the view takes no space and its field stays null, so it
        // can't be shown later.
        removeView(view);
        return null;
    }

    private static void setTextAndVisibility(TextView view, CharSequence text) {
        view.setText(text);
        // TextUtils.isEmpty is true for null and for an empty text, so either one hides the line
        // with GONE and frees its space.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public final EosUiIcon getLeftIconView() {
        return this.leftIconView;
    }

    public final EosUiAvatar getAvatarView() {
        return this.avatarView;
    }

    public final ImageView getRightIconView() {
        return this.rightIconView;
    }

    public final CompoundButton getSwitch() {
        return this.switchView;
    }

    public final EosUiNumberStepper getNumberStepper() {
        return this.numberStepper;
    }

    public final CharSequence getHeadlineText() {
        return this.headlineView.getText();
    }

    /**
     * The headline stays in place when empty, so the row keeps its height.
     */
    public final void setHeadlineText(CharSequence text) {
        this.headlineView.setText(text);
    }

    public final void setHeadlineStyle(int headlineStyle) {
        // Any value other than HEADLINE_STYLE_REGULAR, unknown ones included, gives the bold
        // appearance.
        this.headlineView.setTextAppearance(headlineStyle == HEADLINE_STYLE_REGULAR ? R.style.EosUiTextAppearance_Selection_Big : R.style.EosUiTextAppearance_Selection_Big_Bold);
    }

    public final CharSequence getSubtitleText() {
        return this.subtitleView.getText();
    }

    public final void setSubtitleText(CharSequence text) {
        setTextAndVisibility(this.subtitleView, text);
    }

    /**
     * Always ellipsizes at the end, so text past maxLines ends in an ellipsis instead of being cut
     * off.
     */
    public final void setSubtitleMaxLines(int maxLines) {
        this.subtitleView.setMaxLines(maxLines);
        this.subtitleView.setEllipsize(TextUtils.TruncateAt.END);
    }

    public final CharSequence getSubtitleSecondary() {
        return this.subtitleSecondaryView.getText();
    }

    public final void setSubtitleSecondary(CharSequence text) {
        setTextAndVisibility(this.subtitleSecondaryView, text);
    }

    public final void setDescription(CharSequence text) {
        setTextAndVisibility(this.descriptionView, text);
    }

    public final void setErrorMessage(CharSequence text) {
        setTextAndVisibility(this.errorView, text);
    }

    public final CharSequence getLabel() {
        return this.labelView.getText();
    }

    /**
     * Both label setters recompute the shared container's visibility after changing their own
     * text.
     */
    public final void setLabel(CharSequence text) {
        this.labelView.setText(text);
        updateLabels();
    }

    public final CharSequence getLabelSecondary() {
        return this.labelSecondaryView.getText();
    }

    public final void setLabelSecondary(CharSequence text) {
        this.labelSecondaryView.setText(text);
        updateLabels();
    }

    private void updateLabels() {
        // Reads back from both views, so clearing the label while the secondary label still has
        // text keeps the container visible.
        boolean empty = TextUtils.isEmpty(this.labelView.getText()) && TextUtils.isEmpty(this.labelSecondaryView.getText());
        this.labelsView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /**
     * The checkbox or the switch, whichever the style has. Without either the item is never
     * checked.
     */
    public final boolean isChecked() {
        // The style keeps at most one right view, so at most one of the checkbox and the switch is
        // non-null.
        CompoundButton button = this.checkbox != null ? this.checkbox : this.switchView;
        return button != null && button.isChecked();
    }

    public final void setChecked(boolean checked) {
        CompoundButton button = this.checkbox != null ? this.checkbox : this.switchView;
        // Without a checkbox or switch the call does nothing.
        if (button != null) {
            button.setChecked(checked);
        }
    }

    /**
     * Without a number stepper the listener is dropped.
     */
    public final void setNumberStepperListener(EosUiNumberStepper.NumberStepperListener listener) {
        if (this.numberStepper != null) {
            this.numberStepper.setNumberStepperListener(listener);
        }
    }

    public final void setHasBorder(boolean hasBorder) {
        ListItemUtilitiesKt.updateListItemBorder(this, hasBorder);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // setEnabled on a LinearLayout does not pass the state to its children, so the stepper is
        // disabled explicitly.
        if (this.numberStepper != null) {
            this.numberStepper.setEnabled(enabled);
        }
        // getFraction with base 1 turns a fraction resource written as 50% into alpha 0.5, and
        // alpha fades the whole row, children included.
        setAlpha(getResources().getFraction(enabled ? R.fraction.eos_ui_alpha_enabled : R.fraction.eos_ui_alpha_disabled, 1, 1));
    }
}
