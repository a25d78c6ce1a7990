// Stand-in for Realm's io.realm.DynamicRealm (in-memory Realm stand-in, see Realm): what a
// RealmMigration is given. An in-memory store starts at its configured version, so the stand-in
// never runs a migration.
package io.realm;

public class DynamicRealm {

    private final RealmSchema schema = new RealmSchema();

    DynamicRealm() {
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
