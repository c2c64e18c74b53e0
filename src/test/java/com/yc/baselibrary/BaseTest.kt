/*
 * Checks NumString.convertInt2's shortening of large counts. Also checks that a response with a
 * server error code makes BaseVm report the server's message both in loadError and as a toast.
 */
package com.yc.baselibrary

import androidx.lifecycle.SavedStateHandle
import com.cydatia.module_main.AppTest
import com.yc.baselibrary.net.BaseResponse
import com.yc.baselibrary.net.exception.check
import com.yc.baselibrary.utils.NumString
import com.yc.baselibrary.view.base.BaseVm
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test

class BaseTest : AppTest() {
    @Test
    fun hotCountsShortenFromTenThousand() {
        // Counts below 10000 stay as digits. 10000 becomes 1.0w, and 12345 divided by 10000 is
        // 1.2345, shown as 1.2w.
        assertEquals(listOf("9999", "1.0w", "1.2w"), listOf(9999L, 10000L, 12345L).map { NumString.convertInt2(it) })
    }

    @Test
    fun aServerErrorCodeFailsTheRequestWithTheServersMessage() {
        val vm = BaseVm(app, emptyMap(), SavedStateHandle())
        // The success block calls fail(), so the request must end in the error path.
        vm.requestMix({ BaseResponse(500, "暂无开播权限", null).check() }) { fail() }
        waitUntil { vm.loadError.value == "暂无开播权限" }
        toastFor("暂无开播权限")
    }
}
