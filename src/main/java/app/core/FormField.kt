/*
 * Identifies a form field by its key; fields with equal keys are equal.
 */
package app.core

data class FormField(val key: String)
