package app.core;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the ticket screens (the mobility TicketActivity and TickeosTicketActivity). They use
 * only what an AppCompat activity offers: the support action bar and its toolbar, the view model
 * store with its creation extras, the lifecycle scope and the saved state registry. So this adds
 * no members of its own.
 */
public abstract class NavigationHost extends AppCompatActivity {
}
