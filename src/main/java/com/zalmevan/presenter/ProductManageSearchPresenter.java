/*
 * Drives the product search screen's per-product actions through three dialogs built once in the
 * constructor: a confirm tip, a group picker and a stock input. The confirm and stock dialogs hand
 * the chosen action to ProductManageSearchModel. The group picker instead loads a paged group list
 * through HttpRequestPresenter. responseSucceed parses each page into entity and posts a message
 * to handler, which fills or extends the list and opens the picker. The fields flag, page, list,
 * entity and adapter_select are shared by the refresh listener, the response callback and the
 * handler, so they must change together.
 */
package com.zalmevan.presenter;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.adapter.ProductManageGroupSelectAdapter;
import com.base.http.HttpRequestPresenter;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.entity.ProductManageGroupSettingEntity;
import com.zalmevan.model.ProductManageSearchModel;
import com.zalmevan.view.ProductManageSearchView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.DialogProductManageAddGroupBinding;
import org.obvaren.bralelor.databinding.DialogProductManageAddProductNumBinding;
import org.obvaren.bralelor.databinding.DialogProductManageShowBinding;

public class ProductManageSearchPresenter implements IHttpRequest{
    private DialogProductManageShowBinding dialogProductManageShowBinding=null;
    private DialogProductManageAddGroupBinding dialogProductManageAddGroupBinding=null;
    private DialogProductManageAddProductNumBinding dialogProductManageAddProductNumBinding=null;
    private Dialog dialog_tips;
    private View dialog_tips_view;
    private Dialog dialog_addgroup;
    private View dialog_addgroup_view;
    private Dialog dialog_addstock;
    private View dialog_addstock_view;
    private Context context;
    private HttpRequestPresenter httpRequestPresenter;
    private ProductManageSearchModel mModel;
    /**
     * True while the pending group request is a load-more that appends; false when it is a
     * first-page load that replaces the list.
     */
    private boolean flag=false;
    /**
     * Page number sent with the next group request; a failed load-more steps it back so the same
     * page is asked for again.
     */
    private int page=1;
    /**
     * Backing list of adapter_select; replaced by the response's own list on a first page, and
     * appended to on later pages.
     */
    private List<ProductManageGroupSettingEntity.ListBean.GroupListBean> list = new ArrayList<>();
    /**
     * Last parsed group response, written in responseSucceed and read by handler when it handles
     * the posted message.
     */
    private ProductManageGroupSettingEntity entity = new ProductManageGroupSettingEntity();
    /**
     * Product row and id kept by getGroupTitle so handler can open the picker for that product
     * once the first page arrives.
     */
    private int ADDPOSITION=0;
    private String ADDID="";
    private ProductManageGroupSelectAdapter adapter_select = null;
    public ProductManageSearchPresenter(Context context,ProductManageSearchView view){
        this.context=context;
        httpRequestPresenter=new HttpRequestPresenter(this);
        mModel=new ProductManageSearchModel(context,this,view);
        //提示窗显示
        dialog_tips_view=LayoutInflater.from(context).inflate(R.layout.dialog_product_manage_show,null);
        dialogProductManageShowBinding= (DialogProductManageShowBinding) DataBindingUtil.bind(dialog_tips_view);
        dialog_tips=new AlertDialog.Builder(context)
                .setView(dialog_tips_view)
                .create();
        //分组窗显示
        dialog_addgroup_view=LayoutInflater.from(context).inflate(R.layout.dialog_product_manage_add_group,null);
        dialogProductManageAddGroupBinding= (DialogProductManageAddGroupBinding) DataBindingUtil.bind(dialog_addgroup_view);
        dialog_addgroup=new AlertDialog.Builder(context)
                .setView(dialog_addgroup_view)
                .create();
        //更改库存窗口
        dialog_addstock_view=LayoutInflater.from(context).inflate(R.layout.dialog_product_manage_add_product_num,null);
        dialogProductManageAddProductNumBinding= (DialogProductManageAddProductNumBinding) DataBindingUtil.bind(dialog_addstock_view);
        dialog_addstock=new AlertDialog.Builder(context)
                .setView(dialog_addstock_view)
                .create();
    }

