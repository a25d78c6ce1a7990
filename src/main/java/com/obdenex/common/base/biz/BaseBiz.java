/*
 * Gives each business-layer subclass a CyyService API proxy, created from the shared
 * RetrofitHolder instance in the constructor.
 */
package com.obdenex.common.base.biz;

import com.obdenex.common.http.RetrofitHolder;

import com.obdenex.common.http.api.CyyService;

/**
 * Description:业务层基类
 */
public abstract class BaseBiz {

    protected CyyService service;

    public BaseBiz() {
        service = RetrofitHolder.getInstance().create(CyyService.class);
    }
}
