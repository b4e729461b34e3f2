/*
 * Gson type token for reading JSON into a list of storage entries.
 */
package app.core

internal class ItemListType : com.google.gson.reflect.TypeToken<List<StorageEntry>>()
