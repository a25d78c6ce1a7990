package logging

/**
 * Logging sink with separate entry points for exceptions and plain messages.
 */
interface Logger2 {

    /**
     * Log an exception.
     *
     * @param e The exception to log.
     */
    fun logException(e: Exception)


    /**
     * Log a message.
     *
     * @param msg The message to log.
     */
    fun log(msg: String)

}
