package app.core;

import kotlin.Unit;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

public interface LogEntryStore {

    /**
     * A null instant means entries are read without a start time.
     */
    Object getEntries(int i, String key, Instant instant, kotlin.coroutines.Continuation<? super List<StreamEvent>> continuation);

    Object insertEntries(List<StreamEvent> list, kotlin.coroutines.Continuation<? super Unit> continuation);

    void deleteEntries(ArrayList arrayList);

    Object purgeOldEntries(String key, Instant instant, kotlin.coroutines.Continuation<? super Unit> continuation);

    void addEntry(StreamEvent logEntry);

    Object countEntries(String key, kotlin.coroutines.Continuation<? super Long> continuation);
}
