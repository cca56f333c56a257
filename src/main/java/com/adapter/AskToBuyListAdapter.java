/*
 * Fills a list view with entries that each show a title, short title, an image loaded through
 * Glide and a price. getView inflates a fresh row on every call and binds it straight from
 * beanList. The price text is split on a comma into up to two amounts, and each amount on its
 * decimal point into an integer part and a fraction shown with its leading dot.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.BaseAdapter;
import com.bumptech.glide.Glide;
import com.entity.AskToBuyClassifyEntity;

import java.util.List;

import org.obvaren.bralelor.R;

public class AskToBuyListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Holds the price of the row bound last; each getView overwrites it.
     */
    private String mPrice;
    private List<AskToBuyClassifyEntity.ListBean.NeedListBean> beanList;
    public AskToBuyListAdapter(Context context, List<AskToBuyClassifyEntity.ListBean.NeedListBean> list) {
        this.context = context;
        this.beanList=list;
    }
    @Override
    public int getCount() {
        return beanList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the entry.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = new ViewHolder();
        // A new row is inflated on each call and convertView is not used.
        View view = View.inflate(context, R.layout.fragment_item_asktobuy, null);
        viewHolder.title = (TextView)view.findViewById(R.id.title);
        viewHolder.shorttitle = (TextView) view.findViewById(R.id.shorttitle);
        viewHolder.img = (ImageView)view.findViewById(R.id.img);
        viewHolder.tvPrice1=view.findViewById(R.id.tvPrice1);
        viewHolder.tvPrice2=view.findViewById(R.id.tvPrice2);
        viewHolder.tvPrice3=view.findViewById(R.id.tvPrice3);
        viewHolder.tvPrice4=view.findViewById(R.id.tvPrice4);
        viewHolder.llPrice=view.findViewById(R.id.llPrice);
        view.setTag(viewHolder);
        AskToBuyClassifyEntity.ListBean.NeedListBean list_data_bean = beanList.get(position);
        viewHolder.title.setText(list_data_bean.getTitle());
        viewHolder.shorttitle.setText(list_data_bean.getShort_title());
        Glide.with(context).load(list_data_bean.getImg()).into(viewHolder.img);
        mPrice = list_data_bean.getPrice();
        // Example: "12.5,30" gives tvPrice1 "12", tvPrice2 ".5", tvPrice3 "30" and hides tvPrice4;
        // only the first two comma parts are used.
        if (list_data_bean.getPrice().contains(",")) {
            // llPrice is made visible only in the two-amount case; otherwise it keeps its layout
            // state.
            viewHolder.llPrice.setVisibility(View.VISIBLE);
            String[] strings = mPrice.split(",");
            String s1 = strings[0];
            String s2 = strings[1];
            if (s1.contains(".")) {
                // split takes a regular expression, so the dot is escaped; an unescaped "." would
                // match every character.
                String[] s3 = s1.split("\\.");
                viewHolder.tvPrice1.setText(s3[0]);
                viewHolder.tvPrice2.setText("."+s3[1]);
            } else {
                viewHolder.tvPrice2.setVisibility(View.GONE);
                viewHolder.tvPrice1.setText(s1);
            }
            if (s2.contains(".")) {
                String[] s4 = s2.split("\\.");
                viewHolder.tvPrice3.setText(s4[0]);
                viewHolder.tvPrice4.setText("."+s4[1]);
            } else {
                viewHolder.tvPrice4.setVisibility(View.GONE);
                viewHolder.tvPrice3.setText(s2);
            }

        } else {
            // Single amount: "8.99" shows "8" and ".99"; "8" hides tvPrice2 and shows "8".
            if (mPrice.contains(".")) {
                String[] s5 = mPrice.split("\\.");
                viewHolder.tvPrice1.setText(s5[0]);
                viewHolder.tvPrice2.setText("."+s5[1]);
            } else {
                viewHolder.tvPrice2.setVisibility(View.GONE);
                viewHolder.tvPrice1.setText(mPrice);
            }

        }
        return view;
    }
    class ViewHolder {
        private TextView title;
        private TextView shorttitle;
        private LinearLayout llPrice;
        private TextView tvPrice1;
        private TextView tvPrice2;
        private ImageView img;
        private TextView tvPrice3;
        private TextView tvPrice4;
    }
}
