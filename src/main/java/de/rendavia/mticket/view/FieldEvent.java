package de.rendavia.mticket.view;

import android.os.Bundle;

import de.rendavia.mticket.view.viewtypes.ViewType;

/**
 * Container representing an event that leads to
 * modification of field's view/value.
 */
public class FieldEvent {

    /**
     * Global scope. All product fields/viewtypes should respond.
     */
    public static final int SCOPE_GLOBAL = 0;

    /**
     * SubProduct scope. Only fields inside one quantigroup should respond.
     */
    public static final int SCOPE_SUBPRODUCT = 1;

    /**
     * Action to be done on affected viewtypes.
     */
    private String mAction;

    /**
     * List of extras to pass to the ViewTypes with event.
     */
    private Bundle mExtras;

    /**
     * Scope of affected views.
     */
    private int mScope = SCOPE_GLOBAL;

    /**
     * Source of event.
     */
    private ViewType mSource;

    /**
     * Leaves action, source and extras null and the scope GLOBAL.
     */
    public FieldEvent() {
    }

    /**
     * Convert scope to string.
     *
     * @return Scope as string.
     */
    private String scopeToString(int scope) {
        // Unknown scope values print as their number; for example, 5 gives "5".
        switch (scope) {
            case SCOPE_GLOBAL:
                return "GLOBAL";
            case SCOPE_SUBPRODUCT:
                return "SUBPRODUCT";
            default:
                return Integer.toString(scope);
        }
    }

    /**
     * @return the action
     */
    public String getAction() {
        return mAction;
    }

    public Bundle getExtras() {
        return mExtras;
    }

    /**
     * @return the scope
     */
    public int getScope() {
        return mScope;
    }

    /**
     * @return the source
     */
    public ViewType getSource() {
        return mSource;
    }

    /**
     * Initialize Extras as "instance Bundle".
     * If such is not initialized yet, the new one will be created.
     *
     * @return new or already instantiated Extras object
     */
    public Bundle initExtras() {
        // Created lazily. Later calls return the same Bundle, so extras put into it stay on this
        // event.
        return mExtras == null ? (mExtras = new Bundle()) : mExtras;
    }

    /**
     * @param action to set
     */
    public void setAction(String action) {
        this.mAction = action;
    }

    /**
     * @param extras the extras to set
     */
    public void setExtras(Bundle extras) {
        // Passing null clears the extras; the next initExtras call then creates a fresh Bundle.
        this.mExtras = extras;
    }

    /**
     * @param scope the scope to set
     */
    public void setScope(int scope) {
        this.mScope = scope;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FieldEvent{");
        sb.append("scp=");
        sb.append(scopeToString(mScope));
        sb.append(", act='");
        sb.append(mAction);
        sb.append('\'');
        sb.append(", ");

        // Only records whether extras exist, not their contents. The source is never printed.
        if (mExtras != null) {
            sb.append("(has extras)}");
        } else {
            sb.append("}");
        }
        return sb.toString();
    }

    /**
     * These constructors keep the default GLOBAL scope and leave extras null.
     */
    public FieldEvent(ViewType source, String action) {
        mSource = source;
        mAction = action;
    }

    public FieldEvent(ViewType source) {
        mSource = source;
    }

    public FieldEvent(String action) {
        mAction = action;
    }
}
