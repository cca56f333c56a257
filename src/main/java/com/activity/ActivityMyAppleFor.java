/*
 * Shows the user's recruitment entries in a paged list with a manage mode for deleting several
 * entries at once. initData fetches apps/job/my_recruit for the current page as request 0, and
 * deleteData sends the ids of the selected entries as request 1. responseSucceed routes both
 * replies by that index. The adapter owns the selection map and the visibility of the row
 * checkboxes, and this screen switches them through setVis and setSelectData. A successful delete
 * rebuilds the adapter and reloads from page 1.
 */
package com.activity;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CompoundButton;

import com.adapter.AppleForJobAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.entity.AppleForJobEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityMyAppleForBinding;

/**
 * 功能：我的招聘
 */
public class ActivityMyAppleFor extends BaseActivity implements IHttpRequest {
    private AppleForJobAdapter adapter;
    private AppleForJobEntity entity;
    private ActivityMyAppleForBinding binding;
    private int page = 1;
    /**
     * Adapter positions picked in deleteData; the list is rebuilt on each delete.
     */
    private List<Integer> removePos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_apple_for);
        initToolBar(binding.toolbar);
        initView();
        initData();
        initOnClick();
    }

    private void initView() {
        // The select-all box is given to the adapter as well as being listened to here.
        adapter = new AppleForJobAdapter(null, context, binding.btnchx2);
        binding.rvView.setLayoutManager(new LinearLayoutManager(context));
        binding.rvView.setAdapter(adapter);
        binding.llBottom.setVisibility(View.GONE);
        binding.llnot.setVisibility(View.GONE);
    }

    private void initOnClick() {
        binding.btnManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Manage mode can be toggled only while the empty view is hidden. The button
                // label, "管理" or "完成", decides which way the toggle goes and is flipped
                // afterwards.
                if (binding.llnot.getVisibility() == View.GONE){
                    if (binding.btnManage.getText().equals("管理")) {
                        binding.llBottom.setVisibility(View.VISIBLE);
                        adapter.setVis(true);
                        adapter.notifyDataSetChanged();
                        binding.btnManage.setText("完成");
                    } else {
                        binding.llBottom.setVisibility(View.GONE);
                        adapter.setVis(false);
                        adapter.notifyDataSetChanged();
                        binding.btnManage.setText("管理");
                    }
                }

            }
        });
        binding.btnchx2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checking the box selects every row. Unchecking it clears rows only when the
                // selection map contains true and no false, that is, when every row was selected;
                // a mixed selection is left as it is.
                if (b) {
                    adapter.setSelectData(true);
                } else {
                    if (adapter.getIsSelect().containsValue(true) && !adapter.getIsSelect().containsValue(false)) {
                        adapter.setSelectData(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        binding.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomDialog.Builder builder = new CustomDialog.Builder(context);
                builder.setMessage("确定删除选择的消息？");
                // The negative button carries the confirm action and runs deleteData, while the
                // positive button only closes the dialog.
                builder.setNegativeButton("确定删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteData();
                        dialog.dismiss();
                    }
                });

                builder.setPositiveButton("我在想想", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });

                builder.create().show();
            }
        });
        binding.refresh.setLoadMore(true);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A refresh leaves manage mode, hides the bottom bar and unchecks select-all
                // before loading page 1. If the box was checked, unchecking it fires the listener
                // above.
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

    private void initData() {
        // startLoad is paired with the stopLoad call at the top of responseSucceed.
        startLoad(1);

        httpGetRequset(ActivityMyAppleFor.this, "apps/job/my_recruit?token=" + UserUntil.getToken(context)
                + "&page=" + page, null, null, 0);
    }

    @Override
    public void responseSucceed(int index, String Url, Object object) {
        stopLoad();
        binding.refresh.finishRefresh();
        binding.refresh.finishRefreshLoadMore();
        try {
            JSONObject json = new JSONObject(Url);
            // getString throws JSONException when code is missing; the catch prints it and the
            // rest of the handling is skipped.
            String code = json.getString("code");
            if (code.equals("40000")) {
                if (index == 0) {
                    entity = JSON.parseObject(Url, AppleForJobEntity.class);
                    setAdapter();
                } else if (index == 1) {
                    // After a delete, the list is reloaded only when the hint equals "删除成功"; any
                    // other hint is only shown.
                    String hint = json.optString("hint");
                    Toast(hint);
                   if(hint.equals("删除成功")){
                       updateData();
                   }
                }
            } else

            {
                // Only a failed list request rolls the page back; a failed delete leaves it
                // unchanged.
                if (index == 0 && page > 1) {
                    page--;
                }
                Toast(json.optString("hint"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setAdapter() {
        adapter.removeAllFooterView();
        if (page == 1) {
            // An empty first page hides the list, shows the empty view and resets the manage
            // label, and the visible empty view then blocks the manage button.
            if (entity.getList().getApply_recruit_info().size() == 0) {
                binding.rvView.setVisibility(View.GONE);
                binding.btnManage.setText("管理");
                binding.llBottom.setVisibility(View.GONE);
                binding.llnot.setVisibility(View.VISIBLE);
            }else{
                binding.rvView.setVisibility(View.VISIBLE);
                binding.llnot.setVisibility(View.GONE);
            }
            adapter.setNewData(entity.getList().getApply_recruit_info());
        } else {
            binding.rvView.setVisibility(View.VISIBLE);
            adapter.addData(entity.getList().getApply_recruit_info());
            adapter.notifyDataSetChanged();
        }
        // A page of fewer than 10 rows ends paging and adds the footer, for a first page and for
        // an appended page alike.
        if (entity.getList().getApply_recruit_info().size() < 10) {
            binding.refresh.setLoadMore(false);
            adapter.addFooterView(getFooterView());
        }
    }

    private View getFooterView() {
        View layout = View.inflate(context, R.layout.view_footer_load, null);
        return layout;
    }

    private void deleteData() {
        startLoad(1);
        removePos = new ArrayList<>();

        // ids ends with a trailing comma: selected positions 0 and 2 holding ids 11 and 15 give
        // "11,15,". Each selected key is used as a position into adapter.getData().
        String ids = "";
        for (Map.Entry<Integer, Boolean> entry : adapter.getIsSelect().entrySet()) {
            if (entry.getValue()) {
                int id = entry.getKey();

                removePos.add(id);
                ids += adapter.getData().get(id).getApply_recruit_id() + ",";
                Log("ids===" + ids);
            }
        }

        httpGetRequset(ActivityMyAppleFor.this, "apps/job/del_all_apply?ids=" + ids, null, null, 1);
    }

    private void updateData() {
        // initView creates a new adapter and hides the bottom bar, so the old selection map and
        // manage state are dropped before page 1 is requested.
        initView();
        binding.refresh.setLoadMore(true);
        binding.btnManage.setText("管理");
        page=1;
      initData();

    }

}
