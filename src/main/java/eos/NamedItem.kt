package eos

import android.location.Location

/** A station row of the nearby list: its id, name and position. */
data class NamedItem(val id: String, val name: String, val position: Location?)
