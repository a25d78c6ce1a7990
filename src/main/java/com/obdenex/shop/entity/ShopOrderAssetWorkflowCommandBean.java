/*
 * Serializable holder for one workflow command: its name, type, command id, several picture URL
 * fields and an optional nested asset. ShopOrderCaptureItemView reads the name and the asset's URL
 * to choose whether to show a photo, an add tile or a gray placeholder.
 */
package com.obdenex.shop.entity;

import java.io.Serializable;

public class ShopOrderAssetWorkflowCommandBean implements Serializable {
    private static final long serialVersionUID = 3476236939629597880L;

    private String name;
    private String big_pic_url;
    private String thumbnail_url;
    private String pic_url;
    private String type;
    private String pic_desc;

    private String commandId;

    /**
     * A non-null asset with a non-empty URL marks the command as already photographed in the
     * capture item view. A null asset or an empty URL means no photo yet.
     */
    private ShopOrderAssetsBean asset;

    public ShopOrderAssetsBean getAsset() {
        return asset;
    }

    public String getBig_pic_url() {
        return big_pic_url;
    }

    public String getCommandId() {
        return commandId;
    }

    public String getName() {
        return name;
    }

    public String getPic_desc() {
        return pic_desc;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getThumbnail_url() {
        return thumbnail_url;
    }

    public String getType() {
        return type;
    }

    public void setAsset(ShopOrderAssetsBean asset) {
        this.asset = asset;
    }

    public void setBig_pic_url(String big_pic_url) {
        this.big_pic_url = big_pic_url;
    }

    public void setCommandId(String commandId) {
        this.commandId = commandId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic_desc(String pic_desc) {
        this.pic_desc = pic_desc;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public void setThumbnail_url(String thumbnail_url) {
        this.thumbnail_url = thumbnail_url;
    }

    public void setType(String type) {
        this.type = type;
    }


}
