package de.rendavia.cibo.fragments.localbeoutstats

import androidx.fragment.app.Fragment

// The development screen this destination opens (job 57) is not in the sources: an empty screen for now.
class LocalBeoutStatsJourneysFragment : Fragment()
