/*
 * Continuation state for the suspending getAllSemesters call on SemesterRepositoryImpl. On resume
 * it stores the delivered result and sets the sign bit of flags. It then calls getAllSemesters
 * again, passing itself, and returns whatever that call returns.
 */
package app.core;

@CoroutineDebugInfo(c = "de.rendavia.mticket.buyticket.semester.SemesterRepositoryImpl", f = "SemesterRepositoryImpl.kt", l = 16, m = "getAllSemesters")
final class GetAllSemestersContinuation extends ContinuationBase {
	public int flags;
	public Object result;
	public final SemesterRepositoryImpl owner;
	public SemesterRepositoryImpl repository;

	public GetAllSemestersContinuation(SemesterRepositoryImpl owner, CoroutineContinuation<? super GetAllSemestersContinuation> completion) {
		super((CoroutineContinuation) completion);
		this.owner = owner;
	}

	@Override
	public final Object resumeStep(Object obj) {
		this.result = obj;
		this.flags |= Integer.MIN_VALUE;
		return owner.getAllSemesters(this);
	}
}
