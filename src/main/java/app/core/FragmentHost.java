/*
 * Abstract base for hosting fragments in an activity. It keeps the activity as both activity and
 * context, along with a Handler and its own fragment manager. Dumping, inflation, menu
 * invalidation and tag lookup are left to subclasses.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentContainer;

import java.io.PrintWriter;

public abstract class FragmentHost<E> extends FragmentContainer {
    public final Activity activity;

    public final Context context;

    public final Handler handler;

    public final AppFragmentManager fragmentManager = new AppFragmentManager();

    public FragmentHost(FragmentActivity appContext2) {
        super();
        // The no-argument Handler constructor binds to the constructing thread's Looper, so the
        // constructor must run on a thread that has one.
        Handler handler = new Handler();
        this.activity = appContext2;
        if (appContext2 == null) {
            throw new NullPointerException("context == null");
        }
        this.context = appContext2;
        this.handler = handler;
    }

    public abstract void dump(PrintWriter printWriter, String[] strArr);

    public abstract FragmentActivity getHost();

    public abstract LayoutInflater getLayoutInflater();

    public abstract boolean hasFragmentWithTag(String str);

    public abstract void invalidateOptionsMenu();
}
