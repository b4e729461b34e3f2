/*
 * Shows one purchased ticket, either a regular ticket or a best-price ticket, chosen by which JSON
 * extra the launching intent carries. onCreate builds the matching presenter and starts loading
 * it. The TicketScreen overrides inflate and fill the screen: showTicket picks a layout, binds the
 * view fields and starts the refresh loop, and updateHeader relies on those fields to build the
 * header, the week colour, the ticket pager and the activation button text. A refresh loop is
 * driven by refreshHandler, refreshRunnable and nextRefreshDate: it fires just after the current
 * ticket state ends, stops when the window loses focus and resumes when focus returns.
 */
package de.rendavia.mticket.ticket

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.util.Base64
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import de.rendavia.mticket.LibraryIntentBuilder
import de.rendavia.mticket.TickeosLibrary
import de.rendavia.mticket.common.GraphicUtils
import de.rendavia.mticket.ticket.pager.TicketPager
import de.rendavia.mticket.view.pageindicator.TickeosCirclePageIndicator
import app.core.AnalogClockElement
import app.core.AnimatedImageElement
import app.core.BackendRegistry
import app.core.BestPriceTicketPresenter
import app.core.Border
import app.core.BorderedTextView
import app.core.ClockView
import app.core.ColorBox
import app.core.ColorResources
import app.core.CountdownCounter
import app.core.CountdownSecurityElement
import app.core.CountupSecurityElement
import app.core.DotsIndicatorStyle
import app.core.DotsIndicatorView
import app.core.DrawableResources
import app.core.ErrorDialogFactory
import app.core.FileUtils
import app.core.FinishOnClickListener
import app.core.GradientColorStyle
import app.core.GyroscopeImageHeaderContent
import app.core.GyroscopeImageView
import app.core.JsonSupport
import app.core.LibraryInternal
import app.core.LogMessage
import app.core.LogParameter
import app.core.LogSink
import app.core.MediaItem
import app.core.Logger2
import app.core.NavigationHost
import app.core.NetworkTimeUtils
import app.core.PreferenceKey
import app.core.PreferencesHelper
import app.core.ProductFragment
import app.core.ReceiptFragment
import app.core.ResourceLookup
import app.core.ServiceLocator
import app.core.Spannable2
import app.core.SymmetricDecryptor
import app.core.TextElement
import app.core.Ticket3
import app.core.TicketHeader
import app.core.TicketHeader2
import app.core.TicketHeaderFactory
import app.core.TicketHeaderView
import app.core.PurchaseDetails
import app.core.TicketMetaRepositoryWrapper
import app.core.TicketPageChangeListener
import app.core.TicketPagerAdapter2
import app.core.TicketScreenPresenter
import app.core.TicketPresenterImpl
import app.core.TicketRepositoryWrapperImpl
import app.core.TicketScreen
import app.core.ThemeHelper
import app.core.WeekColor
import eos.uptrade.ui_components.EosUiButton
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject

/**
 * Activity for displaying a ticket.
 */
open class TickeosTicketActivity : NavigationHost(), View.OnClickListener, TicketScreen {

    /**
     * Bound in showTicket from the inflated layout; updateHeader dereferences it with !!, so
     * showTicket has to run before updateHeader.
     */
    @JvmField
    var ticketPager: TicketPager? = null

    /**
     * Shown or hidden together with the activation action in setActivationVisible; stays null when
     * the chosen layout has no grp_navigation view, and every use checks for that.
     */
    @JvmField
    var navigationGroup: ViewGroup? = null

    /**
     * Clicks reach onClick, and from there presenter.activate, only while
     * setActivationVisible(true) has attached this activity as its listener; updateHeader may
     * replace its text with the return-trip label.
     */
    @JvmField
    var activationButton: EosUiButton? = null

    /**
     * Always toggled opposite to ticketView by setLoadingVisible, so exactly one of the two is
     * visible once both exist.
     */
    @JvmField
    var loadingLayout: ViewGroup? = null

    @JvmField
    var ticketView: ViewGroup? = null

