/*
 * Level-based logging contract taking a tag and a nullable message; warn and error also accept a
 * Throwable.
 */
package com.siemens.mobility.common.logging

interface Logger {
    fun verbose(tag: String, message: String?)

    fun debug(tag: String, message: String?)

    fun info(tag: String, message: String?)

    fun warn(tag: String, message: String?)

    fun warn(tag: String, message: String?, throwable: Throwable)

    fun error(tag: String, message: String?)

    fun error(tag: String, message: String?, throwable: Throwable)
}
