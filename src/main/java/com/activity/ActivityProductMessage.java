/*
 * Shows a company header (background image, logo and name) above a two-column grid of its
 * products, loaded page by page with pull-to-refresh and load-more. initData sends an OkHttp GET
 * whose callback runs off the main thread. The callback parses the reply and posts messages to
 * mHandler, which updates the list and the views. flag, page and list are shared between the
 * callback and the handler. flag set to true marks a first-page load, which replaces list and
 * rebuilds the header and adapter, while false marks a load-more, which appends rows. Both
 * onCreate and onResume issue a first-page request.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.View;

import com.adapter.CompanyProductAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.UserUntil;
import com.custom.FullyGridLayoutManager;
import com.entity.CompanyPrductEntity;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityProductMessageBinding;

/**
 * 产品信息页面
 */

public class ActivityProductMessage extends BaseActivity {
    /**
     * Created anew on each first-page message, so it is null until the first page arrives, which
     * is why onRefresh checks it.
     */
    private CompanyProductAdapter mAdapter;
    private ActivityProductMessageBinding mBinding = null;
    /**
     * Company id from the extras; it is used in every request and passed on to the
     * product-management screen.
     */
    private String mCompanyId = "";
    private int page = 1;
    /**
     * Latest parsed reply; setInitView reads the company header from it.
     */
    private CompanyPrductEntity mEntity = new CompanyPrductEntity();
    /**
     * Backing list of the adapter: a first page replaces this reference, and load-more appends to
     * it in place on the main thread.
     */
    private List<CompanyPrductEntity.ListBean.ProductListBean> list = new ArrayList<>();
    /**
     * True for a first-page load and false for load-more. It is read by the callback to choose
     * replace or append, and by message 3 to decide whether to roll page back.
     */
    private Boolean flag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_product_message);
        initToolBar(mBinding.toolbar);
        // Must run before initData, since the request URL needs mCompanyId.
        initBundle();
        startLoad(2);
        initData();
        initClick();
    }

    private void initClick() {
        mBinding.refresh.setLoadMore(true);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Emptying the list and notifying the adapter clears the grid at once while page 1
                // reloads.
                if (list != null) {
                    list.clear();
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                flag = true;
                page = 1;
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                flag = false;
                page++;
                initData();
            }
        });
        mBinding.toButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", mCompanyId);
                StartActivity(ActivityProductManage.class, bundle);
            }
        });
    }

    private void initData() {
        // enqueue runs the callback on a background thread, which is why the results reach the
        // views through mHandler messages.
        getHttpCall("apps/company/productList?id=" + mCompanyId + "&token=" + UserUntil.getToken(context) + "&page=" + page).enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                stopLoad();
                Toast("网络请求失败，请稍后重试");
                mHandler.sendEmptyMessage(3);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                stopLoad();
                String data = response.body().string();
                Log(data);
                try {
                    JSONObject mJsonObject = new JSONObject(data);
                    // optString gives an empty string when "code" is absent, so a reply without a
                    // code counts as a failure instead of throwing.
                    if (mJsonObject.optString("code").equals("40000")) {

                        mEntity = JSON.parseObject(data, CompanyPrductEntity.class);
                        if (flag) {
                            mBinding.refresh.setLoadMore(true);
                            // The list reference is replaced, so message 1 must build a new
                            // adapter around it.
                            list = mEntity.getList().getProduct_list();
                            mHandler.sendEmptyMessage(1);
                        } else {
                            // An empty load-more page ends paging: load-more is turned off, and
                            // message 3 gives the page back. For example, an empty page 3 leaves
                            // page at 2.
                            if (mEntity.getList().getProduct_list().size() < 1) {
                                mBinding.refresh.setLoadMore(false);
                                mHandler.sendEmptyMessage(3);
                            } else {
                                // The new rows travel in msg.obj, so the append to list happens on
                                // the main thread inside the handler.
                                mHandler.obtainMessage(2, mEntity.getList().getProduct_list()).sendToTarget();
                            }
                        }
                    } else {
                        Toast(mJsonObject.optString("hint").toString());
                        mHandler.sendEmptyMessage(3);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Unparseable replies are handled like a failed request: the indicators stop
                    // and a load-more's page is rolled back.
                    mHandler.sendEmptyMessage(3);
                }


            }
        });
    }

    /**
     * Message 1 is a first page and rebuilds the header and adapter. Message 2 means rows were
     * appended. Message 3 means there are no more rows or the request failed, and gives a
     * load-more's page back. All three stop the refresh indicators.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                setInitView();
                setRecyclerView();
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
                mBinding.zsvView.setVisibility(View.VISIBLE);
            }
            if (msg.what == 2) {
                // msg.obj is the product list posted by the load-more branch of the callback.
                list.addAll((List<CompanyPrductEntity.ListBean.ProductListBean>) msg.obj);
                mAdapter.notifyDataSetChanged();
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            }
            if (msg.what == 3) {
                // A first-page load leaves page at 1, so only load-more increments are undone, and
                // never below 1.
                if (!flag && page > 1) {
                    page--;
                }
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();

            }
        }
    };

    private void setRecyclerView() {
        // A new adapter is needed because a first page replaced the list reference, and the old
        // adapter would still point at the previous list.
        mAdapter = new CompanyProductAdapter(context, list);
        mBinding.recyclerview.setAdapter(mAdapter);
        // Span count 2 lays the products out in two columns.
        mBinding.recyclerview.setLayoutManager(new FullyGridLayoutManager(context, 2));
        mBinding.recyclerview.setItemAnimator(new DefaultItemAnimator());
        mAdapter.setOnItemClickLitener(new CompanyProductAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The position indexes list directly, so the clicked row's product id is sent to
                // the detail screen.
                bundle.putString("id", list.get(position).getProduct_id());
                StartActivity(ActivityProductDetail.class, bundle);
            }
        });
    }

    void setInitView() {

        // The button to the management screen is made visible only when the edit code equals
        // 40012; otherwise it keeps the visibility set by the layout.
        if (mEntity.getList().getCompany_info().getEdit_code().equals("40012")) {
            mBinding.toButton.setVisibility(View.VISIBLE);
        }
        // An empty background or logo URL falls back to a bundled image instead of loading a URL.
        if (mEntity.getList().getCompany_info().getBgimg().equals("")) {
            mBinding.ivImage.setBackgroundResource(R.mipmap.ic_bg_company);
        } else {
            LoadImage(mBinding.ivImage, mEntity.getList().getCompany_info().getBgimg());
        }
        if (mEntity.getList().getCompany_info().getLogo().equals("")) {
            mBinding.ivHead.setBackgroundResource(R.mipmap.ic_pic);
        } else {
            LoadImage(mBinding.ivHead, mEntity.getList().getCompany_info().getLogo());
        }

        mBinding.tvCompanyName.setText(mEntity.getList().getCompany_info().getName());


    }

    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mCompanyId = bundle.getString("id");
            // The logo URL from the extras is shown at once, before the reply arrives; setInitView
            // later loads the server's logo over it.
            LoadImage(mBinding.ivHead, bundle.getString("url"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets to a first-page load so the reply replaces the list instead of appending to it.
        flag = true;
        page = 1;
        initData();
    }
}
