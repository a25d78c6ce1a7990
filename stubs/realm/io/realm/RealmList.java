// Stand-in for Realm's io.realm.RealmList (in-memory Realm stand-in, see Realm): the list type of the
// entities' to-many fields, a plain list.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }

    RealmList(Collection<? extends E> items) {
        super(items);
    }
}
