/*
 * Fetches Qiniu upload tokens. Each method appends a fixed path (with callbackTrigger=true) to the
 * API base URL, calls the shared service, and passes the reply through RxUtil.handleResponse.
 */
package app.biz;

import com.obdenex.common.base.biz.BaseBiz;
import com.obdenex.common.config.ServerUrls;
import com.obdenex.task.entity.QiNiu;
import com.obdenex.utils.rx.RxUtil;

import rx.Observable;

public class QiniuTokenBiz extends BaseBiz {

	/**
	 * 获取日志上传token
	 */
	public Observable<QiNiu> getLogToken() {
		return service.getLogToken(ServerUrls.getApiUrl() + "/app/qiniu/genLogToken?callbackTrigger=true")
				.compose(RxUtil.<QiNiu>handleResponse());
	}

	/***
	 * 获取上传token
	 */
	public Observable<QiNiu> getToken() {
		return service.getQiNiuToken(ServerUrls.getApiUrl() + "/app/qiniu/gentoken?callbackTrigger=true")
				.compose(RxUtil.<QiNiu>handleResponse());
	}
}
