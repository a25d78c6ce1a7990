// Stand-in for Realm's io.realm.DynamicRealmObject (in-memory Realm stand-in, see Realm): one
// object of a DynamicRealm, its values by field name.
package io.realm;

import java.util.HashMap;
import java.util.Map;

public class DynamicRealmObject {

    final Map<String, Object> values = new HashMap<>();

    DynamicRealmObject() {
    }

    public void set(String fieldName, Object value) {
        values.put(fieldName, value);
    }

    public void setString(String fieldName, String value) {
        set(fieldName, value);
    }

    public void setLong(String fieldName, long value) {
        set(fieldName, value);
    }

    public void setInt(String fieldName, int value) {
        set(fieldName, value);
    }

    public void setBoolean(String fieldName, boolean value) {
        set(fieldName, value);
    }

    public void setNull(String fieldName) {
        set(fieldName, null);
    }
}
