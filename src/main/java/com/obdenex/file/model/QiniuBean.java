package com.obdenex.file.model;

import java.io.Serializable;

/**
 * 七牛上传凭证：token 与访问域名
 */
public class QiniuBean implements Serializable {

    private String token;
    private String domain;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }
}
