/*
 * Logger2 that writes to Logcat: messages at the configured priority, exceptions always at warning
 * level.
 */
package logging

import android.util.Log

class LogcatLogger(
    private val priority: Int = Log.DEBUG,
    private val tag: String = "TooLargeTool"
) : Logger2 {


    override fun logException(e: Exception) {
        Log.w(tag, e.message, e)
    }

    override fun log(msg: String) {
        Log.println(priority, tag, msg)
    }
}
