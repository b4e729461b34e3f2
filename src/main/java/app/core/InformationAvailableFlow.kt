/*
 * Presents the inner ContactSaveFlow as a Boolean flow, emitting for each inner value whether its
 * data is non-empty.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InformationAvailableFlow(
  private val innerFlow: ContactSaveFlow): Flow<Boolean> {

  override suspend fun collect(collector: FlowCollector<Boolean>) {
    innerFlow.collect(InformationAvailableCollector(
      collector = collector
    ))
  }

}
