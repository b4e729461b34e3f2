/*
 * Shows a read-only list item with a headline label, a value taken from the field content's "text"
 * entry, and an optional info icon. The value is rendered as HTML when the content's "html" flag
 * is true. onCreateView builds the list item and runs postprocessLayout, which fills label, value
 * and info icon in that order; setAdditionalInfo reads mRootView, so the root view must exist
 * before it runs. Clicks and JSON output go to an optional ViewTypeBehavior set through
 * setBehavior; without one, clicks do nothing and nothing is written. The view stays enabled even
 * when asked to disable temporarily, and it never takes focus.
 */
package de.rendavia.mticket.view.viewtypes;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.product.BaseLayoutField;
import de.rendavia.mticket.tracking.Tracking;
import de.rendavia.mticket.view.LayoutFieldManager;
import de.rendavia.mticket.view.behavior.ViewTypeBehavior;
import de.rendavia.mticket.view.eos.ui.viewholder.EosUiViewHolder;
import de.rendavia.mticket.view.eos.ui.viewholder.EosUiViewHolderListItem;

import eos.IdResources;
import eos.LayoutIds;
import eos.StringIds;
import eos.uptrade.ui_components.EosUiListItem;

/**
 * This class is used to display a label and a piece of text.
 */
public class ViewTypeDisplayText extends ViewType implements IViewTypeWithBehavior {
    private static final String TAG = "ViewTypeDisplayText";

    /**
     * Set to true by setLabel only when a label with visible characters was shown; nothing here
     * resets it.
     */
    protected boolean              exisitsLabel;
    /**
     * Set to true by setDisplayText when the content has a non-null text, and by setValue.
     */
    protected boolean existsValue;
    protected EosUiListItem mRootView;
    /**
     * Stays null until setBehavior is called, so getBehavior may return null and both delegating
     * methods check for it.
     */
    private ViewTypeBehavior mBehavior = null;
    private static final String TEXT = "text";
    private static final String HTML = "html";
    private static final String ADDITIONAL_INFO = "additional_info";

    public ViewTypeDisplayText(LayoutFieldManager layoutFieldManager) {

        super(layoutFieldManager);
        setViewEnabled(true);
    }

    @Override
    @Nullable
    public ViewTypeBehavior getBehavior() {
        LogCat.v(TAG, "getBehavior mBehavior=" + mBehavior);
        return mBehavior;
    }

    @Override
    protected JsonElement getDefaultValueFromContent() {
        // The content's "text" element is returned as is, not converted to a string; a missing key
        // or JSON null yields an empty string primitive, so the result is never null.
        if (getModel().getContent().has(TEXT)) {
            JsonElement jsonText = getModel().getContent().get(TEXT);
            if (!GsonUtils.isNull(jsonText)) {
                return jsonText;
            }
        }
        return new JsonPrimitive("");
    }

    /**
     * A missing or JSON-null "html" entry means plain text; a present value is read with
     * getAsBoolean.
     */
    protected boolean isHTML() {
        if (getModel().getContent().has(HTML)) {
            JsonElement html = getModel().getContent().get(HTML);
            if (!GsonUtils.isNull(html)) {
                return html.getAsBoolean();
            }
        }
        return false;
    }

    @Override
    protected EosUiViewHolder onCreateView(LayoutInflater inflater, BaseLayoutField baseField) {
        // The list item is built in code with the label style instead of being inflated, and it is
        // kept in mRootView because setAdditionalInfo needs its right icon view.
        mRootView = new EosUiListItem(getContext(),  null, eos.MsThemeResources.eosUiListItemLabelStyle);
        EosUiViewHolderListItem vh = new EosUiViewHolderListItem(mRootView);
        postprocessLayout(vh, baseField);

        return vh;
    }

    @Override
    protected void onViewClick(EosUiViewHolder vh) {
        final ViewTypeBehavior behavior = getBehavior();
        LogCat.v(TAG, "onViewClick behavior=" + behavior);
        if ( behavior != null ) {
            behavior.onClick(this);
        }
    }

    /**
     * Label first, then value, then info icon; each step reads the given baseField's content
     * independently.
     */
    protected void postprocessLayout(EosUiViewHolderListItem vh, BaseLayoutField baseField) {
        setLabel(vh, baseField);
        setDisplayText(vh, baseField);
        setAdditionalInfo(vh, baseField);
    }

    /**
     * All JSON output is decided by the behavior; with no behavior the field adds nothing to
     * outJsonObject.
     */
    @Override
    public void putJsonValue(JsonObject outJsonObject, boolean ignoreLocalErrors, boolean putAllFields) {
        final ViewTypeBehavior behavior = getBehavior();
        LogCat.v(TAG, "putJsonValue behavior=" + behavior + " json= " + outJsonObject + " ignoreLocalErrors= " + ignoreLocalErrors + " saveFavourites=" + putAllFields);
        if ( behavior != null ) {
            behavior.putJsonValue(this, outJsonObject, ignoreLocalErrors, putAllFields);
        }
    }

