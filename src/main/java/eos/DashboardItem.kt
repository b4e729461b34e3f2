package eos

/** A tappable row of the dashboard list. */
data class DashboardItem(val id: String)
