// Stand-in for Realm's io.realm.Realm: an in-memory object store with the members the app calls.
// Objects are kept per class in the store of their configuration's name, keyed by their
// @PrimaryKey field where they have one. The store holds the very objects it returns from queries,
// so an object read and changed inside a transaction is changed in the store; copyFromRealm gives
// detached copies. Instances are cached per thread and configuration and counted like Realm's;
// one write transaction runs at a time per store, and cancelTransaction restores the state of
// beginTransaction.
package io.realm;

import android.content.Context;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

public class Realm implements Closeable {

    private static final Map<String, Store> STORES = new HashMap<>();
    private static final ThreadLocal<Map<String, Realm>> OPEN = ThreadLocal.withInitial(HashMap::new);
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();
    private static volatile RealmConfiguration defaultConfiguration;

    final Store store;
    private final RealmConfiguration configuration;
    private int references;
    private boolean inTransaction;

    private Realm(RealmConfiguration configuration, Store store) {
        this.configuration = configuration;
        this.store = store;
    }

    /** Nothing to set up: the stores live in memory and are made on first use. */
    public static void init(Context context) {
    }

    public static RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static void removeDefaultConfiguration() {
        defaultConfiguration = null;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = defaultConfiguration;
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        Map<String, Realm> open = OPEN.get();
        Realm realm = open.get(configuration.name);
        if (realm == null) {
            Store store;
            synchronized (STORES) {
                store = STORES.computeIfAbsent(configuration.name, name -> new Store());
                store.openInstances++;
            }
            realm = new Realm(configuration, store);
            open.put(configuration.name, realm);
        }
        realm.references++;
        return realm;
    }

    /** Empties the store of the configuration; it must have no open instance. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        synchronized (STORES) {
            Store store = STORES.get(configuration.name);
            if (store == null) {
                return false;
            }
            if (store.openInstances > 0) {
                throw new IllegalStateException("It's not allowed to delete the file associated with an open Realm. Remember to close() all the instances of the Realm before deleting its file: " + configuration.name);
            }
            STORES.remove(configuration.name);
            return true;
        }
    }

    public void beginTransaction() {
        checkOpen();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        store.begin();
        inTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        inTransaction = false;
        store.end(false);
    }

    public void cancelTransaction() {
        checkInTransaction();
        inTransaction = false;
        store.end(true);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        checkInTransaction();
        return copy(object, true, false, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        checkInTransaction();
        return copyAll(objects, true, false);
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        return copy(object, true, true, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        checkInTransaction();
        return copyAll(objects, true, true);
    }

    public <E extends RealmModel> E copyFromRealm(E object) {
        checkOpen();
        return copy(object, false, false, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        checkOpen();
        return copyAll(objects, false, false);
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    public boolean isClosed() {
        return references == 0;
    }

    /** Closes one reference; the last one ends an open transaction. */
    @Override
    public void close() {
        if (references == 0) {
            return;
        }
        if (--references == 0) {
            if (inTransaction) {
                cancelTransaction();
            }
            OPEN.get().remove(configuration.name);
            synchronized (STORES) {
                store.openInstances--;
            }
        }
    }

