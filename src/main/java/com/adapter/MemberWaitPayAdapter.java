/*
 * Binds the member page's order-status shortcuts. Each row shows a title, an icon and a count
 * badge, and a tap opens the orders screen at the tab matching the item's href. The badge shows
 * "99+" for counts above 99 and is hidden when the count is an empty string.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.MyApplication;
import com.activity.ActivityOrder;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.MemberEntity;

import java.util.List;

import org.obvaren.bralelor.R;

/**
 * 类描述：我的界面，待支付的adapter
 */

public class MemberWaitPayAdapter extends BaseQuickAdapter<MemberEntity.ListBean.SectionBean.SectionItemsBean> {

    private Context context;

    public MemberWaitPayAdapter(int layoutResId, List<MemberEntity.ListBean.SectionBean.SectionItemsBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, final MemberEntity.ListBean.SectionBean.SectionItemsBean item) {
        helper.setText(R.id.tvName, item.getTitle()).setTextColor(R.id.tvName, context.getResources().getColor(R.color.app_text_dark));
        TextView tvNum = (TextView) helper.getView(R.id.tv_wait_num);
        tvNum.setVisibility( View.VISIBLE);
        // The badge's original text size is saved in a view tag at the view's first bind and
        // restored at every bind. This stops the smaller "99+" size carrying over to a recycled
        // row with a small count.
        if (tvNum.getTag(R.id.tv_wait_num) == null) {
            tvNum.setTag(R.id.tv_wait_num, tvNum.getTextSize());
        }
        tvNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Float) tvNum.getTag(R.id.tv_wait_num));
        if (!item.getNum().equals( "" )) {
            // A non-empty count must be an integer string, or Integer.valueOf throws. Example:
            // "150" shows "99+" at 10sp, while "99" shows as is at the saved size.
            if (Integer.valueOf( item.getNum() ) > 99) {
                tvNum.setTextSize(10);
                tvNum.setText("99+");
            } else {
                tvNum.setText( item.getNum() );
            }
        }else{
            tvNum.setVisibility( View.GONE);
            tvNum.setText( item.getNum() );
        }


        ImageView imageView = (ImageView) helper.getView(R.id.ivImage);
        if (!TextUtils.isEmpty( item.getIcon() )) {
            MyApplication.okHttpManage.LoadImage(imageView, item.getIcon());
        }

        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent( context, ActivityOrder.class );
                // Tab index passed to ActivityOrder: wait_pay 1, wait_delivery 2, wait_receive 3,
                // wait_comment 4, refund 5. Any other href leaves it at 0.
                int index = 0;
                if (item.getHref().equals("wait_pay")) {
                    index = 1;
                } else if (item.getHref().equals("wait_delivery")) {
                    index = 2;
                } else if (item.getHref().equals("wait_receive")) {
                    index = 3;
                } else if (item.getHref().equals("wait_comment")) {
                    index = 4;
                } else if (item.getHref().equals("refund")) {
                    index = 5;
                }
                intent.putExtra( "index", index );
                context.startActivity( intent );
            }
        });


    }
}
