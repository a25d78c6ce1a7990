/*
 * Node of a region tree that feeds a picker view, where each node holds its nested regions in
 * childrens and shows its name as the picker text.
 */
package com.obdenex.task.dto;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

public class RegionsViewDTO implements IPickerViewData, Serializable {

    public long id;
    public String name;    //    省名字或市名字或区县名字
    public List<RegionsViewDTO> childrens;


    /**
     * The picker shows name directly, so a null name reaches the picker unchanged.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
