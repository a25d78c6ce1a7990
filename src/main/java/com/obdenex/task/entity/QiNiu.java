package com.obdenex.task.entity;

import com.obdenex.common.base.BaseResponse;

/**
 * Response of the Qiniu token requests: the upload token and the domain of the stored files.
 */
public class QiNiu extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;
        private String domain;

        public String getToken() {
            return token;
        }

        public String getDomain() {
            return domain;
        }
    }
}
