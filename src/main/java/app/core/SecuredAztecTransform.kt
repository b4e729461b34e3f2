/*
 * Collects the upstream resource flow through SecuredAztecCollector, so downstream receives only
 * raw byte arrays or the fallback.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SecuredAztecTransform(
    private val upstream: Flow<Resource<ByteArray>>,
    private val secured: Boolean,
    private val fallback: AztecCode.Raw
) {

    suspend fun run(downstream: FlowCollector<ByteArray>) {
        upstream.collect(SecuredAztecCollector(downstream, secured, fallback))
    }
}
