@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import kotlin.internal.InlineOnly

/**
 * [java.util.concurrent.CancellationException] 的别名。
 */
@SinceKotlin("1.4")
public typealias CancellationException = java.util.concurrent.CancellationException

/**
 * Creates a cancellation exception with a specified message and
 * attaches a [cause] [Throwable] that caused this cancellation.
 *
 * @param message the detail message.
 * @param cause the cause of this cancellation exception.
 *
 * @see java.lang.Throwable.initCause
 */
@InlineOnly
@SinceKotlin("1.4")
private inline fun cancellationException(message: String, cause: Throwable) =
    CancellationException(message).also { it.initCause(cause) }


/**
 * Creates a cancellation exception with a message from the given [cause] [Throwable]
 * and an attached [cause] that caused this cancellation.
 *
 * @param cause the cause of this cancellation exception.
 *
 * @see java.lang.Throwable.initCause
 * @see java.lang.Throwable.toString
 */
@InlineOnly
@SinceKotlin("1.4")
private inline fun cancellationFromCause(cause: Throwable?) =
    CancellationException(cause?.let { it.toString() }).also { it.initCause(cause) }
