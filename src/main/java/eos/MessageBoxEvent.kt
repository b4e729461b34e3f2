package eos

/** A tap on a message box: the box's action and the button that was tapped. */
data class MessageBoxEvent(val action: MessageBoxAction, val button: MessageBoxButton)
