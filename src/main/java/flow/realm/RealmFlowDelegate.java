package flow.realm;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.RealmModel;
import io.realm.RealmList;
import io.realm.internal.coroutines.InternalFlowFactory;
import io.realm.rx.CollectionChange;
import io.realm.rx.ObjectChange;

import javax.annotation.Nonnull;

import kotlinx.coroutines.flow.Flow;

/**
 * Implementation that forwards every call to the internal coroutine flow factory.
 */
public class RealmFlowDelegate implements RealmFlowSource {

    /**
     * Every call goes to this one InternalFlowFactory, built once per delegate, so all flows from
     * one instance share the same autoFrozen setting.
     */
    private final InternalFlowFactory delegate;

    /**
     * autoFrozen is boxed and unboxed for InternalFlowFactory, so a null value throws.
     */
    public RealmFlowDelegate(Boolean autoFrozen) {
        this.delegate = new InternalFlowFactory(autoFrozen);
    }

    // Dynamic Realm
    @Override
    public <T> Flow<RealmResults<T>> observeResults(@Nonnull DynamicRealm realm, @Nonnull RealmResults<T> results) {
        // Each method calls the InternalFlowFactory overload for its parameter types: from for
        // values, changesetFrom for change sets.
        return delegate.from(realm, results);
    }
    @Override
    public <T> Flow<RealmList<T>> observeList(@Nonnull DynamicRealm realm, @Nonnull RealmList<T> list){
        return delegate.from(realm, list);
    }
    @Override
    public Flow<DynamicRealmObject> observeObject(@Nonnull DynamicRealm realm, @Nonnull DynamicRealmObject object) {
        return delegate.from(realm, object);
    }

    // Realm
    @Override
    public <T> Flow<RealmResults<T>> observeDynamicResults(@Nonnull Realm realm, @Nonnull RealmResults<T> results){
        return delegate.from(realm, results);
    }
    @Override
    public <T> Flow<RealmList<T>> observeDynamicList(@Nonnull Realm realm, @Nonnull RealmList<T> list){
        return delegate.from(realm, list);
    }
    @Override
    public <T extends RealmModel> Flow<T> observeDynamicObject(@Nonnull Realm realm, @Nonnull T object){
        return delegate.from(realm, object);
    }

    // Realm instances
    @Override
    public Flow<DynamicRealm> observeRealmInstance(@Nonnull DynamicRealm realm) {
        return delegate.from(realm);
    }
    @Override
    public Flow<Realm> observeDynamicRealm(@Nonnull Realm realm) {
        return delegate.from(realm);
    }

    // Change sets from a Realm
    @Override
    public <T extends RealmModel> Flow<ObjectChange<T>> observeDynamicObjectChanges(@Nonnull Realm realm, @Nonnull T object) {
        return delegate.changesetFrom(realm, object);
    }
    @Override
    public <T> Flow<CollectionChange<RealmList<T>>> observeDynamicListChanges(@Nonnull Realm realm, @Nonnull RealmList<T> list) {
        return delegate.changesetFrom(realm, list);
    }

    // Change sets from a DynamicRealm
    @Override
    public Flow<ObjectChange<DynamicRealmObject>> observeObjectChanges(@Nonnull DynamicRealm realm, @Nonnull DynamicRealmObject object){
        return delegate.changesetFrom(realm, object);
    }
    @Override
    public <T> Flow<CollectionChange<RealmList<T>>> observeListChanges(@Nonnull DynamicRealm realm, @Nonnull RealmList<T> list){
        return delegate.changesetFrom(realm, list);
    }
    @Override
    public <T> Flow<CollectionChange<RealmResults<T>>> observeResultsChanges(@Nonnull DynamicRealm realm, @Nonnull RealmResults<T> list) {
        return delegate.changesetFrom(realm, list);
    }

    /**
     * Takes a Realm, unlike the three change-set methods above it, which take a DynamicRealm. It
     * calls changesetFrom(Realm, RealmResults).
     */
    @Override
    public <T> Flow<CollectionChange<RealmResults<T>>> observeDynamicResultsChanges(@Nonnull Realm realm, @Nonnull RealmResults<T> list) {
        return delegate.changesetFrom(realm, list);
    }
}