    protected void setAdditionalInfo(EosUiViewHolder vh, BaseLayoutField baseField) {
        LogCat.v(TAG, "setAdditionalInfo ");
        // If the list item has no right icon view, this does nothing. Otherwise the icon gets the
        // info drawable and a click listener when "additional_info" is present and non-null, and
        // is hidden in both other cases.
        if (mRootView.getRightIconView() != null) {
            if (baseField.getContent().has(ADDITIONAL_INFO)) {
                final JsonElement additional_info = baseField.getContent().get(ADDITIONAL_INFO);
                if (!GsonUtils.isNull(additional_info)) {
                    mRootView.getRightIconView().setImageDrawable(ContextCompat.getDrawable(getContext(),
                            eos.DrawableIds.eos_ui_ic_info_fill));
                    // Each click records a tracking event and opens a new dialog that shows the
                    // info text as HTML, with a button that dismisses it.
                    mRootView.getRightIconView().setOnClickListener(v -> {
                        Tracking.getTracker().trackButtonEvent(getContext().getString(eos.StringIds.eos_ms_tickeos_tracking_product_button_additional_info));
                        final AlertDialog.Builder adb = new AlertDialog.Builder(getContext());
                        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        adb.setView(li.inflate(LayoutIds.eos_ms_tickeos_layoutfield_display, null));
                        adb.setPositiveButton(StringIds.eos_ms_dialog_set, DialogListeners.DISMISS);

                        final AlertDialog dialog = adb.create();
                        // The dialog is shown before findViewById because an AlertDialog builds
                        // its content views only when shown; looking the label up earlier would
                        // find nothing.
                        dialog.show();
                        ((TextView) dialog.findViewById(IdResources.tickeos_layout_field_label)).setText(HtmlCompat.fromHtml(additional_info.getAsString(),HtmlCompat.FROM_HTML_MODE_LEGACY));
                    });
                } else {
                    mRootView.getRightIconView().setVisibility(View.GONE);
                }
            } else {
                mRootView.getRightIconView().setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setBehavior(ViewTypeBehavior typeBehavior) {
        LogCat.w(TAG, "setBehavior behavior=" + typeBehavior);
        mBehavior = typeBehavior;
    }

    @Override
    protected void setDescription() {
        final EosUiViewHolder vh = getViewHolder();
        final BaseLayoutField baseField = getModel();
        // A null or empty description leaves the holder's description unchanged.
        if (baseField.getDescription() != null && !baseField.getDescription().isEmpty()) {
            vh.setDescriptionText(baseField.getDescription());
        }
    }

    protected void setDisplayText(EosUiViewHolderListItem vh, BaseLayoutField baseField) {
        if (baseField.getContent().has(TEXT)) {
            final JsonElement text = baseField.getContent().get(TEXT);
            if (!GsonUtils.isNull(text)) {
                if (isHTML()) {
                    // Integer.MAX_VALUE as the line limit lets long texts show in full instead of
                    // being cut off.
                    vh.setValueTextWithMaxLines(HtmlCompat.fromHtml(text.getAsString(), HtmlCompat.FROM_HTML_MODE_LEGACY), Integer.MAX_VALUE);
                } else {
                    vh.setValueTextWithMaxLines(text.getAsString(), Integer.MAX_VALUE);
                }
                existsValue = true;
            }
        }
    }

    protected void setLabel(EosUiViewHolder vh, BaseLayoutField baseField) {
        // only labels with visible characters are shown
        if (baseField.getLabel() != null && TextUtils.isGraphic(baseField.getLabel())) {
            vh.setHeadlineText(baseField.getLabel());
            exisitsLabel = true;
        }
    }

    @Override
    public boolean isFocusable() {
        return false;
    }

    @Override
    public void setValue(String value) {
        // An externally set value counts as present and is shown through the valid-value path of
        // updateView, which also clears any error text.
        existsValue = true;
        updateView(getViewHolder(), value, 1);
    }

    @Override
    public void setViewDisabledTemporary(boolean disabledTempoarray) {
        // The argument is ignored, so this field is always re-enabled.
        setViewEnabled(true);
    }

    @Override
    protected void updateView(EosUiViewHolder vh, String value, int mode) {
        // mode 1: valid value, mode 2: error text
        if (mode == 1) {
            if (isHTML()) {
                vh.setValueText(HtmlCompat.fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY));
            } else {
                vh.setValueText(value);
            }
            // Clearing the error here means a valid value replaces an earlier error message; modes
            // other than 1 and 2 change nothing.
            vh.setErrorText(null);
        } else if (mode == 2) {
            vh.setErrorText(value);
        }
    }

    @Override
    public void forceSetValue(String value) {
    }
}
