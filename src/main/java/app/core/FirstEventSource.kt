package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Emits the first value the LiveData holds or receives, then stops observing it. The LiveData is
 * observed on the main thread.
 */
class FirstEventSource<T : Any>(private val liveData: LiveData<T>) : Single<T>() {

    override fun subscribeActual(observer: SingleObserver<in T>) {
        val liveObserver = object : Observer<T> {
            override fun onChanged(value: T) {
                liveData.removeObserver(this)
                observer.onSuccess(value)
            }
        }
        observer.onSubscribe(Disposable.fromAction {
            AndroidSchedulers.mainThread().scheduleDirect { liveData.removeObserver(liveObserver) }
        })
        AndroidSchedulers.mainThread().scheduleDirect { liveData.observeForever(liveObserver) }
    }
}
