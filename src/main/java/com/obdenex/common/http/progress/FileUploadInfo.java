/*
 * Realm-persisted record of one file upload: its URL, HTTP method, retry limit, success flag,
 * custom value and two String maps. The maps are @Ignore and are not stored; they persist through
 * JSON string fields. The map setters serialize into those fields, the map getters parse them
 * back, and the JSON getters re-serialize any cached map first. All other accessors go through the
 * realmGet$ and realmSet$ methods, which here read and write the fields directly. New instances
 * start with method "post" and successFlag false.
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

/**
 * 文件上传信息实体
 */
public class FileUploadInfo extends RealmObject {

    /**
     * 文件唯一标识ID
     */
    @PrimaryKey
    private long uploadId;
    /**
     * post方法中的普通参数
     */
    private @Ignore
    Map<String, String> formParams;
    /**
     * Stored column backing formParams; both "" and null mean no map.
     */
    private String formParamsJson;
    /**
     * okhttp请求地址
     */
    private String url;
    /**
     * 请求方法  post、put，默认post
     */
    private String method;
    /**
     * 最大重试次数
     */
    private int maxRetries;
    /**
     * file参数
     */
    private @Ignore
    Map<String, String> fileParams;
    /**
     * Stored column backing fileParams; both "" and null mean no map.
     */
    private String fileParamsJson;
    /**
     * 文件上传状态
     */
    private boolean successFlag;

    /**
     * 自定义值
     */
    private String customValue;


    public FileUploadInfo() {
        // For a Realm-managed proxy, the object context is injected before the defaults are set,
        // so the setters below act on that managed object.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Every new record therefore defaults to post unless setMethod changes it.
        realmSet$method("post");
        realmSet$successFlag(false);
    }


    public long getUploadId() {
        return realmGet$uploadId();
    }

    public void setUploadId(long uploadId) {
        realmSet$uploadId(uploadId);
    }

    /**
     * Builds a new map from the stored JSON on every call, for example {"a":"1"} gives a map a=1,
     * while "" or null gives null; changes to the returned map are not stored unless passed back
     * to setFormParams. If parsing throws, the stack trace is printed and the previously cached
     * map is returned.
     */
    public Map<String, String> getFormParams() {
        try {
            Gson gson = new Gson();
            if (!TextUtils.isEmpty(realmGet$formParamsJson())) {
                Type type = new TypeToken<Map<String, String>>() {
                }.getType();
                formParams = gson.fromJson(realmGet$formParamsJson(), type);
            } else {
                formParams = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formParams;
    }

    /**
     * Updates the cached map and its JSON together; null is stored as "", which getFormParams
     * reads back as null.
     */
    public void setFormParams(Map<String, String> formParams) {
        this.formParams = formParams;
        try {
            Gson gson = new Gson();
            if (formParams != null) {
                realmSet$formParamsJson(gson.toJson(formParams));
            } else {
                realmSet$formParamsJson("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Serializes the cached map, writes the result into the stored field, then returns it. When
     * the cached map is null, the stored value is kept (null becomes "").
     */
    public String getFormParamsJson() {
        try {
            Gson gson = new Gson();
            if (formParams != null) {
                realmSet$formParamsJson(gson.toJson(formParams));
            } else if (realmGet$formParamsJson() == null) {
                realmSet$formParamsJson("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return realmGet$formParamsJson();
    }

    /**
     * Sets only the stored JSON. If a map is already cached, a later getFormParamsJson
     * re-serializes that map over this value, while getFormParams parses this value.
     */
    public void setFormParamsJson(String formParamsJson) {
        realmSet$formParamsJson(formParamsJson);
    }

    public String getUrl() {
        return realmGet$url();
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    public String getMethod() {
        return realmGet$method();
    }

    public void setMethod(String method) {
        realmSet$method(method);
    }

    public int getMaxRetries() {
        return realmGet$maxRetries();
    }

    /**
     * Without this call maxRetries stays at the int default of 0, because the constructor does not
     * set it.
     */
    public void setMaxRetries(int maxRetries) {
        realmSet$maxRetries(maxRetries);
    }

    /**
     * Works like getFormParams on the file-parameter JSON: a new map on each call, null for "" or
     * null, and the earlier cached map if parsing fails.
     */
    public Map<String, String> getFileParams() {
        try {
            Gson gson = new Gson();
            if (!TextUtils.isEmpty(realmGet$fileParamsJson())) {
                Type type = new TypeToken<Map<String, String>>() {
                }.getType();
                fileParams = gson.fromJson(realmGet$fileParamsJson(), type);
            } else {
                fileParams = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fileParams;
    }

    /**
     * Unlike setFormParams there is no try/catch here, so a Gson serialization exception reaches
     * the caller.
     */
    public void setFileParams(Map<String, String> fileParams) {
        this.fileParams = fileParams;
        if (fileParams != null) {
            Gson gson = new Gson();
            realmSet$fileParamsJson(gson.toJson(fileParams));
        } else {
            realmSet$fileParamsJson("");
        }
    }

    /**
     * Rewrites the stored field from the cached fileParams before returning it. A null map keeps
     * the stored value (null becomes "").
     */
    public String getFileParamsJson() {
        try {
            Gson gson = new Gson();
            if (fileParams != null) {
                realmSet$fileParamsJson(gson.toJson(fileParams));
            } else if (realmGet$fileParamsJson() == null) {
                realmSet$fileParamsJson("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return realmGet$fileParamsJson();
    }

    /**
     * Sets only the stored JSON; a cached fileParams map overwrites it on the next
     * getFileParamsJson.
     */
    public void setFileParamsJson(String fileParamsJson) {
        realmSet$fileParamsJson(fileParamsJson);
    }

    public boolean isSuccessFlag() {
        return realmGet$successFlag();
    }

    public void setSuccessFlag(boolean successFlag) {
        realmSet$successFlag(successFlag);
    }

    public String getCustomValue() {
        return realmGet$customValue();
    }

    public void setCustomValue(String customValue) {
        realmSet$customValue(customValue);
    }

    /**
     * Each realmGet$ and realmSet$ method reads or writes its field directly; the public getters
     * and setters above all route through them.
     */
    public String realmGet$customValue() {
        return customValue;
    }

    public String realmGet$fileParamsJson() {
        return fileParamsJson;
    }

    public String realmGet$formParamsJson() {
        return formParamsJson;
    }

    public int realmGet$maxRetries() {
        return maxRetries;
    }

    public String realmGet$method() {
        return method;
    }

    public boolean realmGet$successFlag() {
        return successFlag;
    }

    public long realmGet$uploadId() {
        return uploadId;
    }

    public String realmGet$url() {
        return url;
    }

    public void realmSet$customValue(String customValue) {
        this.customValue = customValue;
    }

    public void realmSet$fileParamsJson(String fileParamsJson) {
        this.fileParamsJson = fileParamsJson;
    }

    public void realmSet$formParamsJson(String formParamsJson) {
        this.formParamsJson = formParamsJson;
    }

    public void realmSet$maxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    public void realmSet$method(String method) {
        this.method = method;
    }

    public void realmSet$successFlag(boolean successFlag) {
        this.successFlag = successFlag;
    }

    public void realmSet$uploadId(long uploadId) {
        this.uploadId = uploadId;
    }

    public void realmSet$url(String url) {
        this.url = url;
    }

}
