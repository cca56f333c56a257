package com.common;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.activity.ActivityConfirmOrder;
import com.adapter.ExpressageAdapter;
import com.entity.ConfirmOrderEntity;

import java.util.List;

import org.obvaren.bralelor.R;

/**
 * The freight picker of the order confirmation: a bottom dialog listing one shop's freight options.
 * On confirm the picked option ("title  ¥price", as ExpressageAdapter keeps it) becomes that shop's
 * freight in ActivityConfirmOrder.mEntity, its price goes into the shop's total, and the order list is
 * redrawn, and its id becomes the shop's freight id.
 */
public class ExpressageUtils {

    private final Context mContext;

    public ExpressageUtils(Context context) {
        mContext = context;
    }

    /**
     * position is the shop's row position in ActivityConfirmOrder's list, which starts at 1 (the
     * same convention as SelectCouponDialog), so the shop is order_list entry position-1.
     */
    public void isShowDialog(final List<ConfirmOrderEntity.ListBean.OrderListBean.FreightListBean> freightList, final int position) {
        final Dialog dialog = new Dialog(mContext, R.style.transparentFrameWindowStyle);
        View view = View.inflate(mContext, R.layout.dialog_expressage, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.dialog_expressage_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        final ExpressageAdapter adapter = new ExpressageAdapter(mContext, freightList);
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.dialog_expressage_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter.positionMap.containsValue(true)) {
                    ConfirmOrderEntity.ListBean.OrderListBean order = ActivityConfirmOrder.mEntity.getList().getOrder_list().get(position - 1);
                    order.setCompany_price_kd(ExpressageAdapter.mString);
                    order.setFreightId(ExpressageAdapter.mKDId);
                    // The server's total holds the first option's freight (whose price the list keeps); the
                    // shop's total takes the picked one's (mKDPrice) instead.
                    order.setCompany_total_price_item(String.format("%.2f", Double.parseDouble(order.getCompany_total_price())
                            - Double.parseDouble(freightList.get(0).getFreight_price()) + ExpressageAdapter.mKDPrice));
                    ActivityConfirmOrder.activityConfirmOrder.mAdapter.notifyDataSetChanged();
                }
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.Dialog_animstyle);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }
}
