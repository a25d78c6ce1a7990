package app.biz;

import com.obdenex.common.base.biz.BaseBiz;
import com.obdenex.common.config.ServerUrls;
import com.obdenex.task.entity.QiNiu;
import com.obdenex.utils.rx.RxUtil;

import rx.e_2;

public class QiniuTokenBiz extends BaseBiz {

	/**
	 * 获取日志上传token
	 */
	public e_2<QiNiu> getLogToken() {
		// Both URLs are built from ServerUrls.getApiUrl() on every call, and callbackTrigger is
		// always true.
		return service.getQiniuLogToken(ServerUrls.getApiUrl() + "/app/qiniu/genLogToken?callbackTrigger=true")
				.t0(RxUtil.<QiNiu>handleResponse());
	}

	/***
	 * 获取上传token
	 */
	public e_2<QiNiu> getToken() {
		return service.getQiniuToken(ServerUrls.getApiUrl() + "/app/qiniu/gentoken?callbackTrigger=true")
				.t0(RxUtil.<QiNiu>handleResponse());
	}
}
