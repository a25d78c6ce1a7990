package com.obdenex.task.dto;

import com.obdenex.common.base.BaseResponse2;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the task hall, beside code/info. Distance, prices and mileage are text.
 */
public class HallTaskListResponseDTO extends BaseResponse2<Object> {
    private List<ItemBean> items;

    public List<ItemBean> getItems() {
        return items;
    }

    public static class ItemBean implements Serializable {
        private String requestId;
        private String serviceName;
        private String distance;
        private boolean isNeedGarage;
        private String supporterType;
        private String supporterPrice;
        private String supporterPublishDt;
        private String locationDescr;
        private String destination;
        private String referenceMiles;
        private String brandName;
        private List<PicAsset> assets;

        public String getRequestId() {
            return requestId;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getDistance() {
            return distance;
        }

        public boolean isNeedGarage() {
            return isNeedGarage;
        }

        public String getSupporterType() {
            return supporterType;
        }

        public String getSupporterPrice() {
            return supporterPrice;
        }

        public String getSupporterPublishDt() {
            return supporterPublishDt;
        }

        public String getLocationDescr() {
            return locationDescr;
        }

        public String getDestination() {
            return destination;
        }

        public String getReferenceMiles() {
            return referenceMiles;
        }

        public String getBrandName() {
            return brandName;
        }

        public List<PicAsset> getAssets() {
            return assets;
        }
    }

    public static class PicAsset implements Serializable {
        private String picUrl;

        public String getPicUrl() {
            return picUrl;
        }
    }
}
