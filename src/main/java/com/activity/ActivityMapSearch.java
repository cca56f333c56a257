/*
 * Lists nearby results around the stored location, filtered by the text in the search field, with
 * pull-to-refresh and paged load-more. Every load goes through initData, which reads the field and
 * requests the current page from apps/index/near. Search and refresh reset the shared page counter
 * to 1, and load-more increases it. responseSucceed parses a reply with code "40000" into
 * nearEntity and hands it to setAdapter, which replaces or appends rows and stops paging once a
 * page comes back short.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.adapter.MapNearAdapter;
import com.alibaba.fastjson.JSON;
import com.amap.api.maps.model.LatLng;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.LSharePreference;
import com.common.StatusBarCompat2;
import com.entity.NearEntity;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityMapSearchBinding;

/**
 * @Description: Map Search
 */

public class ActivityMapSearch extends BaseActivity implements IHttpRequest {


    private ActivityMapSearchBinding mBinding = null;
    private MapNearAdapter nearCompanyAdapter;
    private String lat;
    private String lng;
    /**
     * Page to request next. It is rolled back by one when a later page fails, so the next
     * load-more retries the same page.
     */
    private int page = 1;
    private NearEntity nearEntity = new NearEntity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_map_search);

        initView();
        initData();
        initClick();
        initFocusChangeView();
    }

    private void initClick() {
        // A new search hides the no-data view, turns load-more back on and starts again from page
        // 1.
        mBinding.btnSearch.setOnClickListener(view -> {
            mBinding.rlNodata.setVisibility(View.GONE);
            mBinding.refresh.setLoadMore(true);
            page = 1;
            initData();
        });


        mBinding.refresh.setLoadMore(true);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                mBinding.refresh.setLoadMore(true);
                page = 1;
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                page = page + 1;
                initData();
            }
        });
    }

    private String title;

    private void initData() {
        title = mBinding.edittext.getText().toString().trim();
        // The title is URL-encoded with Uri.encode, while lng and lat are sent as they were
        // stored.
        httpGetRequset(ActivityMapSearch.this, "apps/index/near?longitude=" + lng + "&latitude=" + lat + "&title=" + Uri.encode(title) + "&page=" + page, null, null, 0);
    }

    private void initView() {
        StatusBarCompat2.setStatusBarColor(context);
        mBinding.toolbar.setTitleTextColor(Color.WHITE);
        mBinding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));

        mBinding.toolbar.setNavigationIcon(R.mipmap.ic_back);
        mBinding.toolbar.setNavigationOnClickListener(v -> finish());

        // Coordinates come from preferences as strings, and only lat is checked for being empty.
        // An empty lat gives a toast and a (0, 0) point for the adapter.
        lat = LSharePreference.getInstance(context).getString("locLat");
        lng = LSharePreference.getInstance(context).getString("loclng");
        LatLng mLatLng;
        if (TextUtils.isEmpty(lat)) {
            Toast("无法定位");
            mLatLng = new LatLng(0, 0);

        } else {
            mLatLng = new LatLng(Double.valueOf(lat), Double.valueOf(lng));
        }

        nearCompanyAdapter = new MapNearAdapter(context, mLatLng, null);
        mBinding.rv.setLayoutManager(new LinearLayoutManager(context));
        mBinding.rv.setAdapter(nearCompanyAdapter);
    }

    private void initFocusChangeView() {
        // Passes the focus state to the field's translationLeft: true on gaining focus and false
        // on losing it.
        mBinding.edittext.setOnFocusChangeListener((view, b) -> {
            if (b) {
                mBinding.edittext.translationLeft(true);
            } else {
                mBinding.edittext.translationLeft(false);
            }
        });
    }


    @Override
    public void responseSucceed(int index, String Url, Object object) {

        // Both refresh indicators are stopped before parsing, so the spinner ends whatever the
        // reply contains.
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();

        try {
            if (index == 0) {
                JSONObject json = new JSONObject(Url);
                String code = json.optString("code");
                switch (code) {
                    case "40000":
                        nearEntity = JSON.parseObject(Url, NearEntity.class);
                        setAdapter();
                        break;
                    default:
                        // Any code other than "40000" leaves the list unchanged. For example,
                        // after a failed page 3 the counter falls back to 2, so the next load-more
                        // asks for page 3 again.
                        if (page > 1) {
                            page--;
                        }
                        break;
                }
            }
            Log("xx handler  ");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setAdapter() {
        // Removing the footer first keeps at most one end-of-list footer.
        nearCompanyAdapter.removeAllFooterView();
        if (page == 1) {
            if (nearEntity.getList().size() == 0) {
                mBinding.rlNodata.setVisibility(View.VISIBLE);
            } else {
                mBinding.rlNodata.setVisibility(View.GONE);
            }

            nearCompanyAdapter.setNewData(nearEntity.getList());
        } else {

            nearCompanyAdapter.addData(nearEntity.getList());
            nearCompanyAdapter.notifyDataSetChanged();
        }
        // A page of fewer than 10 items is treated as the last one: load-more is turned off and
        // the footer is added. For example, page 1 with 4 items shows them, disables paging and
        // shows the footer; page 1 with 0 items also shows the no-data view.
        if (nearEntity.getList().size() < 10) {
            mBinding.refresh.setLoadMore(false);
            nearCompanyAdapter.addFooterView(getFooterView());
        }
    }

    private View getFooterView() {
        View layout = View.inflate(context, R.layout.view_footer_load, null);
        return layout;
    }
}
