/*
 * View model base used by BaseFragment: it carries the fragment arguments as a map, a page counter
 * and a loadError stream, and runs requests away from the main thread. createVm finds the concrete
 * model class by walking the owner's superclasses for the first generic argument that extends
 * BaseVm, then builds it reflectively, so every subclass must keep the public (Application, Map,
 * SavedStateHandle) constructor.
 */
package com.yc.baselibrary.view.base

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import com.yc.baselibrary.ext.toast
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.reflect.ParameterizedType

open class BaseVm(app: Application, val map: Map<String, Any>, val savedStateHandle: SavedStateHandle) :
    AndroidViewModel(app) {
    var page = 1
    val loadError = MutableLiveData<String>()

    /**
     * Runs request on the IO dispatcher inside viewModelScope, which resumes on the main thread,
     * so callback and the loadError update both run there; on failure callback is skipped and the
     * message is toasted and posted instead.
     */
    fun <T> requestMix(request: suspend () -> T, callback: (T) -> Unit) {
        viewModelScope.launch {
            val result = try {
                withContext(Dispatchers.IO) { request() }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                toast(e.message)
                loadError.value = e.message
                return@launch
            }
            callback(result)
        }
    }
}

@Suppress("UNCHECKED_CAST", "DEPRECATION")
internal fun <VM : BaseVm> ViewModelStoreOwner.createVm(app: Application, args: Bundle?): VM {
    // Bundle entries with null values are dropped and a null bundle gives an empty map; the same
    // map also seeds the SavedStateHandle.
    val map = args?.run { keySet().mapNotNull { key -> get(key)?.let { key to it } }.toMap() } ?: emptyMap()
    // For a fragment class declared as a subclass of BaseFragment with a concrete model type, the
    // walk starts at that class, whose generic superclass names the model as argument 0; first
    // throws NoSuchElementException when no ancestor has such an argument.
    val vmClass = generateSequence<Class<*>>(javaClass) { it.superclass }
        .mapNotNull { (it.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.get(0) as? Class<*> }
        .first { BaseVm::class.java.isAssignableFrom(it) }
    // ViewModelProvider returns an instance already stored for the owner, so the factory runs only
    // on the first request, not again after a configuration change.
    return ViewModelProvider(this, object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            modelClass.getConstructor(Application::class.java, Map::class.java, SavedStateHandle::class.java)
                .newInstance(app, map, SavedStateHandle(map))
    }).get(vmClass as Class<VM>)
}
