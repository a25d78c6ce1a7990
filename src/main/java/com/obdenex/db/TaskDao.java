package com.obdenex.db;

import io.realm.v2;

import java.util.List;

/**
 * Unlike the other methods here, getAll declares no checked exception.
 */
public interface TaskDao<T extends v2> {

    void deleteByTaskId(String taskId) throws Exception;

    List<T> queryAll() throws Exception;

    T queryFirst() throws Exception;

    List<T> getAll();
}
