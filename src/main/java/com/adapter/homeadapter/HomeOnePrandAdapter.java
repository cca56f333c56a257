package com.adapter.homeadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.CommonUntil;
import com.common.ImageLoad;
import com.entity.HomeOneEntityNew;

import java.util.List;

import org.obvaren.bralelor.R;

/**
 * 首页->品牌展示
 * A horizontal row of companies: logo (the default picture when it has none) and name. The
 * screen opens the company on a tap.
 */
public class HomeOnePrandAdapter extends RecyclerView.Adapter<HomeOnePrandAdapter.MyHolder> {

    private Context context;
    private List<HomeOneEntityNew.ListBean.CompanyBean> list;
    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public HomeOnePrandAdapter(Context context, List<HomeOneEntityNew.ListBean.CompanyBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_home_one_prand, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        HomeOneEntityNew.ListBean.CompanyBean bean = list.get(position);
        holder.tvName.setText(bean.getName());
        if (CommonUntil.isEmpty(bean.getLogo())) {
            holder.ivLogo.setImageResource(R.mipmap.ic_acquiescent);
        } else {
            new ImageLoad(context).displayImage(holder.ivLogo, bean.getLogo());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemLongClick(holder.itemView, holder.getLayoutPosition());
                }
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        ImageView ivLogo;
        TextView tvName;

        MyHolder(View itemView) {
            super(itemView);
            ivLogo = itemView.findViewById(R.id.iv_logo);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
