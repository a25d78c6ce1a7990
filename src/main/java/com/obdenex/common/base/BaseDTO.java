/*
 * Generic base for response DTOs that convert to and from Realm objects; both conversions return
 * null unless a subclass overrides them.
 */
package com.obdenex.common.base;

import io.realm.RealmObject;

/**
 * 数据转化基类
 *
 */
public abstract class BaseDTO<T extends RealmObject,E extends BaseDTO> extends BaseResponse {

    /**
     * 将realm 复制成DTO
     *
     * @param t realm系列
     */
    public E copyRealmObjectToDTO(T t) {
        return null;
    }

    /**
     * DTO转化realm
     */
    public T convertToRealmObject() {
        return null;
    }

}
