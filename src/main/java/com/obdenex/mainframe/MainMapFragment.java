/*
 * Shows an AMap map with one marker for the latest position given to showLocation, plus a close
 * button whose click is passed to a registered CloseListener. The map view follows the fragment's
 * lifecycle and its hidden state: it pauses when the fragment pauses or is hidden, and resumes
 * when the fragment is shown again. Each pause or hide clears the stored position, so the next
 * showLocation call redraws the marker.
 */
package com.obdenex.mainframe;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.maps.AMap;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.obdenex.R;
import com.obdenex.common.base.activity.BaseFragment;
import com.obdenex.common.map.MapView;
import com.obdenex.utils.MapUtils;

/**
 * 地图界面
 */
public class MainMapFragment extends BaseFragment {
    private MapView mapView;
    private AMap aMap;
    private ImageView closeButton;

    private CloseListener closeListener;
    private BitmapDescriptor locationIcon;

    /**
     * NaN never equals any number, so while these are NaN the next position always counts as new.
     */
    private double lastLatitude = Double.NaN;
    private double lastLongitude = Double.NaN;

    /**
     * Lets the host react to the close button; without a registered listener the click does
     * nothing.
     */
    public interface CloseListener {
        void onClose();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void initListeners() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (closeListener != null) {
                    closeListener.onClose();
                }
            }
        });
    }

    @Override
    protected void initViews(View rootView) {
        mapView = rootView.findViewById(R.id.bmapView);
        closeButton = rootView.findViewById(R.id.closeMap);
        initMap();
    }

    private void initMap() {
        aMap = mapView.getMap();
        UiSettings settings = aMap.getUiSettings();
        settings.setZoomControlsEnabled(false);
        settings.setTiltGesturesEnabled(false);
        settings.setLogoBottomMargin(-100);
        // The map starts at a fixed center at zoom level 15 until a position arrives.
        MapUtils.moveCameraToZoom(aMap, 22.546872, 114.066074, 15);
    }

    public void setOnOptionListener(CloseListener listener) {
        closeListener = listener;
    }

    /**
     * Ignored while hidden and for any coordinate that is zero or negative; the icon is decoded
     * once and kept until onDestroy.
     */
    public void showLocation(double lat, double lon) {
        if (isHidden()) {
            return;
        }
        if (lat > 0 && lon > 0) {
            if (locationIcon == null) {
                if (getActivity() != null) {
                    locationIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.icon_map_mylocation));
                }
            }
            // Only a changed position redraws: the map is cleared, then one marker is added and
            // centered. For example, two calls with the same lat and lon draw once.
            if (lastLatitude != lat || lastLongitude != lon) {
                lastLatitude = lat;
                lastLongitude = lon;
                aMap.clear();
                MapUtils.addMarkerAndCenter(aMap, locationIcon, lat, lon);
            }
        }
    }

    @Override
    public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_main_map, null);
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationIcon != null) {
            locationIcon.recycle();
            locationIcon = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (aMap != null) {
            // Reset so a recreated view draws the marker again.
            lastLatitude = lastLongitude = Double.NaN;
            aMap.clear();
            aMap = null;
        }
        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // A hidden fragment's map was already paused in onHiddenChanged, so it is not paused a
        // second time.
        if (mapView != null && !isHidden()) {
            mapView.onPause();
        }
        lastLongitude = lastLatitude = Double.NaN;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped while hidden; onHiddenChanged resumes the map when the fragment is shown.
        if (mapView != null && !isHidden()) {
            mapView.onResume();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mapView == null) {
            return;
        }
        if (hidden) {
            mapView.onPause();
            lastLongitude = lastLatitude = Double.NaN;
        } else {
            mapView.onResume();
        }
    }
}
