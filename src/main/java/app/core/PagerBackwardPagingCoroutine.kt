package app.core

class PagerBackwardPagingCoroutine(private val pagerState: OnboardingViewModel) {
    suspend fun run() {
        val itemSizeDp = LayoutDefaults.ITEM_SIZE_DP

        // page back by one, if there is a page before
        if (pagerState.pageCount()-1 >= 0)
            // Targets the last page index; the check above skips pagers with no pages.
            pagerState.scrollToPage(pagerState.pageCount()-1)
    }
}
