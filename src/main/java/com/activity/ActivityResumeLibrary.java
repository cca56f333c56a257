/*
 * Shows one of two paged resume lists in a single RecyclerView, chosen by the "title" extra: state
 * "1" uses ResumeLibraryAdapter with the resume_library endpoint, and state "2" uses
 * AlreadyResumeAdapter with the already_view endpoint. Requests go out through httpGetRequset and
 * their replies come back in responseSucceed. There, request code 0 loads a page into the active
 * adapter and code 1 reports a delete, and a successful delete resets to page 1 and reloads. A
 * manage mode shows per-item selection, a select-all box and a delete bar, and leaving it or
 * refreshing clears that mode.
 */
package com.activity;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CompoundButton;

import com.adapter.AlreadyResumeAdapter;
import com.adapter.ResumeLibraryAdapter;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.entity.AlreadyResumeEntity;
import com.entity.ResumeLibraryEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityResumeLibraryBinding;

public class ActivityResumeLibrary extends BaseActivity implements IHttpRequest {

    private ActivityResumeLibraryBinding binding;
    /**
     * url holds the endpoint up to "&page=", so initData only appends the page number. state is
     * "1" or "2" and picks the adapter, the entity and the id field used for deletes.
     */
    private String url = "", state = "";
    private ResumeLibraryAdapter adapter;
    private AlreadyResumeAdapter alreadyAdapter;

