/*
 * One-shot named task that sends an update for its channel and offset through the owner's writer,
 * handing any IOException to the owner's onFailure.
 */
package app.core;

import java.io.IOException;

public final class FlushTask2 extends NamedTask {
    public final Owner4 owner4;
    public final int channelId;
    public final long offset;

    public FlushTask2(String str, Owner4 owner4, int i, long j) {
        super(str, true);
        this.owner4 = owner4;
        this.channelId = i;
        this.offset = j;
    }

    @Override
    public final long computeNextDelay() {
        try {
            this.owner4.writer.sendUpdate(this.offset, this.channelId);
            return -1;
        } catch (IOException e) {
            this.owner4.onFailure(e);
            return -1;
        }
    }
}
