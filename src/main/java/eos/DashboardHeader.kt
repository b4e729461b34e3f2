/*
 * Sealed header state whose only case, None, means no header.
 */
package eos

sealed class DashboardHeader {
    object None : DashboardHeader()
}
