/*
 * Collects a typed area and street address and pairs them with coordinates from a single AMap
 * location fix. onCreate wires the confirm button and starts the location client.
 * onLocationChanged records lat and lng, which the button reads when it builds the result.
 * onDestroy releases the client.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.base.BaseActivity;
import com.common.CommonUntil;

import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivitySetAddressMapBinding;

/**
 * 选择地址 (ActivityApplyCompany and ActivityCompanyAdd, for a result): the member types the area
 * and the street address; one location fix gives the coordinates (and the city, to start the area
 * with). No map is drawn here. Confirming returns result code RESULT_MAP with "address" (area),
 * "address_detail", "map_address" (both together) and "lat"/"lng" ("" without a fix).
 */
public class ActivitySetAddressMap extends BaseActivity implements AMapLocationListener {

    /**
     * The callers' RESULT_MAP.
     */
    private static final int RESULT_MAP = 1;

    private ActivitySetAddressMapBinding mBinding = null;
    private AMapLocationClient mLocationClient = null;
    /**
     * Stay "" until a fix with error code 0 arrives, so confirming before then returns empty
     * coordinates.
     */
    private String lat = "";
    private String lng = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_set_address_map);
        initToolBar(mBinding.toolbar, "选择地址");
        mBinding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String address = mBinding.etAddress.getText().toString().trim();
                String detail = mBinding.etAddressDetail.getText().toString().trim();
                // Only the area is required; the detail may be empty.
                if (CommonUntil.isEmpty(address)) {
                    Toast("请填写所在地区");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("address", address);
                bundle.putString("address_detail", detail);
                // Joined with no separator, so area A and detail B give AB.
                bundle.putString("map_address", address + detail);
                bundle.putString("lat", lat);
                bundle.putString("lng", lng);
                // A custom result code rather than RESULT_OK: RESULT_MAP is 1, the same value as
                // Activity.RESULT_FIRST_USER, so callers must test for it.
                SetResult(RESULT_MAP, bundle);
                finish();
            }
        });
        mLocationClient = new AMapLocationClient(context);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationClient.setLocationOption(option);
        // The listener is registered before startLocation so that the first fix reaches
        // onLocationChanged.
        mLocationClient.setLocationListener(this);
        mLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Stopping on the first callback makes this a single fix, even when that fix failed.
        mLocationClient.stopLocation();
        if (location != null && location.getErrorCode() == 0) {
            lat = String.valueOf(location.getLatitude());
            lng = String.valueOf(location.getLongitude());
            mBinding.tvLocation.setText("当前坐标：" + lat + "," + lng);
            // The city is filled in only while the area field is still empty, so text the member
            // already typed is kept.
            if (mBinding.etAddress.getText().length() == 0) {
                mBinding.etAddress.setText(location.getCity());
            }
        } else {
            mBinding.tvLocation.setText("无法定位");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client is created in onCreate, so it is non-null by the time it is released here.
        mLocationClient.onDestroy();
    }
}
