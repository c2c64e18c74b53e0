/*
 * App-wide event stream; post works from any thread, and events posted before delivery collapse to
 * the last.
 */
package com.yc.baselibrary.event

import androidx.lifecycle.MutableLiveData

class LiveBusEvent(val key: String, val data: Any? = null)

object LiveBus {
    val events = MutableLiveData<LiveBusEvent>()

    fun post(event: LiveBusEvent) = events.postValue(event)
}
