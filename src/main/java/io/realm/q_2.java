/*
 * Subclass of f3 fixed to Date elements, whose constructor hands the Realm, OsSet and element
 * class to f3. Single-element methods pass a Date to one call on b, while bulk methods wrap the
 * collection with NativeRealmAnyCollection.e and pass it to b.r together with an OsSet operation.
 */
package io.realm;

import io.realm.internal.OsSet;
import io.realm.internal.core.NativeRealmAnyCollection;

import java.util.Collection;
import java.util.Date;

import javax.annotation.Nullable;

class q_2 extends f3<Date> {
    q_2(BaseRealm realm, OsSet osSet, Class<Date> elementClass) {
        super(realm, osSet, elementClass);
    }

    @Override
    boolean D(Collection<?> elements) {
        // The bulk methods differ only in the operation passed: REMOVE_ALL here, then RETAIN_ALL,
        // ADD_ALL and CONTAINS_ALL below.
        NativeRealmAnyCollection collection = NativeRealmAnyCollection.e((Collection) elements);
        return b.r(collection, OsSet.ExternalCollectionOperation.REMOVE_ALL);
    }

    @Override
    boolean G(@Nullable Object element) {
        // null stays null, and a non-null element that is not a Date throws ClassCastException
        // here.
        Date value = element == null ? null : (Date) element;
        return b.W(value);
    }

    @Override
    boolean I(Collection<?> elements) {
        NativeRealmAnyCollection collection = NativeRealmAnyCollection.e((Collection) elements);
        return b.r(collection, OsSet.ExternalCollectionOperation.RETAIN_ALL);
    }

    @Override
    boolean a(@Nullable Date element) {
        Date value = element;
        return b.i(value);
    }

    @Override
    boolean c(Collection<? extends Date> elements) {
        NativeRealmAnyCollection collection = NativeRealmAnyCollection.e(elements);
        return b.r(collection, OsSet.ExternalCollectionOperation.ADD_ALL);
    }

    @Override
    boolean i(Collection<?> elements) {
        NativeRealmAnyCollection collection = NativeRealmAnyCollection.e((Collection) elements);
        return b.r(collection, OsSet.ExternalCollectionOperation.CONTAINS_ALL);
    }

    @Override
    boolean j(@Nullable Object element) {
        Date value = element == null ? null : (Date) element;
        return b.x(value);
    }
}
