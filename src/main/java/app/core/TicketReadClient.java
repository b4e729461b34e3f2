/*
 * Client that turns a ListWithFlags request into a read call. It builds an ApiCall with the
 * request wrapped in a RequestCallback and a fixed feature number, and returns the Task from
 * doRead.
 */
package app.core;

import android.content.Context;

import com.google.android.gms.tasks.Task;

public final class TicketReadClient extends BaseClient implements TaskSubmitter {
    public TicketReadClient(Context context, ValueType valueType, ValueType.Options options, BaseClient.Settings settings) {
        super(context, valueType, options, settings);
    }

    @Override
    public final Task<ResultHolder3> submit(ListWithFlags request) {
        ApiCall.RequestKey requestKey = ApiCall.builder();
        requestKey.requestKey = new RequestCallback(5, request);
        requestKey.featureCountValue = 2426;
        return doRead(requestKey.build());
    }
}
