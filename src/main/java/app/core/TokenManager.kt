package app.core

import androidx.lifecycle.LiveData

/**
 * Hands out the current JWT, waiting for a running load, and publishes every change of it.
 */
interface TokenManager {

    fun getToken(): Resource<String>

    fun getTokenLiveData(): LiveData<Resource<String>>
}
