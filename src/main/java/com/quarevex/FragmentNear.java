/*
 * Asks the AMap location client for one position, saves it as text for other screens, and only
 * then builds the list adapter and the pull-down and load-more handlers around it. Each load asks
 * apps/index/near for the current page with the stored longitude and latitude. A reply coded 40000
 * is parsed into a NearEntity and handed to the adapter; any other code rolls the page back and
 * shows the reply's hint. The page counter is the one piece of state shared by the refresh
 * listener, the request and the reply handler.
 */
package com.quarevex;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.adapter.MapNearAdapter;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.LSharePreference;
import com.entity.NearEntity;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.FragmentFragmentNearBinding;

/**
 * 附近: the companies near the member (ActivityMainHome's second tab, and ActivityOverlayMap).
 * One location fix gives the place, which is kept under "locLat"/"loclng" for the screens that
 * read it; the companies around it come page by page, nearest first. Without a fix the list is
 * asked for without a place.
 */
public class FragmentNear extends BaseFragment implements AMapLocationListener, IHttpRequest {

    private FragmentFragmentNearBinding mBinding = null;
    /**
     * Created in onActivityCreated and released in onDestroy; it is null until then, which is why
     * onDestroy checks it.
     */
    private AMapLocationClient mLocationClient = null;
    private MapNearAdapter mAdapter = null;
    private NearEntity mEntity = null;
    /**
     * Kept as text so they go into the query unchanged; written only when a location result
     * arrives without an error.
     */
    private String lat = "";
    private String lng = "";
    /**
     * The page the next reply belongs to: 1 on pull-down, raised before each load-more and lowered
     * again when that page's reply is refused.
     */
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_fragment_near, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mLocationClient = new AMapLocationClient(context);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationClient.setLocationOption(option);
        mLocationClient.setLocationListener(this);
        // The list is not built here but in onLocationChanged, so no request goes out before the
        // first location result or failure.
        mLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Stopped at the first callback so the adapter and listeners below are built only once;
        // later updates would rebuild them.
        mLocationClient.stopLocation();
        LatLng latLng;
        if (location != null && location.getErrorCode() == 0) {
            lat = String.valueOf(location.getLatitude());
            lng = String.valueOf(location.getLongitude());
            LSharePreference.getInstance(context).setString("locLat", lat);
            LSharePreference.getInstance(context).setString("loclng", lng);
            mBinding.tvLoc.setText("当前位置：" + location.getCity());
            latLng = new LatLng(location.getLatitude(), location.getLongitude());
        } else {
            mBinding.tvLoc.setText("无法定位");
            // A fallback point, so the adapter still receives a LatLng when no location is known.
            latLng = new LatLng(0, 0);
        }
        mAdapter = new MapNearAdapter(context, latLng, null);
        mBinding.rv.setLayoutManager(new LinearLayoutManager(context));
        mBinding.rv.setAdapter(mAdapter);
        mBinding.refresh.setLoadMore(true);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Load-more is switched back on because a short last page may have turned it off
                // in setAdapter.
                mBinding.refresh.setLoadMore(true);
                page = 1;
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                page++;
                initData();
            }
        });
        initData();
    }

    private void initData() {
        // The title parameter is always sent empty; page is the only part that changes between
        // loads.
        httpGetRequset(this, "apps/index/near?longitude=" + lng + "&latitude=" + lat + "&title=&page=" + page, null, null, 0);
    }

    @Override
    public void responseSucceed(int requestCode, String response, Object entity) {
        // Both indicators are stopped before parsing, whichever kind of load this reply answers,
        // so a refused or unreadable reply does not leave them spinning.
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
        try {
            JSONObject json = new JSONObject(response);
            if (json.optString("code").equals("40000")) {
                mEntity = JSON.parseObject(response, NearEntity.class);
                setAdapter();
            } else {
                // For a refused load-more, page 3 drops back to 2, so the next pull asks for page
                // 3 again; page 1 never goes lower.
                if (page > 1) {
                    page--;
                }
                Toast(json.optString("hint"));
            }
        } catch (JSONException e) {
            // For an unparsable reply, the rows and the page counter stay as they were.
            e.printStackTrace();
        }
    }

    /** Page 1 replaces the rows and later pages append; a page of fewer than 10 is the last. */
    private void setAdapter() {
        if (!mAdapter.showPage(mEntity.getList(), page, context)) mBinding.refresh.setLoadMore(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }
}
