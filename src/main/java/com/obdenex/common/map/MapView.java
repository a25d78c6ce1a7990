package com.obdenex.common.map;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 页面布局中使用的地图控件，即高德地图的 MapView
 */
public class MapView extends com.amap.api.maps.MapView {

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
