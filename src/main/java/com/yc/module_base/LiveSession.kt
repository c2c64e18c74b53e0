/*
 * Process-wide holder of the signed-in user; null means no user, and isAnchor reads it on every
 * call.
 */
package com.yc.module_base

import com.yc.module_base.model.User

object LiveSession {
    var user: User? = null
}
