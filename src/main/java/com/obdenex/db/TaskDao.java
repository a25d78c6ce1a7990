/*
 * Task-id based access to a RealmObject table: delete by task id, read all, or read the first row.
 */
package com.obdenex.db;

import io.realm.RealmObject;

import java.util.List;

public interface TaskDao<T extends RealmObject> {

    void deleteByTaskId(String taskId) throws Exception;

    List<T> queryAll() throws Exception;

    T queryFirst() throws Exception;

    List<T> getAll();
}
