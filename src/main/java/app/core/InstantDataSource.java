package app.core;

import java.time.Instant;

public interface InstantDataSource {
	Object load(String str, Instant instant, Continuation<? super Unit> continuation);
}
