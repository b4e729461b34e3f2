package eos

import app.core.AppConfig
import app.core.PreferenceSetting
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/** The configuration key's value now and again after each configuration change. */
fun <T> AppConfig.observe(key: PreferenceSetting<T>): Flow<T> =
    getConfigChangedFlow.onStart { emit(Unit) }.map { get(key) }
