/*
 * Gives Java callers a static entry point that fetches the MainComponent registered in
 * ComponentLocator for a Context.
 */
package de.rendavia.mticket.di.product

import android.content.Context
import de.rendavia.mticket.di.core.ComponentLocator

object MainComponentLocator {

    @JvmStatic
    fun getMainComponent(context: Context): MainComponent {
        return ComponentLocator.getComponent<MainComponent>(context)
    }
}
