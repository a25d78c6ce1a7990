// Stand-in for Realm's io.realm.RealmObject (in-memory Realm stand-in, see Realm): base class of the
// stored entities. An object is managed while a store holds it.
package io.realm;

public abstract class RealmObject implements RealmModel {

    /** The store holding this object, or null for an unmanaged object. */
    transient Realm.Store store;

    public void deleteFromRealm() {
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        store.checkInTransaction();
        store.remove(this);
    }
}
