/*
 * Compound view that inflates a ViewPager and a page indicator. When auto refresh is enabled and
 * the backend supports secure ticketing, a Timer rebuilds the Aztec barcode every 10 seconds on
 * its own thread, but only while the view is attached and its window has focus. Each result is
 * posted back to the UI thread, which writes it to the adapter. Losing focus or being detached
 * cancels the timer and its task. A beacon scanner is taken only when the backend supports beacon
 * inspection and coarse location is granted.
 */
package de.rendavia.mticket.ticket.pager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mticket.view.pageindicator.TickeosCirclePageIndicator;

import app.core.BackendRegistry;
import app.core.BleBeaconScanner;
import app.core.DeviceInfo;
import androidx.core.content.PermissionChecker;
import app.core.TicketInfo;
import app.core.TicketPageChangeListener;
import app.core.TicketPagerAdapter2;

import java.io.ByteArrayOutputStream;
import java.util.Timer;
import java.util.TimerTask;

public class TicketPager extends RelativeLayout
{
    public OnClickListener webviewClickListener;

    public TicketPagerAdapter2 ticketData;
    public BleBeaconScanner locationProvider;

    public AztecImageTask imageTask;

    /**
     * Created together with imageTask in startRefreshTimer and cleared together with it, so both
     * are null whenever no refresh runs.
     */
    public Timer refreshTimer;
    public TicketInfo ticketInfo;

    /**
     * Stays false unless a caller sets it, so by default no timer is ever started.
     */
    public boolean autoRefreshEnabled = false;

    /**
     * Read only when startRefreshTimer creates a task; a change made while a task runs takes
     * effect after the next restart.
     */
    public String aztecData;

    public TicketPageChangeListener pageChangeListener;
    public AdapterListener adapterListener;

    /**
     * Told once when the pager's adapter has been created.
     */
    public interface AdapterListener
    {
        void onAdapterCreated(Activity activity, TicketPagerAdapter2 adapter);
    }

    public final ViewPager viewPager;
    public final TickeosCirclePageIndicator pageIndicator;

    public TicketPager(Context context, AttributeSet extraData)
    {
        super(context, extraData);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot true makes the inflated children children of this layout, so findViewById
        // below finds them.
        inflater.inflate(R.layout.eos_ms_tickeos_ticket_pager, this, true);
        viewPager = findViewById(R.id.tickeos_ticket_view_pager);
        pageIndicator = findViewById(R.id.tickeos_ticket_page_indicator);

        // When either check fails, locationProvider stays null and onDetachedFromWindow skips
        // removing the listener.
        if(BackendRegistry.getCurrentBackend().hasBeaconTicketInspection())
        {
            if(PermissionChecker.checkSelfPermission(getContext(), "android.permission.ACCESS_COARSE_LOCATION") == PermissionChecker.PERMISSION_GRANTED)
            {
                locationProvider = BleBeaconScanner.getInstance();
            }
        }
    }

    public final void startRefreshTimer()
    {
        // A call while both the timer and the task exist does nothing, so repeated focus events
        // don't stack timers.
        if(refreshTimer == null || imageTask == null)
        {
            refreshTimer = new Timer();
            imageTask = new AztecImageTask(aztecData);
            // A delay of 0 makes the first barcode right away; after that it repeats every 10000
            // ms at a fixed rate.
            refreshTimer.scheduleAtFixedRate(imageTask, 0L, 10000L);
        }
    }

    @Override
    public final void onDetachedFromWindow()
    {
        if(viewPager != null)
        {
            // Removing the adapter releases the pages before teardown.
            viewPager.setAdapter(null);
        }
        if(locationProvider != null)
        {
            // Unregisters the adapter that was listening to the scanner.
            locationProvider.removeListener(getContext(), ticketData);
        }
        if(imageTask != null)
        {
            // The task is cancelled before the timer; purge drops cancelled tasks, and nulling
            // both lets startRefreshTimer build fresh ones after the view is attached again.
            imageTask.cancel();
            imageTask = null;
        }
        if(refreshTimer != null)
        {
            refreshTimer.cancel();
            refreshTimer.purge();
            refreshTimer = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Starts only if the window already has focus; otherwise onWindowFocusChanged starts the
        // timer when focus arrives.
        if(autoRefreshEnabled && hasWindowFocus() && BackendRegistry.getCurrentBackend().hasSecureTicketingMotics())
        {
            startRefreshTimer();
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus)
    {
        if(BackendRegistry.getCurrentBackend().hasSecureTicketingMotics())
        {
            if(autoRefreshEnabled)
            {
                if(hasWindowFocus)
                {
                    startRefreshTimer();
                }
                else
                {
                    // On focus loss the timer is stopped in the same way as on detach, so no
                    // barcode is made in the background.
                    if(imageTask != null)
                    {
                        imageTask.cancel();
                        imageTask = null;
                    }
                    if(refreshTimer != null)
                    {
                        refreshTimer.cancel();
                        refreshTimer.purge();
                        refreshTimer = null;
                    }
                }
            }
        }
        super.onWindowFocusChanged(hasWindowFocus);
    }

    public void setOnWebviewClickListener(OnClickListener onWebviewClickListener)
    {
        this.webviewClickListener = onWebviewClickListener;
    }

    /**
     * Runs on the Timer's own thread and hands each finished image to the UI thread.
     */
    public class AztecImageTask extends TimerTask
    {
        // enclosing pager, read by AztecImageUpdater
        final TicketPager ticketPager = TicketPager.this;

        public final String aztecCode;

        public AztecImageTask(String aztecCode)
        {
            this.aztecCode = aztecCode;
        }

        @Override
        public final void run()
        {
            try
            {
                Thread thread = Thread.currentThread();
                // The name and priority apply to the Timer's thread, which every run of this task
                // shares.
                thread.setName("UpdateAztecImageTask");
                thread.setPriority(Thread.MAX_PRIORITY);

                DeviceInfo deviceInfo = BackendRegistry.getCurrentBackend().getMoticsManager(getContext());
                // With no manager or no code, this tick makes no image; the task stays scheduled
                // and tries again 10 seconds later.
                if(deviceInfo == null)
                {
                    return;
                }
                if(aztecCode == null)
                {
                    return;
                }
                Bitmap bitmap = deviceInfo.createAztecBitmap(getContext(), aztecCode);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                // NO_WRAP produces a single line with no line breaks.
                final String base64Image = Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP);
                // View.post moves the adapter update onto the UI thread.
                post(new AztecImageUpdater(this, base64Image));
                return;
            }
            catch(Exception exception)
            {
                // Caught so that an exception does not end the Timer's thread, which would stop
                // every later refresh.
                exception.printStackTrace();
            }
        }
    }
}
