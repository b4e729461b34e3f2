/*
 * Repository over the message DAO that converts between transfer objects and stored rows. save
 * maps each MessageDto to a MessageEntity, turning date-times into epoch milliseconds at UTC and
 * the action list into a Gson JSON string, and hands the batch to the DAO's transactional list
 * update. upsert writes a MessageHistory into the history columns, clear deletes all stored
 * messages, and getAll wraps the DAO's table flow. Each suspending method returns the DAO's
 * suspension marker when the DAO suspends and Unit otherwise.
 */
package app.core;

import java.time.ZoneOffset;
import java.time.chrono.ChronoLocalDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

public final class MessageRepositoryImpl implements MessageRepository {

    public final TicketMetaUseCase messageDao;

    public MessageRepositoryImpl(TicketMetaUseCase messageDao) {
        Intrinsics.checkNotNullParameter(messageDao, "messageDao");
        this.messageDao = messageDao;
    }

    @Override
    public final Object clear(Continuation<? super Unit> continuation) {
        Object result = this.messageDao.loadTicketMeta(continuation);
        // Passing the marker on makes the caller suspend too; any other value means the DAO
        // finished, and Unit is returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final MessageListFlow getAll() {
        return new MessageListFlow(this.messageDao.getTicketDao(), this);
    }

    @Override
    public final Object save(List<MessageDto> list, Continuation<? super Unit> continuation) {
        Iterable<MessageDto> messages = list;
        // Size hint: the input's size when it is a collection, otherwise 10.
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(messages, 10));
        for (MessageDto messageDto : messages) {
            String id = messageDto.getId();
            ChronoLocalDateTime from = messageDto.getFrom();
            // Local date-times are read at offset zero, so the stored millis do not depend on the
            // device's time zone; a null date stays null.
            Long fromMillis = from != null ? Long.valueOf(from.toInstant(ZoneOffset.UTC).toEpochMilli()) : null;
            ChronoLocalDateTime to = messageDto.getTo();
            Long toMillis = to != null ? Long.valueOf(to.toInstant(ZoneOffset.UTC).toEpochMilli()) : null;
            String type = messageDto.getType();
            String interval = messageDto.getInterval();
            String title = messageDto.getTitle();
            String content = messageDto.getContent();
            List<MessageActionDto> actions = messageDto.getActions();
            // All actions are stored as one JSON string; Gson turns a null list into the text
            // null.
            String actionsJson = JsonSupport.gson.toJson(actions);
            // New entities start with all history fields null and neverShowAgain false.
            arrayList.add(new MessageEntity(id, fromMillis, toMillis, type, interval, title, content, actionsJson, (Long) null, (String) null, (Long) null, (String) null, false));
        }
        Object result = this.messageDao.updateTickets(arrayList, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final Object upsert(final MessageHistory messageHistory, Continuation<? super Unit> continuation) {
        TicketMetaUseCase messageDao = this.messageDao;
        String id = messageHistory.getId();
        // A null id fails here with an exception instead of reaching the SQL bind.
        Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
        final Date lastShownDate = messageHistory.getLastShownDate();
        // Dates become epoch milliseconds through getTime; absent dates are passed as null and
        // bound as SQL NULL.
        final Long lastShownTimestamp = lastShownDate != null ? Long.valueOf(lastShownDate.getTime()) : null;
        final String lastShownSessionId = messageHistory.getLastShownSessionId();
        Long lastCancelTimestamp = null;
        final Date lastCancelDate = messageHistory.getLastCancelDate();
        if (lastCancelDate != null) {
            lastCancelTimestamp = Long.valueOf(lastCancelDate.getTime());
        }
        final String lastCancelSessionId = messageHistory.getLastCancelSessionId();
        final boolean neverShowAgain = messageHistory.isNeverShowAgain();
        Object result = messageDao.upsertTicket(id, lastShownTimestamp, lastShownSessionId, lastCancelTimestamp, lastCancelSessionId, neverShowAgain, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
