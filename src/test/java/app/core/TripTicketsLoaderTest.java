/*
 * Stores four tickets and a trip naming three of them in the Room database. It then opens
 * TripListViewModel through TripViewModelFactory with the trip row's id and checks the first list
 * the view model publishes. That list holds the trip's title, the tickets not yet expired, an
 * invalid-section title, and then the expired ticket. The repositories and the loader share one
 * NetworkTimeUtils clock, so the test's "now" and the loader's "now" agree.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import de.rendavia.mticket.database.DatabaseModule;
import de.rendavia.mticket.database.MobileShopRoomDatabase;
import de.rendavia.mticket.utils.CoDispatchersImpl;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/** A trip from the ticket sync opened from the ticket list: its tickets, valid ones first, the expired ones below. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TripTicketsLoaderTest {

    private static final long HOUR = 3_600_000L;

    @Test
    public void theTripListsItsValidTicketsThenItsExpiredOnes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MobileShopRoomDatabase db = (MobileShopRoomDatabase) new DatabaseProvider2(new DatabaseModule(), () -> context).get();
        NetworkTimeUtils clock = new NetworkTimeUtils();
        // Every validity window below is set relative to this single reading.
        long now = clock.currentTime();
        TripRepositoryImpl trips = new TripRepositoryImpl(db.getRecordingDao());
        TicketMetaRepositoryImpl tickets = new TicketMetaRepositoryImpl(db.getTicketDao(), new CoDispatchersImpl(), clock::currentTime);
        // Relative to now, "late" runs from +1 h to +3 h, "gone" from −3 h to −1 h and "early"
        // from −1 h to +2 h. "other" is valid now but is not named by the trip.
        try {
            // What the ticket sync stores: the tickets' metadata and the trip that names them.
            for (Ticket3 ticket : Arrays.asList(ticket("late", now + HOUR, now + 3 * HOUR), ticket("gone", now - 3 * HOUR, now - HOUR),
                    ticket("early", now - HOUR, now + 2 * HOUR), ticket("other", now - HOUR, now + HOUR))) {
                // insertTicket is a suspend function; runBlocking finishes each insert before the
                // trip is stored.
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> tickets.insertTicket(ticket, c));
            }
            // The trip spans now−4 h to now+4 h and lists its ids as gone, late, early; the
            // expected display order differs, so the loader reorders them.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> trips.insertAll(Collections.singletonList(
                    new TicketTrip(0L, "Stuttgart trip", null, new Date(now - 4 * HOUR), new Date(now + 4 * HOUR), null,
                            new ArrayList<>(Arrays.asList("gone", "late", "early")))), c));
            // The ticket list's trip row, whose database id the trip screen is opened with.
            @SuppressWarnings("unchecked")
            TicketTrip row = ((List<TicketTrip>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, c) -> FlowKt.first((kotlinx.coroutines.flow.Flow) trips.getCount(now), (kotlin.coroutines.Continuation) c))).get(0);

            ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
            // The trip screen is keyed by the stored row's id read back above, not by the 0 passed
            // on insert.
            TripListViewModel viewModel = new ViewModelProvider(activity, new TripViewModelFactory(
                    () -> new TripTicketsLoader(trips, tickets, clock), row.ticketId)).get(TripListViewModel.class);
            List<List<TripListItem>> shown = new ArrayList<>();
            viewModel.trips.observeForever(shown::add);
            long end = System.currentTimeMillis() + 10_000;
            // The first idle runs what is already queued. Each later step advances the looper
            // clock by 50 ms until the LiveData emits or 10 seconds of wall time pass.
            shadowOf(Looper.getMainLooper()).idle();
            while (shown.isEmpty() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            }
            assertTrue("trip not shown", !shown.isEmpty());
            List<String> items = new ArrayList<>();
            // Each item is reduced to one string: a header's text, a ticket's purchase id, or a
            // text item's string resource.
            for (TripListItem item : shown.get(0)) {
                items.add(item instanceof TripListItem.HeaderItem ? ((TripListItem.HeaderItem) item).text
                        : item instanceof TripListItem.TicketItem ? ((TripListItem.TicketItem) item).ticket.getPurchaseId()
                        : context.getString(((TripListItem.TextItem) item).text));
            }
            // "late" has not begun, yet it is listed above the invalid title because its end is
            // still ahead. "gone" ended an hour ago and falls below. "other" is absent.
            assertEquals(Arrays.asList("Stuttgart trip", "early", "late",
                    context.getString(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_ms_invalidTripSectionTitle), "gone"), items);
        } finally {
            // Closing in finally releases the database even when an assertion fails.
            db.close();
        }
    }

    private static Ticket3 ticket(String id, long begin, long end) {
        Ticket3 ticket = new Ticket3();
        ticket.setMetaId(id);
        ticket.setPurchaseId(id);
        ticket.setCustomerCode("C1");
        ticket.setDistributionMethod("ticket");
        ticket.setTitle(id);
        ticket.setValidityBegin(begin);
        ticket.setValidityEnd(end);
        ticket.setPurchaseDatetime(begin - HOUR);
        return ticket;
    }
}
