package app.core

import android.app.Activity
import androidx.viewpager.widget.ViewPager

/**
 * Follows the ticket pager's page; the page indicator forwards its page events here.
 */
class TicketPageChangeListener : ViewPager.OnPageChangeListener {
    @JvmField
    var activity: Activity? = null

    @JvmField
    var pageCount: Int = 0

    @JvmField
    var currentPage: Int = 0

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        currentPage = position
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
