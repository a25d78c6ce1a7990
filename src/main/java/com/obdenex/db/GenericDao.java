package com.obdenex.db;

import io.realm.v2;

import java.util.List;

/**
 * Contract for entities bounded by v2. Every method declares Exception, so each caller must catch
 * or rethrow it.
 */
public interface GenericDao<T extends v2> {

    T insert(T entity) throws Exception;

    T findById(long id) throws Exception;

    List<T> query(T query) throws Exception;

    List<T> insertAll(List<T> entities) throws Exception;

    void delete(T entities) throws Exception;

    List<T> updateAll(List<T> entity) throws Exception;

    void deleteById(long id) throws Exception;

    T update(T entity) throws Exception;
}
