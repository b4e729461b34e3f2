/*
 * Each method maps one Logger level onto the matching android.util.Log call after building the
 * tag.
 */
package com.siemens.mobility.common.logging

import android.util.Log

/**
 * Writes to logcat; a non-null tagPrefix is put in front of every tag.
 */
class LogCatLogger(private val tagPrefix: String? = null) : Logger {
    /**
     * With prefix "App." the tag Net becomes App.Net; no separator is added.
     */
    private fun tag(tag: String) = if (tagPrefix != null) "$tagPrefix$tag" else tag

    override fun verbose(tag: String, message: String?) {
        // toString turns a null message into the text null.
        Log.v(tag(tag), message.toString())
    }

    override fun debug(tag: String, message: String?) {
        Log.d(tag(tag), message.toString())
    }

    override fun info(tag: String, message: String?) {
        Log.i(tag(tag), message.toString())
    }

    override fun warn(tag: String, message: String?) {
        Log.w(tag(tag), message.toString())
    }

    override fun warn(tag: String, message: String?, throwable: Throwable) {
        // With a throwable the message is passed on unchanged.
        Log.w(tag(tag), message, throwable)
    }

    override fun error(tag: String, message: String?) {
        Log.e(tag(tag), message.toString())
    }

    override fun error(tag: String, message: String?, throwable: Throwable) {
        Log.e(tag(tag), message, throwable)
    }
}
