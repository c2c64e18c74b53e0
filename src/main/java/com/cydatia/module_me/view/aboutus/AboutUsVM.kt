/*
 * Adds nothing to BaseVm; it only forwards the constructor arguments the base needs.
 */
package com.cydatia.module_me.view.aboutus

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.yc.baselibrary.view.base.BaseVm

class AboutUsVM(app: Application, map: Map<String, Any>, savedStateHandle: SavedStateHandle) :
    BaseVm(app, map, savedStateHandle)
