/*
 * Shows one category of the user's saved items in a pull-to-refresh list. Pages load from
 * apps/member/collect, and ticked items are removed through apps/member/collectDel. Network
 * callbacks run off the main thread and pass results to the handler by message code; the handler
 * then updates the list, the refresh layout and the empty view. page and flag are shared by the
 * refresh listener, initData and the handler, and flag marks a load-more so that the response is
 * appended instead of replacing mList. Ticked ids live in CommonCollectAdapter's static mDataId,
 * which the manage toggle, the select-all box and the delete dialog all read or clear.
 */
package com.activity;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.adapter.CommonCollectAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.ItemDivider;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.entity.CollectEntity;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityMyCollectBinding;

/**
 * 功能：我的收藏Activity
 */
public class ActivityMyCollect extends BaseActivity {
    public static ActivityMyCollect activityMyCollect;
    public ActivityMyCollectBinding mBinding = null;
    /**
     * Taken from the launching intent's extras and shown as the title text.
     */
    private String id = "";
    private CollectEntity mEntity = new CollectEntity();
    /**
     * Rows bound to the adapter. A first page replaces this reference, so message 1 must rebuild
     * the adapter around the new list. A load-more page is added to the same list, so a notify is
     * enough.
     */
    private List<CollectEntity.ListBean.CollectBean> mList = new ArrayList<>();
    private CommonCollectAdapter mAdapter = null;
    /**
     * 1-based page number sent in the query. It is raised before a load-more request, lowered
     * again when that request fails, and reset to 1 by refresh and after a delete.
     */
    private int page = 1;
    /**
     * True while the pending request is a load-more. initData uses it to choose message 2 (append)
     * over message 1 (replace), and message 5 uses it to decide whether to give the page back.
     */
    private boolean flag = false;
    ItemDivider divider;
    /**
     * Comma-joined collect ids built by getCheckBoxId and posted by deleteCollect.
     */
    private String mDataId = "";
    /**
     * Read from the extras. It picks which category the list requests and which detail screen a
     * tap opens: values 1 to 5 each open a screen, and any other value opens nothing.
     */
    private int favorite_category;
    private List<String> del_data = new ArrayList<>();
    /**
     * Message codes: 1 means a first or refreshed page arrived and the adapter is rebuilt, 2 means
     * a page was appended, 3 means the server returned an empty page, 4 means a delete
     * succeeded and the list is reloaded, and 5 means a load failed.
     */
    private Handler handler = new Handler() {
        @Override

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==1){
                initRecyclerView();
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            }else if(msg.what==2){
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
                // A load-more page is appended here, on the main thread, before the redraw.
                if (msg.obj != null) {
                    mList.addAll((List<CollectEntity.ListBean.CollectBean>) msg.obj);
                }
                mAdapter.notifyDataSetChanged();
            }else if (msg.what==3){
                // With no rows left there is nothing to manage, so the toggle is hidden.
                if (mList.size() <= 0) {
                    mBinding.btnManageOrComplete.setVisibility(View.GONE);
                }
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
                // An empty first page swaps the list for the no-data view. An empty later page
                // only ends paging, because initData has already turned load-more off.
                if (page == 1) {
                    mBinding.refresh.setVisibility(View.GONE);
                    mBinding.rlNodata.setVisibility(View.VISIBLE);
                }
            }else if (msg.what==4){
                // This re-runs initView and initData from page 1, replacing the list, which also
                // unchecks the manage toggle and hides the bottom bar.
                page = 1;
                flag = false;
                initView();
                initData();
            }else if (msg.what==5){
                // A failed load-more gives its page back, so the next one asks again.
                if (flag && page > 1) {
                    page--;
                }
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_collect);
        initToolBar(mBinding.toolbar);
        initView();
        initData();
        initClick();
    }
    /**
     * 初始化点击事件
     */
    private void initClick() {
        mBinding.btnManageOrComplete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The toggle acts only while rows are shown.
                if (mList.size()!=0){

                    if (isChecked) {
                        mBinding.llLayout.setVisibility(View.VISIBLE);
                        mAdapter.Opearable(true);
                    } else {
                        mBinding.llLayout.setVisibility(View.GONE);
                        mAdapter.Opearable(false);
                    }
                    mAdapter.notifyDataSetChanged();

                }

            }
        });
        mBinding.cbxCollectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared id set is cleared before select-all or deselect-all runs in the
                // adapter, so ids from earlier single ticks do not linger.
                CommonCollectAdapter.mDataId.clear();
                if (((CheckBox) v).isChecked()) {
                    mAdapter.setSelect(1);
                    mAdapter.selectOfAddAll();
                } else {
                    mAdapter.setSelect(0);
                    mAdapter.selectOfRemoveAll();
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        mBinding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CustomDialog.Builder(ActivityMyCollect.this)
                        .setMessage("确定删除选择的消息？")
                        .setNegativeButton("确定删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getCheckBoxId();
                                Log("删除的id:" + mDataId);
                                deleteCollect(mDataId);
                                dialog.dismiss();
                            }
                        }).setPositiveButton("我在想想", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
            }
        });
    }
    /**
     * 获取点击的checkbox的id
     */
    private void getCheckBoxId() {
        mDataId = "";
        // With select-all checked, the ids come from every loaded row rather than from the
        // adapter's set. They are joined with commas and no trailing one: collect ids 12 and 15
        // give "12,15".
        if (mBinding.cbxCollectAll.isChecked()) {
            for (int i = 0; i < mList.size(); i++) {
                if (i == mList.size() - 1) {
                    mDataId = mDataId + mList.get(i).getCollect_id();
                } else {
                    mDataId = mDataId + mList.get(i).getCollect_id() + ",";
                }
            }
        } else {
            // Drops the first and last characters of the set's string form. For a standard
            // collection printed as "[12, 15]" this gives "12, 15", with a space after each comma,
            // and an empty one gives "".
            mDataId = CommonCollectAdapter.mDataId.toString().substring(1, CommonCollectAdapter.mDataId.toString().length() - 1);
            Log(CommonCollectAdapter.mDataId.toString());
            Log(mDataId+"---11");
        }
    }
    /**
     * 删除消息
     */
    private void deleteCollect(String mDataId) {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("token", UserUntil.getToken(context));
        // The id posted is the mDataId field that getCheckBoxId filled just before this call.
        builder.add("id", this.mDataId);
        getHttpCall("apps/member/collectDel", builder).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
            }
            @Override
            public void onResponse(Response response) throws IOException {
                String res = response.body().string();
                Log(res);
                try {
                    JSONObject jo = new JSONObject(res);
                    // Only code "40000" counts as success. In that case message 4 reloads from
                    // page 1; any other code only shows the server's hint.
                    if (jo.optString("code").equals("40000")) {
                        handler.sendEmptyMessage(4);
                        Toast(jo.optString("hint").toString());
                    }else {
                        Toast(jo.optString("hint").toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * 数据
     */
    private void initData() {
        // Every load, load-more included, unchecks the manage toggle and hides the bottom bar, so
        // any ticked selection is left behind when paging.
        mBinding.btnManageOrComplete.setChecked(false);
        mBinding.llLayout.setVisibility(View.GONE);
        Log("cc initData " + page);
        // The query is built by hand from the category, the token and the current page.
        String url = "apps/member/collect?favorite_category=" + favorite_category + "&token=" + UserUntil.getToken(context) + "&page=" + page;
        Log("xxurl " + url);
        getHttpCall(url).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                stopLoad();
                handler.sendEmptyMessage(5);
            }
            @Override
            public void onResponse(Response response) throws IOException {
                stopLoad();
                String res = response.body().string();
                Log("xxresponse " + res);
                try {
                    JSONObject jo = new JSONObject(res);
                    if (jo.optString("code").equals("40000")) {
                        mEntity = JSON.parseObject(res, CollectEntity.class);
                        // An empty page turns load-more off so no further page is asked for, then
                        // message 3 settles the view.
                        if (mEntity.getList().getCollect().size() == 0) {
                            mBinding.refresh.setLoadMore(false);
                            handler.sendEmptyMessage(3);
                        } else {
                            mBinding.refresh.setLoadMore(true);
                            // On a load-more, the new rows travel inside the message and are
                            // appended on the main thread. Otherwise mList is swapped here and
                            // message 1 rebuilds the adapter around it.
                            if (flag) {
                                handler.obtainMessage(2, mEntity.getList().getCollect()).sendToTarget();
                            } else {
                                mList = mEntity.getList().getCollect();
                                handler.sendEmptyMessage(1);
                            }
                        }
                    } else {
                        // A non-success code shows the hint and sends message 5, which gives back
                        // a load-more's page.
                        Toast(jo.getString("hint"));
                        handler.sendEmptyMessage(5);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that is not valid JSON is treated like a failed load.
                    handler.sendEmptyMessage(5);
                }
            }
        });
    }
    /**
     * RecyclerView
     */
    private void initRecyclerView() {
        // The adapter holds the current mList, so later addAll calls on that list show up after a
        // notify.
        mAdapter = new CommonCollectAdapter(mList, context,favorite_category);
        // A new adapter starts with no ticked rows, so ids ticked on an earlier list are forgotten.
        CommonCollectAdapter.mDataId.clear();
        mBinding.rvCollect.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvCollect.setAdapter(mAdapter);
        // setAdapter does not remove item decorations. Adding the divider only once keeps repeated
        // rebuilds from stacking extra dividers.
        if (divider==null) {
            divider = new ItemDivider(this, R.drawable.item_divider);
            mBinding.rvCollect.addItemDecoration(divider);
        }
        mAdapter.setOnItemClickLitener(new CommonCollectAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bun = new Bundle();
                // A tap opens the saved item itself, using its data id rather than its collect id.
                bun.putString("id",mList.get(position).getData_id());
                switch (favorite_category) {
                    case 1:
                        StartActivity(ActivityInformationDetails.class, bun);
                        break;
                    case 2:
                        StartActivity(ActivityProductDetail.class, bun);
                        break;
                    case 3:
                        StartActivity(ActivityCompany.class, bun);
                        break;
                    case 4:
                        StartActivity(ActivityAsToBuyDetail.class, bun);
                        break;
                    case 5:
                        StartActivity(ActivityDorviFenDetail.class, bun);
                        break;
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
    }
    /**
     * 初始化View
     */
    private void initView() {
        startLoad(4);
        // The extras are read again each time initView runs, including the rerun after a delete.
        Bundle bun = this.getIntent().getExtras();
        if (bun != null) {
            id = bun.getString("id");
            favorite_category = bun.getInt("favorite_category");
            Log(id + " " + favorite_category + " id收藏类型");
            mBinding.tvCollectTitleId.setText(id);
        }
        // Load-more stays off until a non-empty page turns it on in initData.
        mBinding.refresh.setLoadMore(false);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // The rows are cleared and redrawn at once, so the old list is not shown while the
                // refresh request is pending.
                mList.clear();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                page = 1;
                flag = false;
                mBinding.llLayout.setVisibility(View.GONE);
                mBinding.btnManageOrComplete.setChecked(false);
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // flag is set before the page advances so the response is appended; message 5
                // undoes the page step if the load fails.
                flag = true;
                page++;
                initData();
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopLoad();
    }
}
