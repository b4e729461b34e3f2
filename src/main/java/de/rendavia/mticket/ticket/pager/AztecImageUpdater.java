/*
 * Runnable that AztecImageTask posts to the pager's view, so it runs on the UI thread; it stores
 * the base64 PNG barcode on the pager's adapter and redraws it.
 */
package de.rendavia.mticket.ticket.pager;

import app.core.TicketPagerAdapter2;

public final class AztecImageUpdater implements Runnable
{
    public final TicketPager.AztecImageTask imageTask;
    public final String base64Image;

    public AztecImageUpdater(TicketPager.AztecImageTask imageTask, String base64Image)
    {
        this.imageTask = imageTask;
        this.base64Image = base64Image;
    }

    @Override
    public final void run()
    {
        // Reached through the task's reference to its pager; refresh runs only after the new
        // barcode is stored.
        TicketPagerAdapter2 adapter = imageTask.ticketPager.ticketData;
        adapter.aztecBarcode = base64Image;
        adapter.refresh();
    }
}
