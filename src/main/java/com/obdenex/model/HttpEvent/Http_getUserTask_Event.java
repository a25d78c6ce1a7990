/*
 * Loads one page of the user's tasks, with the page size fixed at 10, from "tasks". parseData
 * turns each element of the reply's "requests" array into a Requests object. Each object carries
 * its own assets list, or null when it has none, and the reply's totalCount and pageCount are
 * copied into every one. Results are appended to requestsList in reply order.
 */
package com.obdenex.model.HttpEvent;

import android.content.Context;
import android.text.TextUtils;

import com.obdenex.model.Assets;
import com.obdenex.model.Requests;
import com.obdenex.utils.MyDataUtil;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Http_getUserTask_Event extends HttpEvent {

	/**
	 * Appended to and never cleared, so parsing a second reply into the same event adds to the
	 * earlier entries.
	 */
	public List<Requests> requestsList = new ArrayList<Requests>();
	/**
	 * Replaced with a new list for each request that has assets, so each Requests gets its own
	 * list; after parsing it refers to the last such list.
	 */
	public List<Assets> assetsList = null;
	/**
	 * Scratch holder reused across loop iterations; only the list entries matter to callers.
	 */
	private Requests requests = null;

	public Http_getUserTask_Event(Context context, int pageNo) {
		this.mReqEvent = REQ_getmytask_EVENT;
		this.mMethod = "tasks";
		this.mHttpMethod = HttpRequest.HttpMethod.GET;
		this.mParams = new RequestParams();
		this.mParams.addQueryStringParameter("token",
				MyDataUtil.getToken(context));
		// pageNo is sent as given; together with pageSize 10, page 2 asks for items 11 to 20.
		this.mParams.addQueryStringParameter("pageNo", String.valueOf(pageNo));
		this.mParams.addQueryStringParameter("pageSize", "10");
	}

	@Override
	public void parseData(JSONObject jsonObject) throws JSONException {

		// optString gives "" when the key is missing and "null" for a JSON null, so both cases
		// leave requestsList empty.
		String requestsStr = jsonObject.optString("requests");
		System.err.println(requestsStr+","+"requestsStr");
		if(TextUtils.isEmpty(requestsStr) || requestsStr.equals("null")){
			return;
		}
		// Missing counts read as 0 through optInt.
		int totalCount = jsonObject.optInt("totalCount");
		int pageCount = jsonObject.optInt("pageCount");
		JSONArray strSer = jsonObject.optJSONArray("requests");
		for (int k = 0; k < strSer.length(); k++) {
			JSONObject strNumObj = strSer.optJSONObject(k);
			int id = strNumObj.optInt("id");
			String status = strNumObj.optString("status");
			String serviceType = strNumObj.optString("serviceType");
			String userName = strNumObj.optString("userName");
			String carPlateNumber = strNumObj.optString("carPlateNumber");
			String carColour = strNumObj.optString("carColour");
			String carModel = strNumObj.optString("carModel");
			String carLevel = strNumObj.optString("carLevel");
			String address = strNumObj.optString("address");
			// Unlike the optional fields around it, getDouble throws JSONException when
			// "latituide" or "longitude" is missing or not numeric, which aborts the whole page
			// after the earlier requests were added.
			double latituide = strNumObj.getDouble("latituide");
			double longitude = strNumObj.getDouble("longitude");
			String personName = strNumObj.optString("personName");
			String acceptTime = strNumObj.optString("acceptTime");
			String reqNo = strNumObj.optString("reqNo");

			JSONArray strAssets = strNumObj.optJSONArray("assets");
			// An absent or empty "assets" array leads to the else branch, where null is passed
			// instead of an empty list.
			if (strAssets != null && strAssets.length() != 0) {
				assetsList = new ArrayList<Assets>();
				for (int i = 0; i < strAssets.length(); i++) {
					JSONObject assetsObj = strAssets.optJSONObject(i);
					int assetsId = assetsObj.optInt("id");
					String picUrl = assetsObj.optString("picUrl");
					// The reply's command id is not read; every Assets gets 0.
					int commandId = 0;
					String commandType = assetsObj.optString("commandType");
					String commandName = assetsObj.optString("commandName");
					Assets assets = new Assets(assetsId, picUrl, commandId,
							commandType, commandName);
					assetsList.add(assets);
	
				}
				requests = new Requests(id, status, serviceType, userName,
						carPlateNumber, carColour, carModel, carLevel, address,
						latituide, longitude, personName, acceptTime, reqNo, assetsList,pageCount,totalCount);
			} else {
				requests = new Requests(id, status, serviceType, userName,
						carPlateNumber, carColour, carModel, carLevel, address,
						latituide, longitude, personName, acceptTime, reqNo, null,pageCount,totalCount);
			}
			requestsList.add(requests);
		}
	}

}
