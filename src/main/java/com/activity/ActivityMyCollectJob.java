/*
 * Lists the user's saved job postings with paging, and lets ticked rows be removed in a manage
 * mode. initData asks for a page through the base class helper with request code 0, and deleteData
 * posts with code 1. Both results return to responseSucceed, which dispatches on that code.
 * Selection is kept by CollectJobAdapter as a map from row position to a boolean, which the
 * select-all box and deleteData read. A successful delete rebuilds the adapter and reloads from
 * page 1.
 */
package com.activity;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CompoundButton;

import com.adapter.CollectJobAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.entity.CollectJobEntity;
import com.squareup.okhttp.FormEncodingBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityMyCollectJobBinding;

/**
 * 功能：我的收藏-招聘信息
 **/
public class ActivityMyCollectJob extends BaseActivity implements IHttpRequest {
    private ActivityMyCollectJobBinding binding;
    private CollectJobAdapter adapter;
    /**
     * 1-based page in the request. It is raised for load-more, lowered back when a list load is
     * refused, and reset to 1 by refresh and after a delete.
     */
    private int page = 1;
    private CollectJobEntity entity;
    private List<Integer> removePos;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_collect_job);
        initToolBar(binding.toolbar);
        initView();
        initData();
        initOnClick();
    }
    /**
     * 初始化view
     */
    private void initView() {
        // Starts without rows; setAdapter fills it once the first page arrives. The select-all box
        // is handed to the adapter as well.
        adapter = new CollectJobAdapter(null, context, binding.btnchx2);
        binding.rvView.setLayoutManager(new LinearLayoutManager(context));
        binding.rvView.setAdapter(adapter);
        binding.llBottom.setVisibility(View.GONE);
        binding.llnot.setVisibility(View.GONE);
    }
    /**
     * 初始化监听
     */
    private void initOnClick() {
        //管理
        binding.btnManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Manage mode only toggles while the empty view is hidden. The current mode is
                // read from the button text, "管理" or "完成".
                if (binding.llnot.getVisibility()==View.GONE){
                    if (binding.btnManage.getText().equals("管理")){
                        binding.llBottom.setVisibility(View.VISIBLE);
                        adapter.setVis(true);
                        adapter.notifyDataSetChanged();
                        binding.btnManage.setText("完成");
                    }else {
                        binding.llBottom.setVisibility(View.GONE);
                        adapter.setVis(false);
                        adapter.notifyDataSetChanged();
                        binding.btnManage.setText("管理");
                    }
                }
            }
        });
        //checkbox
        binding.btnchx2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    adapter.setSelectData(true);
                } else if (adapter.getIsSelect().containsValue(true) && !adapter.getIsSelect().containsValue(false)) {
                    adapter.setSelectData(false);
                }
                adapter.notifyDataSetChanged();
            }
        });
        binding.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CustomDialog.Builder(context).setMessage("确定删除选择的消息？")
                        .setNegativeButton("确定删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteData();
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
        //下拉刷新监听
        binding.refresh.setLoadMore(true);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A refresh leaves manage mode and unchecks select-all before page 1 is reloaded.
                binding.refresh.setLoadMore(true);
                binding.btnManage.setText("管理");
                binding.llBottom.setVisibility(View.GONE);
                adapter.setVis(false);
                binding.btnchx2.setChecked(false);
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
    /**
     * 获取数据
     */
    private void initData() {
        startLoad(1);
        // Request code 0 routes the reply to the list branch of responseSucceed.
        httpGetRequset(this, "apps/job/my_favorite?token=" + UserUntil.getToken(context) + "&page=" + page, null, null, 0);
    }
    /**
     * 网络请求接口
     */
    @Override
    public void responseSucceed(int requestCode, String result, Object model) {
        stopLoad();
        binding.refresh.finishRefresh();
        binding.refresh.finishRefreshLoadMore();
        try {
            JSONObject jo = new JSONObject(result);
            if (jo.getString("code").equals("40000")) {
                if (requestCode == 0){
                    entity = JSON.parseObject(result, CollectJobEntity.class);
                    setAdapter();
                }else if (requestCode == 1) {
                    // Delete success is judged by this exact hint text, not only by the code.
                    if (jo.optString("hint").equals("取消收藏成功")){
                        Toast("删除成功");
                        updateData();
                    }else {
                        Toast("刪除失败");
                    }
                }
            } else {
                // A refused load-more gives back its page so the next pull asks for the same page
                // again.
                if (requestCode == 0 && page > 1) {
                    page--;
                }
                Toast(jo.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    private void setAdapter() {
        // The footer is removed first so that at most one is ever attached.
        adapter.removeAllFooterView();
        // Page 1 replaces the rows, and an empty first page shows the no-data view. Later pages
        // are appended.
        if (page == 1) {
            if (entity.getList().getRecruit_favorite().size() == 0) {
                binding.rvView.setVisibility(View.GONE);
                binding.btnManage.setText("管理");
                binding.llBottom.setVisibility(View.GONE);
                binding.llnot.setVisibility(View.VISIBLE);
            } else {
                binding.rvView.setVisibility(View.VISIBLE);
                binding.llnot.setVisibility(View.GONE);
            }
            adapter.setNewData(entity.getList().getRecruit_favorite());
        } else {
            binding.rvView.setVisibility(View.VISIBLE);
            adapter.addData(entity.getList().getRecruit_favorite());
            adapter.notifyDataSetChanged();
        }
        // Fewer than 10 rows is taken as the last page. For example, 7 rows on page 2 are
        // appended, load-more is turned off and the footer is added.
        if (entity.getList().getRecruit_favorite().size() < 10) {
            binding.refresh.setLoadMore(false);
            adapter.addFooterView(getFooterView());
        }
    }
    private View getFooterView() {
        return View.inflate(context, R.layout.view_footer_load, null);
    }
    private void deleteData() {
        startLoad(1);
        removePos = new ArrayList<>();
        String ids = "";
        // Each selected entry's key is a row position, used both to remember the row and to read
        // its aid from the adapter's data.
        for (Map.Entry<Integer, Boolean> item : adapter.getIsSelect().entrySet()) {
            if (item.getValue()) {
                int pos = item.getKey();
                removePos.add(pos);
                // The ids keep a trailing comma: selected rows with aids 31 and 40 give "31,40,".
                ids = ids + adapter.getData().get(pos).getAid()+",";
                Log("ids==="+ids);
            }
        }
        FormEncodingBuilder params = new FormEncodingBuilder();
        // Job postings are deleted under a fixed category "6".
        params.add("favorite_category","6");
        params.add("aid",ids);
        params.add("token",UserUntil.getToken(context));
        // Request code 1 routes the reply to the delete branch of responseSucceed.
        httpPostRequset(this,"/apps/general/collectDel",params,null,null,1);
    }

    private void updateData(){
        // initView builds a fresh, empty adapter, which drops the old selection map. The listeners
        // set in initOnClick read the adapter field, so they act on the new one.
        initView();
        binding.refresh.setLoadMore(true);
        binding.btnManage.setText("管理");
        page = 1;
        initData();
    }
}
