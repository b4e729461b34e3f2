/*
 * Forwards fragment lifecycle callbacks to an IMapFragmentDelegate. A callback that takes a Bundle
 * passes it, together with a fresh Bundle, to zzcb.zzb before calling the delegate. The delegate
 * works on the fresh Bundle, and afterwards the pair goes back through zzcb.zzb in reverse order.
 * A RemoteException from any delegate call is rethrown as StorageException, which the methods
 * throw without declaring it.
 */
package app.core;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.internal.IMapFragmentDelegate;
import com.google.android.gms.maps.internal.zzcb;

public final class MapLifecycleDelegate implements FragmentLifecycle {
    public final IMapFragmentDelegate delegate;
    public final androidx.fragment.app.Fragment fragment;

    /**
     * Only the fragment is checked: a null fragment throws NullPointerException, while the
     * delegate is stored as given.
     */
    public MapLifecycleDelegate(androidx.fragment.app.Fragment fragment, IMapFragmentDelegate delegate) {
        this.delegate = delegate;
        if (fragment == null) {
            throw new NullPointerException("null reference");
        }
        this.fragment = fragment;
    }

    @Override
    public final void onAttach(Activity activity, Bundle bundle, Bundle bundle2) {
        // bundle must not be null; when it has no MapOptions entry, getParcelable gives null and
        // that null is passed on to onInflate.
        GoogleMapOptions googleMapOptions = (GoogleMapOptions) bundle.getParcelable("MapOptions");
        try {
            Bundle bundle3 = new Bundle();
            zzcb.zzb(bundle2, bundle3);
            // The activity is wrapped for the delegate; bundle3 is the bundle passed through
            // zzcb.zzb on both sides of the call.
            this.delegate.onInflate(ObjectWrapper.wrap(activity), googleMapOptions, bundle3);
            zzcb.zzb(bundle3, bundle2);
        } catch (RemoteException e) {
            throw new StorageException(e);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        try {
            Bundle bundle2 = new Bundle();
            zzcb.zzb(bundle, bundle2);
            Bundle bundle3 = this.fragment.getArguments();
            // When the fragment's arguments hold MapOptions, they are placed under the same key in
            // the bundle handed to onCreate, so options set on the fragment reach the delegate.
            if (bundle3 != null && bundle3.containsKey("MapOptions")) {
                zzcb.zzc(bundle2, "MapOptions", bundle3.getParcelable("MapOptions"));
            }
            this.delegate.onCreate(bundle2);
            zzcb.zzb(bundle2, bundle);
        } catch (RemoteException e) {
            throw new StorageException(e);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        IObjectWrapper view;
        try {
            Bundle bundle2 = new Bundle();
            zzcb.zzb(bundle, bundle2);
            StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
            // StrictMode checks are lifted for this thread only while the delegate creates its
            // view; the previous policy is restored in finally, even if the call throws.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitAll().build());
            try {
                view = this.delegate.onCreateView(ObjectWrapper.wrap(layoutInflater), ObjectWrapper.wrap(viewGroup), bundle2);
            } finally {
                StrictMode.setThreadPolicy(threadPolicy);
            }
            zzcb.zzb(bundle2, bundle);
        } catch (RemoteException e) {
            throw new StorageException(e);
        }
        // The returned wrapper is unwrapped and cast to View; any other object there throws
        // ClassCastException.
        return (View) ObjectWrapper.unwrap(view);
    }

    @Override
    public final void onDestroy() {
        try {
            this.delegate.onDestroy();
        } catch (RemoteException e) {
            throw new StorageException(e);
        }
    }

    @Override
    public final void onDestroyView() {
        try {
            this.delegate.onDestroyView();
        } catch (RemoteException e) {
            throw new StorageException(e);
        }
    }

    @Override
    public final void onLowMemory() {
        try {
            this.delegate.onLowMemory();
        } catch (RemoteException e) {
            throw new StorageException(e);
        }
    }

    @Override
    public final void onPause() {
        try {
            this.delegate.onPause();
        } catch (RemoteException e) {
            throw new StorageException(e);
        }
    }

    @Override
    public final void onResume() {
        try {
            this.delegate.onResume();
        } catch (RemoteException e) {
            throw new StorageException(e);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        try {
            Bundle bundle2 = new Bundle();
            zzcb.zzb(bundle, bundle2);
            this.delegate.onSaveInstanceState(bundle2);
            zzcb.zzb(bundle2, bundle);
        } catch (RemoteException e) {
            throw new StorageException(e);
        }
    }

    @Override
    public final void onStart() {
        try {
            this.delegate.onStart();
        } catch (RemoteException e) {
            throw new StorageException(e);
        }
    }

    @Override
    public final void onStop() {
        try {
            this.delegate.onStop();
        } catch (RemoteException e) {
            throw new StorageException(e);
        }
    }
}
