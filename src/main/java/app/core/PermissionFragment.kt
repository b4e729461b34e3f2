/*
 * Shows one permission from a list passed in the arguments, with one fragment instance per
 * permission, and chains instances through navigation. createArguments packs the title, the list,
 * the current index and the grant results gathered so far into a bundle, and onCreateView renders
 * the item at that index. The launcher's result goes to handlePermissionResults, which waits until
 * the fragment is resumed before recording the outcome. advancePermissionRequest then does one of
 * three things: it navigates to a new instance with the next index, it opens a failure screen
 * carrying all results when any result is false, or it pops the whole permission graph.
 */
package app.core

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.fragment.findNavController
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import de.rendavia.mobility.core.ui.SafeNavigationHelper
import javax.inject.Inject
import kotlinx.coroutines.launch

class PermissionFragment : Fragment() {

    /**
     * themeProvider is lateinit and is read while content composes, so it must be set before then
     * or the read throws.
     */
    @Inject
    lateinit var themeProvider: ThemeProvider

    override fun onAttach(context: Context) {
        // This call runs before super.onAttach, so it takes effect before the framework's attach
        // handling.
        DefaultComponentGetter.getComponent(context, ActionHandler7::class.java).onClose(this)
        super.onAttach(context)
    }

    /**
     * Helper that guards the navigation to the next step.
     */
    private val navigationHelper = SafeNavigationHelper(this)

