/*
 * Scrolls the pager, without animation, to the page after the given index.
 */
package app.core

import androidx.compose.foundation.pager.PagerState

class OnboardingPageAdvance(private val owner: PagerState, private val pageIndex: Int) {

    suspend operator fun invoke() {
        val newPage = pageIndex + 1
        owner.scrollToPage(newPage)
    }
}
