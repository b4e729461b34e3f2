package app.core

/**
 * The state of a value that is loaded: [Loading] while it is fetched, [Success] once it is there,
 * [Error] when fetching failed. Every state may carry [data], e.g. the last value that was loaded
 * before a refresh started or failed.
 */
sealed class Resource<out T> {

    abstract val data: T?

    val error: Throwable? get() = (this as? Error)?.throwable

    operator fun component1(): T? = data

    operator fun component2(): Throwable? = error

    class Success<out T>(override val data: T) : Resource<T>()

    class Loading<out T>(override val data: T?) : Resource<T>()

    class Error<out T>(override val data: T?, val throwable: Throwable) : Resource<T>()

    companion object {
        @JvmStatic
        fun <T> success(data: T): Resource<T> = Success(data)

        @JvmStatic
        @JvmOverloads
        fun <T> loading(data: T? = null): Resource<T> = Loading(data)

        @JvmStatic
        fun <T> error(data: T?, throwable: Throwable): Resource<T> = Error(data, throwable)
    }
}
