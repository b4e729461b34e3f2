/*
 * Icon source backed by one drawable resource id; each getIcon call loads that drawable for the
 * given context through AppCompatResources.
 */
package app.core

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

/**
 * A picture given by its drawable resource.
 */
data class ResourceImage(@DrawableRes val id: Int) : IconProvider {
    override fun getIcon(context: Context): Drawable? = AppCompatResources.getDrawable(context, id)
}
