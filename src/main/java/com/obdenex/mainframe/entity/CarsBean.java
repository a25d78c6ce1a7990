package com.obdenex.mainframe.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 功能：司机可绑定的车辆列表 (GET /agency/v1/driver/cars). The request's settings come in the
 * response's conf (ConfigBean), not here.
 */
public class CarsBean implements Serializable {

    private List<ItemBean> items;

    public List<ItemBean> getItems() {
        return items;
    }

    public void setItems(List<ItemBean> items) {
        this.items = items;
    }

    public static class ItemBean implements Serializable {
        private String id;
        /** 车牌号*/
        private String plateNumber;
        /** 车型*/
        private String typeName;
        /** 当前绑定该车的司机*/
        private String personId;
        /** 本地选中状态，服务端不下发*/
        private boolean selected;

        public String getId() {
            return id;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getPersonId() {
            return personId;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
