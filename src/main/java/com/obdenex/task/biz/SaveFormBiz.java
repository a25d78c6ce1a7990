/*
 * Posts a form's string key-value pairs and returns the raw response body without unwrapping it.
 */
package com.obdenex.task.biz;

import com.obdenex.common.base.biz.BaseBiz;

import java.util.HashMap;

import okhttp3.ResponseBody;

import rx.Observable;

public class SaveFormBiz extends BaseBiz {

    public Observable<ResponseBody> upload(HashMap<String,String> params){
        return service.uploadForm(params);
    }
}
