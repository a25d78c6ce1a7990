/*
 * Contract for DAOs of offline Realm records that are deleted by a String id; getAll declares no
 * checked exception, while findAll does.
 */
package com.obdenex.db;

import io.realm.RealmObject;

import java.util.List;

public interface IBaseRealmOffLineDao<T extends RealmObject> {

    List<T> getAll();

    //根据Id删除一条记录
    void deleteById(String id) throws Exception;

    T findById() throws Exception;

    //查询所有记录
    List<T> findAll() throws Exception;
}
