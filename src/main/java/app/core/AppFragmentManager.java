/*
 * Declares a final FragmentManager subclass that adds no members.
 */
package app.core;

import androidx.fragment.app.FragmentManager;

public final class AppFragmentManager extends FragmentManager
{}
