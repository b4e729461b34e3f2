/*
 * Keeps two dynamic launcher shortcuts in step with app state: one that opens the user's valid
 * tickets and one that opens the product list. When ticket updates are enabled,
 * updateTicketShortcuts stores the caller's context in a weak reference and starts an
 * UnexpiredTicketsDbTask. That task hands its result to createTicketShortcuts, which reads the
 * same weak reference and clears it when done, so it depends on updateTicketShortcuts having run
 * first. Shortcut changes happen only from API level 25 on and only when the active backend offers
 * app shortcuts. Two static flags let callers switch off updates for each shortcut.
 */
package de.rendavia.mticket.shortcut;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.AsyncTask;
import android.os.Build;

import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.buyticket.dashboard.UnexpiredTicketsDbTask;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.rendavia.mticket.ticket.TickeosTicketActivity;

import eos.DrawableIds;
import eos.StringIds;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

public class ApplicationShortcutHandler {

    public final static String MY_TICKET = "MYTICKET";
    public final static String TICKET_LIST = "TICKETLIST";
    public final static String PRODUCT_LIST ="PRODUCT_LIST";

    private static final String TAG = "ApplicationShortcutHand";
    private static final String ID_TICKET_SHORTCUT = "ticketShortcut";
    private static final String ID_PRODUCT_LIST_SHORTCUT = "productShortcut";

    /**
     * Set by updateTicketShortcuts and cleared at the end of createTicketShortcuts. Because the
     * reference is weak, the context can be released while the database task runs.
     */
    private static WeakReference<Context> weakContext;

    /**
     * Holds the most recently started ticket query, so a new update can cancel it and only the
     * latest query is left running.
     */
    private static AsyncTask<?, ?, ?> mUnexpiredTicketsDbTask;

    private static boolean mMyTicketShortcutActive = true;
    private static boolean mProductListShortcutActive = true;


    private ApplicationShortcutHandler() {
    }

    public static void updateTicketShortcuts(Context context){
            weakContext = new WeakReference<>(context);
            if(mMyTicketShortcutActive){
                loadValidTickets();
            }
    }

    public static void createTicketShortcuts(List<BaseTicketMeta> validTickets) {
        if (isMethodCallValid()) {
            Intent shortcutIntent = null;
            ShortcutManager shortcutManager = weakContext.get().getSystemService(ShortcutManager.class);
            // The old ticket shortcut is removed before a new one is built, so an empty ticket
            // list ends with no ticket shortcut at all.
            shortcutManager.removeDynamicShortcuts(Collections.singletonList(ID_TICKET_SHORTCUT));

            if (validTickets.size() == 1) {
                shortcutIntent = new Intent(weakContext.get(), TickeosTicketActivity.class);
                shortcutIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shortcutIntent.putExtra("ticket", validTickets.get(0).getPurchaseId());
                // The action embeds the purchase id, for example "MYTICKET:42" for purchase 42, so
                // each single-ticket shortcut carries a distinct action.
                shortcutIntent.setAction(MY_TICKET+":"+ validTickets.get(0).getPurchaseId());
            } else if (validTickets.size() > 1) {
                // With two or more tickets, the shortcut opens TickeosActivity with the
                // TICKET_LIST action instead of opening one ticket.
                shortcutIntent = new Intent(TICKET_LIST, null, weakContext.get(), TickeosActivity.class);
            }else{
                removeTicketShortcut(weakContext.get());
            }
            if(shortcutIntent != null) {
                ShortcutInfo shortcutInfo = new ShortcutInfo.Builder(weakContext.get(), ID_TICKET_SHORTCUT)
                        .setShortLabel(weakContext.get().getResources().getString(StringIds.eos_ms_tickeos_btn_show_ticket))
                        .setIntent(shortcutIntent)
                        .setIcon(Icon.createWithResource(weakContext.get(), DrawableIds.eos_ms_tickeos_icon_purchases))
                        .build();
                shortcutManager.addDynamicShortcuts(Collections.singletonList(shortcutInfo));
            }
        }
        weakContext.clear();
    }

    private static boolean isMethodCallValid(){
        // ShortcutManager exists only from API level 25 (N_MR1), so the version check comes first
        // and skips the backend lookup on older devices.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1)
                && BackendManager.getActiveBackend().hasFeatureAppShortcuts();
    }

    public static void removeTicketShortcut(Context context){
        if(isMethodCallValid()){
            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            shortcutManager.removeDynamicShortcuts(Collections.singletonList(ID_TICKET_SHORTCUT));
        }
    }

    public static void updateProductListShortcut(Context context){
        // mProductListShortcutActive gates only this method. The ticket flag is checked in
        // updateTicketShortcuts, not in createTicketShortcuts.
        if(isMethodCallValid() && mProductListShortcutActive){

                final ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
                shortcutManager.removeDynamicShortcuts(Collections.singletonList(ID_PRODUCT_LIST_SHORTCUT));
                Intent shortcutIntent = new Intent(PRODUCT_LIST, null, context, TickeosActivity.class);
                ShortcutInfo shortcutInfo = new ShortcutInfo.Builder(context, ID_PRODUCT_LIST_SHORTCUT)
                        .setShortLabel(context.getResources().getString(StringIds.eos_ms_button_buy_start))
                        .setIntent(shortcutIntent)
                        .setIcon(Icon.createWithResource(context, DrawableIds.eos_ms_tickeos_icon_buy))
                        .build();
                shortcutManager.addDynamicShortcuts(Collections.singletonList(shortcutInfo));

        }
    }

    private static void loadValidTickets(){
        if(mUnexpiredTicketsDbTask != null){
            // cancel(true) stops the earlier query, allowing its thread to be interrupted, before
            // a new one starts.
            mUnexpiredTicketsDbTask.cancel(true);
        }
        if(weakContext.get() != null) {
            // The task receives the application context rather than the caller's, while its
            // callback still reads weakContext.
            mUnexpiredTicketsDbTask = new UnexpiredTicketsDbTask(ApplicationShortcutHandler::createTicketShortcuts,
                    weakContext.get().getApplicationContext()).execute();
        }

    }
    public static boolean isMyTicketShortcutActive() {
        return mMyTicketShortcutActive;
    }

    public static void setMyTicketShortcutActive(boolean myTicketShortcutActive) {
        mMyTicketShortcutActive = myTicketShortcutActive;
    }


    public static boolean isProductListShortcutActive() {
        return mProductListShortcutActive;
    }

    public static void setProductListShortcutActive(boolean productListActive) {
        mProductListShortcutActive = productListActive;
    }
}
