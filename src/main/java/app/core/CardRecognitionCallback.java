/*
 * Forwards each j0 callback's status and card recognition response, unchanged, to
 * AutoResolveHelper.zzd along with the TaskCompletionSource supplied at construction.
 */
package app.core;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.PaymentCardRecognitionIntentResponse;

public final class CardRecognitionCallback extends jib
    {
        /**
         * The same source is reused for every j0 call.
         */
        public final TaskCompletionSource resultLauncher;

        public CardRecognitionCallback(TaskCompletionSource resultLauncher)
        {
            this.resultLauncher = resultLauncher;
        }

        @Override
        public final void j0(Status status, PaymentCardRecognitionIntentResponse response)
        {
            AutoResolveHelper.zzd(status, response, resultLauncher);
        }
    }