    /**
     * Created lazily on the thread that calls scheduleRefresh and set back to null when the window
     * loses focus, so the next scheduleRefresh builds a fresh one.
     */
    @JvmField
    var refreshHandler: Handler? = null

    /**
     * The single pending refresh; scheduleRefresh removes the previous one before replacing it, so
     * repeated scheduling on the same handler leaves only one queued.
     */
    @JvmField
    var refreshRunnable: Runnable? = null

    /**
     * End of the current ticket state plus 500 ms; onStart compares it with network time to catch
     * a refresh moment that passed while the activity was stopped.
     */
    @JvmField
    var nextRefreshDate: Date? = null

    /**
     * Filled by ServiceLocator injection at the start of onCreate, before initTickeosTicket hands
     * it to TicketPresenterImpl.
     */
    @Inject
    lateinit var timeSource: NetworkTimeUtils

    /**
     * Assigned once in onCreate; most later callbacks use it with !!, so they depend on onCreate
     * having found one of the two ticket extras.
     */
    @JvmField
    var presenter: TicketScreenPresenter? = null

    /**
     * Either a TicketHeaderView that is rebound in place, or a plain ViewGroup whose children
     * updateHeader rebuilds on every call.
     */
    @JvmField
    var headerView: ViewGroup? = null

    /**
     * Library initialisation and injection run before super.onCreate, so timeSource is ready when
     * a presenter is built. The theme is also set before super.onCreate, so it applies to
     * everything inflated later. Orientation is locked to portrait.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    final override fun onCreate(savedInstanceState: Bundle?) {
        LibraryInternal.initialize(this)
        ServiceLocator.get(applicationContext).inject(this)

        setTheme(ThemeHelper.getTheme(this))
        super.onCreate(savedInstanceState)

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        val extras = intent.extras
        // Keys are checked in order: a "ticket" extra wins even if "bestpriceTicket" is also
        // present, and each branch returns, so only one presenter is ever created.
        if (null != extras) {
            val ticketJson = extras.getString("ticket")
            if (ticketJson != null) {
                initTickeosTicket(ticketJson)
                return
            }

            val bestPriceTicketJson = extras.getString("bestpriceTicket")
            if (bestPriceTicketJson != null) {
                initBestPriceTicket(bestPriceTicketJson)
                return
            }
        }

        // Reached when there are no extras or when neither key holds a string; the screen cannot
        // work without a presenter.
        throw RuntimeException("No ticket_id found. You have to provide this argument here.")
    }

    /**
     * Builds the presenter from the best-price JSON and starts loading at once, so load always
     * runs before onResume calls resume.
     */
    private fun initBestPriceTicket(bestPriceTicketJson: String) {
        presenter = BestPriceTicketPresenter(this, this, bestPriceTicketJson)
        presenter!!.load()
    }

    /**
     * Wires the regular ticket JSON with the metadata and ticket repository wrappers and the
     * injected network time source, then starts loading.
     */
    private fun initTickeosTicket(ticketJson: String) {
        presenter = TicketPresenterImpl(
            this,
            applicationContext,
            ticketJson,
            TicketMetaRepositoryWrapper(this),
            TicketRepositoryWrapperImpl(this),
            timeSource
        )
        presenter!!.load()
    }

    /**
     * Returning false suppresses the overflow menu entirely when neither action is allowed.
     * Otherwise each item's visibility follows its own flag. For example, canBuyAgain true and
     * canRequestReceipt false inflates the menu with only "buy again" visible.
     */
    final override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val isBuyAgainAllowed = presenter!!.canBuyAgain()
        val isRequestReceiptAllowed = presenter!!.canRequestReceipt()

        if (!isBuyAgainAllowed && !isRequestReceiptAllowed) {
            return false
        }
        menuInflater.inflate(R.menu.eos_ms_ticket_actions, menu)

