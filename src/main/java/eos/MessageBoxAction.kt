/*
 * Actions a message box tap can report in a MessageBoxEvent; MessageBoxAdapter picks one per box
 * type.
 */
package eos

sealed class MessageBoxAction {
    object Info : MessageBoxAction()

    object CheckOut : MessageBoxAction()

    object Sync : MessageBoxAction()

    class Details : MessageBoxAction()

    data class Problem(val problem: CheckInProblem) : MessageBoxAction()
}
