/*
 * Lists the products of one group, whose id comes from the intent, in pages that the
 * pull-to-refresh layout fetches. Edit mode shows row checkboxes and a bottom bar. From there the
 * checked product ids, joined by getId into httpid, are either moved out through a confirm dialog
 * or moved to another group picked in a second, paged dialog. Every server reply arrives in
 * responseSucceed, split by request code: 1 loads a product page, 2 deletes, 3 regroups and 4
 * loads a group page. Group pages are handed to the Handler, which fills the picker dialog. page
 * and pagegroup are moved forward before a request and moved back when the server answers with a
 * failure code.
 */
package com.activity;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.adapter.ProductManageGroupProductListAdapter;
import com.adapter.ProductManageGroupSelectAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.entity.ProductManageGroupProductListEntity;
import com.entity.ProductManageGroupSettingEntity;
import com.squareup.okhttp.FormEncodingBuilder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityProductManageGroupProductListBinding;
import org.obvaren.bralelor.databinding.DialogProductManageAddGroupBinding;
import org.obvaren.bralelor.databinding.DialogProductManageShowBinding;

public class ActivityProductManageGroupProductList extends BaseActivity implements IHttpRequest, ProductManageGroupProductListAdapter.CheckBoxChangeListener {
    private ActivityProductManageGroupProductListBinding binding = null;
    private ProductManageGroupProductListEntity entity = new ProductManageGroupProductListEntity();
    private ProductManageGroupProductListAdapter adapter=null;
    private ProductManageGroupSelectAdapter adapter_select=null;
    /**
     * id is the group being shown and is sent as group_id with every product page. httpid holds
     * the comma-joined product ids taken when delete or regroup is tapped, and the later POST
     * sends it.
     */
    private String id="",httpid="";
    private int page=1;
    private Dialog dialog_tips,dialog_addgroup;
    private View dialog_tips_view,dialog_addgroup_view;
    private DialogProductManageShowBinding dialogProductManageShowBinding=null;
    private DialogProductManageAddGroupBinding dialogProductManageAddGroupBinding=null;
    private boolean fag=false;
    /**
     * flag is true while the pending group request is a load-more page, so the Handler appends it
     * instead of rebuilding the list.
     */
    private boolean flag=false;
    private int pagegroup=1;
    /**
     * After the first group page, this points at the list inside that page's entity, and later
     * pages are appended to that same list.
     */
    private List<ProductManageGroupSettingEntity.ListBean.GroupListBean> listgroup = new ArrayList<>();
    private ProductManageGroupSettingEntity entitygroup = new ProductManageGroupSettingEntity();
    /**
     * Builds the group-picker dialog from request 4's result. Message 1 is a first page: it
     * replaces the list, creates a new adapter and shows the dialog. Message 2 is a later page and
     * is appended. Message 3 is a failed page.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==1){
                // On an empty first page the picker dialog is never shown; only the toast appears
                // and load-more is turned off.
                if (entitygroup.getList().getGroup_list().size()==0){
                    CommonUntil.Toast(context,"暂无分组数据");
                    dialogProductManageAddGroupBinding.refresh.setLoadMore(false);
                }else {
                    // Every group fetched starts unchecked, so the picker never shows a group as
                    // already selected.
                    for (int x=0;x<entitygroup.getList().getGroup_list().size();x++){
                        entitygroup.getList().getGroup_list().get(x).setCheck(false);
                    }
                    listgroup = entitygroup.getList().getGroup_list();
                    // A new adapter is made for each first page, so adapter_select only exists
                    // after a non-empty first page has arrived.
                    adapter_select=new ProductManageGroupSelectAdapter(context,listgroup);
                    dialogProductManageAddGroupBinding.recyclerviewGroupName.setLayoutManager(new LinearLayoutManager(context));
                    dialogProductManageAddGroupBinding.recyclerviewGroupName.setAdapter(adapter_select);
                    dialog_addgroup.show();
                }
            }else if (msg.what==2){
                if (entitygroup.getList().getGroup_list().size()==0){
                    CommonUntil.Toast(context,"没有数据了");
                    dialogProductManageAddGroupBinding.refresh.setLoadMore(false);
                }else {
                    for (int x=0;x<entitygroup.getList().getGroup_list().size();x++){
                        entitygroup.getList().getGroup_list().get(x).setCheck(false);
                    }
                    listgroup.addAll(entitygroup.getList().getGroup_list());
                    adapter_select.notifyDataSetChanged();
                }
            }
            // Loading and refresh indicators are stopped for every message kind.
            stopLoad();
            dialogProductManageAddGroupBinding.refresh.finishRefresh();
            dialogProductManageAddGroupBinding.refresh.finishRefreshLoadMore();
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_manage_group_product_list);
        initToolBar(binding.toolbar, getIntent().getStringExtra("title"));
        id=getIntent().getStringExtra("id");
        initView();
        initClick();

    }

    private void initClick() {
        binding.checkboxAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checking "all" marks every loaded row. Rows loaded later follow the same box,
                // because responseSucceed copies its state onto each new page.
                if (binding.checkboxAll.isChecked()){
                    for (int x=0;x<adapter.getData().size();x++){
                        adapter.getData().get(x).setCheck(true);
                    }
                    adapter.notifyDataSetChanged();
                }else {
                    // Unchecking "all" clears the rows only when
                    // every row was checked. For example, with 3 of 3 checked all are cleared;
                    // with 2 of 3 checked nothing changes. With no rows nothing happens.
                    Boolean allChecked=false;
                    for (int x=0;x<adapter.getData().size();x++){
                        if (adapter.getData().get(x).isCheck()){
                            if (x==adapter.getData().size()-1){
                                allChecked=true;
                            }
                        }else {
                            break;
                        }
                    }
                    if (allChecked){
                        for (int x=0;x<adapter.getData().size();x++){
                            adapter.getData().get(x).setCheck(false);
                        }
                        adapter.notifyDataSetChanged();
                    }

                }
            }
        });
        binding.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label's own text serves as the mode flag. Leaving edit mode hides the bottom
                // bar with INVISIBLE, so the bar keeps its space in the layout.
                if (binding.tvEdit.getText().equals("完成")){
                    adapter.isEdit=false;
                    binding.tvEdit.setText("编辑");
                    binding.relBottom.setVisibility(View.INVISIBLE);
                    adapter.notifyDataSetChanged();
                }else {
                    adapter.isEdit=true;
                    binding.tvEdit.setText("完成");
                    binding.relBottom.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        binding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is captured when the delete button is tapped. The confirm dialog
                // later sends this captured value, not the current checkboxes.
                httpid=getId();
                if (httpid.equals("")){
                    Toast("请选择要删除的分组");
                }else {
                    dialog_tips.show();
                }
            }
        });
        dialogProductManageShowBinding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_tips.dismiss();
            }
        });
        dialogProductManageShowBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteProduct();
                dialog_tips.dismiss();
            }
        });
        binding.resetAddgroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                httpid=getId();
                if (!httpid.equals("")){
                    // The loading indicator started here is stopped by the Handler once the first
                    // group reply has been handled.
                    startLoad(1);
                    // A new picker dialog and binding are built on every tap, which resets the
                    // group paging each time.
                    initAddDialog();
                }else {
                    Toast("请选择重新分组的商品");
                }
            }
        });
        binding.refresh.setLoadMore(true);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                binding.refresh.setLoadMore(true);
                // A refresh restarts from page 1 and turns load-more back on, because setAdapter
                // turns it off after a short page.
                page=1;
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // The page is moved forward before the request. If the server answers with a
                // failure code, responseSucceed moves it back.
                page++;
                initData();
            }
        });
    }

    private void initView() {
        dialog_tips_view= LayoutInflater.from(context).inflate(R.layout.dialog_product_manage_show,null);
        dialogProductManageShowBinding= DataBindingUtil.bind(dialog_tips_view);
        dialog_tips=new AlertDialog.Builder(context).setView(dialog_tips_view).create();
        dialog_tips.setCanceledOnTouchOutside(false);
        dialogProductManageShowBinding.title.setText("确认删除");
        dialogProductManageShowBinding.content.setText("删除后商品将从改组删除");
        // The adapter starts with no data; rows arrive through onResume's first initData call.
        adapter=new ProductManageGroupProductListAdapter(context,null);
        binding.rvView.setLayoutManager(new LinearLayoutManager(context));
        // Registering the listener lets each row's checkbox change call checkBoxChange, which
        // keeps the "all" box in step.
        adapter.setCheckBoxChangeListener(this);
        binding.rvView.setAdapter(adapter);
    }

    private void initAddDialog() {
        flag=false;
        pagegroup=1;
        dialog_addgroup_view= LayoutInflater.from(context).inflate(R.layout.dialog_product_manage_add_group,null);
        dialog_addgroup=new AlertDialog.Builder(context).setView(dialog_addgroup_view).create();
        dialog_addgroup.setCanceledOnTouchOutside(false);
        dialogProductManageAddGroupBinding= DataBindingUtil.bind(dialog_addgroup_view);
        dialogProductManageAddGroupBinding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_addgroup.dismiss();
                flag=false;
                pagegroup=1;
            }
        });
        dialogProductManageAddGroupBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A group must be selected. The entry under key 0 of adapter_select.hashmap is the
                // group id that resetAddGroup sends.
                if (adapter_select.hashmap.size()==0){
                    Toast("请选择分组");
                }else {
                    Toast(adapter_select.hashmap.get(0));
                    resetAddGroup();
                    dialog_addgroup.dismiss();
                    flag=false;
                    pagegroup=1;
                }
            }
        });
        dialogProductManageAddGroupBinding.refresh.setLoadMore(true);
        dialogProductManageAddGroupBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                dialogProductManageAddGroupBinding.refresh.setLoadMore(true);
                // The old rows are cleared before the refetch. With flag false, the first-page
                // message then replaces the list and the adapter.
                if (listgroup.size()>0){
                    listgroup.clear();
                    adapter_select.notifyDataSetChanged();
                }
                flag=false;
                pagegroup=1;
                requestGroupData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                flag=true;
                pagegroup++;
                requestGroupData();
            }
        });
        // This first request runs with flag false, so the reply becomes message 1, which shows the
        // dialog if the page is not empty.
        requestGroupData();
    }

    private void initData() {
        // Request code 1 routes the reply to the product-page branch of responseSucceed.
        httpGetRequset(this,"apps/merchantsProduct/index?token="+ UserUntil.getToken(context)+"&page="+page+"&group_id="+id,ProductManageGroupProductListEntity.class,null,1);
    }

    private void setAdapter() {
        // Any old footer is removed first so that at most one end footer is shown.
        adapter.removeAllFooterView();
        if (page==1){
            binding.refresh.setLoadMore(true);
            adapter.setNewData(entity.getList().getProduct_list());
        }else {
            adapter.addData(entity.getList().getProduct_list());
            adapter.notifyDataSetChanged();
        }
        // A page with fewer than 10 rows is taken as the last one: load-more is turned off and the
        // footer is added. For example, a second page of 4 rows ends paging. A full page of 10
        // keeps load-more on, and if the next page comes back empty (0 rows), that page ends
        // paging.
        if (entity.getList().getProduct_list().size()<10){
            binding.refresh.setLoadMore(false);
            adapter.addFooterView(getFooterView());
        }
    }

    private View getFooterView(){
        return View.inflate(context,R.layout.view_footer_load,null);
    }

    @Override
    public void responseSucceed(int requestCode, String result, Object obj) {
        // Both indicators are stopped before parsing, for every request code.
        binding.refresh.finishRefresh();
        binding.refresh.finishRefreshLoadMore();
        try {
            JSONObject jsonObject=new JSONObject(result);
            if (jsonObject.getString("code").equals("40000")){
                if (requestCode==1){
                    // Each new row's check state copies the "all" box, so pages loaded while "all"
                    // is checked arrive already selected.
                    entity=JSON.parseObject(result,ProductManageGroupProductListEntity.class);
                    for (int x=0;x<entity.getList().getProduct_list().size();x++){
                        if (binding.checkboxAll.isChecked()){
                            entity.getList().getProduct_list().get(x).setCheck(true);
                        }else {
                            entity.getList().getProduct_list().get(x).setCheck(false);
                        }
                    }
                    setAdapter();
                }else if (requestCode==2){
                    Toast(jsonObject.getString("hint"));
                    // After a delete or a regroup, the list is reloaded from page 1, so moved
                    // products drop out of view.
                    page=1;
                    initData();
                }else if (requestCode==3){
                    Toast(jsonObject.getString("hint"));
                    page=1;
                    initData();
                }else if (requestCode==4){
                    entitygroup= com.alibaba.fastjson.JSONObject.parseObject(result,ProductManageGroupSettingEntity.class);
                    if (flag){
                        handler.sendEmptyMessage(2);
                    }else {
                        handler.sendEmptyMessage(1);
                    }
                }
            }else {
                // A failed load-more page is rolled back so that the next pull asks for the same
                // page again. For example, page 3 fails and page goes back to 2.
                if (requestCode==1 && page>1){
                    page--;
                }
                // A failed group page is rolled back only when it was a load-more page. Message 3
                // still lets the Handler stop every indicator.
                if (requestCode==4){
                    if (flag){
                        pagegroup--;
                    }
                    handler.sendEmptyMessage(3);
                }
                Toast(jsonObject.getString("hint"));
            }
        } catch (JSONException e) {
            // When the reply cannot be parsed, group requests get the same rollback and message 3;
            // other request codes only log the error.
            if (requestCode==4){
                if (flag){
                    pagegroup--;
                }
                handler.sendEmptyMessage(3);
            }
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is reloaded from page 1 each time the screen resumes, including its first
        // display after onCreate.
        page=1;
        initData();
    }

    private void deleteProduct(){
        FormEncodingBuilder body=new FormEncodingBuilder();
        body.add("id",httpid);
        // The checked ids, joined by commas, are sent with group_id "0" to the same moveGroup
        // endpoint that regrouping uses, with request code 2.
        body.add("group_id","0");
        body.add("token",UserUntil.getToken(context));
        httpPostRequset(this,"apps/merchantsProduct/moveGroup",body,null,null,2);
    }

    private void resetAddGroup(){
        FormEncodingBuilder body=new FormEncodingBuilder();
        body.add("token",UserUntil.getToken(context));
        body.add("id",httpid);
        // The target group is the value under key 0 of the picker adapter's hashmap, which the
        // confirm handler has already checked is not empty.
        body.add("group_id",adapter_select.hashmap.get(0));
        httpPostRequset(this,"apps/merchantsProduct/moveGroup",body,null,null,3);
    }

    private void requestGroupData() {
        // Request code 4 sends the reply through responseSucceed to the Handler, and flag decides
        // whether the page replaces or extends listgroup.
        httpGetRequset(this,"apps/merchantsProduct/groupList?token="+ UserUntil.getToken(context)+"&page="+pagegroup,ProductManageGroupSettingEntity.class,null,4);
    }

    @Override
    public void checkBoxChange() {
        // While "all" is checked, any unchecked row clears it.
        if (binding.checkboxAll.isChecked()){
            for (int x=0;x<adapter.getData().size();x++){
                if (!adapter.getData().get(x).isCheck()){
                    binding.checkboxAll.setChecked(false);
                }
            }
        }else {
            // While "all" is unchecked, it is set only if every row is checked. The loop stops at
            // the first unchecked row. For example, with 3 rows all checked, it is set at x=2.
            // With no rows nothing happens.
            for (int x=0;x<adapter.getData().size();x++){
                if (adapter.getData().get(x).isCheck()){
                    if (x==adapter.getData().size()-1){
                        binding.checkboxAll.setChecked(true);
                    }
                }else {
                    break;
                }
            }
        }
    }

    /**
     * Joins the product ids of checked rows with commas, in list order. For example, rows A, B and
     * C with A and C checked give "A,C". With nothing checked it returns "", which both callers
     * treat as no selection.
     */
    private String getId(){
        String Id="";
        List<String> list=new ArrayList<>();
        for (int x=0;x<adapter.getData().size();x++){
           if (adapter.getData().get(x).isCheck()){
               list.add(adapter.getData().get(x).getProduct_id());
           }
        }
        if (list.size()>0){
            for (int x=0;x<list.size();x++){
                if (x==0){
                    Id=list.get(x);
                }else {
                    Id=Id+","+list.get(x);
                }
            }
        }
        return Id;
    }
}