    /**
     * The list is read from the arguments on every access. On API 34 and above the type-safe
     * getter is used, and the !! throws if the list key is missing.
     */
    val permissionList: ArrayList<PermissionItem>
        get() {
            val bundle = requireArguments()
            val list = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                bundle.getParcelableArrayList(EXTRA_PERMISSION_LIST, PermissionItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelableArrayList<PermissionItem>(EXTRA_PERMISSION_LIST)
            }
            return list!!
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider is bound to this fragment's lifecycle at STARTED, so the close item exists
        // and reacts only while the fragment is at least started.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.eos_mob_permission__close, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId == R.id.close) {
                    // The close action pops the whole permission graph inclusively. If that graph
                    // is not on the back stack, popBackStack returns false and the activity is
                    // finished instead.
                    if (!findNavController().popBackStack(R.id.eos_mob_permission__nav_permission_graph, true)) {
                        requireActivity().finish()
                    }
                    return true
                }
                return false
            }
        }, this, Lifecycle.State.STARTED)
    }

    /**
     * Multiple permission request launcher that calls the permission handling callback.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
    ) { permissionResults: Map<String, Boolean> ->
        handlePermissionResults(this, permissionResults)
    }

    /**
     * The shown item is chosen by the index argument, defaulting to 0. An index outside the list
     * throws IndexOutOfBoundsException when the content composes.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = ComposeView(requireContext()).apply {
        setContent {
            permissionList[requireArguments().getInt(EXTRA_PERMISSION_INDEX, 0)].also { item ->
                themeProvider.compose {
                    PermissionComposable(this@PermissionFragment, item).invoke(currentComposer, 0)
                }
            }
        }
    }

    /**
     * These keys are shared by createArguments, the argument reads in this fragment and the
     * failure bundle. Renaming one breaks reading of bundles built with the old key.
     */
    companion object {

        const val EXTRA_PERMISSION_TITLE = "PERMISSION_TITLE"
        const val EXTRA_PERMISSION_LIST = "permissionList"
        const val EXTRA_PERMISSION_INDEX = "permissionIndex"
        const val EXTRA_PERMISSION_RESULTS = "permissionResults"

        /**
         * Assembles the arguments for this permission.
         * @param title the title passed on to the next step
         * @param permissions the list of permissions that are required
         */
        fun createArguments(
            title: String,
            permissions: ArrayList<PermissionItem>,
            index: Int,
            permissionResults: BooleanArray,
        ): Bundle {
            permissions.apply {
                // An empty list or an index outside 0 until size throws IllegalArgumentException;
                // for example, a list of size 3 accepts indexes 0, 1 and 2.
                require(isNotEmpty()) { "permissionList must not be empty" }
                require(index in 0..<size) { "index must be a valid index in permissionList" }
            }
            require(index in 0..<permissions.size) {
                "index must be a valid index in permissionList"
            }

            return Bundle().apply {
                putString(EXTRA_PERMISSION_TITLE, title)
                // The list is copied into a new ArrayList, so later changes to the caller's list
                // do not alter these arguments.
                putParcelableArrayList(EXTRA_PERMISSION_LIST, ArrayList(permissions))
                putInt(EXTRA_PERMISSION_INDEX, index)
                // The results array is not checked against the list length here;
                // advancePermissionRequest copes with a shorter array by using getOrNull.
                putBooleanArray(EXTRA_PERMISSION_RESULTS, permissionResults)
            }
        }

        @JvmStatic
        fun handlePermissionResults(
            fragment: PermissionFragment,
            permissionResults: Map<String, Boolean>,
        ) {
            fragment.lifecycleScope.launch {
                // withResumed defers the step until the fragment is RESUMED, so no navigation is
                // attempted while the fragment is not resumed. Launching in lifecycleScope drops
                // the wait if the fragment is destroyed.
                fragment.lifecycle.withResumed {
                    // An empty result map counts as denied; otherwise every value must be true, so
                    // {A=true, B=false} gives false.
                    val isGranted = permissionResults.isNotEmpty() && !permissionResults.values.contains(false)
                    advancePermissionRequest(fragment, isGranted)
                }
            }
        }

        private fun advancePermissionRequest(fragment: PermissionFragment, isGranted: Boolean) = with(fragment) {
            val initialPermissionResults = requireArguments().getBooleanArray(EXTRA_PERMISSION_RESULTS)
            val permissionListSize = permissionList.size
            // The results are rebuilt to the list's length: the current index gets isGranted, and
            // other indexes copy the previous array where it has an entry or default to false. For
            // example, with size 3, index 1, previous [true] and a grant, the result is [true,
            // true, false].
            val newPermissionResults = BooleanArray(permissionListSize) { index ->
                when {
                    index == requireArguments().getInt(EXTRA_PERMISSION_INDEX, 0) -> isGranted
                    initialPermissionResults != null -> initialPermissionResults.getOrNull(index) ?: false
                    else -> false
                }
            }

            val shownPermissionIndex = fragment.requireArguments().getInt(EXTRA_PERMISSION_INDEX, 0)
            val newPermissionIndex = shownPermissionIndex + 1
            val permissionCount = fragment.permissionList.size
            val navigationHelper = fragment.navigationHelper
            // The next index decides the branch: showing 1 of 3 gives 2 < 3, so another instance
            // is pushed, while showing 2 gives 3 and falls to the final branch.
            if (newPermissionIndex < permissionCount) {
                // More permissions to request
                if (navigationHelper.tryStartNavigation()) {
                    // Navigation happens only when tryStartNavigation returns true. The title's !!
                    // throws if no title was stored.
                    fragment.findNavController().navigate(
                        R.id.eos_mob_permission__nav_action_fragment_permission_to_fragment_permission,
                        createArguments(fragment.requireArguments().getString(EXTRA_PERMISSION_TITLE)!!, fragment.permissionList, newPermissionIndex, newPermissionResults),
                    )
                }
            } else {
                // indexOfFirst returns -1 only when every result is true. Any false entry,
                // including one defaulted for an index that was never answered, leads to the
                // failure screen.
                val failedPermissionIndex = newPermissionResults.indexOfFirst { !it }
                if (failedPermissionIndex >= 0) {
                    // Some permissions failed
                    if (navigationHelper.tryStartNavigation()) {
                        val title = fragment.requireArguments().getString(EXTRA_PERMISSION_TITLE)!!
                        val permissions = fragment.permissionList
                        require(permissions.isNotEmpty()) { "permissionList must not be empty" }
                        require(permissions.size == newPermissionResults.size) { "lists must have the same size" }
                        fragment.findNavController().navigate(
                            R.id.eos_mob_permission__nav_action_fragment_permission_to_fragment_permission_failure,
                            Bundle().apply {
                                putString(EXTRA_PERMISSION_TITLE, title)
                                // The failure bundle carries the title, the list and the results,
                                // but no index key.
                                putParcelableArrayList(EXTRA_PERMISSION_LIST, permissions)
                                putBooleanArray(EXTRA_PERMISSION_RESULTS, newPermissionResults)
                            },
                        )
                    }
                } else {
                    // All permissions granted
                    if (!fragment.findNavController().popBackStack(R.id.eos_mob_permission__nav_permission_graph, true)) {
                        // This branch is reached when every result is true. The graph is popped
                        // inclusively, and the activity finishes only when no matching graph entry
                        // was on the back stack.
                        fragment.requireActivity().finish()
                    }
                }
            }
        }

    }
}
