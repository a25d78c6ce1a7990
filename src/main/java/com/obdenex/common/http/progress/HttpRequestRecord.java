/*
 * Persists one HTTP request as a Realm object. The URL, method, raw body, status code and success
 * flag are stored directly. The parameter and header maps are marked @Ignore and are not
 * persisted, so they are kept as JSON strings instead. Every public getter and setter goes through
 * the realmGet$/realmSet$ accessors, so a Realm proxy can intercept them. The map setters
 * serialise to JSON at once, the map getters re-parse the stored JSON on each call, and the sync
 * methods write the cached maps back to JSON after they have been changed in place.
 */
package com.obdenex.common.http.progress;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.lang.reflect.Type;
import java.util.Map;

public class HttpRequestRecord extends RealmObject {
    /**
     * Primary key, so each stored record needs a distinct value.
     */
    @PrimaryKey
    private long recordId;
    private String url;
    /**
     * 请求方式
     */
    private String method;
    /**
     * Cache of the decoded parameter map; it is not persisted, and only setParams and getParams
     * assign it.
     */
    @Ignore
    private Map<String, String> params;
    /**
     * 表单参数字符串
     */
    private String paramsJson;
    /**
     * http header 字符串
     */
    private String headersJson;
    /**
     * 请求状态码
     */
    private int statusCode;
    /**
     * 请求是否成功
     */
    private boolean successFlag;
    /**
     * raw 请求字符串
     */
    private String body;
    /**
     * Cache of the decoded header map; it is not persisted, and only setHeaders and getHeaders
     * assign it.
     */
    @Ignore
    private Map<String, String> headers;

    public HttpRequestRecord() {
        // Runs before the defaults below, so that on a Realm proxy the realmSet$ calls have their
        // object context.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Defaults: the method is "post", and the request counts as unsuccessful until
        // setSuccessFlag(true) is called.
        realmSet$method("post");
        realmSet$successFlag(false);
    }

    public long getRecordIdValue() {
        return realmGet$recordId();
    }

    public void setRecordId(long recordId) {
        realmSet$recordId(recordId);
    }

    public String getUrl() {
        return realmGet$url();
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    public String getMethodName() {
        return realmGet$method();
    }

    public void setMethod(String method) {
        realmSet$method(method);
    }

    public String getBodyText() {
        return realmGet$body();
    }

    public void setBody(String body) {
        realmSet$body(body);
    }

    public int getStatusCodeValue() {
        return realmGet$statusCode();
    }

    public void setStatusCode(int statusCode) {
        realmSet$statusCode(statusCode);
    }

    public boolean isSuccessFlag() {
        return realmGet$successFlag();
    }

    public void setSuccessFlag(boolean successFlag) {
        realmSet$successFlag(successFlag);
    }

    public Map<String, String> getParams() {
        try {
            Gson gson = new Gson();
            // Null or empty JSON gives a null map, so setParams(null), which stores "",
            // round-trips to null. On a parse error the exception is only printed, and the
            // previously cached map is returned.
            if (!TextUtils.isEmpty(realmGet$paramsJson())) {
                Type type = new TypeToken<Map<String, String>>() {
                }.getType();
                params = gson.fromJson(realmGet$paramsJson(), type);
            } else {
                params = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
        try {
            Gson gson = new Gson();
            // A null map is stored as an empty string rather than null.
            if (null != params) {
                String json = gson.toJson(params);
                realmSet$paramsJson(json);
            } else {
                realmSet$paramsJson("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setParamsJson(String paramsJson) {
        realmSet$paramsJson(paramsJson);
    }

    /**
     * Re-serialises the cached map so that in-place changes to it reach the persisted JSON.
     * Returns the stored string, which is "" when the cache is null.
     */
    public String syncParamsJson() {
        try {
            Gson gson = new Gson();
            if (null != params) {
                String json = gson.toJson(params);
                realmSet$paramsJson(json);
            } else {
                realmSet$paramsJson("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return realmGet$paramsJson();
    }

    public Map<String, String> getHeaders() {
        try {
            Gson gson = new Gson();
            // Same rules as getParams: empty JSON gives null, and a parse error keeps the previous
            // cache.
            if (!TextUtils.isEmpty(realmGet$headersJson())) {
                Type type = new TypeToken<Map<String, String>>() {
                }.getType();
                headers = gson.fromJson(realmGet$headersJson(), type);
            } else {
                headers = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
        // Unlike setParams, a Gson failure here is not caught and reaches the caller.
        if (null != headers) {
            String json = new Gson().toJson(headers);
            realmSet$headersJson(json);
        } else {
            realmSet$headersJson("");
        }
    }

    public void setHeadersJson(String headersJson) {
        realmSet$headersJson(headersJson);
    }

    /**
     * Writes the cached header map back as JSON, or "" when it is null, and returns the stored
     * string.
     */
    public String syncHeadersJson() {
        try {
            Gson gson = new Gson();
            if (null != headers) {
                String json = gson.toJson(headers);
                realmSet$headersJson(json);
            } else {
                realmSet$headersJson("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return realmGet$headersJson();
    }

    /**
     * The public getters and setters above go through these realmGet$/realmSet$ accessors.
     */
    public long realmGet$recordId() {
        return recordId;
    }

    public void realmSet$recordId(long recordId) {
        this.recordId = recordId;
    }

    public String realmGet$url() {
        return url;
    }

    public void realmSet$url(String url) {
        this.url = url;
    }

    public String realmGet$method() {
        return method;
    }

    public void realmSet$method(String method) {
        this.method = method;
    }

    public String realmGet$paramsJson() {
        return paramsJson;
    }

    public void realmSet$paramsJson(String paramsJson) {
        this.paramsJson = paramsJson;
    }

    public String realmGet$headersJson() {
        return headersJson;
    }

    public void realmSet$headersJson(String headersJson) {
        this.headersJson = headersJson;
    }

    public String realmGet$body() {
        return body;
    }

    public void realmSet$body(String body) {
        this.body = body;
    }

    public int realmGet$statusCode() {
        return statusCode;
    }

    public void realmSet$statusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public boolean realmGet$successFlag() {
        return successFlag;
    }

    public void realmSet$successFlag(boolean successFlag) {
        this.successFlag = successFlag;
    }
}
