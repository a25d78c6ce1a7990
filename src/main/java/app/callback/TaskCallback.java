/*
 * Callback told when a task fails with an error or completes.
 */
package app.callback;

public interface TaskCallback {
    void onError(Throwable error);

    void onComplete();

}
