/*
 * Callback that delivers a byte array through onPcm.
 */
package i1;

public interface PcmDataCallback {
    void onPcm(byte[] pcm);
}
