/*
 * Shows the current user's posted job listings in a paged, pull-to-refresh list that can be
 * filtered by status, and lets the user refresh, stop or delete one listing or delete them all.
 * Every server call goes through httpGetRequset with a request code, and responseSucceed branches
 * on that code. Code 0 loads a page into the adapter. Codes 1 to 4 are the changes: each one
 * rebuilds the adapter and popup, reloads page 1 and registers all listeners again. The state and
 * page fields are shared by the filter popup, the refresh callbacks and the list request, and are
 * read each time a request URL is built.
 */
package com.activity;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.PopupWindow;

import com.adapter.JobManagementAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.entity.JobManagementEntity;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityJobManagementBinding;
import org.obvaren.bralelor.databinding.PopupwindRecruitmentStatusBinding;

/**
 * 职位管理
 **/
public class ActivityJobManagement extends BaseActivity implements IHttpRequest {

    private ActivityJobManagementBinding binding = null;
    private PopupwindRecruitmentStatusBinding pBinding;
    private PopupWindow mPopupWindow;
    /**
     * Holds the status filter sent as the state query value. It is "" for no filter, or "1" or "2"
     * as set by setState.
     */
    private String state = "" ;
    /**
     * One-based page number. Refresh, a filter change and every change request set it back to 1.
     * Load-more increases it, and a failed list load for a later page lowers it again.
     */
    private int page = 1 ;
    private JobManagementAdapter adapter ;
    /**
     * Holds the most recent parsed list response, which setAdapter reads.
     */
    private JobManagementEntity entity;
    /**
     * Records the list position passed in by the refresh and delete-one callbacks.
     */
    private int adapterIndex = 0 ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be bound before the init methods run, because all three read views from
        // binding. initView must run before initOnClick, because the listeners attach to the
        // adapter and popup that initView creates.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_job_management);
        initToolBar(binding.toolbar);
        initView();
        initData();
        initOnClick();
    }

    private void initOnClick() {
        binding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityPostRecruitment.class);
            }
        });
        binding.SelectState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.showAsDropDown(v);
            }
        });
        // Each popup row copies its label into the filter text, applies its status through
        // setState (which also reloads the list) and closes the popup.
        pBinding.llState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.SelectState.setText(pBinding.tvstate.getText());
                setState(0);
                mPopupWindow.dismiss();
            }
        });
        pBinding.llState1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.SelectState.setText(pBinding.tvstate1.getText());
                setState(1);
                mPopupWindow.dismiss();
            }
        });
        pBinding.llState2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.SelectState.setText(pBinding.tvstate2.getText());
                setState(2);
                mPopupWindow.dismiss();
            }
        });
        binding.btnchx2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping select-all on an empty list unchecks it and locks both the checkbox and
                // the delete button. setAdapter makes the checkbox clickable again once data
                // arrives.
                if (adapter.getData().size()==0){
                    binding.btnchx2.setChecked(false);
                    binding.btnchx2.setClickable(false);
                    binding.btnDeleteAll.setEnabled(false);
                    binding.btnDeleteAll.setClickable(false);
                    binding.btnDeleteAll.setBackgroundColor(getResources().getColor(R.color.app_text_gray));
                }
            }
        });
        // Delete-all is enabled and shown in the button color only while select-all is checked.
        // Otherwise it is disabled and grey.
        binding.btnchx2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton view, boolean b) {
                if (b){
                    binding.btnDeleteAll.setEnabled(true);
                    binding.btnDeleteAll.setClickable(true);
                    binding.btnDeleteAll.setBackgroundColor(getResources().getColor(R.color.app_btn));
                }else {
                    binding.btnDeleteAll.setEnabled(false);
                    binding.btnDeleteAll.setClickable(false);
                    binding.btnDeleteAll.setBackgroundColor(getResources().getColor(R.color.app_text_gray));
                }
            }
        });
        binding.btnDeleteAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.btnchx2.isChecked()){
                    // In these dialogs the confirm text sits on the negative button and cancel on
                    // the positive one, so each request runs from the negative callback.
                    new CustomDialog.Builder(context)
                            .setMessage("确定删除招聘信息？")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Builds a list of ids, each followed by a comma. For ids 5
                                    // and 8 the value is "5,8,". The request is sent only on the
                                    // last pass, so it goes out once with every id. An empty list
                                    // sends nothing.
                                    String ids = "" ;
                                    for (int i=0; i<adapter.getData().size();i++){
                                        ids += adapter.getData().get(i).getRecruit_id()+",";
                                        if (i==adapter.getData().size()-1){
                                            /*删除全部*/
                                            startLoad(1);
                                            String url = "apps/job/delete_all_recruit?token=" + UserUntil.getToken(context) + "&ids=" + ids;
                                            httpGetRequset(ActivityJobManagement.this,url,null,null,4);
                                        }
                                    }
                                }
                            })
                            .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                }
            }
        });
        adapter.setOnItemClick(new JobManagementAdapter.OnItemClick() {
            @Override
            public void refreshRecruit(String recruit_id, int adapterPosition) {
                // Request code 1 sends the response to the branch that reloads the list.
                startLoad(1);
                adapterIndex = adapterPosition;
                String url = "apps/job/refresh_recruit?id=" + recruit_id;
                httpGetRequset(ActivityJobManagement.this,url,null,null,1);
            }

            @Override
            public void stopRecruit(String recruit_id, String index, String str, int adapterPosition) {
                new CustomDialog.Builder(context)
                        .setMessage("确定" + str + "？")
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                startLoad(1);
                                // The index value from the adapter is sent as the state parameter,
                                // and str only fills the confirmation text. The logged URL leaves
                                // out the token.
                                String url = "apps/job/stop_recruit?token=" + UserUntil.getToken(context) + "&id=" + recruit_id + "&state=" + index;
                                Log("url-------apps/job/stop_recruit?id=" + recruit_id + "&state=" + index);
                                httpGetRequset(ActivityJobManagement.this,url,null,null,2);
                            }
                        })
                        .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create().show();
            }

            @Override
            public void deleteOneRecruit(String recruit_id, int adapterPosition) {
                new CustomDialog.Builder(context)
                        .setMessage("确定删除招聘信息？")
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                startLoad(1);
                                adapterIndex = adapterPosition;
                                String url = "apps/job/delete_recruit?token=" + UserUntil.getToken(context) + "&id=" + recruit_id;
                                // Request code 3 marks the delete-one response.
                                httpGetRequset(ActivityJobManagement.this,url,null,null,3);
                            }
                        })
                        .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create().show();
            }
        });
        // Load-more starts enabled. setAdapter turns it off when a short page arrives.
        binding.refresh.setLoadMore(true);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-to-refresh turns load-more back on, since an earlier short page may have
                // disabled it, and then reloads from page 1.
                binding.refresh.setLoadMore(true);
                page = 1 ;
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Load-more asks for the next page. responseSucceed undoes this increase if the
                // load fails.
                page++ ;
                initData();
            }
        });
    }

    private void initView() {
        // The adapter starts with no data. setAdapter fills it from each list response.
        adapter = new JobManagementAdapter(null,context);
        binding.rvView.setLayoutManager(new LinearLayoutManager(context));
        binding.rvView.setAdapter(adapter);

        /*------------------------------------职位招聘的popupwindow-----------------------------------------*/
        View view = View.inflate(context, R.layout.popupwind_recruitment_status, null);
        pBinding = DataBindingUtil.bind(view);
        // The popup is sized to its content. Outside touches plus a background drawable let a tap
        // outside the popup close it.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
    }

    private void initData() {
        startLoad(1);
        // With no filter this sends "state=" with an empty value, together with the token and the
        // current page.
        String url = "apps/job/my_release?token=" + UserUntil.getToken(context) + "&state=" + state + "&page=" + page;
        httpGetRequset(this,url,null,null,0);
    }

    @Override
    public void responseSucceed(int requestCode, String resultJson, Object entity) {
        // The loading indicator and both refresh animations are stopped before parsing, so they
        // end even when the body is not valid JSON.
        stopLoad();
        binding.refresh.finishRefresh();
        binding.refresh.finishRefreshLoadMore();
        try {
            JSONObject jsonObject = new JSONObject(resultJson);
            // getString throws if code is missing, which skips to the catch. Only "40000" reaches
            // the per-code handling.
            if (jsonObject.getString("code").equals("40000")){
                if (requestCode==0){
                    // Only the list request parses the full body. setAdapter then reads the result
                    // from the entity field.
                    this.entity = JSON.parseObject(resultJson, JobManagementEntity.class);
                    setAdapter();
                }
                if (requestCode==1){
                    Toast(jsonObject.optString("hint"));
                    // Codes 1 to 4 all do the same steps. initView replaces the adapter and popup
                    // binding, so initOnClick has to run again to attach listeners to the new
                    // objects. The state filter is kept, but the popup highlight goes back to its
                    // layout default.
                    initView();
                    page = 1 ;
                    initData();
                    initOnClick();
                }
                if (requestCode==2){
                    Toast(jsonObject.optString("hint"));
                    initView();
                    page = 1 ;
                    initData();
                    initOnClick();
                }
                if (requestCode==3){
                    Toast(jsonObject.optString("hint"));
                    initView();
                    page = 1 ;
                    initData();
                    initOnClick();
                }
                if (requestCode==4){
                    Toast(jsonObject.optString("hint"));
                    initView();
                    page = 1 ;
                    initData();
                    initOnClick();
                }
            }else {
                // A failed load of a later page rolls back the increase, so the next load-more
                // asks for the same page again. For example, a failure on page 3 sets it back to
                // 2, and the next load-more requests 3 again.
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
        // The footer is removed first, so at most one footer is present after this call.
        adapter.removeAllFooterView();
        binding.btnchx2.setClickable(true);
        // Page 1 replaces the list. Later pages are added after the rows already shown.
        if (page==1){
            adapter.setNewData(entity.getList().getRecruit_list());
        }else {
            adapter.addData(entity.getList().getRecruit_list());
            adapter.notifyDataSetChanged();
        }
        // Fewer than 10 rows counts as the last page. A page of 7 turns load-more off and adds the
        // footer, while exactly 10 keeps load-more on.
        if (entity.getList().getRecruit_list().size()<10){
            binding.refresh.setLoadMore(false);
            adapter.addFooterView(getFooterView());
        }
    }

    private View getFooterView() {
        return View.inflate(context,R.layout.view_footer_load,null);
    }

    /**
     * Turns a popup row into the filter value: 0 becomes "", and 1 and 2 become "1" and "2".
     */
    private void setState(int i) {
        if (i==0){
            state = "" ;
        }else {
            state = String.valueOf(i);
        }
        // All three labels are reset to the dark color first, so only the chosen row keeps the
        // highlight color.
        pBinding.tvstate.setTextColor(getResources().getColor(R.color.app_text_dark));
        pBinding.tvstate1.setTextColor(getResources().getColor(R.color.app_text_dark));
        pBinding.tvstate2.setTextColor(getResources().getColor(R.color.app_text_dark));
        switch (i){
            case 0:
                pBinding.tvstate.setTextColor(getResources().getColor(R.color.app_btn));
                break;
            case 1:
                pBinding.tvstate1.setTextColor(getResources().getColor(R.color.app_btn));
                break;
            case 2:
                pBinding.tvstate2.setTextColor(getResources().getColor(R.color.app_btn));
                break;
        }
        // A new filter restarts from page 1 with load-more enabled.
        binding.refresh.setLoadMore(true);
        page = 1 ;
        initData();
    }
}
