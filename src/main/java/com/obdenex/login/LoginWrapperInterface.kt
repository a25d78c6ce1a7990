/*
 * Contract for opening and identifying the login screen and for audit-status checks, so callers do
 * not refer to LoginActivity directly.
 */
package com.obdenex.login

import android.app.Activity
import android.content.Context

interface LoginWrapperInterface {
    /**
     * 跳转登录页面
     */
    fun jumpToLogin(context: Context?)

    /**
     * 清空任务栈并跳转登录页面
     */
    fun exitToLogin(context: Context?, loginType: Int)

    fun isLoginActivity(context: Context?): Boolean

    fun getLoginActivityClassName(): String

    fun showJoinAgencyDialog(activity: Activity?, auditStatus: String?): Boolean

    fun isRegisterAuditAgree(auditStatus: String?): Boolean
}
