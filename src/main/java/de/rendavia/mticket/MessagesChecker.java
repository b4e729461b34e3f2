package de.rendavia.mticket;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.rendavia.mticket.common.ServiceUtils;
import de.rendavia.mticket.internal.TickeosLibraryInternal;
import de.rendavia.mticket.model.manifest.Message;
import app.core.MessageHistory;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Singleton class to hold all methods which handles Message Computing, Message History Computing and Session Computing.
 */
public class MessagesChecker {

    public static final String TAG = MessagesChecker.class.getSimpleName();
    private static final String SESSION_ID = "SESSION_ID";

    /**
     * Instance of the {@link MessagesChecker} class for singleton usage.
     */
    private static MessagesChecker sInstance;

    /**
     * Private constructor for singleton class.
     */
    private MessagesChecker() {
    }

    /**
     * Compares the first date with the second date.
     *
     * @param date1 date which compares
     * @param date2 with date
     * @return true if date 1 is equal to or later than date 2
     */
    private boolean compareDateRange(@NonNull Date date1, @NonNull Date date2) {
        // The comparison is inclusive: equal millisecond values count as "at or after".
        return date1.getTime() >= date2.getTime();
    }

    /**
     * Calls the private constructor of the singleton Class {@link MessagesChecker} and returns it.
     *
     * @return singleton instance of class
     */
    public static MessagesChecker getInstance() {
        // Created lazily on first use.
        if (sInstance == null) {
            sInstance = new MessagesChecker();
        }
        return sInstance;
    }

