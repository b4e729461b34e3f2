/*
 * Observer for a ticket list. When a non-empty list arrives and the fragment has a session, it
 * posts to the session's button to set its label from a string resource and enable it. An empty
 * list or a missing session leaves the button as it is.
 */
package app.core;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.List;

public final class TicketListObserver implements ValueCallback3 {

    public final TicketListFragment3 fragment;

    public TicketListObserver(TicketListFragment3 ticketListFragment3) {
        this.fragment = ticketListFragment3;
    }

    @Override
    public final void accept(Object obj) {
        List list = (List) obj;
        int defaultTab = TicketListFragment3.DEFAULT_TAB;
        TicketListFragment3 ticketListFragment3 = this.fragment;
        ticketListFragment3.getClass();
        if (!list.isEmpty() && ticketListFragment3.getSession() != null) {
            BottomNavigationController controller = ticketListFragment3.getSession();
            String label = ticketListFragment3.getString(R.string.eos_ms_button_buy_start_additional);
            controller.getClass();
            // Posting queues the change on the button's UI thread, where it runs after the current
            // work.
            controller.button.post(() -> {
                controller.button.setText(label);
                controller.setButtonEnabled(true);
            });
        }
    }
}
