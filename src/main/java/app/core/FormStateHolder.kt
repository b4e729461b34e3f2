/*
 * Connects input fields to a validator. It owns the FormManager, registers itself as each field's
 * callbacks, and validates on focus loss and on value change. A saved bundle is held until
 * setForms supplies fields and is then applied once.
 */
package app.core

import android.os.Bundle
import android.os.Parcelable

class FormStateHolder : SelectionCallbacks {

    @JvmField
    var validator: FieldValidator? = null

    var savedState: Parcelable? = null
        private set

    private var manager: FormManager? = null

    val hasForms: Boolean
        get() = manager != null

    val formManager: FormManager
        get() = checkNotNull(manager) { "forms not set" }

    fun restoreState(savedInstanceState: Bundle?) {
        // This only stores the bundle; it has to run before setForms for the values to be
        // restored.
        savedState = savedInstanceState?.getParcelable("FormUiManager.FORM")
    }

    fun setForms(forms: List<BaseInputField>?) {
        // Old fields are detached first so they stop reporting to this holder.
        manager?.fields?.forEach { it.callbacks = null }
        manager = forms?.let { FormManager(it) }
        forms?.forEach { it.callbacks = this }
        val state = savedState
        // A saved state that is not a Bundle is kept but never applied.
        if (forms != null && state is Bundle) {
            // Cleared before restoring, so a later setForms cannot apply the same values again.
            savedState = null
            formManager.restoreState(state)
        }
    }

    override fun onFocusChanged(field: FormField, hasFocus: Boolean) {
        val manager = manager ?: return
        if (!hasFocus) {
            // Leaving a field turns on its error display before it is validated.
            manager.fields.firstOrNull { it.ident == field }?.errorShown = true
            validator?.validateField(manager, field)?.applyTo(manager)
        }
    }

    override fun onValueChanged(field: FormField) {
        val manager = manager ?: return
        validator?.validateField(manager, field)?.applyIfPresent(manager)
    }
}
