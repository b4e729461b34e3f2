package app.core;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

/**
 * Base of the CIBO screens hosted by HostActivity: a Fragment with an optional content layout whose
 * injected fields are filled when it attaches, before the view model lazies read them.
 */
public abstract class BaseFragment2 extends Fragment {
    public BaseFragment2() {
        super();
    }

    public BaseFragment2(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(Context context) {
        AndroidInjectorHelper.inject(context, this);
        super.onAttach(context);
    }
}
