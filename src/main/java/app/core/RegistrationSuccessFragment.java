/*
 * Fragment built on the registration-success layout. Once its view exists, it attaches a
 * ClickHandler5, created with this fragment and the view, to the open-mail button.
 */
package app.core;

import android.os.Bundle;
import android.view.View;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import kotlin.jvm.internal.Intrinsics;

public final class RegistrationSuccessFragment extends androidx.fragment.app.Fragment {
    public static final int NO_ARGUMENTS = 0;

    public RegistrationSuccessFragment() {
        super(R.layout.eos_cibo__fragment_registration_success);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        view.findViewById(R.id.buttonOpenMail).setOnClickListener(new ClickHandler5(1, this, view));
    }
}
