/*
 * Supplies three coroutine dispatchers through separate getters, so callers can pick where each
 * kind of work runs.
 */
package app.core;

import kotlinx.coroutines.CoroutineDispatcher;

public interface ServiceProvider7
{
  CoroutineDispatcher getDataSource();

  CoroutineDispatcher getDataStore();

  CoroutineDispatcher getDataFactory();
}
