/*
 * Serializable record of one banner, with public mutable fields and no behavior.
 */
package com.obdenex.task.entity;

import java.io.Serializable;

public class BannerInfoBean implements Serializable {

    /**
     * Pinned serialization version.
     */
    private static final long serialVersionUID = 9193896839400238945L;

    public long id;
    public String pictureUrl;
    public String type;
    public String bannerName;
    public String linkUrl;
    public String position;
}
