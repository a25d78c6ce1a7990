package com.obdenex.db;

import io.realm.RealmObject;

import java.util.List;

/**
 * Contract for entities bounded by RealmObject. Every method declares Exception, so each caller
 * must catch or rethrow it.
 */
public interface GenericDao<T extends RealmObject> {

    T insert(T entity) throws Exception;

    T findById(long id) throws Exception;

    List<T> query(T query) throws Exception;

    List<T> insertAll(List<T> entities) throws Exception;

    void delete(T entity) throws Exception;

    List<T> updateAll(List<T> entities) throws Exception;

    void deleteById(long id) throws Exception;

    T update(T entity) throws Exception;
}
