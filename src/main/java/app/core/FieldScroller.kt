package app.core

import android.widget.ScrollView

/**
 * Scrolls a form to its first invalid field.
 */
object FieldScroller {

    /**
     * The offset is the field's bottom inside its block plus the heights of all earlier blocks,
     * so the blocks must be stacked from the top of the scroll content. Without an invalid field
     * nothing scrolls.
     */
    @JvmStatic
    fun scrollToFirstError(fieldHandler: FieldHandler2?, scrollView: ScrollView) {
        val blocks = fieldHandler?.layoutManagers ?: return
        for ((index, block) in blocks.withIndex()) {
            val error = block.layoutFieldManagerList.firstOrNull { !it.isHidden && it.controller.isInvalid } ?: continue
            var height = error.hostView.bottom
            for (i in 0 until index) {
                height += blocks[i].height
            }
            scrollView.scrollTo(0, height)
            return
        }
    }
}
