package flow.realm;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.Realm;
import io.realm.m2_2;
import io.realm.p2_2;
import io.realm.y2_2;
import io.realm.internal.coroutines.b_2;
import io.realm.rx.CollectionChange;
import io.realm.rx.ObjectChange;

import javax.annotation.Nonnull;

import kotlinx.coroutines.flow.Flow;

/**
 * Implementation that forwards every call to the internal coroutine flow factory.
 */
public class RealmFlowDelegate implements RealmFlowSource {

    /**
     * Every call goes to this one b_2, built once per delegate, so all flows from one instance
     * share the same autoFrozen setting.
     */
    private final b_2 delegate;

    /**
     * autoFrozen is boxed and passed to b_2 unchanged. What a null value means is up to b_2.
     */
    public RealmFlowDelegate(Boolean autoFrozen) {
        this.delegate = new b_2(autoFrozen);
    }

    // Dynamic Realm
    @Override
    public <T> Flow<m2_2<T>> observeResults(@Nonnull DynamicRealm realm, @Nonnull m2_2<T> results) {
        // The interface methods map to b_2 methods a through n in declaration order. Keep each
        // method paired with its letter when adding or moving methods.
        return delegate.a(realm, results);
    }
    @Override
    public <T> Flow<y2_2<T>> observeList(@Nonnull DynamicRealm realm, @Nonnull y2_2<T> list){
        return delegate.b(realm, list);
    }
    @Override
    public Flow<DynamicRealmObject> observeObject(@Nonnull DynamicRealm realm, @Nonnull DynamicRealmObject object) {
        return delegate.c(realm, object);
    }

    // Realm
    @Override
    public <T> Flow<m2_2<T>> observeDynamicResults(@Nonnull Realm realm, @Nonnull m2_2<T> results){
        return delegate.d(realm, results);
    }
    @Override
    public <T> Flow<y2_2<T>> observeDynamicList(@Nonnull Realm realm, @Nonnull y2_2<T> list){
        return delegate.e(realm, list);
    }
    @Override
    public <T extends p2_2> Flow<T> observeDynamicObject(@Nonnull Realm realm, @Nonnull T object){
        return delegate.f(realm, object);
    }

    // Realm instances
    @Override
    public Flow<DynamicRealm> observeRealmInstance(@Nonnull DynamicRealm realm) {
        return delegate.g(realm);
    }
    @Override
    public Flow<Realm> observeDynamicRealm(@Nonnull Realm realm) {
        return delegate.h(realm);
    }

    // Change sets from a Realm
    @Override
    public <T extends p2_2> Flow<ObjectChange<T>> observeDynamicObjectChanges(@Nonnull Realm realm, @Nonnull T object) {
        return delegate.i(realm, object);
    }
    @Override
    public <T> Flow<CollectionChange<y2_2<T>>> observeDynamicListChanges(@Nonnull Realm realm, @Nonnull y2_2<T> list) {
        return delegate.j(realm, list);
    }

    // Change sets from a DynamicRealm
    @Override
    public Flow<ObjectChange<DynamicRealmObject>> observeObjectChanges(@Nonnull DynamicRealm realm, @Nonnull DynamicRealmObject object){
        return delegate.k(realm, object);
    }
    @Override
    public <T> Flow<CollectionChange<y2_2<T>>> observeListChanges(@Nonnull DynamicRealm realm, @Nonnull y2_2<T> list){
        return delegate.l(realm, list);
    }
    @Override
    public <T> Flow<CollectionChange<m2_2<T>>> observeResultsChanges(@Nonnull DynamicRealm realm, @Nonnull m2_2<T> list) {
        return delegate.m(realm, list);
    }

    /**
     * Takes a Realm, unlike the three change-set methods above it, which take a DynamicRealm. It
     * maps to the last letter, n.
     */
    @Override
    public <T> Flow<CollectionChange<m2_2<T>>> observeDynamicResultsChanges(@Nonnull Realm realm, @Nonnull m2_2<T> list) {
        return delegate.n(realm, list);
    }
}
