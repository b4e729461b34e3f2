/*
 * Runs a Callable as the body of a two-argument suspend lambda. invoke makes a fresh copy through
 * create and runs invokeSuspend on it at once. invokeSuspend rethrows any failure carried in the
 * resumed value and otherwise returns the callable's result directly, so it never suspends.
 */
package app.core;

import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

@DebugMetadata(
		c = "androidx.room.CoroutinesRoom$Companion$execute$2",
		f = "CoroutinesRoom.kt",
		l = {},
		m = "invokeSuspend"
)
public final class CoroutinesRoomExecute extends SuspendLambda implements Function2 {

	public final Callable<Object> callable;

	public CoroutinesRoomExecute(Callable<Object> callable, Continuation<? super CoroutinesRoomExecute> continuation) {
		super(2, (Continuation) continuation);
		this.callable = callable;
	}

	@Override
	public final Continuation<Unit> create(Object obj,
	                                       Continuation<?> continuation) {
		return (Continuation) new CoroutinesRoomExecute(this.callable,
				(Continuation) continuation);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// The first argument is ignored; only the continuation is carried into the new instance.
		return ((CoroutinesRoomExecute) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		try {
			CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
			// A failed resumed value is thrown here and passes through the catch below like any
			// other throwable.
			ResultKt.throwOnFailure(obj);
			return this.callable.call();
		}
		catch (Throwable th) {
			// The generic cast is erased, so the original Throwable, checked or not, leaves the
			// method unchanged; the throw keyword only satisfies the compiler, since sneakyThrow
			// never returns.
			throw sneakyThrow(th);
		}
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		throw (T) t;
	}
}
