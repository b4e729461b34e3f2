/*
 * Holds a form's input fields and acts as both its value source and its state map, finding fields
 * by their FormField identity. Field values are saved to and restored from a Bundle as marshalled
 * Parcel bytes, keyed by the field's key.
 */
package app.core

import android.os.Bundle
import android.os.Parcel

class FormManager(@JvmField val fields: List<BaseInputField>) : FormState, FieldStateMap {

    /**
     * This is a linear search that returns the first match, so a duplicate identity hides any
     * later field with it.
     */
    private fun find(field: FormField): BaseInputField? = fields.firstOrNull { it.ident == field }

    override fun getValue(field: FormField): TextValue = find(field)?.value ?: EmptyTextValue.EMPTY

    override fun get(field: FormField): TypedParcelable? = find(field)?.state

    /**
     * Unknown fields are ignored. The state is always stored, but it is redrawn only after
     * errorShown has been set.
     */
    override fun put(field: FormField, state: TypedParcelable) {
        val input = find(field) ?: return
        input.state = state
        if (input.errorShown) {
            input.showError(state.value ?: ValidLabel.INSTANCE)
        }
    }

    fun saveState(): Bundle = Bundle().apply {
        for (field in fields) {
            val parcel = Parcel.obtain()
            field.value.writeToParcel(parcel, 0)
            putByteArray(field.ident.key, parcel.marshall())
            parcel.recycle()
        }
    }

    fun restoreState(state: Bundle) {
        for (field in fields) {
            // Fields with no saved entry keep their current value.
            val bytes = state.getByteArray(field.ident.key) ?: continue
            val parcel = Parcel.obtain()
            parcel.unmarshall(bytes, 0, bytes.size)
            // Rewinds the parcel so that reading starts from its first byte.
            parcel.setDataPosition(0)
            field.value = TextValue.CREATOR.createFromParcel(parcel)
            parcel.recycle()
        }
    }
}
