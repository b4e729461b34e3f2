/*
 * The dashboard modes; JourneyOptionsModel parses mode strings into them by exact name.
 */
package app.core

enum class JourneyOptionsType {
    XIXO, BESTPRICE
}
