package de.rendavia.mticket.fragment.backend

import de.rendavia.mticket.backend.structure.Backend

/** Told when a backend row of the list is tapped. */
interface BackendListItemCallback {
    fun onClick(backend: Backend)
}
