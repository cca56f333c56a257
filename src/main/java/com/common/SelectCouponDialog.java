/*
 * Shows a full-screen dialog listing one order entry's coupons and writes the user's choice back
 * into the static order data held by ActivityConfirmOrder. initShow must run first: it stores the
 * context and list, builds and shows the dialog, styles the toolbar and binds the list. Tapping a
 * coupon copies its id and money onto the entry at position-1, while tapping the no-coupon row
 * stores "0". Both actions then refresh ActivityConfirmOrder's adapter and close the dialog. The
 * couponId passed in marks which row appears as already chosen.
 */
package com.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.activity.ActivityConfirmOrder;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.ConfirmOrderEntity;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.bralelor.R;

public class SelectCouponDialog
{
    private Dialog mDialog;
    private Toolbar toolbar;
    private CheckBox checkBox;
    private RecyclerView recyclerView;
    private Activity mActivity;
    private Context mContext;
    private RelativeLayout relativeLayout;
    List<ConfirmOrderEntity.ListBean.OrderListBean.CouponListBean> mData;
    private BaseQuickAdapter<ConfirmOrderEntity.ListBean.OrderListBean.CouponListBean> mAdapter;

    /**
     * position is one-based: every write targets order_list index position-1, so position 1 edits
     * the first order entry. The context must be an Activity because of the cast.
     */
    public void initShow(final Context mContext, List<ConfirmOrderEntity.ListBean.OrderListBean.CouponListBean> data,final int position, String couponId)
    {
        this.mContext =mContext;
        this.mActivity =(Activity)mContext;
        this.mData=data;
        initDialog(mContext);
        setToolBar(mContext);
        setRvData(position,couponId);
    }

    private void initDialog(Context mContext)
    {
        // Uses the field set in initShow, which holds the same context as the parameter.
        mDialog =new Dialog(this.mContext,R.style.Dialog_Fullscreen);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_select_coupon, null);
        mDialog.setContentView(view);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        recyclerView=(RecyclerView) view.findViewById(R.id.rv_view);
        relativeLayout=(RelativeLayout) view.findViewById(R.id.rl_select);
        checkBox=(CheckBox) view.findViewById(R.id.cbx_item);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.Dialog_animstyle); // 添加动画
        mDialog.show();

    }

    private void setRvData(final int position, final String couponId)
    {
        // "0" is the value stored when no coupon is used, so in that case the checkbox on the
        // no-coupon row starts ticked.
        if (couponId.equals("0")){
            checkBox.setChecked(true);
        }

        mAdapter =new BaseQuickAdapter<ConfirmOrderEntity.ListBean.OrderListBean.CouponListBean>(mContext,R.layout.recycleview_get_coupon_item,mData) {
            @Override
            protected void convert(BaseViewHolder holder, ConfirmOrderEntity.ListBean.OrderListBean.CouponListBean item, int position) {

                holder.setText(R.id.tv_title,item.getTitle())
                        .setText(R.id.tv_condition,item.getCondition())
                        .setText(R.id.tv_effect_time,item.getEffect_time());
                TextViewPrice textViewPrice =(TextViewPrice) holder.getView(R.id.tv_money);
                textViewPrice.setmPrice(item.getMoney(),25,13,true,true);
                Button button =(Button) holder.getView(R.id.btn_get);
                button.setVisibility(View.GONE);
                // Only the row whose coupon_id equals couponId shows its button, disabled and
                // labelled as chosen. Every other row hides the button, and this is reset on each
                // bind because RecyclerView reuses holders.
                if (couponId.equals(item.getCoupon_id())){
                    button.setVisibility(View.VISIBLE);
                    button.setText("已选择");
                    button.setEnabled(false);
                }

            }
        };
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Log.e("qq",mData.size()+"----mData");
                Log.e("qq",i+"----position");

                // Each pass writes the tapped coupon's id, a name made of "¥ " plus its money
                // (money "10" gives "¥ 10") and the money as the preferential item onto entry
                // position-1. If no order entry has any coupons, the loops run zero times and
                // nothing is written.
                for (int k = 0; k< ActivityConfirmOrder.mEntity.getList().getOrder_list().size(); k++) {
                    for (int j = 0; j< ActivityConfirmOrder.mEntity.getList().getOrder_list().get(k).getCoupon_list().size(); j++) {
                        ActivityConfirmOrder.mEntity.getList().getOrder_list().get(position-1).setCouponId(mData.get(i).getCoupon_id());
                        ActivityConfirmOrder.mEntity.getList().getOrder_list().get(position-1).setCouponName("\u00a5 "+mData.get(i).getMoney());
                        ActivityConfirmOrder.mEntity.getList().getOrder_list().get(position-1).setPreferential_item(mData.get(i).getMoney());
                    }
                }
                // The shared entity was changed in place, so the confirm screen's adapter is told
                // to redraw.
                ActivityConfirmOrder.activityConfirmOrder.mAdapter.notifyDataSetChanged();
                mDialog.dismiss();
            }
        });
        // Choosing no coupon resets the entry to id "0", a fixed label and a preferential amount
        // of "0". PayUtils.initClick later sends that "0" as the entry's coupon id.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityConfirmOrder.mEntity.getList().getOrder_list().get(position-1).setCouponId("0");
                ActivityConfirmOrder.mEntity.getList().getOrder_list().get(position-1).setCouponName("未使用优惠券");
                ActivityConfirmOrder.mEntity.getList().getOrder_list().get(position-1).setPreferential_item("0");
                ActivityConfirmOrder.activityConfirmOrder.mAdapter.notifyDataSetChanged();
                mDialog.dismiss();
            }
        });

    }

    /**
     * Back navigation only dismisses the dialog and leaves the order entry unchanged.
     */
    private void setToolBar(Context mContext) {
        toolbar.setBackgroundColor(ContextCompat.getColor(mContext,R.color.app_bar));
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setTitle("选择优惠券");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }
}
