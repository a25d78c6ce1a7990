/*
 * Callback that hands one byte array to its single method.
 */
package i1;

public interface ByteArrayCallback {
    void onBytes(byte[] bytes);
}
