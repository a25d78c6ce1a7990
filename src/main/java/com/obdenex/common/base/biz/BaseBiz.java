package com.obdenex.common.base.biz;

import com.obdenex.common.http.RetrofitHolder;

import api.ApiService;

/**
 * Description:业务层基类
 */
public abstract class BaseBiz {

    protected ApiService service;

    public BaseBiz() {
        // Built in the constructor, so service is ready before any subclass method runs.
        service = RetrofitHolder.getInstance().create(ApiService.class);
    }
}
