package app.core

import androidx.annotation.DrawableRes

/**
 * A picture given by its drawable resource.
 */
data class ResourceImage(@DrawableRes val id: Int)
