/*
 * Marks the field's error as shown, then displays its state's value, or ValidLabel.INSTANCE when
 * that value is null.
 */
package app.core

class FieldVisitor {
    fun visit(field: BaseInputField) {
        field.errorShown = true
        field.state?.let { field.showError(it.value ?: ValidLabel.INSTANCE) }
    }
}
