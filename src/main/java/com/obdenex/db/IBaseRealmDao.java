/*
 * Generic create, read, update and delete contract for Realm model types; every method may throw a
 * checked Exception, so callers must catch or rethrow.
 */
package com.obdenex.db;

import io.realm.RealmObject;

import java.util.List;

public interface IBaseRealmDao<T extends RealmObject> {
    //增加一条新记录
    T add(T entity) throws Exception;

    //在事务中增加多条新记录
    List<T> add(List<T> lists) throws Exception;

    //更新一条记录
    T update(T entity) throws Exception;

    /**
     * Updates several records at once; it pairs with the list form of add.
     */
    List<T> update(List<T> lists) throws Exception;

    //根据Id删除一条记录
    void deleteById(long id) throws Exception;

    //删除所有记录
    void deleteAll(T t) throws Exception;

    //根据Id查询一条记录
    T findById(long id) throws Exception;

    //查询所有记录
    List<T> findAll(T t) throws Exception;
}
