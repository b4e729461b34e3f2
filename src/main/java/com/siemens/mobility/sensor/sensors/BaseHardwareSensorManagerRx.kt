package com.siemens.mobility.sensor.sensors

import com.siemens.mobility.sensor.persistence.entity.DataPoint
import eos.e10
import eos.jj0

/**
 * Wraps the callback-based manager so that configure and stop each report completion or failure
 * through an emitter.
 */
abstract class BaseHardwareSensorManagerRx<DATA_POINT : DataPoint, CONFIGURATION : ManagerConfiguration, MANAGER : SensorManager<CONFIGURATION>>(private val manager: MANAGER) : SensorManagerRx<CONFIGURATION, DATA_POINT> {

    /**
     * On success, the callback value goes to jj0.a.d before completing. An error is forwarded
     * unchanged.
     */
    override fun configure(configuration: CONFIGURATION): e10 {
        return e10.f { emitter ->
            manager.configure(configuration, success = {
                jj0.a.d(it)
                emitter.onComplete()
            }, error = {
                emitter.onError(it)
            })
        }
    }

    override fun stop(): e10 {
        return e10.f { emitter ->
            manager.stop(success = {
                emitter.onComplete()
            }, error = {
                emitter.onError(it)
            })
        }
    }


}
