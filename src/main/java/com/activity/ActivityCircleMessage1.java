/*
 * Shows the user's industry-circle messages page by page with pull-to-refresh and load-more, and
 * lets the user select and delete them. Network callbacks pass their results to the handler, which
 * builds the adapter for a first page, appends later pages, shows the no-data view, reloads after
 * a delete or undoes a failed page. page and flag travel together: with flag false the next
 * response replaces the list, and with flag true it is appended. The edit toggle shows the delete
 * bar and switches the adapter's operable state, and the delete button sends the selected comment
 * ids.
 */
package com.activity;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CompoundButton;

import com.adapter.CircleMessageAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.BaseCommonAdapter;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.entity.CircleMessageEntity;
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
import org.obvaren.bralelor.databinding.ActivityCircleMessage1Binding;

public class ActivityCircleMessage1 extends BaseActivity {
    private ActivityCircleMessage1Binding mBinding = null;
    private CircleMessageEntity mEntity = new CircleMessageEntity();
    private List<CircleMessageEntity.ListBean.CircleMessageBean> mList = new ArrayList<>();
    private CircleMessageAdapter circleMessageAdapter;


    /**
     * The next page to request; it starts at 1 and is reset to 1 by a refresh or a delete.
     */
    private int page = 1;
    /**
     * Set by load-more and cleared by a refresh or a delete reload.
     */
    private boolean flag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_circle_message1);
        initToolBar(mBinding.toolbar);
        // Hides the industry-circle marker on the message screen through its static instance, so
        // that screen must exist before this one opens.
        ActivityMyMessage.activityMyMessage.mBindng.tvindustryCircle.setVisibility(View.GONE);

        initView();
        startLoad(4);
        initData();

        initClick();
    }

    private void initClick() {
        //管理
        mBinding.btnEdit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // With no messages the toggle changes nothing, so the delete bar stays hidden and
                // the adapter is left untouched.
                if (mList.size() == 0) {
                } else {
                    if (isChecked) {
                        mBinding.llLayout.setVisibility(View.VISIBLE);
                        circleMessageAdapter.Opearable(true);
                    } else {
                        mBinding.llLayout.setVisibility(View.GONE);
                        circleMessageAdapter.Opearable(false);
                    }
                    circleMessageAdapter.notifyDataSetChanged();
                }
            }
        });


        //全选
        mBinding.cbxCollectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking clears the adapter's collected ids before configCheckMap(true); while
                // this box is checked, getCheckBoxId reads the whole list instead.
                if (isChecked) {
                    circleMessageAdapter.mDataId.clear();
                    circleMessageAdapter.configCheckMap(true);
                } else {
                    // Unchecking clears everything only when the check map is not mixed. For
                    // example, {a=true, b=false} is left alone, while {a=true, b=true} is cleared.
                    if (!(circleMessageAdapter.getIsCheckMap().containsValue(true) && circleMessageAdapter.getIsCheckMap().containsValue(false))) {
                        circleMessageAdapter.mDataId.clear();
                        circleMessageAdapter.configCheckMap(false);
                    }
                }
                circleMessageAdapter.notifyDataSetChanged();
            }
        });

        //删除
        mBinding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The negative button carries the confirming action, and the positive button only
                // closes the dialog.
                new CustomDialog.Builder(ActivityCircleMessage1.this)
                        .setMessage("确定删除选择的消息？").setNegativeButton("确定删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Builds mDataId first, since deleteCollect sends exactly that string as
                        // the id field.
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
     * 删除接口
     */
    private void deleteCollect(String id) {
        // Posts the token and the comma-separated ids. On code "40000", message 4 reloads from
        // page 1, and in either case the server's hint is shown. A failed request or a body that
        // cannot be parsed shows nothing.
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("token", UserUntil.getToken(context));
        builder.add("id", id);
        getHttpCall("apps/member/circleMessageDel", builder).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onResponse(Response response) throws IOException {
                String data = response.body().string();
                Log(data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.optString("code").equals("40000")) {

                        handler.sendEmptyMessage(4);
                        Toast(jsonObject.optString("hint").toString());
                    } else {
                        Toast(jsonObject.optString("hint").toString());
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //获取选中的id
    private String mDataId;

    /**
     * Rebuilds mDataId for the pending delete. With select-all checked, every loaded comment id is
     * joined with commas and no trailing comma, so ids 12, 15 and 20 give "12,15,20". Otherwise
     * the text form of the adapter's id collection loses its first and last characters, so "[12,
     * 15]" becomes "12, 15".
     */
    private void getCheckBoxId() {
        mDataId = "";
        if (mBinding.cbxCollectAll.isChecked()) {
            for (int i = 0; i < mList.size(); i++) {
                if (i == mList.size() - 1) {
                    mDataId += mList.get(i).getComment_id();
                } else {

                    mDataId += mList.get(i).getComment_id() + ",";
                }
            }
            Log("xx 获取删除行业圈 " + mDataId);
        } else {
            //单选
            mDataId = circleMessageAdapter.mDataId.toString().substring(1, circleMessageAdapter.mDataId.toString().length() - 1);
            Log(circleMessageAdapter.mDataId.toString());
            Log(mDataId + "---11");

        }
    }

    /**
     * 初始化刷新控件
     */
    private void initView() {
        // Load-more stays off until a non-empty page arrives.
        mBinding.refresh.setLoadMore(false); //先禁止上拉加载
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // The old rows are cleared and redrawn before the request, so stale items vanish
                // at once; edit mode is also turned off.
                mList.clear();
                if (circleMessageAdapter != null) {
                    circleMessageAdapter.notifyDataSetChanged();
                }
                page = 1;
                flag = false;
                mBinding.llLayout.setVisibility(View.GONE);
                mBinding.btnEdit.setChecked(false);
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // The page is advanced before the request is sent, so both the response handling
                // and the failure handling see the new number.
                page++;
                flag = true;
                initData();
            }
        });
    }

    /**
     * 初始化 数据
     */
    private void initData() {
        // Each load leaves edit mode and hides the delete bar, so a reload starts with the
        // selection bar closed.
        mBinding.btnEdit.setChecked(false);
        mBinding.llLayout.setVisibility(View.GONE);
        // The token and page are sent as URL query parameters.
        getHttpCall("apps/member/circleMessage?token=" + UserUntil.getToken(context) + "&page=" + page).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                stopLoad();
                handler.sendEmptyMessage(5);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                stopLoad();
                String responseData = response.body().string();
                Log(responseData + "json");

                try {
                    JSONObject jsonObject = new JSONObject(responseData);
                    if (jsonObject.optString("code").equals("40000")) {
                        mEntity = JSON.parseObject(responseData, CircleMessageEntity.class);
                        // An empty page turns load-more off; message 3 shows the no-data view only
                        // when this is page 1.
                        if (mEntity.getList().getCircle_message().size() == 0) {
                            mBinding.refresh.setLoadMore(false);
                            Toast("没数据了");
                            handler.sendEmptyMessage(3);
                        } else {
                            mBinding.refresh.setLoadMore(true);
                            if (flag) {
                                // Message 2 appends the page to the list the adapter already
                                // holds, so a notify is enough.
                                handler.obtainMessage(2, mEntity.getList().getCircle_message()).sendToTarget();
                            } else {
                                // A first page or a refresh replaces mList with the parsed list,
                                // and message 1 then builds a new adapter over it.
                                mList = mEntity.getList().getCircle_message();
                                handler.sendEmptyMessage(1);
                            }
                        }
                    } else {
                        // Any code other than "40000" shows the hint and goes through message 5,
                        // as a network failure does.
                        Toast(jsonObject.getString("hint"));
                        handler.sendEmptyMessage(5);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(5);
                }
            }
        });
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Codes: 1 is the first page or a refresh, 2 an appended page, 3 an empty page, 4 a
            // reload after a delete, 5 a failed load.
            if (msg.what == 1) {
                // Message 1 always builds a fresh adapter, so its item clicks read the mList set
                // just before.
                loadData();  //首次加载
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            } else if (msg.what == 2) {
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
                // A load-more page is appended here, on the main thread, before the redraw.
                if (msg.obj != null) {
                    mList.addAll((List<CircleMessageEntity.ListBean.CircleMessageBean>) msg.obj);
                }
                circleMessageAdapter.notifyDataSetChanged();
            } else if (msg.what == 3) {
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
                if (page == 1) { //这里的 处理 是在 第一次加载 和刷新的时候，会加载完成false 让其显示无数据
                    mBinding.refresh.setVisibility(View.GONE);
                    mBinding.rlNodata.setVisibility(View.VISIBLE);
                }

            } else if (msg.what == 4) {
                // Re-registers the refresh listener and reloads from page 1, replacing the list.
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
     * Creates the adapter over the current mList and gives it the select-all checkbox. A row tap
     * opens the circle detail screen with that row's circle id under the key id, and long presses
     * do nothing.
     */
    private void loadData() {

        circleMessageAdapter = new CircleMessageAdapter(context, mList, R.layout.recyclerview_item_msg_industry_circle, mBinding.cbxCollectAll);
        mBinding.rvMsg.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvMsg.setAdapter(circleMessageAdapter);
        //recycleView点击
        circleMessageAdapter.setOnItemClickLitener(new BaseCommonAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", mList.get(position).getCircle_id());
                StartActivity(ActivityDorviFenDetail.class, bundle);

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }


}
