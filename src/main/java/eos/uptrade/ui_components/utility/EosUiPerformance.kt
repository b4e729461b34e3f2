/*
 * Records elapsed millisecond intervals between successive calls: beforeExecute starts the timer,
 * and each afterExecute appends the time since then to list and restarts it.
 */
package eos.uptrade.ui_components.utility

class EosUiPerformance(className: String)
{
    val startTime = System.currentTimeMillis()
    var timestamp : Long = 0

    var tag = className

    var list = ArrayList<Long>()

    fun beforeExecute(): Unit
    {
        //start timer
        timestamp = System.currentTimeMillis()
    }

    fun afterExecute(task: String): Unit
    {
        //take timer
        var end = System.currentTimeMillis() - timestamp
        list.add(end)
        // Restarting here lets consecutive afterExecute calls measure back-to-back intervals
        // without another beforeExecute.
        beforeExecute()
    }

    fun finished(taskNameTag: String)
    {
        var totalTime : Long = 0

        for (i in list)
        {
            totalTime += i
        }

        var endTime = System.currentTimeMillis()

    }

}
