/*
 * Carries a watermark choice: a flag for whether to apply one, and a position string meant to be
 * one of the four compass-named corner constants. Instances come only from the static factories,
 * since the constructor is private, but the setters can still change both fields afterwards.
 */
package com.obdenex.manager;

public class WatermarkParam {
    /**
     * Stays null when built by buildNoNeedWatermark, which never sets it.
     */
    private String photoWaterMarkPosition;
    private boolean needWatermark;
    public final static String TOP_LEFT = "NORTH_WEST";
    public final static String TOP_RIGHT = "NORTH_EAST";
    public final static String BOTTOM_LEFT = "SOUTH_WEST";
    public final static String BOTTOM_RIGHT = "SOUTH_EAST";

    private WatermarkParam() {
    }

    public static WatermarkParam buildNoNeedWatermark() {
        WatermarkParam watermarkParam = new WatermarkParam();
        watermarkParam.needWatermark = false;
        return watermarkParam;
    }

    /**
     * Stores the position as given even when needWatermark is false, without checking it against
     * the constants.
     */
    public static WatermarkParam buildWatermark(boolean needWatermark,String photoWaterMarkPosition){
        WatermarkParam watermarkParam = new WatermarkParam();
        watermarkParam.needWatermark = needWatermark;
        watermarkParam.photoWaterMarkPosition = photoWaterMarkPosition;
        return watermarkParam;
    }

    /**
     * Same as the two-argument factory with the flag forced to true.
     */
    public static WatermarkParam buildWatermark(String photoWaterMarkPosition){
        WatermarkParam watermarkParam = new WatermarkParam();
        watermarkParam.needWatermark = true;
        watermarkParam.photoWaterMarkPosition = photoWaterMarkPosition;
        return watermarkParam;
    }

    public boolean isNeedWatermark() {
        return needWatermark;
    }

    public void setNeedWatermark(boolean needWatermark) {
        this.needWatermark = needWatermark;
    }

    public String getPhotoWaterMarkPosition() {
        return photoWaterMarkPosition;
    }

    public void setPhotoWaterMarkPosition(String photoWaterMarkPosition) {
        this.photoWaterMarkPosition = photoWaterMarkPosition;
    }
}
