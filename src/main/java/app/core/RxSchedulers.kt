package app.core

import io.reactivex.rxjava3.core.Scheduler

/**
 * The io, computation and main-thread schedulers the check-in SDK runs its Rx chains on.
 */
class RxSchedulers(
    @JvmField val io: Scheduler,
    @JvmField val computation: Scheduler,
    @JvmField val main: Scheduler,
)
