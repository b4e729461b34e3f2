/*
 * Abstract base for one option row: raw text, info and icon keys plus a type and required backend,
 * with per-screen state kept in separate transient fields. getDisplayText and getDisplayInfo fall
 * back to the raw strings until resolveStrings has stored localized ones. Subclasses decide how a
 * row binds to its fragment and whether a backend config offers it.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;

import java.util.Objects;

public abstract class BaseOptionItem {
    public transient InfoOptionFragment cachedRenderer;
    public transient Context context;
    protected String icon = "";
    protected boolean iconTint = true;
    protected String info;
    public transient CharSequence localizedInfo;
    public transient CharSequence localizedText;
    protected String requiredBackend;
    protected String text;
    protected String type;

    public abstract void bindView(InfoOptionFragment infoOptionFragment);

    public abstract boolean isAvailable(BackendConfig backendConfig);

    /**
     * Any PermissiveFilter instance is unclickable whatever the auth type; every other item is
     * clickable unless a subclass overrides this.
     */
    public boolean isClickableFor(AuthType authType) {
        return !(this instanceof PermissiveFilter);
    }

    public boolean isSelectable() {
        return false;
    }

    public final String getIcon() {
        return this.icon;
    }

    public CharSequence getDisplayInfo() {
        // localizedInfo stays null until resolveStrings runs.
        return this.localizedInfo == null ? this.info : this.localizedInfo;
    }

    public final String getRequiredBackend() {
        return this.requiredBackend;
    }

    public CharSequence getDisplayText() {
        return this.localizedText == null ? this.text : this.localizedText;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BaseOptionItem baseOptionItem = (BaseOptionItem) obj;
        // The transient context, renderer and localized texts are ignored, so items of one class
        // with equal raw fields are equal even when resolved with different Resources.
        return Objects.equals(this.type, baseOptionItem.type) && Objects.equals(this.text, baseOptionItem.text) && Objects.equals(this.info, baseOptionItem.info) && Objects.equals(this.icon, baseOptionItem.icon) && Objects.equals(Boolean.valueOf(this.iconTint), Boolean.valueOf(baseOptionItem.iconTint)) && Objects.equals(this.requiredBackend, baseOptionItem.requiredBackend);
    }

    public final String getType() {
        return this.type;
    }

    public final boolean isIconTint() {
        return this.iconTint;
    }

    @Override
    public final int hashCode() {
        // iconTint is hashed out but compared in equals; equal items still hash alike, while items
        // differing only in tint just share a hash.
        return Objects.hash(new Object[]{this.type, this.text, this.info, this.icon, this.requiredBackend});
    }

    public void resolveStrings(Resources resources) {
        // Results go into transient fields, which Java serialization skips, so they must be
        // resolved again after restoring an item.
        this.localizedText = ResourceLookup.getStringOrText(resources, this.text);
        this.localizedInfo = ResourceLookup.getStringOrText(resources, this.info);
    }

    @Override
    public String toString() {
        return "BaseOptionItem{, text=" + this.text + ", info=" + this.info + ", icon='" + this.icon + "'}";
    }
}
