/*
 * Shows picture URLs as a grid of square cells, each with a check box. The box's visibility
 * follows the static ActivityCompanyPhoto instance's show flag at bind time. Ticks are stored as
 * positions in checkPositionlist, not as URLs, so they match the right pictures only while list
 * keeps its order. addCheck and removeCheck rewrite the ticks wholesale, and the caller redraws. A
 * tap on a cell goes to OnItemClickLitener with its position.
 */
package com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.activity.ActivityCompanyPhoto;
import com.common.CommonUntil;
import com.common.ImageLoad;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.bralelor.R;

/**
 * 企业相册
 * A grid of picture URLs. While the album screen is in edit mode (its show flag) each picture
 * has a check box; checkPositionlist holds the ticked positions, which the screen deletes.
 */
public class CompanyPhotoAdapter extends RecyclerView.Adapter<CompanyPhotoAdapter.MyHolder> {

    private Context context;
    private List<String> list;
    /**
     * Public so the screen can read the ticked positions; the check box listener adds a position
     * only when it is not already there.
     */
    public List<Integer> checkPositionlist = new ArrayList<>();
    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public CompanyPhotoAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    /** Ticks every picture of list. */
    public void addCheck(List<String> list) {
        // Fills positions from the argument's size, not the field's: for a list of 3 the result is
        // [0, 1, 2], and an empty list leaves nothing ticked.
        checkPositionlist.clear();
        for (int i = 0; i < list.size(); i++) {
            checkPositionlist.add(i);
        }
    }

    /** Unticks every picture. */
    public void removeCheck(List<String> list) {
        checkPositionlist.clear();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_company_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        // Square cells: half the screen width less 6dp.
        int size = CommonUntil.getScreenWidth(context) / 2 - CommonUntil.dip2px(context, 6);
        // Sets the cell's height to the same size the picture is loaded at. For example, if dip2px
        // gives 18 on a 1080px-wide screen, size is 540 - 18 = 522.
        holder.ivImg.getLayoutParams().height = size;
        new ImageLoad(context).displayImage(holder.ivImg, list.get(position), size, size);
        // With no live album screen instance the grid counts as out of edit mode and hides the
        // boxes.
        boolean show = ActivityCompanyPhoto.activityCompanyPhoto != null && ActivityCompanyPhoto.activityCompanyPhoto.show;
        holder.cbx.setVisibility(show ? View.VISIBLE : View.GONE);
        // Reapplied on every bind because a recycled holder still shows the previous cell's tick.
        holder.cbx.setChecked(checkPositionlist.contains(position));
        holder.cbx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Boxed as Integer so that remove below calls remove(Object) and drops the value
                // pos; with an int it would call remove(int) and drop whatever sits at that index.
                Integer pos = holder.getLayoutPosition();
                if (holder.cbx.isChecked()) {
                    if (!checkPositionlist.contains(pos)) {
                        checkPositionlist.add(pos);
                    }
                } else {
                    checkPositionlist.remove(pos);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty grid instead of a NullPointerException.
        return list == null ? 0 : list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;
        CheckBox cbx;

        MyHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_img);
            cbx = itemView.findViewById(R.id.cbx);
        }
    }
}
