/*
 * Maps each emitted value, cast to DocumentState, to whether its data is non-empty, and forwards
 * that Boolean.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

class InformationAvailableCollector<T>(
  private val collector: FlowCollector<Boolean>): FlowCollector<T> {

  override suspend fun emit(value: T) {
    collector.emit(
      value = (value as DocumentState).data.isNotEmpty()
    )
  }
}
