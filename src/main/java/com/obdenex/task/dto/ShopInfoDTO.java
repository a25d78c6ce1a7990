/*
 * Shop profile payload, pairing the approved shop info with a pending application in the same bean
 * shape, with province and city as id/name pairs.
 */
package com.obdenex.task.dto;

import java.io.Serializable;
import java.util.List;

public class ShopInfoDTO implements Serializable {

    public ShopInfoBean shopInfo;
    public ShopInfoBean shopApplyInfo;

    /**
     * Holds the audit status and remark along with the shop details; photos is a list of strings.
     */
    public static class ShopInfoBean {
        public String auditStatus;

        public String remark;
        public List<String> photos;

        public long id;
        public String name;  //商铺名称
        public LocalBean province;
        public LocalBean city;
        public String type;   //商铺类型
        public String comment;   //简要说明
        public String serviceContent;
    }

    public static class LocalBean {
        public long id;
        public String name;

    }
}
