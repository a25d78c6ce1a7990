/*
 * ObjectId set over an OsSet. Single-element calls go straight to b, and each bulk collection is
 * converted with NativeRealmAnyCollection.j and tagged ADD_ALL, REMOVE_ALL, RETAIN_ALL or
 * CONTAINS_ALL.
 */
package io.realm;

import io.realm.internal.OsSet;
import io.realm.internal.core.NativeRealmAnyCollection;

import java.util.Collection;

import javax.annotation.Nullable;

import org.bson.types.ObjectId;

class n1_2 extends f3<ObjectId> {

    n1_2(io.realm.a realm, OsSet osSet, @Nullable Class<ObjectId> clazz) {
        super(realm, osSet, clazz);
    }

    @Override
    boolean G(@Nullable Object elem) {
        // A non-null argument that is not an ObjectId makes this cast throw ClassCastException.
        ObjectId element = (ObjectId) elem;
        return b.Z(element);
    }

    @Override
    boolean a(@Nullable ObjectId element) {
        return b.l(element);
    }

    @Override
    boolean j(@Nullable Object element) {
        // Null is passed through to b.A unchanged; any other value must be an ObjectId, or the
        // cast throws.
        ObjectId obj = (element == null) ? null : ((ObjectId) element);
        return b.A(obj);
    }

    @Override
    boolean c(Collection<? extends ObjectId> collection) {
        return b.r(NativeRealmAnyCollection.j(collection), OsSet.ExternalCollectionOperation.ADD_ALL);
    }

    @Override
    boolean D(Collection<?> collection) {
        // The raw Collection cast lets a Collection<?> reach j, and the conversion is the same for
        // all three wildcard bulk operations.
        return b.r(NativeRealmAnyCollection.j((Collection) collection), OsSet.ExternalCollectionOperation.REMOVE_ALL);
    }

    @Override
    boolean I(Collection<?> collection) {
        return b.r(NativeRealmAnyCollection.j((Collection) collection), OsSet.ExternalCollectionOperation.RETAIN_ALL);
    }

    @Override
    boolean i(Collection<?> collection) {
        return b.r(NativeRealmAnyCollection.j((Collection) collection), OsSet.ExternalCollectionOperation.CONTAINS_ALL);
    }
}
