/*
 * Holds the suspended state of the log upload coroutine: the fields keep values across suspension
 * points and label records where to resume. invokeSuspend stores the resumed result and calls
 * uploadPendingLogs again with this continuation, so the work continues from the recorded label.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.example.sdk.internal.common.logging.backend.LogUploadServiceImpl", f = "LogUploadServiceImpl.kt", l = {138, 92, 98, 99}, m = "uploadLogsOrStopInterval")
final class UploadLogsContinuation extends ContinuationImpl {

    public Object logs;
    public int label;
    public LogFile logFile;
    public LogUploader uploader;
    public Object input;
    public final LogUploadServiceImpl have;

    public UploadLogsContinuation(LogUploadServiceImpl logUploadServiceImpl, Continuation<? super UploadLogsContinuation> continuation) {
        super((Continuation) continuation);
        this.have = logUploadServiceImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // Setting the sign bit marks the label as a resumption, so the called function can tell
        // this continuation apart from a fresh call before clearing that bit.
        this.label |= Integer.MIN_VALUE;
        return LogUploadServiceImpl.uploadPendingLogs(this.have, this);
    }
}
