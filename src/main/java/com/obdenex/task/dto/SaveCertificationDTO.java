/*
 * Request or response body for a certification profile, pairing the current certificate info with
 * a pending application in the same bean shape.
 */
package com.obdenex.task.dto;

import java.util.List;

public class SaveCertificationDTO {

    public CertificationInfoBean certInfo;
    public CertificationInfoBean certApplyInfo;

    /**
     * The same bean serves both roles; the photo and item fields are lists of strings, and id is a
     * boxed Long so it may be absent.
     */
    public static class CertificationInfoBean {
        public Long id;
        public String name;
        public String identityNo;
        public String auditStatus;
        public String carModel;
        public String tonnage;
        public String remark;
        public List<String> cardPhotos;
        public List<String> servicePhotos;
        public List<String> recentPhotos;
        public List<String> serviceItems;
    }
}
