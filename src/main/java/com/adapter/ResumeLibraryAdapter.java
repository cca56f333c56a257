/*
 * Binds resume rows and keeps a per-row check box for multi-select. Selection lives in isSelect, a
 * map from adapter position to Boolean. The constructor fills it with false for every row,
 * setNewData resets it, and addData extends it. Each row's check box reads and writes its own
 * entry and keeps the shared checkBoxAll in step. isVis, set through setVis, decides whether the
 * row check boxes show at all. Tapping a row opens the resume preview for its resume id.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.MyApplication;
import com.activity.ActivityResumePreview;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.common.CommonUntil;
import com.custom.RoundImageView;
import com.entity.ResumeLibraryEntity;

import java.util.HashMap;
import java.util.List;

import org.obvaren.bralelor.R;

public class ResumeLibraryAdapter extends BaseQuickAdapter<ResumeLibraryEntity.ListBean.ResumeListBean> {
    Context context;
    List<ResumeLibraryEntity.ListBean.ResumeListBean> data;
    /**
     * The outside select-all box. A row checks it once every entry is true, and unchecks it when
     * an entry turns false.
     */
    CheckBox checkBoxAll;
    public boolean isVis = false;

    public ResumeLibraryAdapter(List<ResumeLibraryEntity.ListBean.ResumeListBean> data, Context context, CheckBox checkBoxAll) {
        super(R.layout.recyclerview_item_job_library, data);
        this.context = context;
        this.data = data;

        this.checkBoxAll = checkBoxAll;
        // The map must exist before setSelectData runs, because that method writes an entry for
        // every row.
        isSelect = new HashMap<>();
        setSelectData(false);
    }

    /**
     * Only stored here. Rows pick up the new value the next time they are bound.
     */
    public void setVis(boolean vis) {
        isVis = vis;
    }


    //用来保存CheckBox选中状况
    public HashMap<Integer, Boolean> isSelect;

    public HashMap<Integer, Boolean> getIsSelect() {
        return isSelect;
    }

    @Override
    public void addData(List<ResumeLibraryEntity.ListBean.ResumeListBean> newData) {
        super.addData(newData);
        // Added rows start unselected; earlier selections stay.
        for (int i = 0; i < data.size(); i++) {
            if (!getIsSelect().containsKey(i)) {
                getIsSelect().put(i, false);
            }
        }
    }

    @Override
    public void setNewData(List<ResumeLibraryEntity.ListBean.ResumeListBean> newData) {
        super.setNewData(newData);
        // data must point at the new list before setSelectData, which sizes the reset by
        // data.size(). Clearing first drops keys for positions past the end of the new list.
        data = newData;
        isSelect.clear();
        setSelectData(false);
    }

    /**
     * Sets the entry for every position from 0 to data.size() - 1 to isSel, so true marks all rows
     * and false clears them. With a null list nothing is written.
     */
    public void setSelectData(boolean isSel) {
        if (data != null) {
            if (isSel) {
                for (int i = 0; i < data.size(); i++) {//让checkbox全部设置为true，意为则全部CheckBox选中
                    getIsSelect().put(i, true);
                }
            } else {
                for (int i = 0; i < data.size(); i++) {
                    getIsSelect().put(i, false);
                }
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final ResumeLibraryEntity.ListBean.ResumeListBean rllb) {

        if (isVis) {
            baseViewHolder.setVisible(R.id.chx, true);
        } else {
            baseViewHolder.setVisible(R.id.chx, false);
        }

        ImageView ivsex = baseViewHolder.getView(R.id.ivsex);

        // With no head picture the icon drawable is cleared, so a recycled row does not keep the
        // previous person's photo.
        if (!CommonUntil.isEmpty(rllb.getHead_pic())) {
            MyApplication.okHttpManage.LoadImage((RoundImageView) baseViewHolder.getView(R.id.icon), rllb.getHead_pic());
        } else {
            ((RoundImageView) baseViewHolder.getView(R.id.icon)).setImageDrawable(null);
        }

        // Sex "1" shows the nan drawable and "0" shows the nv drawable.
        if (rllb.getSex().equals("1")) {
            ivsex.setImageDrawable(context.getResources().getDrawable(R.mipmap.nan));
        }

        if (rllb.getSex().equals("0")) {
            ivsex.setImageDrawable(context.getResources().getDrawable(R.mipmap.nv));
        }
        baseViewHolder.setText(R.id.name, rllb.getName());
        baseViewHolder.setText(R.id.job, rllb.getJob_category_name());
        baseViewHolder.setText(R.id.money, rllb.getSalary_name());
        baseViewHolder.setText(R.id.time, rllb.getAddtime());
        baseViewHolder.setText(R.id.address, rllb.getCity_name());

        baseViewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("id", rllb.getResume_id());
                MyApplication.okHttpManage.StartActivity(context, ActivityResumePreview.class, bundle);
            }
        });

        //监听CheckBox并根据原来的状态来设置新的状态
        CheckBox checkBox = baseViewHolder.getView(R.id.chx);
        // Skipped while the map is empty, so rows bound then get no listener and their box is not
        // restored.
        if (getIsSelect() != null && getIsSelect().size() > 0) {
            // The listener is attached before setChecked below, so restoring the saved state fires
            // it when the box actually changes. The listener then writes the same value back under
            // this position.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        getIsSelect().put(baseViewHolder.getPosition(), true);
                        // The select-all box is checked only when no entry is false. With three
                        // rows, checking the third after the first two turns it on.
                        if (getIsSelect().containsValue(true) && !getIsSelect().containsValue(false)) {
                            checkBoxAll.setChecked(true);
                        }
                    } else {
                        getIsSelect().put(baseViewHolder.getPosition(), false);
                        // This position was just put as false, so the test always holds and
                        // unchecking any row turns the select-all box off.
                        if (getIsSelect().containsValue(false)) {
                            checkBoxAll.setChecked(false);
                        }
                    }
                }
            });
            checkBox.setChecked(getIsSelect().get(baseViewHolder.getPosition()));
            Log.e("getIsSelect---", getIsSelect().toString());
        }

    }


}
