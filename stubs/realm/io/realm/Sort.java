// Stand-in for Realm's io.realm.Sort (in-memory Realm stand-in, see Realm).
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
