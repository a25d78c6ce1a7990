// Stand-in for Realm's io.realm.RealmModel (in-memory Realm stand-in, see Realm): marks a stored class.
package io.realm;

public interface RealmModel {
}
