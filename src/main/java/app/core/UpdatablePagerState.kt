/*
 * A pager state whose page count is read from a replaceable lambda, plus a Saver that stores page,
 * offset fraction and count.
 */
package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver

class UpdatablePagerState(
    initialPage: Int,
    initialPageOffsetFraction: Float,
    updatedPageCount: () -> Int,
) : BasePagerState(initialPage, initialPageOffsetFraction) {

    /**
     * The lambda is held in Compose state, so assigning a new one makes readers of pageCount
     * observe the change.
     */
    val pageCountState: MutableState<() -> Int> = mutableStateOf(updatedPageCount)

    override val pageCount: Int
        get() = pageCountState.value.invoke()

    companion object {
        // Restore fixes the count to the saved number. Saving [2, 0.5f, 7] restores page 2 at
        // offset 0.5 with a lambda that always returns 7.
        @JvmField
        val Saver: Saver<UpdatablePagerState, *> = listSaver(
            save = {
                listOf(it.currentPage, it.currentPageOffsetFraction, it.pageCount)
            },
            restore = {
                UpdatablePagerState(
                    initialPage = it[0] as Int,
                    initialPageOffsetFraction = it[1] as Float,
                    updatedPageCount = { it[2] as Int },
                )
            },
        )
    }
}
