/*
 * Receives the outcome of a database clear: failure, completion or success.
 */
package com.obdenex.db;

public interface ClearCallback {

    void onFailure();

    void onComplete();

    void onSuccess();
}
