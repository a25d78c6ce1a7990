/*
 * Receives progress as a current count out of a total.
 */
package app.callback;

public interface ProgressListener2 {

    void onProgress(int current, int total);

}