    /**
     * TYPE picks the wording and the later action, e.g. TYPE 2 shows the take-off-sale text and
     * its confirm calls downSale. A TYPE outside 1 to 4 shows nothing but still replaces the
     * listeners. Listeners are set again on each call, so they hold this call's TYPE, position and
     * id.
     */
    public void showDialogTips(int TYPE,int position,String id){
        if (TYPE==1) {
            dialogProductManageShowBinding.title.setText("确认删除");
            dialogProductManageShowBinding.content.setText("删除后商品将不再保留");
            dialog_tips.show();
        }else if (TYPE==2){
            dialogProductManageShowBinding.title.setText("确认下架");
            dialogProductManageShowBinding.content.setText("下架后商品将进入仓库中");
            dialog_tips.show();
        }else if (TYPE==3){
            dialogProductManageShowBinding.title.setText("确认上架");
            dialogProductManageShowBinding.content.setText("上架后商品将进行销售");
            dialog_tips.show();
        }else if (TYPE==4){
            dialogProductManageShowBinding.title.setText("移至仓库");
            dialogProductManageShowBinding.content.setText("确认移至仓库么");
            dialog_tips.show();
        }
        dialogProductManageShowBinding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_tips.dismiss();
            }
        });
        dialogProductManageShowBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes whichever branch runs; the result comes back through the
                // model, not here.
                if (TYPE==1){
                    delete(TYPE,position,id);
                }else if (TYPE==2){
                    downSale(TYPE,position,id);
                }else if (TYPE==3){
                    upSale(TYPE,position,id);
                }else if (TYPE==4){
                    moveStoreHouse(TYPE,position,id);
                }
                dialog_tips.dismiss();
            }
        });

    }

    /**
     * Only TYPE 5 opens the dialog; handler calls this with 5 after the first group page has
     * loaded.
     */
    public void showDialogAddGrop(int TYPE,int position,String id){
        if (TYPE==5){
            dialog_addgroup.show();
        }
        dialogProductManageAddGroupBinding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets paging so the next getGroupTitle or pull-down starts from page 1 rather
                // than a page left over from load-more.
                flag=false;
                page=1;
                dialog_addgroup.dismiss();
            }
        });

        dialogProductManageAddGroupBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty selection map keeps the dialog open with a prompt. Otherwise the value
                // stored under key 0 of the adapter's map is sent as the group id.
                if(adapter_select.hashmap.size()==0){
                    CommonUntil.Toast(context,"请选择分组");
                }else{
                    flag=false;
                    page=1;
                    addGroup(TYPE,position,id,adapter_select.hashmap.get(0));
                    dialog_addgroup.dismiss();
                }
            }
        });
    }

    /**
     * Only TYPE 6 opens the dialog, and the window is told to keep the soft keyboard visible so
     * the number can be typed at once.
     */
    public void showDialogAddStock(int TYPE,int position,String id){
        if (TYPE==6){
            dialog_addstock.show();
            dialog_addstock.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }

        dialogProductManageAddProductNumBinding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_addstock.dismiss();
                dialogProductManageAddProductNumBinding.etNum.setText("");
            }
        });

        dialogProductManageAddProductNumBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The raw text is compared, so only an empty field or the exact string 0 is
                // refused. Any other text is passed to addStock as typed, and the field is cleared
                // so the next opening starts empty.
                if(dialogProductManageAddProductNumBinding.etNum.getText().toString().equals("")){
                    CommonUntil.Toast(context,"请输入添加的库存");
                }else if(dialogProductManageAddProductNumBinding.etNum.getText().toString().equals("0")){
                    CommonUntil.Toast(context,"输入的库存不能为0");
                }else {
                    addStock(TYPE,position,id,dialogProductManageAddProductNumBinding.etNum.getText().toString());
                    dialog_addstock.dismiss();
                    dialogProductManageAddProductNumBinding.etNum.setText("");
                }
            }
        });
    }


    /**
     * These action methods only forward to the model with the same TYPE, position and id; the
     * model was given the view in the constructor.
     */
    public void upSale(int TYPE,int position,String id){
        mModel.upSale(TYPE,position,id);
    }

    public void downSale(int TYPE,int position,String id){
        mModel.downSale(TYPE,position,id);
    }
    public void delete(int TYPE,int position,String id){
        mModel.delete(TYPE,position,id);
    }
    public void addGroup(int TYPE,int position,String id,String groupid){
        mModel.addGroup(TYPE,position,id,groupid);
    }
    public void moveStoreHouse(int TYPE,int position,String id){
        mModel.moveStoreHouse(TYPE,position,id);
    }
    public void addStock(int TYPE,int position,String id,String stock){
        mModel.addStock(TYPE,position,id,stock);
    }

    /**
     * The group dialog and its binding are rebuilt on each call, so the refresh listener and the
     * list attach to fresh views. Touching outside does not close the dialog, and each call starts
     * the paging again at page 1.
     */
    public void getGroupTitle(int position, String id){
        dialog_addgroup_view=LayoutInflater.from(context).inflate(R.layout.dialog_product_manage_add_group,null);
        dialogProductManageAddGroupBinding= (DialogProductManageAddGroupBinding) DataBindingUtil.bind(dialog_addgroup_view);
        dialog_addgroup=new AlertDialog.Builder(context)
                .setView(dialog_addgroup_view)
                .create();
        dialog_addgroup.setCanceledOnTouchOutside(false);
        // Kept for handler, which opens the picker later when the response arrives, not during
        // this call.
        ADDPOSITION = position;
        ADDID = id;
        flag=false;
        page=1;
        //刷新加载设置
        initAddGroupRefresh();
        requestGroupData();
    }

    /**
     * Pull-down empties the list and notifies the adapter before reloading page 1 with flag false.
     * Load-more sets flag true and asks for page + 1. Load-more is enabled again on each
     * pull-down, since an empty page turns it off.
     */
    private void initAddGroupRefresh() {
        dialogProductManageAddGroupBinding.refresh.setLoadMore(true);
        dialogProductManageAddGroupBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            //下拉刷新
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                dialogProductManageAddGroupBinding.refresh.setLoadMore(true);
                if (list.size()>0){
                    list.clear();
                    if (adapter_select != null) {
                        adapter_select.notifyDataSetChanged();
                    }
                }
                flag=false;
                page=1;
                requestGroupData();

            }
            //加载更多
            @Override
            public void onRefreshLoadMore(final MaterialRefreshLayout materialRefreshLayout) {
                flag=true;
                page++;
                requestGroupData();

            }


        });
    }

    /**
     * The token and current page go in the query string. The response arrives in responseSucceed
     * through this presenter's IHttpRequest callback.
     */
    private void requestGroupData() {
        String url="apps/merchantsProduct/groupList?token="+ UserUntil.getToken(context)+"&page="+page;
        httpRequestPresenter.httpGetRequset(url,ProductManageGroupSettingEntity.class,null,0);
    }

    @Override
    public void responseSucceed(int TYPE, String result, Object tags) {
            try {
                JSONObject jsonObject=new JSONObject(result);
                // Code 40000 counts as success. Other codes send the server hint to handler as
                // message 3, and a load-more also undoes its page step. For example, a failed
                // request for page 3 leaves page at 2.
                if (jsonObject.getString("code").equals("40000")){
                    entity = com.alibaba.fastjson.JSONObject.parseObject(result,ProductManageGroupSettingEntity.class);
                    // What 2 appends a load-more page; what 1 replaces the list and opens the
                    // picker.
                    if (flag){
                    handler.sendEmptyMessage(2);
                    }else {
                    handler.sendEmptyMessage(1);}
                }else {
                    String hint = jsonObject.optString("hint");
                    if (flag){
                        page--;
                    }
                    handler.sendMessage(handler.obtainMessage(3,hint));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                if (flag){
                    page--;
                }
                handler.sendEmptyMessage(3);
            }
    }
    /**
     * Created with no Looper, so messages run on the thread that built the presenter, where the
     * dialog views can be touched. Every branch ends by stopping both the pull-down and load-more
     * indicators.
     */
    private Handler handler = new Handler(){
        public void handleMessage(android.os.Message msg){
            super.handleMessage(msg);
            if(msg.what==1){
                // An empty first page only shows a toast and turns off load-more; the picker is
                // not opened in that case.
                if (entity.getList().getGroup_list().size() == 0) {
                    CommonUntil.Toast(context,"暂无分组数据");
                    dialogProductManageAddGroupBinding.refresh.setLoadMore(false);
                } else {
                    for (int i =0;i<entity.getList().getGroup_list().size();i++){
                        // Checks are cleared on each loaded item, so no group appears selected
                        // when the list is shown.
                        entity.getList().getGroup_list().get(i).setCheck(false);
                    }
                    list = entity.getList().getGroup_list();
                    // A new adapter is made for each first page because getGroupTitle rebuilt the
                    // dialog views, and the old adapter held the previous list.
                    adapter_select = new ProductManageGroupSelectAdapter(context,list);

                    dialogProductManageAddGroupBinding.recyclerviewGroupName.setLayoutManager(new LinearLayoutManager(context));
                    dialogProductManageAddGroupBinding.recyclerviewGroupName.setAdapter(adapter_select);
                    showDialogAddGrop(5,ADDPOSITION,ADDID);
                }
            }else if (msg.what==2){
                if (entity.getList().getGroup_list().size() == 0) {
                    CommonUntil.Toast(context,"没有数据了");
                    dialogProductManageAddGroupBinding.refresh.setLoadMore(false);
                } else {
                    for (int i =0;i<entity.getList().getGroup_list().size();i++){
                        entity.getList().getGroup_list().get(i).setCheck(false);
                    }
                    // Appends into the same list object the adapter holds, so notifyDataSetChanged
                    // is enough to show the new rows.
                    list.addAll(entity.getList().getGroup_list());
                    adapter_select.notifyDataSetChanged();
                }
            }else if (msg.what==3){
                // Only a non-empty hint is shown; the parse-failure case sends no object.
                if (msg.obj != null && !msg.obj.toString().isEmpty()) {
                    CommonUntil.Toast(context,msg.obj.toString());
                }
            }
            dialogProductManageAddGroupBinding.refresh.finishRefresh();
            dialogProductManageAddGroupBinding.refresh.finishRefreshLoadMore();
        }
    };
}