    /**
     * Returns the current session for message properties, reads from shared preferences a
     * not persistent session id, of fail returns an empty string.
     *
     * @param context application context
     * @return session id as string or empty if context is null
     */
    public String getCurrentSessionId(@Nullable Context context) {
        // Without a context there is no session; the empty string is returned instead of null.
        if (context == null) {
            return "";
        }
        // Reads the same private "PREFERENCE" file that initNewSession writes.
        SharedPreferences sharedPreferences = context.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE);
        return sharedPreferences.getString(SESSION_ID, "");
    }

    /**
     * Loads the messages of the given type from the local database and passes them to the callback,
     * if the messages are up to date.
     *
     * @param messageType string which is for example inline_cart, inline_dashboard, fullscreen_launch etc
     */
    public void getMessagesOfType(MessageListLoadedCallback messageListLoadedCallback, Context context, @NonNull String messageType) {
        // When messages are not up to date the callback is never invoked, so callers must not wait
        // on it.
        if (!TickeosLibraryInternal.areMessagesUpToDate()) {
            return;
        }

        loadMessagesFromDB(messageListLoadedCallback, context, messageType);
    }

    /**
     * Loads all persisted {@link Message}s for the given type from the database
     *
     * @param messageListLoadedCallback callback for the message list
     * @param context                   context for getting message data
     * @param messageType               type of the message to filter for e.g. 'fullscreen_launch'
     */
    private void loadMessagesFromDB(@NonNull MessageListLoadedCallback messageListLoadedCallback,
                                    @Nullable Context context, @NonNull String messageType) {

        // A null context silently skips loading; the callback is then never invoked.
        if (context != null) {
            // The task gets the application context, so it does not hold on to an activity.
            MessageListDBTask messageListDBTask = new MessageListDBTask(messageListLoadedCallback, context.getApplicationContext(), messageType);
            messageListDBTask.execute();
        }
    }

    /**
     * Filters a list of messages based on there history and the given context.
     *
     * @param context  application context
     * @param messages list of messages which were retrieved from database and message type
     * @return a list of messages shall be shown
     */
    public List<Message> filterMessagesByHistory(Context context, @NonNull List<Message> messages) {
        // Messages cancelled in the current session are removed,
        // else all other conditions of the message history are checked
        String currentSessionId = getCurrentSessionId(context);
        // The current time comes from ServiceUtils.getRealTime, the same clock MessagesHandler
        // uses to record shown and cancel dates.
        long realTime = ServiceUtils.getRealTime();
        Date realTimeDateTime = new Date(realTime);

        Calendar calendarRealTime = Calendar.getInstance();
        calendarRealTime.setTime(realTimeDateTime);

        // Zeroes seconds, minutes and hour in the default time zone, e.g. 14:35:20 becomes
        // 00:00:00 of the same day.
        calendarRealTime.set(Calendar.SECOND, 0);
        calendarRealTime.set(Calendar.MINUTE, 0);
        calendarRealTime.set(Calendar.HOUR_OF_DAY, 0);

        Date todayFirstDayOfTime = new Date(calendarRealTime.getTimeInMillis());

        // The weekly reference date is derived from the same calendar, so it keeps the zeroed time
        // of day.
        calendarRealTime.add(Calendar.DAY_OF_MONTH, -((calendarRealTime.get(Calendar.DAY_OF_WEEK) - calendarRealTime.getFirstDayOfWeek() + 7) % 7));

        Date currentWeekFirstDayOfTime = new Date(calendarRealTime.getTimeInMillis());

        // The monthly reference is day 1 of the month at the zeroed time, e.g. the 17th becomes
        // the 1st; it is rebuilt from today, since the week start may fall in the previous month.
        calendarRealTime.setTime(todayFirstDayOfTime);
        calendarRealTime.set(Calendar.DAY_OF_MONTH, 1);

        Date currentMonthFirstDayOfTime = new Date(calendarRealTime.getTimeInMillis());

        // Messages are removed in place through the iterator, so the given list must be mutable
        // and is itself returned.
        Iterator<Message> messageIterator = messages.iterator();
        Message message;
        MessageHistory currentHistory;
        while (messageIterator.hasNext()) {
            message = messageIterator.next();
            currentHistory = message.getHistory();
            // Messages without a history are always kept.
            if (currentHistory != null) {
                Date historyLastShownDate = currentHistory.getLastShownDate();

                Date historyLastCancelDate = currentHistory.getLastCancelDate();

                // This means on the current session the message has been canceled
                if (currentSessionId.equals(currentHistory.getLastCancelSessionId())) {
                    messageIterator.remove();
                } else if (currentHistory.isNeverShowAgain()) {
                    messageIterator.remove();
                } else if (currentHistory.getLastCancelSessionId() != null && !currentHistory.getLastCancelSessionId().equals("") && message.getInterval().equals("once")) {
                    // A message with interval "once" is dropped once any cancel session has been
                    // recorded for it.
                    messageIterator.remove();
                } else if (historyLastShownDate != null) {
                    // Check daily
                    if (compareDateRange(historyLastShownDate, todayFirstDayOfTime) && message.getInterval().equals("daily")
                            && historyLastCancelDate != null) {
                        // Last Shown Date is at or after midnight today - then remove
                        messageIterator.remove();
                    } else if (compareDateRange(historyLastShownDate, currentWeekFirstDayOfTime) && message.getInterval().equals("weekly")) {
                        // Check weekly
                        // Last Shown Date is at or after the weekly reference date - then remove
                        messageIterator.remove();
                    } else if (compareDateRange(historyLastShownDate, currentMonthFirstDayOfTime) && message.getInterval().equals("monthly")) {
                        // Check monthly
                        // Last Shown Date is at or after midnight of the first day of the current month - then remove

                        messageIterator.remove();
                    }
                }
            }
        }
        // The same list instance that was passed in, now filtered.
        return messages;
    }

    /**
     * This will be called when a new session is initialized. Stores a new session id
     * based on the current time for all messages.
     *
     * @param context application context
     */
    public void initNewSession(@NonNull Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // The session id is the current time in milliseconds as a decimal string, e.g.
        // 1700000000000 becomes "1700000000000".
        String newSessionId = "" + System.currentTimeMillis();
        // apply writes asynchronously; a read right after this call in the same process already
        // sees the new id.
        edit.putString(SESSION_ID, newSessionId).apply();
    }
}
