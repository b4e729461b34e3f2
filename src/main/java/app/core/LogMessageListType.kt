/*
 * Captures the type List<LogParameter>? so Gson can deserialize parameter lists.
 */
package app.core

import com.google.gson.reflect.TypeToken

class LogMessageListType : TypeToken<List<LogParameter>?>()
