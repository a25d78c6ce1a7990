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
    @PrimaryKey
    private long recordId;
    private String url;
    /**
     * 请求方式
     */
    private String method;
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
    @Ignore
    private Map<String, String> headers;

    public HttpRequestRecord() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // A new record defaults to method "post" and successFlag false.
        c("post");
        realmSet$successFlag(false);
    }

    public long getRecordIdValue() {
        return h();
    }

    public void setRecordId(long recordId) {
        b(recordId);
    }

    public String getUrl() {
        return realmGet$url();
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    public String getMethodName() {
        return E();
    }

    public void setMethod(String method) {
        c(method);
    }

    public String getBodyText() {
        return C();
    }

    public void setBody(String body) {
        f(body);
    }

    public int getStatusCodeValue() {
        return i();
    }

    public void setStatusCode(int statusCode) {
        g(statusCode);
    }

    public boolean isSuccessFlag() {
        return realmGet$successFlag();
    }

    public void setSuccessFlag(boolean successFlag) {
        realmSet$successFlag(successFlag);
    }

    /**
     * Re-parses paramsJson on every call, so changes to the returned map are stored only through
     * setParams or syncParamsJson. Null or empty JSON yields null.
     */
    public Map<String, String> getParams() {
        try {
            Gson gson = new Gson();
            if (!TextUtils.isEmpty(H())) {
                Type type = new TypeToken<Map<String, String>>() {
                }.getType();
                params = gson.fromJson(H(), type);
            } else {
                params = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * A null map is stored as an empty string, which getParams reads back as null.
     */
    public void setParams(Map<String, String> params) {
        this.params = params;
        try {
            Gson gson = new Gson();
            if (null != params) {
                String json = gson.toJson(params);
                a(json);
            } else {
                a("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setParamsJson(String paramsJson) {
        a(paramsJson);
    }

    /**
     * Serialises the cached map, not the stored string. On a record loaded from storage that cache
     * is null until getParams runs, so calling this first empties paramsJson.
     */
    public String syncParamsJson() {
        try {
            Gson gson = new Gson();
            if (null != params) {
                String json = gson.toJson(params);
                a(json);
            } else {
                a("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return H();
    }

    /**
     * Same rules as getParams, applied to headersJson.
     */
    public Map<String, String> getHeaders() {
        try {
            Gson gson = new Gson();
            if (!TextUtils.isEmpty(I())) {
                Type type = new TypeToken<Map<String, String>>() {
                }.getType();
                headers = gson.fromJson(I(), type);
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
        if (null != headers) {
            String json = new Gson().toJson(headers);
            D(json);
        } else {
            D("");
        }
    }

    public void setHeadersJson(String headersJson) {
        D(headersJson);
    }

    /**
     * As with syncParamsJson, call getHeaders first on a loaded record, or headersJson becomes an
     * empty string.
     */
    public String syncHeadersJson() {
        try {
            Gson gson = new Gson();
            if (null != headers) {
                String json = gson.toJson(headers);
                D(json);
            } else {
                D("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return I();
    }

    /**
     * The public getters and setters above go through these: h/b recordId, E/c method, H/a
     * paramsJson, I/D headersJson, C/f body, i/g statusCode.
     */
    public long h() {
        return recordId;
    }

    public void b(long recordId) {
        this.recordId = recordId;
    }

    public String realmGet$url() {
        return url;
    }

    public void realmSet$url(String url) {
        this.url = url;
    }

    public String E() {
        return method;
    }

    public void c(String method) {
        this.method = method;
    }

    public String H() {
        return paramsJson;
    }

    public void a(String paramsJson) {
        this.paramsJson = paramsJson;
    }

    public String I() {
        return headersJson;
    }

    public void D(String headersJson) {
        this.headersJson = headersJson;
    }

    public String C() {
        return body;
    }

    public void f(String body) {
        this.body = body;
    }

    public int i() {
        return statusCode;
    }

    public void g(int statusCode) {
        this.statusCode = statusCode;
    }

    public boolean realmGet$successFlag() {
        return successFlag;
    }

    public void realmSet$successFlag(boolean successFlag) {
        this.successFlag = successFlag;
    }
}
