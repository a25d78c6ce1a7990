/*
 * Sends a map of form fields straight to service.uploadForm and returns the raw response body.
 */
package app.biz;

import com.obdenex.common.base.biz.BaseBiz;

import java.util.HashMap;

import okhttp3.ResponseBody;

import rx.Observable;

public class SubmitBiz extends BaseBiz {

	public Observable<ResponseBody> submitFormData(HashMap<String, String> formData) {
		return service.uploadForm(formData);
	}


}
