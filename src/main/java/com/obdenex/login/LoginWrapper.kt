/*
 * Implements LoginWrapperInterface by routing to LoginActivity; the two audit-related methods
 * always return false.
 */
package com.obdenex.login

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.obdenex.user.activity.LoginActivity

object LoginWrapper : LoginWrapperInterface {

    override fun jumpToLogin(context: Context?) {
        val intent: Intent = Intent(context, LoginActivity::class.java)
        context?.startActivity(intent)
    }

    override fun exitToLogin(context: Context?, loginType: Int) {
        val intent = Intent(context, LoginActivity::class.java)
        // CLEAR_TASK only takes effect together with NEW_TASK, so both flags make the login screen
        // the only activity in a fresh task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("loginType", loginType)
        context?.startActivity(intent)
    }

    override fun isLoginActivity(context: Context?): Boolean {
        // A null context gives false; otherwise the result is true only when the context itself is
        // a LoginActivity.
        return context?.let { context is LoginActivity } ?: false
    }

    override fun getLoginActivityClassName(): String {
        return LoginActivity::class.java.name
    }

    override fun showJoinAgencyDialog(activity: Activity?, auditStatus: String?): Boolean {
        return false
    }

    override fun isRegisterAuditAgree(auditStatus: String?): Boolean {
        return false
    }
}