    void checkOpen() {
        if (references == 0) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private void checkInTransaction() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    private <E> List<E> copyAll(Iterable<E> objects, boolean toStore, boolean update) {
        Map<Object, Object> copies = new IdentityHashMap<>();
        List<E> result = new ArrayList<>();
        for (E object : objects) {
            result.add(copy(object, toStore, update, copies));
        }
        return result;
    }

    /**
     * Copies an object into the store (a new stored object, or the stored one with the same
     * primary key when updating) or out of it (a detached object), converting the objects and
     * lists it links to the same way.
     */
    @SuppressWarnings("unchecked")
    private <E> E copy(E object, boolean toStore, boolean update, Map<Object, Object> copies) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied.");
        }
        if (toStore && object instanceof RealmObject && ((RealmObject) object).store == store) {
            return object;
        }
        Object done = copies.get(object);
        if (done != null) {
            return (E) done;
        }
        synchronized (store) {
            Object target = null;
            Field key = primaryKey(object.getClass());
            if (toStore && key != null) {
                target = store.find(object.getClass(), key, read(key, object));
                if (target != null && !update) {
                    throw new IllegalArgumentException("Primary key value already exists: " + read(key, object));
                }
            }
            if (target == null) {
                target = newInstance(object.getClass());
                if (toStore) {
                    store.add(target);
                }
            }
            copies.put(object, target);
            for (Field field : fields(object.getClass())) {
                write(field, target, convert(read(field, object), toStore, update, copies));
            }
            return (E) target;
        }
    }

    private Object convert(Object value, boolean toStore, boolean update, Map<Object, Object> copies) {
        if (value instanceof RealmModel) {
            return copy(value, toStore, update, copies);
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object item : (RealmList<?>) value) {
                list.add(item instanceof RealmModel ? copy(item, toStore, update, copies) : item);
            }
            return list;
        }
        return value;
    }

    /** The stored fields of a class: not static, transient or @Ignore. */
    static List<Field> fields(Class<?> clazz) {
        return FIELDS.computeIfAbsent(clazz, c -> {
            List<Field> fields = new ArrayList<>();
            for (Class<?> k = c; k != null && k != RealmObject.class && k != Object.class; k = k.getSuperclass()) {
                for (Field field : k.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)
                            && !field.isAnnotationPresent(Ignore.class)) {
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
            }
            return fields;
        });
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + clazz.getSimpleName());
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object newInstance(Class<?> clazz) {
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not create an object of " + clazz.getName(), e);
        }
    }

    /** The objects of one configuration name, per class, and its write lock. */
    static final class Store {
        private Map<Class<?>, List<Object>> tables = new HashMap<>();
        private final ReentrantLock writeLock = new ReentrantLock();
        private int openInstances;
        private Map<Class<?>, List<Object>> savedTables;
        private Map<Object, Object[]> savedFields;

        synchronized List<Object> all(Class<?> clazz) {
            List<Object> table = tables.get(clazz);
            return table == null ? new ArrayList<>() : new ArrayList<>(table);
        }

        synchronized Object find(Class<?> clazz, Field key, Object value) {
            for (Object object : all(clazz)) {
                if (RealmQuery.same(read(key, object), value)) {
                    return object;
                }
            }
            return null;
        }

        synchronized void add(Object object) {
            tables.computeIfAbsent(object.getClass(), c -> new ArrayList<>()).add(object);
            if (object instanceof RealmObject) {
                ((RealmObject) object).store = this;
            }
        }

        synchronized void remove(Object object) {
            int index = indexOf(object);
            if (index >= 0) {
                tables.get(object.getClass()).remove(index);
            }
        }

        void checkInTransaction() {
            if (!writeLock.isHeldByCurrentThread()) {
                throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
            }
        }

        private int indexOf(Object object) {
            List<Object> table = tables.get(object.getClass());
            if (table != null) {
                for (int i = 0; i < table.size(); i++) {
                    if (table.get(i) == object) {
                        return i;
                    }
                }
            }
            return -1;
        }

        /** Takes the write lock and remembers the tables and every stored object's fields. */
        void begin() {
            writeLock.lock();
            synchronized (this) {
                savedTables = new HashMap<>();
                savedFields = new IdentityHashMap<>();
                for (Map.Entry<Class<?>, List<Object>> table : tables.entrySet()) {
                    savedTables.put(table.getKey(), new ArrayList<>(table.getValue()));
                    List<Field> fields = fields(table.getKey());
                    for (Object object : table.getValue()) {
                        Object[] values = new Object[fields.size()];
                        for (int i = 0; i < values.length; i++) {
                            Object value = read(fields.get(i), object);
                            values[i] = value instanceof RealmList ? new RealmList<>((RealmList<?>) value) : value;
                        }
                        savedFields.put(object, values);
                    }
                }
            }
        }

        /** Ends the write transaction, putting back what begin() remembered when cancelling. */
        void end(boolean cancel) {
            synchronized (this) {
                if (cancel) {
                    tables = savedTables;
                    for (Map.Entry<Object, Object[]> saved : savedFields.entrySet()) {
                        List<Field> fields = fields(saved.getKey().getClass());
                        for (int i = 0; i < fields.size(); i++) {
                            write(fields.get(i), saved.getKey(), saved.getValue()[i]);
                        }
                    }
                }
                savedTables = null;
                savedFields = null;
            }
            writeLock.unlock();
        }
    }
}
