/*
 * Builds the confirm-order screen with one row per company group. Each row shows the company name
 * and logo, a total, a freight line, a buyer-message field, a nested product list backed by
 * ConfirmOrderListAdapter, a freight chooser and a customer-service button. Text typed in the
 * message field is written back into that group's order bean, so it survives scrolling and
 * rebinding. The public fields mTv, mEditText and mTvPayItem, and the static footerLayoutCount,
 * are reassigned on every bind. They therefore point at whichever row was bound last.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.MyApplication;
import com.activity.CustomerServiceWebActivity;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.common.CommonUntil;
import com.common.ExpressageUtils;
import com.common.UserUntil;
import com.entity.ConfirmOrderEntity;

import java.util.List;

import org.obvaren.bralelor.R;

//确认订单的一级列表
public class ConfirmOrderAdapter extends BaseQuickAdapter<ConfirmOrderEntity.ListBean.OrderListBean> {
    private Context mContext;
    private ConfirmOrderListAdapter confirmOrderListAdapter;
    /**
     * These fields are overwritten on each bind, so they refer to views of the row bound most
     * recently. The views are held by this adapter alone, not statically, so they go with its
     * screen.
     */
    public static int footerLayoutCount;
    private ExpressageUtils expressageUtils;
    public TextView mTv;
    //全局的输入框
    public EditText mEditText;
    //实付总价
    public TextView mTvPayItem;

    public ConfirmOrderAdapter(Context context, List<ConfirmOrderEntity.ListBean.OrderListBean> data) {
        super(R.layout.recycleview_confirm_order_item, data);
        mContext = context;
        expressageUtils = new ExpressageUtils(mContext);
    }
    @Override
    protected void convert(final BaseViewHolder holder, final ConfirmOrderEntity.ListBean.OrderListBean orderListBean) {
        // This field is static, so every instance shares it; it ends up holding the layout
        // position of the row bound most recently.
        footerLayoutCount = holder.getLayoutPosition();
        Log.e("xx", footerLayoutCount + "" + holder.getLayoutPosition());
        holder.setText(R.id.group_name, orderListBean.getCompany_name());
        MyApplication.okHttpManage.LoadImage((ImageView) holder.getView(R.id.group_img), orderListBean.getCompany_logo());
        //实付款
        TextView textView = holder.getView(R.id.tv_heji_price);
        // The item total is preferred when it is non-null and non-empty; otherwise the company
        // total is shown. For example, an item total of "" and a company total of "99" display "¥
        // 99".
        if(orderListBean.getCompany_total_price_item()!=null&&!orderListBean.getCompany_total_price_item().equals("")){
            textView.setText("¥ " + orderListBean.getCompany_total_price_item());
        }else{
            textView.setText("¥ " + orderListBean.getCompany_total_price());
        }


        //快递费用
        mTv = holder.getView(R.id.tv_kd_price);
        // The fallback builds text from the first freight entry as its title, " ¥", then its
        // price, so the freight list needs at least one entry.
        if(orderListBean.getCompany_price_kd()!=null&&!orderListBean.getCompany_price_kd().equals("")){
            mTv.setText(orderListBean.getCompany_price_kd());
        }else{
            mTv.setText(orderListBean.getFreight_list().get(0).getFreight_title() + " ¥" + orderListBean.getFreight_list().get(0).getFreight_price());
        }
        mEditText = holder.getView(R.id.edit_liu);
        // The previous watcher is kept as a tag under R.id.edit_liu and removed before setText.
        // Without this, setText on a reused field would fire the old watcher and write this row's
        // message into another group's bean, and watchers would pile up on the view.
        TextWatcher oldWatcher = (TextWatcher) mEditText.getTag(R.id.edit_liu);
        if (oldWatcher != null) {
            mEditText.removeTextChangedListener(oldWatcher);
        }
        mEditText.setText(orderListBean.getBuyer_message());

        // The buyer message takes the field's full text on every keystroke; a redraw keeps it.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                orderListBean.setBuyer_message(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // The watcher is added after setText, so filling in the saved message does not write it
        // back.
        mEditText.addTextChangedListener(watcher);
        mEditText.setTag(R.id.edit_liu, watcher);


        // Points at the same tv_heji_price view as the total shown above.
        mTvPayItem = holder.getView(R.id.tv_heji_price);
        RecyclerView recyclerView = holder.getView(R.id.rv_view);
        // A new layout manager and a new nested adapter are made on each bind; the
        // confirmOrderListAdapter field keeps only the one made last.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        confirmOrderListAdapter = new ConfirmOrderListAdapter(mContext, orderListBean.getProduct_list());
        recyclerView.setAdapter(confirmOrderListAdapter);
        LinearLayout linearLayout = holder.getView(R.id.ll_expressage);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty id on the first freight entry means no chooser dialog is shown.
                if (orderListBean.getFreight_list().get(0).getFreight_id().equals(""))
                    return;
                // The row position is read at click time and passed to the dialog along with this
                // group's freight list.
                expressageUtils.isShowDialog( orderListBean.getFreight_list(), holder.getLayoutPosition());
            }
        });
        //在线客服
        holder.getView(R.id.btn_relation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /* 1.判断是否登录 */
                if (UserUntil.isLogin(mContext)) {
                    /* 2.如果已经登录，则跳转界面,传递URL */
                    Bundle bundle = new Bundle();
                    bundle.putString("url", orderListBean.getUser_service_url());
                    CommonUntil.StartActivity(mContext, CustomerServiceWebActivity.class, bundle);
                }
            }
        });
    }
}
