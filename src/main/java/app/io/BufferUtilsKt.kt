/*
 * Releases a Buffer only if it also implements Disposable; other buffers are untouched.
 */
package app.io

import java.nio.Buffer

fun Buffer.disposeIfCloseable() {
    if (this is Disposable) {
        (this as Disposable).dispose()
    }
}
