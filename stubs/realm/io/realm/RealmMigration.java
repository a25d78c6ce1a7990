// Stand-in for Realm's io.realm.RealmMigration (in-memory Realm stand-in, see Realm).
package io.realm;

public interface RealmMigration {

    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
