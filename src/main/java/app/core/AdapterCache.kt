package app.core

import android.content.Context
import android.os.Build
import com.siemens.mobility.common.time.DeviceClock
import kotlinx.coroutines.withTimeout

class AdapterCache(
    private val context: Context,
    private val supportApi: CachedProvider<VersionCheckApi>,
    private val deviceClock: DeviceClock,
) {
    private var lastResponse: VersionCheckResponse? = null
    private var lastCheckKey: String? = null
    private var lastCheckTime = 0L

    /**
     * Answers from the last check while it is younger than timeout ms and was made for the same
     * tenant and library version.
     */
    suspend fun fetchVersion(module: String?, libVersion: String, timeout: Long): VersionCheckResponse {
        val tenant = module.orEmpty()
        val cached = lastResponse
        if (cached != null && lastCheckKey == "$tenant/$libVersion" &&
            deviceClock.elapsedRealTime() - lastCheckTime < timeout
        ) {
            return cached
        }
        return runCheck(tenant, libVersion, timeout)
    }

    /**
     * Sends this app's, the OS's and the device's versions to the backend and keeps the answer.
     */
    suspend fun runCheck(tenant: String, libVersion: String, timeout: Long): VersionCheckResponse {
        val checkTime = deviceClock.elapsedRealTime()
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        val request = ClientVersionsDto(
            tenant,
            Build.VERSION.RELEASE,
            packageInfo.versionName.orEmpty(),
            libVersion,
            context.packageName,
            Build.DEVICE,
            Build.MANUFACTURER,
        )
        val response = withTimeout(timeout) {
            supportApi.get().checkVersion(request)
        }
        lastResponse = response
        lastCheckKey = "$tenant/$libVersion"
        lastCheckTime = checkTime
        return response
    }
}
