package de.rendavia.cibo.fragments.localbeoutstats

import androidx.fragment.app.Fragment

// Stand-in: the development screen this destination opens is not in the sources.
class LocalBeoutStatsFragment : Fragment()
