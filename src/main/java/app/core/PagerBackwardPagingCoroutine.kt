package app.core

class PagerBackwardPagingCoroutine(private val pagerState: OnboardingViewModel) {
    suspend fun run() {
        val itemSizeDp = LayoutDefaults.ITEM_SIZE_DP

        // page back by one, if there is a page before
        if (pagerState.scrollPosition.currentPage.intValue-1 >= 0)
            // Targets the page before the current one; the check above skips the first page.
            pagerState.scrollToPage(pagerState.scrollPosition.currentPage.intValue-1)
    }
}
