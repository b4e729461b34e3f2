package de.rendavia.mticket.options.items;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;

import de.rendavia.mticket.backend.structure.Backend;
import de.rendavia.mticket.helper.ResourceUtils;
import de.rendavia.mticket.options.BaseOptionFragment;
import de.rendavia.mticket.session.MobileShopAuthType;

import java.util.Objects;

/**
 * An object representing a option item.
 *
 * <b>NOTE:</b> {@link #text} and {@link #info} may be resolved via
 * {@link #resolveTextAndInfo(Resources)}. If needed you should use
 * {@link #getText()} and {@link #getInfo()} instead of accessing the fields directly.
 */
public abstract class BaseOptionItem {
    /**
     * Non-transient fields form the item's configuration and are what equals and hashCode compare.
     */
    protected String type;
    protected String text;
    protected String info;
    /**
     * Defaults when not configured: an empty icon name and tinting on.
     */
    protected String icon = "";
    protected boolean iconTint = true;
    // optional field
    protected String requiredBackend;
    /**
     * Transient state is kept out of serialization and set from outside; subclasses dereference
     * the context and fragment, so the setters must run before those items are used.
     */
    private transient Context mContext;
    private transient CharSequence mResolvedText;
    private transient CharSequence mResolvedInfo;
    private transient BaseOptionFragment mFragment;

    /**
     * Performs an action for this item.
     *
     * @param fragment The fragment to perform the action.
     */
    public abstract void onAction(@NonNull final BaseOptionFragment fragment);

    /**
     * Returns whether the required licence is active or not.
     *
     * @param backend current backend
     * @return true if active or not required, else false.
     */
    @SuppressWarnings("SameReturnValue")
    public abstract boolean isRequiredLicenceActive(@NonNull final Backend backend);

    /**
     * Returns the visibility state for a given authentication type
     */
    public boolean isVisible(final MobileShopAuthType authType) {
        // Visible for every auth type, including null, unless a subclass narrows it.
        return true;
    }

    public boolean getCheckboxState() {
        // Items without a checkbox report unchecked; toggle items override this.
        return false;
    }

    public Context getContext() {
        return mContext;
    }

    public void setContext(final Context context) {
        mContext = context;
    }

    public BaseOptionFragment getOptionFragment() {
        return mFragment;
    }

    public void setOptionFragment(final BaseOptionFragment fragment) {
        mFragment = fragment;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(final String icon) {
        this.icon = icon;
    }

    public boolean hasIconTint() {
        return iconTint;
    }

    public String getRequiredBackend() {
        return requiredBackend;
    }

    public void setRequiredBackend(final String requiredBackend) {
        this.requiredBackend = requiredBackend;
    }

    public String getType() {
        return type;
    }

    public CharSequence getText() {
        // The resolved value wins once resolveTextAndInfo has produced a non-null result; until
        // then the raw configured string is returned.
        return mResolvedText == null ? text : mResolvedText;
    }

    public CharSequence getInfo() {
        return mResolvedInfo == null ? info : mResolvedInfo;
    }

    public void resolveTextAndInfo(final Resources res) {
        // Each call overwrites both resolved values, so re-resolving with other resources replaces
        // the earlier result.
        mResolvedText = ResourceUtils.resolveStringOrCopy(res, text);
        mResolvedInfo = ResourceUtils.resolveStringOrCopy(res, info);
    }

    @Override
    public String toString() {
        return "BaseOptionItem{, text=" + text + ", info=" + info + ", icon='" + icon + '\'' + '}';
    }

    @Override
    public boolean equals(final Object o) {
        // Only configuration fields take part, and the classes must match exactly, so two
        // different subclasses are never equal even with identical fields.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final BaseOptionItem that = (BaseOptionItem) o;
        return Objects.equals(type, that.type) &&
                Objects.equals(text, that.text) &&
                Objects.equals(info, that.info) &&
                Objects.equals(icon, that.icon) &&
                Objects.equals(iconTint, that.iconTint) &&
                Objects.equals(requiredBackend, that.requiredBackend);
    }

    @Override
    public int hashCode() {
        // iconTint is left out; equal items still hash alike because they share the other five
        // fields.
        return Objects.hash(type, text, info, icon, requiredBackend);
    }
}
