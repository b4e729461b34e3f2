/*
 * Which side of a message box a tap came from; taps on the whole box are reported as LEFT.
 */
package eos

enum class MessageBoxButton {
    LEFT,
    RIGHT,
}
