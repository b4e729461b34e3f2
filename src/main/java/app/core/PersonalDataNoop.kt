/*
 * Declares a class with no members that implements ActionMarker.
 */
package app.core

class PersonalDataNoop : ActionMarker
