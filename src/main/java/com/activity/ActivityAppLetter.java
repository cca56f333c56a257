/*
 * Lists the member's site messages in a pull-to-refresh RecyclerView, loading them page by page
 * from apps/member/siteMessage with the stored token. Selected messages can be deleted through
 * apps/member/siteMessageDel. The fields page and flag are shared between the refresh listener,
 * the request and the Handler: flag tells a successful response whether to replace mList or append
 * to it. An edit toggle shows a bottom bar with a select-all checkbox and a delete action. The ids
 * to delete come either from every loaded row or from the adapter's static mDataId collection, and
 * are joined into one comma-separated string.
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

import com.adapter.SiteMessageAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.BaseCommonAdapter;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.entity.SiteMessageEntity;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityAppLetterBinding;

public class ActivityAppLetter extends BaseActivity {

    private ActivityAppLetterBinding mBinding = null;
    private SiteMessageAdapter siteMessageAdapter;
    private SiteMessageEntity mEntity = new SiteMessageEntity();
    private List<SiteMessageEntity.ListBean.SiteMessageBean> mList = new ArrayList<>();
    /**
     * A 1-based page number sent with each request. Load-more increments it, refresh and a
     * successful delete reset it to 1, and a failed load-more steps it back.
     */
    private int page = 1;
    /**
     * True while the pending request is a load-more. Message 2 then appends the page, whereas
     * false makes the response replace mList and send message 1.
     */
    private boolean flag = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_app_letter);
        initToolBar(mBinding.toolbar);
        initView();
        // The loading indicator started here is stopped by stopLoad in both request callbacks.
        startLoad(4);
        initData();
        initClick();

    }

    private void initClick() {
        mBinding.btnEdit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Edit mode only toggles when messages are shown.
                if (mList.size()!=0){
                    if (isChecked){
                        mBinding.llLayout.setVisibility(View.VISIBLE);
                        siteMessageAdapter.Opearable(isChecked);
                    }else {
                        mBinding.llLayout.setVisibility(View.GONE);
                        siteMessageAdapter.Opearable(isChecked);
                    }
                    siteMessageAdapter.notifyDataSetChanged();
                }
            }
        });

        mBinding.cbxCollectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static id collection is emptied first, so select-all and deselect-all both
                // start from no ticked ids.
                SiteMessageAdapter.mDataId.clear();
                Log("xx 全选checkbox点击 ");

                if (((CheckBox) v).isChecked()) {
                    Log("xx 全选checkbox全部");

                    siteMessageAdapter.setSelect(1);
                    siteMessageAdapter.selectOfAddAll();
                } else {
                    Log("xx 全选checkbox非全部");

                    siteMessageAdapter.setSelect(0);
                    siteMessageAdapter.selectOfRemoveAll();

                }
                siteMessageAdapter.notifyDataSetChanged();

            }
        });

        mBinding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CustomDialog.Builder b = new CustomDialog.Builder(ActivityAppLetter.this);
                b.setMessage("确定删除选择的消息？")
                .setNegativeButton("确定删除", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // Must run before deleteCollect, because it rebuilds the mDataId
                                // field that is passed on.
                                getCheckBoxId();

                                Log("xx 删除的id "+mDataId);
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
     * Posts the token and the comma-separated ids as form fields. Code "40000" sends message 4,
     * which reloads from page 1, and the server's hint is shown whatever the code. A network
     * failure does nothing.
     */
    private void deleteCollect(String mDataId) {
        FormEncodingBuilder params = new FormEncodingBuilder();
        params.add("token", UserUntil.getToken(context));
        params.add("id", mDataId);
        getHttpCall("apps/member/siteMessageDel", params).enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onResponse(Response response) throws IOException {
                String json = response.body().string();
                Log(json);
                JSONObject jb = null;

                try {
                    jb = new JSONObject(json);
                    if (jb.optString("code").equals("40000")){
                        handler.sendEmptyMessage(4);
                        Toast(jb.optString("hint").toString());
                    }else{
                        Toast(jb.optString("hint").toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Holds the comma-separated ids built by getCheckBoxId and read by the delete dialog.
     */
    private String mDataId = "";
    private void getCheckBoxId() {
        mDataId = "";
        // With select-all ticked, every loaded row's id is joined in list order, and the last one
        // gets no comma. For example, ids 7, 9 and 12 give "7,9,12", while an empty list gives "".
        if (mBinding.cbxCollectAll.isChecked()){
            for (int i = 0; i < mList.size(); i++) {
                if (i == mList.size() - 1) {
                    mDataId = mDataId + mList.get(i).getMessage_id();
                } else {
                    mDataId = mDataId + mList.get(i).getMessage_id() + ",";
                }
                Log("xx 获取全选ID获取删除的item "+mDataId);
            }
        }else {
            // Otherwise the adapter's collection is turned to text with its first and last
            // characters removed.
            mDataId = SiteMessageAdapter.mDataId.toString().substring(1, SiteMessageAdapter.mDataId.toString().length() - 1);
            Log(SiteMessageAdapter.mDataId.toString());
            Log("xx 获取单选ID获取删除的item "+mDataId);

        }

    }


    private void initView() {
        mBinding.refresh.setLoadMore(false);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                // A pull-down clears the rows, resets page and flag, and leaves edit mode before
                // requesting page 1 again.
                if (mList != null) {
                    mList.clear();
                }
                if (siteMessageAdapter != null) {
                    siteMessageAdapter.notifyDataSetChanged();
                }
                page = 1;
                flag = false;
                mBinding.llLayout.setVisibility(View.GONE);
                mBinding.btnEdit.setChecked(false);
                initData();
                Log("xx 下拉刷新  ");
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // The page is advanced before the request. If the request fails, message 5 gives
                // it back.
                page = page + 1;
                flag = true;
                initData();
            }
        });
    }

    private void initData() {
        // Every request leaves edit mode, so a stale selection is not shown against new rows.
        mBinding.btnEdit.setChecked(false);
        mBinding.llLayout.setVisibility(View.GONE);
        getHttpCall("apps/member/siteMessage?token=" + UserUntil.getToken(context)+"&page="+page).enqueue(new com.squareup.okhttp.Callback() {

            @Override
            public void onFailure(Request request, IOException e) {
                stopLoad();
                handler.sendEmptyMessage(5);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                stopLoad();
                String json = response.body().string();
                Log(json + "json");
                JSONObject jb = null;
                try {
                    jb = new JSONObject(json);
                    if (jb.optString("code").equals("40000")) {
                        mEntity = JSON.parseObject(json, SiteMessageEntity.class);
                        // An empty page turns load-more off and sends message 3, which shows the
                        // no-data view only when page is 1.
                        if (mEntity.getList().getSite_message().size() == 0) {
                            //说明没有数据
                            mBinding.refresh.setLoadMore(false);
                            Toast("没数据了");
                            handler.sendEmptyMessage(3);
                        } else {
                            //说明有数据
                            mBinding.refresh.setLoadMore(true);
                            if (flag) {
                                //flag == true 加载更多
                                handler.obtainMessage(2, mEntity.getList().getSite_message()).sendToTarget();
                            } else {
                                //flag == false 下拉刷新
                                mList = mEntity.getList().getSite_message();
                                handler.sendEmptyMessage(1);
                            }
                        }

                    } else {
                        // Any code other than "40000" shows the server's hint and ends the
                        // spinners through message 5.
                        Toast(jb.getString("hint"));
                        handler.sendEmptyMessage(5);
                    }
                } catch (
                        JSONException e
                        )

                {
                    e.printStackTrace();
                    // Unparsable JSON is treated like a failed request.
                    handler.sendEmptyMessage(5);
                }
            }
        });
    }

    /**
     * The network callbacks post here so that view changes run on the thread that created this
     * Handler. Message codes: 1 replaced list, 2 appended page, 3 empty page, 4 reload after
     * delete, 5 failed load.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // mList was replaced by a new list object, so loadData builds a new adapter over
                // it before both spinners are finished.
                loadData();
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            } else if (msg.what == 2) {
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
                // A load-more page is appended here, on the main thread, before the redraw.
                if (msg.obj != null) {
                    mList.addAll((List<SiteMessageEntity.ListBean.SiteMessageBean>) msg.obj);
                }
                siteMessageAdapter.notifyDataSetChanged();
            } else if (msg.what == 3) {
                //没数据了
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
                // An empty later page keeps the rows already loaded. Only an empty first page
                // hides the list.
                if (page == 1) {
                    mBinding.refresh.setVisibility(View.GONE);
                    mBinding.rlNodata.setVisibility(View.VISIBLE);
                }
            }else if (msg.what == 4){
                // The listener is re-registered, then the list is reloaded from page 1 and
                // replaced.
                page = 1;
                flag = false;
                initView();
                initData();
            } else if (msg.what == 5) {
                // A failed load-more gives its page back, so the next one asks again.
                if (flag && page > 1) {
                    page--;
                }
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            }
        }
    };

    /**
     * Called only for message 1, after mList has been reassigned. Message 2 instead appends to
     * mList and refreshes the existing adapter.
     */
    private void loadData() {
        siteMessageAdapter = new SiteMessageAdapter(context, mList, R.layout.recyclerview_site_message_item);
        // The new adapter starts with no ticked rows, so ids ticked on an earlier list are forgotten.
        SiteMessageAdapter.mDataId.clear();
        mBinding.rvMsg.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvMsg.setAdapter(siteMessageAdapter);
        siteMessageAdapter.setOnItemClickLitener(new BaseCommonAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes mList, which includes appended pages. The row's bean is passed
                // as a Serializable under "site_detail".
                bundle.putSerializable("site_detail",mList.get(position));
                StartActivity(ActivitySiteMessageDetail.class,bundle);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
    }
}
