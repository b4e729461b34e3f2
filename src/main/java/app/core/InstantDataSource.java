package app.core;

import java.time.Instant;
import kotlin.Unit;

public interface InstantDataSource {
	Object load(String str, Instant instant, Continuation<? super Unit> continuation);
}