        val requestReceiptItem = menu.findItem(R.id.action_request_receipt)
        if (requestReceiptItem != null) {
            requestReceiptItem.isVisible = isRequestReceiptAllowed
        }
        val buyAgainItem = menu.findItem(R.id.action_buy_again)
        if (buyAgainItem != null) {
            buyAgainItem.isVisible = isBuyAgainAllowed
        }
        return true
    }

    /**
     * A TicketHeaderView is given the chance to release what it holds; any other header container
     * is only dropped from the field.
     */
    final override fun onDestroy() {
        val header = headerView
        if (header is TicketHeaderView) {
            header.release()
        } else {
            headerView = null
        }
        super.onDestroy()
    }

    /**
     * Home acts as back. Both menu actions launch a library screen with FLAG_ACTIVITY_CLEAR_TOP
     * and then finish this activity, so the ticket screen leaves the back stack. When the
     * presenter has no purchase id or product data, the click is still consumed and nothing
     * happens.
     */
    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId == android.R.id.home) {
            onBackPressed()
            return true
        } else if (itemId == R.id.action_request_receipt) {
            val purchaseId = presenter!!.getPurchaseId()
            if (purchaseId != null) {
                val b = LibraryIntentBuilder()
                b.getExtras().putString(ReceiptFragment.ARG_PURCHASE_ID, purchaseId)
                b.setAction(TickeosLibrary.LibraryAction.SHOW_REQUEST_RECEIPT)
                val intent = b.buildIntent(this)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finish()
            }
            return true
        } else if (itemId == R.id.action_buy_again) {
            val productData = presenter!!.getProductData()
            if (productData != null) {
                val b = LibraryIntentBuilder()
                b.getExtras().putParcelable(ProductFragment.TICKET_ACTION_KEY, productData)
                // Marks the product screen launch as coming from a re-purchase of this ticket.
                b.getExtras().putString("origin", "rebuy_ticket")
                b.setAction(TickeosLibrary.LibraryAction.SHOW_PRODUCT_SCREEN)
                val intent = b.buildIntent(this)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finish()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    final override fun onResume() {
        super.onResume()
        // Runs after super.onResume, and only once onCreate has already called load.
        presenter!!.resume()
    }

    /**
     * Chooses the layout from the ticket content: no content or an unmatched header gives the
     * default layout, type "vdv" gives the vdv layout, and a TicketHeader header gives layout 2.
     * For example, content of type "ipsi" with a TicketHeader2 header falls through to the default
     * layout.
     */
    final override fun showTicket(ticket: Ticket3, ticketItem: PurchaseDetails) {
        PreferencesHelper.getLong2(this, PreferenceKey.TICKEOS_VERSION_DATE, 0)
        if (ticketItem.content != null) {
            if ("vdv" == ticketItem.content.type) {
                setContentView(R.layout.eos_ms_tickeos_ticket_activity_vdv)
            } else if (ticketItem.content.header is TicketHeader) {
                setContentView(R.layout.eos_ms_tickeos_ticket_activity2)
            } else {
                setContentView(R.layout.eos_ms_tickeos_ticket_activity)
            }
        } else {
            setContentView(R.layout.eos_ms_tickeos_ticket_activity)
        }

        val toolbar = findViewById<Toolbar>(R.id.tickeos_toolbar)
        // True when the ticket is not an external entitlement and either the backend supports
        // receipt requests and a purchase id exists, or it supports re-purchase and a check-in
        // action exists. Here it only decides whether the toolbar shows the up arrow.
        val showCheckInButton = !ticket.isExternalEntitlement()
                && ((BackendRegistry.getCurrentBackend().hasRequestReceipt() && ticket.getPurchaseId() != null)
                || (BackendRegistry.getCurrentBackend().hasRepurchaseTicket() && ticket.findCheckInAction() != null))

        if (toolbar != null) {
            setSupportActionBar(toolbar)
            if (showCheckInButton) {
                supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            } else {
                supportActionBar!!.setDisplayHomeAsUpEnabled(false)
            }
        }
        navigationGroup = findViewById(R.id.grp_navigation)
        activationButton = findViewById(R.id.btn_activation)
        ticketPager = findViewById(R.id.tickeos_ticket_pager)
        loadingLayout = findViewById(R.id.tickeos_loading_layout)
        ticketView = findViewById(R.id.tickeos_ticket_view)
        // For "ipsi" content, or a TicketHeader marked fixed, the pager's BELOW rule is set to
        // anchor 0, which RelativeLayout treats as no rule, so the pager is no longer placed under
        // the header.
        if (ticketItem.content != null) {
            if ("ipsi" == ticketItem.content.type) {
                ticketItem.content.markIpsi()
                val layoutParams = ticketPager!!.layoutParams as RelativeLayout.LayoutParams
                layoutParams.addRule(RelativeLayout.BELOW, 0)
            }
            val header = ticketItem.content.header
            if ((header is TicketHeader) && header.isFixed) {
                val layoutParams = ticketPager!!.layoutParams as RelativeLayout.LayoutParams
                layoutParams.addRule(RelativeLayout.BELOW, 0)
            }
        }
        headerView = findViewById(R.id.tickeos_ticket_header)
        ticketPager!!.setOnWebviewClickListener(this)
        ticketPager!!.setBackgroundColor(ColorResources.Impl.getColor(this, R.color.eos_ms_tickeos_text_white))

        val win = window

        // In night mode the backend's dark status-bar drawable name is used, otherwise the light
        // one; either name is resolved to a drawable resource id at runtime.
        val nightModeFlags = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        val resId = if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) ResourceLookup.getResourceId(resources, BackendRegistry.getCurrentBackend().getStatusBarFileDark(), "drawable")
        else ResourceLookup.getResourceId(resources, BackendRegistry.getCurrentBackend().getStatusBarFile(), "drawable")

        val backgroundDrawable: Drawable? = DrawableResources.Impl.getDrawable(resources, resId, theme)
        // Lets the window draw the system bar areas itself, so the drawable set next shows behind
        // them.
        win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        win.setBackgroundDrawable(backgroundDrawable)

        // Each showTicket restarts the refresh loop from the newly shown ticket state.
        scheduleRefresh(ticket, ticketItem)
    }

    /**
     * Runs in four regions: header, week colour, pager and activation. It dereferences ticketPager
     * with !!, so showTicket must already have inflated the layout. Repeated calls rebuild the
     * plain header and reuse the pager adapter, refreshing it.
     */
    final override fun updateHeader(
        ticket: Ticket3,
        ticketItem: PurchaseDetails,
        aztecData: String?
    ) {
        // region Header set up

        if (headerView != null) {
            // A TicketHeaderView receives the ticket and its state, then binds an editor made from
            // the ticket state at the header's warn time.
            if (headerView is TicketHeaderView) {
                (headerView as TicketHeaderView).ticketData = ticket
                (headerView as TicketHeaderView).ticketState = ticketItem

                val header = (headerView as TicketHeaderView).ticketHeader
                val now = ticket.getTicketState(headerView!!.context, header.warnTime)
                (headerView as TicketHeaderView).bindTicket(now.createEditor(header))
            } else {
                // Clearing first keeps repeated updates from stacking old header rows on top of
                // each other.
                headerView!!.removeAllViews()
                val container = headerView
                // This path requires the template header to be a TicketHeader2; any other type
                // throws here.
                val ticketHeader = ticketItem.content.header as TicketHeader2
                val warnTime = ticketHeader.warnTime
                val state = ticket.getTicketState(this, warnTime)
                val content = state.createLayout(ticketHeader)
                // Images are copied into a new map, which the media columns below look up by key.
                val images = HashMap(ticketItem.content.images)

                val headerLayout = LinearLayout(this)
                headerLayout.orientation = LinearLayout.VERTICAL
                headerLayout.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                TicketHeaderFactory.applyBackground(headerLayout, content.background)

                val rows = content.rows
                if (rows != null) {
                    for (row in rows) {
                        val rowLayout = LinearLayout(this)
                        rowLayout.orientation = LinearLayout.HORIZONTAL
                        rowLayout.layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        val rowBackground = row.background
                        if (rowBackground != null) {
                            TicketHeaderFactory.applyBackground(rowLayout, rowBackground)
                        }

                        // Column widths are percentages. A sum other than 100 is only logged and
                        // the row is still built. Because no weightSum is set, the weights share
                        // the row in proportion, so widths of 30 and 60 end up as one third and
                        // two thirds.
                        val columns = row.columns
                        var totalWidth = 0
                        for (column in columns) {
                            totalWidth += column.width
                        }
                        if (totalWidth != 100) {
                            Logger2.error("TicketHeaderFactory", "TicketHeaderContent width does not add up to 100.")
                        }

                        for (column in columns) {
                            val rowHeight = row.height
                            // Each column type maps to one view; unknown types give null and are
                            // skipped. Any exception during creation, including a null state end
                            // or begin hit by !!, is logged and reported as
                            // ticket_display_failure. Only that column is dropped, and the rest of
                            // the header is still built.
                            val view: View? = try {
                                when (column) {
                                    is CountdownSecurityElement -> {
                                        // The countdown counts toward the end of the current
                                        // ticket state and starts blinking straight away.
                                        val endTime = state.end!!.time
                                        val countdownView = CountdownCounter(this, column, Border(column.borderColor, column.borderWidth))
                                        countdownView.remainingMillis = -1L
                                        countdownView.endTimeMillis = endTime
                                        TicketHeaderFactory.applyTextStyle(countdownView, column)
                                        countdownView.toggleBlink(true)
                                        countdownView
                                    }
                                    is CountupSecurityElement -> TicketHeaderFactory.createBorderedLabel(column, this, warnTime, state.begin!!.time)
                                    is TextElement -> {
                                        val textView = BorderedTextView(this, Border(column.borderColor, column.borderWidth))
                                        textView.text = column.text
                                        TicketHeaderFactory.applyTextStyle(textView, column)
                                        textView
                                    }
                                    is ColorBox -> {
                                        val colorView = View(this)
                                        colorView.setBackgroundColor(GraphicUtils.parseColor(column.color))
                                        colorView
                                    }
                                    is GradientColorStyle -> TicketHeaderFactory.createGradientView(column, this)
                                    is AnalogClockElement -> ClockView(this, GraphicUtils.parseColor(column.color))
                                    is MediaItem -> when (column) {
                                        is AnimatedImageElement -> TicketHeaderFactory.createTicketHeader(column, this, images)
                                        is GyroscopeImageHeaderContent -> GyroscopeImageView(this, TicketHeaderFactory.getDrawable(this, column.key, images))
                                        else -> {
                                            val imageView = ImageView(this)
                                            imageView.setImageDrawable(TicketHeaderFactory.getDrawable(this, column.key, images))
                                            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                                            imageView
                                        }
                                    }
                                    is DotsIndicatorStyle -> DotsIndicatorView(rowHeight, this, column)
                                    else -> null
                                }
                            } catch (e: Exception) {
                                val message = "Creation of view \"" + column.typeName + "\" for Ticket failed. " +
                                        e.javaClass.simpleName + ": " + e.message
                                Logger2.error("TicketHeaderFactory", "createView: $message")
                                val logMessage = LogMessage("ticket_display_failure", message, LogParameter("ticket_id", ""))
                                LogSink(this).report(logMessage)
                                null
                            }

                            if (view != null) {
                                // A width of 25 gives weight 0.25 with a base width of 0; each
                                // margin goes through the same pixel conversion as the row height.
                                val weight = column.width / 100.0f
                                val params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, weight)
                                params.setMargins(
                                    GraphicUtils.convertPixToDip(column.marginLeft.toFloat(), this),
                                    GraphicUtils.convertPixToDip(column.marginTop.toFloat(), this),
                                    GraphicUtils.convertPixToDip(column.marginRight.toFloat(), this),
                                    GraphicUtils.convertPixToDip(column.marginBottom.toFloat(), this)
                                )
                                view.layoutParams = params
                                rowLayout.addView(view)
                            }
                        }
                        // Replaces the WRAP_CONTENT params set when the row was created, giving
                        // the row its converted fixed height.
                        rowLayout.layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            GraphicUtils.convertPixToDip(row.height.toFloat(), this)
                        )
                        headerLayout.addView(rowLayout)
                    }
                }
                // Non-null here because this whole branch runs only inside the headerView != null
                // check.
                container!!.addView(headerLayout)
            }
        }
        // endregion
        val pager = ticketPager!!

        // pick the colour stored for the current calendar week, if any
        var stream: InputStream? = null
        // A missing colours file leaves stream null, so weekColor stays null and the adapter gets
        // no week colour.
        try {
            val file = FileUtils.getTicketTemplateColorsFile(this)
            stream = FileInputStream(file)
        } catch (e: FileNotFoundException) {
        }
        var weekColor: String? = null
        val encryptionKey = BackendRegistry.getCurrentBackend().getEncryptionKey()
        // Without a backend key the file cannot be decrypted, so it is closed unread.
        if (stream != null && encryptionKey == null) {
            try {
                stream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // The whole file is read in 1 KB chunks into memory; a read error keeps whatever bytes
        // were read so far.
        if (stream != null && encryptionKey != null) {
            val output = ByteArrayOutputStream()
            val buffer = ByteArray(1024)
            try {
                var read = stream.read(buffer)
                while (read != -1) {
                    output.write(buffer, 0, read)
                    read = stream.read(buffer)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    stream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            val encrypted = output.toByteArray()
            // the backend key is padded or cut to a valid AES key length
            val keyBytes = encryptionKey.toByteArray()
            // Example: a 20-byte key becomes 24 bytes, padded with zero bytes by copyOf, and a
            // 40-byte key is cut to its first 32 bytes.
            val aesKey = if (keyBytes.size <= 16) keyBytes.copyOf(16)
            else if (keyBytes.size <= 24) keyBytes.copyOf(24) else keyBytes.copyOf(32)
            // Decryption comes first and gunzip second, giving the JSON text; a gunzip failure
            // leaves json null.
            val decrypted = SymmetricDecryptor.decryptAes(encrypted, SecretKeySpec(aesKey, "AES"))
            var json: String? = null
            try {
                json = SymmetricDecryptor.gunzip(decrypted)
                stream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            val type = TicketListType().type
            // With a null json string Gson returns null, which the null check below turns into "no
            // week colour".
            val weekColors: List<WeekColor>? = JsonSupport.gson.fromJson(json, type)
            // Monday as first day with at least 4 days in the first week gives ISO-style week
            // numbers, computed from network time rather than the device clock. weekYear is used
            // instead of YEAR, so a late-December day that already belongs to week 1 matches the
            // following year's entry.
            val calendar = Calendar.getInstance(Locale.GERMAN)
            calendar.timeInMillis = ServiceLocator.get(applicationContext).getNetworkTimeUtils().currentTime()
            calendar.firstDayOfWeek = Calendar.MONDAY
            calendar.minimalDaysInFirstWeek = 4
            val year = calendar.weekYear
            val week = calendar.get(Calendar.WEEK_OF_YEAR)
            // The first entry whose year and week both match wins; later duplicates are ignored.
            if (weekColors != null) {
                for (item in weekColors) {
                    if (item.year == year && item.week == week) {
                        weekColor = item.color
                        break
                    }
                }
            }
        }

        // region Ticket Pager Setup

        pager.aztecData = aztecData
        // Auto refresh needs both ticket security and a printable device identifier; the backend
        // check further down adds a third condition before the timer starts.
        pager.autoRefreshEnabled = ticket.isTicketSecurityEnabled() && ticket.hasPrintableDeviceIdentifier()
        val viewPager = pager.viewPager
        // The fallback pixel stays as the background unless base64Image decodes; a decoding error
        // is logged and the fallback is kept.
        var background = DrawableResources.Impl.getDrawable(pager.resources, R.drawable.eos_ms_fallback_pixel, null) as BitmapDrawable?
        if (ticketItem.content != null && ticketItem.content.base64Image != null) {
            try {
                val bytes = Base64.decode(ticketItem.content.base64Image, Base64.DEFAULT)
                val input = ByteArrayInputStream(bytes)
                val bitmap = BitmapFactory.decodeStream(input)
                background = BitmapDrawable(pager.resources, bitmap)
                input.close()
            } catch (e: Exception) {
                Logger2.error("TicketPager", e)
            }
        }
        viewPager.background = background

        // The adapter is created on the first call and only refreshed on later ones;
        // adapterListener hears about creation once.
        val adapter = pager.ticketData
        if (adapter == null) {
            val newAdapter = TicketPagerAdapter2(this, ticket, ticketItem, weekColor)
            pager.ticketData = newAdapter
            newAdapter.clickListener = pager.webviewClickListener
            pager.viewPager.adapter = newAdapter
            val adapterListener = pager.adapterListener
            if (adapterListener != null) {
                adapterListener.onAdapterCreated(this, pager.ticketData)
            }
        } else {
            adapter.refresh()
        }
        // A new page-change listener is built on every call so its page count matches the current
        // adapter.
        val pageCount = pager.ticketData!!.count
        val pageChangeListener = TicketPageChangeListener()
        pageChangeListener.activity = this
        pageChangeListener.pageCount = pageCount
        pager.pageChangeListener = pageChangeListener
        pager.pageIndicator.setOnPageChangeListener(pager.pageChangeListener)

        // With more than one page the indicator is bound and takes its fill colour from the header
        // background: the ColorBox colour, the first gradient colour, or black otherwise. With one
        // page or none the indicator is hidden.
        if (pager.viewPager.adapter != null && pager.viewPager.adapter!!.count > 1) {
            pager.pageIndicator.setViewPager(pager.viewPager)
            val indicator: TickeosCirclePageIndicator = pager.pageIndicator
            // This requires the template header to be a TicketHeader; any other type throws here.
            val header = ticketItem.content.header as TicketHeader
            val content = ticket.getTicketState(pager.context, header.warnTime).createEditor(header)
            val defaultColor = if (content.backgroundElement is ColorBox) GraphicUtils.parseColor((content.backgroundElement as ColorBox).color) else Color.BLACK
            indicator.setFillColor(
                if (content.backgroundElement is GradientColorStyle) GraphicUtils.parseColor((content.backgroundElement as GradientColorStyle).colors[0] as String) else defaultColor
            )
        } else {
            pager.pageIndicator.visibility = View.GONE
        }
        if (BackendRegistry.getCurrentBackend().hasSecureTicketingMotics() && pager.autoRefreshEnabled) {
            pager.startRefreshTimer()
        }
        // Runs the first page's selection handling directly, since no swipe happens before the
        // first page is shown.
        pager.pageChangeListener!!.onPageSelected(0)
        // endregion

        // region Activation
        val activator = ticket.getActivation()

        // The default button text is kept unless the activation offers a return trip.
        if (activationButton != null && activator != null && activator.returnTrip != null) {
            activationButton!!.text = activator.returnTrip.buttonText
        }
        // endregion
    }

    final override fun onPause() {
        super.onPause()

        // Only Fade-Out in Non-Debug mode
        if (!LibraryInternal.debugEnabled) {
            overridePendingTransition(0, 0)
        }
        // A negative screenBrightness hands brightness back to the system, so full brightness set
        // by tapping the ticket does not carry over after leaving the screen.
        val winLayoutParams = window.attributes
        winLayoutParams.screenBrightness = -1f
        window.attributes = winLayoutParams
    }

    /**
     * If a scheduled refresh moment passed while the activity was stopped, the ticket is refreshed
     * at once; before any scheduling nextRefreshDate is null and nothing happens.
     */
    final override fun onStart() {
        super.onStart()
        if (nextRefreshDate != null) {
            if (nextRefreshDate!!.before(ServiceLocator.get(applicationContext).getNetworkTimeUtils().now())) {
                presenter!!.refreshTicket()
            }
        }
    }

    /**
     * Example: a state ending at time T with network time T minus 10 s gives a delay of 10.5 s. An
     * expired ticket, a state with no end, or a delay of zero or less posts nothing, although
     * nextRefreshDate is still set whenever an end exists. When the runnable fires it either
     * finishes the activity for an expired ticket, or refreshes and reschedules from the ticket's
     * next state, which keeps the loop going.
     */
    fun scheduleRefresh(ticket: Ticket3, ticketItem: PurchaseDetails) {
        if (!ticket.isExpired(applicationContext)) {
            val currentState = ticket.getTicketState(
                this, ticketItem.content.header.warnTime
            )
            val endDate = currentState.end
            if (endDate != null) {

                val refreshTime = endDate.time + 500

                nextRefreshDate = Date(refreshTime)
                val delay = nextRefreshDate!!.time - ServiceLocator.get(applicationContext).getNetworkTimeUtils().currentTime()

                if (delay > 0) {
                    if (refreshHandler == null) {
                        refreshHandler = Handler()
                    }

                    refreshRunnable?.let { refreshHandler!!.removeCallbacks(it) }
                    refreshRunnable = object : Runnable {
                        override fun run() {
                            if (ticket.isExpired(applicationContext)) {
                                refreshHandler?.removeCallbacks(this)
                                finish() //ticket is expired --> close
                            } else {
                                presenter!!.refreshTicket() //refresh
                                scheduleRefresh(ticket, ticketItem) //continue refresh loop
                            }
                        }
                    }

                    refreshHandler!!.postDelayed(refreshRunnable!!, delay)
                }
            }
        }
    }

    /**
     * On losing focus the pending refresh is cancelled and the handler dropped. refreshRunnable is
     * never null here, because the handler is only ever created just before a runnable is
     * assigned. On regaining focus the loop restarts from the presenter's current ticket, if it
     * has loaded one.
     */
    final override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            val ticket = presenter!!.getTicket()
            val ticketItem = presenter!!.getTicketItem()

            if (ticket != null && ticketItem != null) {
                scheduleRefresh(ticket, ticketItem)
            }
        } else {
            if (refreshHandler != null) {
                refreshHandler!!.removeCallbacks(refreshRunnable!!)
                refreshHandler = null
            }
        }
    }

    final override fun setLoadingVisible(visible: Boolean) {
        if (loadingLayout != null) {
            loadingLayout!!.visibility = if (visible) View.VISIBLE else View.GONE
        }
        if (ticketView != null) {
            ticketView!!.visibility = if (visible) View.GONE else View.VISIBLE
        }
    }

    final override fun setButtonLoading(loading: Boolean) {
        if (activationButton != null) {
            activationButton!!.isLoading = loading
        }
    }

    /**
     * Hiding the activation also detaches the click listener, so a hidden button can no longer
     * trigger activate.
     */
    final override fun setActivationVisible(visible: Boolean) {
        if (activationButton != null) {
            activationButton!!.setOnClickListener(if (visible) this else null)
        }
        if (navigationGroup != null) {
            navigationGroup!!.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * The dialog cannot be dismissed with back or an outside tap, so its neutral button is the
     * only way out.
     */
    final override fun showError(error: Spannable2) {
        val builder = ErrorDialogFactory.createMessageDialog(
            this,
            error.getDisplayText(this)
        )
        builder.setCancelable(false)
        builder.setNeutralButton(R.string.eos_ms_dialog_set, FinishOnClickListener(this))
        builder.show()
    }

    /**
     * Besides activation, this also receives WebView taps from the ticket pager, registered in
     * showTicket. Each tap toggles brightness between full (1) and the system setting (-1).
     * Starting at -1, the first tap goes to full and the second goes back.
     */
    override fun onClick(view: View) {
        val viewId = view.id

        if (R.id.btn_activation == viewId) {
            presenter!!.activate()
        }

        if (view is WebView) {
            val layoutParams = window.attributes
            if (layoutParams.screenBrightness > 0) {
                layoutParams.screenBrightness = -1f
            } else {
                layoutParams.screenBrightness = 1f
            }
            window.attributes = layoutParams
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
        /**
         * Same key that onCreate reads for the best-price ticket JSON.
         */
        const val BESTPRICE_TICKET_ID = "bestpriceTicket"
    }
}
