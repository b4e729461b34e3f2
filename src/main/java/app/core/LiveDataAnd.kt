/*
 * Combines two boolean LiveData into one that is true only while both hold true; null counts as
 * false, and a change in either source triggers recomputation.
 */
package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

fun LiveData<Boolean>.and(other: LiveData<Boolean>): LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
    addSource(this@and) { value = it == true && other.value == true }
    addSource(other) { value = this@and.value == true && it == true }
}
