/*
 * Callbacks from RealmUtils.clearDatabase: onSuccess follows a deletion, onComplete ends each
 * normal pass, and the error path calls only onFail.
 */
package com.obdenex.db;

public interface OnRealmClearListener {
    void onSuccess();

    void onFail();

    void onComplete();
}
