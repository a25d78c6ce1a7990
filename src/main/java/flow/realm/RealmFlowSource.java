/*
 * Declares how to turn Realm data into Kotlin Flows: query results, lists, single objects and
 * whole Realm instances, each as a flow of current values or as a flow of change sets. Every
 * method takes the Realm or DynamicRealm the item belongs to, and both arguments are marked
 * non-null. The names do not match the parameter type: methods named observeDynamic take a Realm,
 * while observeResults, observeList and observeObject take a DynamicRealm.
 */
package flow.realm;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.RealmModel;
import io.realm.RealmList;
import io.realm.rx.CollectionChange;
import io.realm.rx.ObjectChange;

import javax.annotation.Nonnull;

import kotlinx.coroutines.flow.Flow;

/**
 * Interface describing the functions available for observing Realm primitives as Kotlin Flows.
 */
public interface RealmFlowSource {

    // Dynamic Realm
    <T> Flow<RealmResults<T>> observeResults(@Nonnull DynamicRealm realm, @Nonnull RealmResults<T> results);
    <T> Flow<RealmList<T>> observeList(@Nonnull DynamicRealm realm, @Nonnull RealmList<T> list);
    /**
     * Unlike the generic Realm-side observeDynamicObject, this DynamicRealm version is fixed to
     * DynamicRealmObject.
     */
    Flow<DynamicRealmObject> observeObject(@Nonnull DynamicRealm realm, @Nonnull DynamicRealmObject object);

    // Realm
    <T> Flow<RealmResults<T>> observeDynamicResults(@Nonnull Realm realm, @Nonnull RealmResults<T> results);
    <T> Flow<RealmList<T>> observeDynamicList(@Nonnull Realm realm, @Nonnull RealmList<T> list);
    <T extends RealmModel> Flow<T> observeDynamicObject(@Nonnull Realm realm, @Nonnull T object);

    // Realm instances
    Flow<DynamicRealm> observeRealmInstance(@Nonnull DynamicRealm realm);
    /**
     * Emits the Realm itself rather than items read from it.
     */
    Flow<Realm> observeDynamicRealm(@Nonnull Realm realm);

    // Change sets from a Realm
    <T extends RealmModel> Flow<ObjectChange<T>> observeDynamicObjectChanges(@Nonnull Realm realm, @Nonnull T object);
    <T> Flow<CollectionChange<RealmList<T>>> observeDynamicListChanges(@Nonnull Realm realm, @Nonnull RealmList<T> list);

    // Change sets from a DynamicRealm, then from a Realm
    Flow<ObjectChange<DynamicRealmObject>> observeObjectChanges(@Nonnull DynamicRealm realm, @Nonnull DynamicRealmObject object);
    <T> Flow<CollectionChange<RealmList<T>>> observeListChanges(@Nonnull DynamicRealm realm, @Nonnull RealmList<T> list);
    <T> Flow<CollectionChange<RealmResults<T>>> observeResultsChanges(@Nonnull DynamicRealm realm, @Nonnull RealmResults<T> list);
    <T> Flow<CollectionChange<RealmResults<T>>> observeDynamicResultsChanges(@Nonnull Realm realm, @Nonnull RealmResults<T> list);

}