    private ResumeLibraryEntity entity;
    private AlreadyResumeEntity alreadyEntity;
    /**
     * One-based page number. Load-more increments it before the request, and a non-success reply
     * to a list load decrements it again.
     */
    private int page = 1;
    private List<Integer> removePos; //移除的条目

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_resume_library);
        initToolBar(binding.toolbar);
        // setBundle must run before initView, because initView attaches the adapter that matches
        // state. With no extras, state stays "" and no adapter is attached.
        setBundle();
        initView();
        initOnClick();
    }

    private void initView() {
        // Both adapters are always created empty, whatever the state, so the refresh listener can
        // call setVis on either one without a null check.
        adapter = new ResumeLibraryAdapter(null, context, binding.btnchx2);
        alreadyAdapter = new AlreadyResumeAdapter(null, context, binding.btnchx2);
        binding.rvView.setLayoutManager(new LinearLayoutManager(context));
        if (state.equals("1")) {
            binding.rvView.setAdapter(adapter);
        } else if (state.equals("2")){
            binding.rvView.setAdapter(alreadyAdapter);
        }
        // The delete bar starts hidden. Only the manage button shows it.
        binding.llBottom.setVisibility(View.GONE);
    }

    private void setBundle() {
        if (getIntent().getExtras() != null) {
            String title = getIntent().getExtras().getString("title");
            // Any other title selects the already-viewed list (state "2").
            if (title.equals("简历库")) {
                url = "apps/job/resume_library" +
                        "?token=" + UserUntil.getToken(context) + "&page=";
                state = "1";
                initData();
            } else {
                url = "apps/job/already_view" +
                        "?token=" + UserUntil.getToken(context) + "&page=";
                initData();
                state = "2";
            }
            binding.title.setText(title);
        }

    }

    private void initOnClick() {
        binding.btnManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Manage mode toggles only when the active list has items. The button's own text
                // ("管理" or "完成") serves as the mode flag, so refresh and updateData leave the mode
                // by resetting that text.
                if (state.equals("1")) {
                    if (adapter != null && adapter.getData().size() > 0) {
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
                } else {
                    if (alreadyAdapter != null && alreadyAdapter.getData().size() > 0) {
                        if (binding.btnManage.getText().equals("管理")) {
                            binding.llBottom.setVisibility(View.VISIBLE);
                            alreadyAdapter.setVis(true);
                            alreadyAdapter.notifyDataSetChanged();
                            binding.btnManage.setText("完成");
                        } else {
                            binding.llBottom.setVisibility(View.GONE);
                            alreadyAdapter.setVis(false);
                            alreadyAdapter.notifyDataSetChanged();
                            binding.btnManage.setText("管理");
                        }
                    }
                }

            }
        });

        binding.btnchx2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (state.equals("1")) {
                    if (b) { //全选或者开启全选
                        adapter.setSelectData(true);
                    } else { //解除全选
                        // Unchecking clears the selection only when the map holds at least one
                        // true and no false entry. A partial selection therefore survives the box
                        // being unchecked, while checking always selects everything.
                        if (adapter.getIsSelect().containsValue(true)
                                && !adapter.getIsSelect().containsValue(false)) {
                            adapter.setSelectData(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    if (b) { //全选或者开启全选
                        alreadyAdapter.setSelectData(true);
                    } else { //解除全选
                        if (alreadyAdapter.getIsSelect().containsValue(true)
                                && !alreadyAdapter.getIsSelect().containsValue(false)) {
                            alreadyAdapter.setSelectData(false);
                        }
                    }
                    alreadyAdapter.notifyDataSetChanged();
                }

            }
        });

        binding.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion runs only from the dialog's negative button. The positive button just
                // closes the dialog.
                new CustomDialog.Builder(context)
                        .setMessage("确定删除选择的消息？").setNegativeButton("确定删除", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        deleteData();
                        dialog.dismiss();
                    }
                }).setPositiveButton("我在想想", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).create().show();
            }
        });

        // Load-more starts enabled. setAdapter turns it off once a short page arrives.
        binding.refresh.setLoadMore(true);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A refresh re-enables load-more, which the last short page had disabled. It also
                // leaves manage mode on both adapters and unchecks select-all, which fires the
                // checked listener above, before reloading page 1.
                binding.refresh.setLoadMore(true);
                binding.btnManage.setText("管理");
                binding.llBottom.setVisibility(View.GONE);
                adapter.setVis(false);
                alreadyAdapter.setVis(false);
                binding.btnchx2.setChecked(false);
                page = 1;
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // The page advances before the request. responseSucceed rolls it back if the
                // server answers with a failure code.
                page++;
                initData();
            }
        });

    }

    private void initData() {
        startLoad(1);
        // Request code 0 marks a list load. With page 3, for example, the request URL ends in
        // "&page=3".
        httpGetRequset(ActivityResumeLibrary.this, url + page, null, null, 0);
    }

    @Override
    public void responseSucceed(int requestCode, String result, Object tag) {
        stopLoad();
        binding.refresh.finishRefresh();
        // Both refresh indicators are finished on every reply, whichever gesture started the
        // request.
        binding.refresh.finishRefreshLoadMore();
        try {
            JSONObject jsonObject = new JSONObject(result);
            // "40000" is the success code. Code 0 parses into the entity for the current state,
            // and code 1 is the delete result.
            if (jsonObject.getString("code").equals("40000")) {
                if (requestCode == 0) {
                    if (state.equals("1")) {
                        entity = com.alibaba.fastjson.JSONObject.parseObject(result, ResumeLibraryEntity.class);
                    } else {
                        alreadyEntity = com.alibaba.fastjson.JSONObject.parseObject(result, AlreadyResumeEntity.class);
                    }
                    setAdapter();
                } else if (requestCode == 1) {
                    String hint = jsonObject.optString("hint");
                    Toast(hint);
                    // Only this exact hint text triggers the reload.
                    if (hint.equals("删除成功")) {
                        updateData();
                    }
                }
            } else {
                // Example: load-more moves page from 1 to 2, and a failing reply sets it back to
                // 1, so the next load-more asks for page 2 again.
                if (requestCode == 0 && page > 1) {
                    page--;
                }
                Toast(jsonObject.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setAdapter() {
        if (state.equals("1")) {
            // The footer is removed first so that it never stacks up across pages.
            adapter.removeAllFooterView();
            // Page 1 replaces the list, and later pages append to it.
            if (page == 1) {
                adapter.setNewData(entity.getList().getResume_list());
            } else {
                adapter.addData(entity.getList().getResume_list());
                adapter.notifyDataSetChanged();
            }
            // A page of fewer than 10 items is treated as the last one: paging stops and the end
            // footer is shown. For example, 25 items arrive as 10, 10 and 5, and the third page
            // ends paging.
            if (entity.getList().getResume_list().size() < 10) {
                binding.refresh.setLoadMore(false);
                adapter.addFooterView(getFooterView());
            }
        } else if (state.equals("2")) {
            alreadyAdapter.removeAllFooterView();
            if (page == 1) {
                alreadyAdapter.setNewData(alreadyEntity.getList().getResume_list());
            } else {
                alreadyAdapter.addData(alreadyEntity.getList().getResume_list());
                alreadyAdapter.notifyDataSetChanged();
            }
            if (alreadyEntity.getList().getResume_list().size() < 10) {
                binding.refresh.setLoadMore(false);
                alreadyAdapter.addFooterView(getFooterView());
            }
        }
    }

    /**
     * Each call inflates a new footer view with no parent, so no view instance is shared between
     * adapters.
     */
    private View getFooterView() {
        return View.inflate(context, R.layout.view_footer_load, null);
    }

    /**
     * Builds a comma-separated id list with a trailing comma, such as "12,15,", from every
     * position marked true. It sends the list with state so the server knows which list to delete
     * from, and the reply arrives as request code 1.
     */
    private void deleteData() {
        startLoad(1);
        String ids = "";
        removePos = new ArrayList<>();
        if (state.equals("1")) {
            // The map keys are positions into the adapter's data, so each one indexes getData
            // directly.
            for (Map.Entry<Integer, Boolean> entry : adapter.getIsSelect().entrySet()) {
                if (entry.getValue()) {
                    int key = entry.getKey();
                    removePos.add(key);
                    // State "1" deletes by apply_recruit_id, and state "2" deletes by
                    // already_view_id.
                    ids += adapter.getData().get(key).getApply_recruit_id() + ",";
                    Log("ids===" + ids);
                }
            }
        } else {
            for (Map.Entry<Integer, Boolean> entry : alreadyAdapter.getIsSelect().entrySet()) {
                if (entry.getValue()) {
                    int key = entry.getKey();
                    removePos.add(key);
                    ids += alreadyAdapter.getData().get(key).getAlready_view_id() + ",";
                    Log("ids===" + ids);
                }
            }
        }

        httpGetRequset(ActivityResumeLibrary.this, "apps/job/del_resume_library"
                + "?state=" + state + "&token=" + UserUntil.getToken(context) + "&id=" + ids, null, null, 1);
    }

    /**
     * Calls initView, which replaces both adapters with new empty ones and hides the bottom bar,
     * then resets the paging and manage text before reloading page 1.
     */
    private void updateData() {
        initView();
        binding.refresh.setLoadMore(true);
        binding.btnManage.setText("管理");
        page = 1;
        initData();
    }
}
