/*
 * Holds the two login-type constants and a process-wide flag that callers set and read through
 * setShown and isShown.
 */
package com.obdenex.login

object LoginManager {

    // 登录方式 （0 验证码登录 1 密码登录）
    const val LOGIN_BY_VCODE = 0;
    const val LOGIN_BY_PASSWORD = 1;
    private var isShown: Boolean = false

    fun isShown(): Boolean {
        return this.isShown
    }

    fun setShown(shown: Boolean) {
        this.isShown = shown
    }
}
