// Stand-in for Realm's io.realm.RealmResults (in-memory Realm stand-in, see Realm): the stored
// objects a query found, in store order, as a read-only list.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {

    private final Realm realm;
    private final List<E> objects;

    RealmResults(Realm realm, List<E> objects) {
        this.realm = realm;
        this.objects = objects;
    }

    @Override
    public E get(int location) {
        return objects.get(location);
    }

    @Override
    public int size() {
        return objects.size();
    }

    public E first() {
        if (objects.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return objects.get(0);
    }

    /** A new results list sorted by the field, nulls first in ascending order; this one stays as it is. */
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        List<E> sorted = new ArrayList<>(objects);
        if (!sorted.isEmpty()) {
            java.lang.reflect.Field field = Realm.field(sorted.get(0).getClass(), fieldName);
            Comparator<E> order = (a, b) -> {
                Object x = Realm.read(field, a);
                Object y = Realm.read(field, b);
                return x == null ? (y == null ? 0 : -1) : y == null ? 1 : RealmQuery.compare(x, y);
            };
            sorted.sort(sortOrder == Sort.DESCENDING ? order.reversed() : order);
        }
        return new RealmResults<>(realm, sorted);
    }

    /** Deletes every object of these results from the store; false when there was none. */
    public boolean deleteAllFromRealm() {
        realm.store.checkInTransaction();
        if (objects.isEmpty()) {
            return false;
        }
        for (E object : objects) {
            realm.store.remove(object);
        }
        objects.clear();
        return true;
    }

    /** Deletes the first object of these results from the store; false when there was none. */
    public boolean deleteFirstFromRealm() {
        realm.store.checkInTransaction();
        if (objects.isEmpty()) {
            return false;
        }
        realm.store.remove(objects.remove(0));
        return true;
    }
}
