/*
 * Binds favourite job rows into a list layout and opens the position details screen with the row's
 * aid when a row is tapped. Each row's checkbox is shown only while isVis is true. The isSelect
 * map links the row checkboxes to the external checkBoxAll: ticking a row ticks checkBoxAll once
 * no false value remains, and unticking any row unticks it. setSelectData fills the map for each
 * index of data, setNewData clears and refills it, and addData only adds keys that are missing.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.MyApplication;
import com.activity.ActivityPositionInformation;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.CollectJobEntity;

import java.util.HashMap;
import java.util.List;

import org.obvaren.bralelor.R;

/**
 * Lists favourited jobs. isSelect maps each row position to its ticked state. New data starts
 * with every row unticked; added rows start unticked and earlier ticks stay.
 */
public class CollectJobAdapter extends BaseQuickAdapter<CollectJobEntity.ListBean.RecruitFavoriteBean> {
    /**
     * setVis only stores this flag, so rows show or hide the checkbox the next time they are
     * bound.
     */
    public  boolean isVis=false;
    Context context;
    List<CollectJobEntity.ListBean.RecruitFavoriteBean> data;
    CheckBox checkBoxAll;
    /**
     * Keys are list positions from 0 to data.size() - 1. convert reads and writes them through
     * baseViewHolder.getPosition().
     */
    public HashMap<Integer, Boolean> isSelect;

    public CollectJobAdapter(List<CollectJobEntity.ListBean.RecruitFavoriteBean> data, Context context,CheckBox checkBoxAll) {
        super(R.layout.recyclerview_item_apply_job,data);
        this.context = context;
        this.data=data;
        this.checkBoxAll=checkBoxAll;
        isSelect=new HashMap<>();
        // If data is null the map stays empty, and convert then leaves checkboxes without a
        // listener.
        setSelectData(false);
    }
    public void setVis(boolean vis) {
        isVis = vis;
    }

    public  HashMap<Integer, Boolean> getIsSelect() {
        return isSelect;
    }

    @Override
    public void addData(List<CollectJobEntity.ListBean.RecruitFavoriteBean> newData) {
        super.addData(newData);
        // The new positions start unticked and earlier ticks stay.
        for (int i = 0; i < data.size(); i++) {
            if (!getIsSelect().containsKey(i)) {
                getIsSelect().put(i, false);
            }
        }
    }

    @Override
    public void setNewData(List<CollectJobEntity.ListBean.RecruitFavoriteBean> data) {
        super.setNewData(data);
        this.data=data;
        isSelect.clear();
        setSelectData(false);
    }

    /**
     * Overwrites every key from 0 to data.size() - 1 with the same value and leaves the map
     * unchanged when data is null. For example, with three rows, setSelectData(true) gives
     * {0=true, 1=true, 2=true}.
     */
    public void setSelectData(boolean isAll){
        if (data!=null){
            if (isAll){
                for (int i = 0; i <data.size() ; i++) {
                    getIsSelect().put(i,true);
                }
            }else {
                for (int i = 0; i <data.size() ; i++) {
                    getIsSelect().put(i,false);
                }
            }
        }

    }
    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final CollectJobEntity.ListBean.RecruitFavoriteBean recruitFavoriteBean) {
        if (isVis){
            baseViewHolder.setVisible(R.id.chx,true);
        }else {
            baseViewHolder.setVisible(R.id.chx,false);
        }
        baseViewHolder.setText(R.id.title,recruitFavoriteBean.getJob_category_name());
        baseViewHolder.setText(R.id.time,recruitFavoriteBean.getAddtime());
        baseViewHolder.setText(R.id.address,recruitFavoriteBean.getCity_name()+recruitFavoriteBean.getCounty_name());
        baseViewHolder.setText(R.id.money,recruitFavoriteBean.getSalary());
        baseViewHolder.setText(R.id.num,"人数："+recruitFavoriteBean.getRecruit_number());
        baseViewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
                bundle.putString("id",recruitFavoriteBean.getAid());
                MyApplication.okHttpManage.StartActivity(context, ActivityPositionInformation.class,bundle);
            }
        });
        CheckBox checkBox=baseViewHolder.getView(R.id.chx);
        // With an empty map there is no state to restore, so the listener is not wired and the
        // checkbox is not set.
        if (getIsSelect()!=null&&getIsSelect().size()>0){
            // The listener is attached before the state is restored at the setChecked call below.
            // When that restore changes the box, it fires this listener, which writes the same
            // value back and may update checkBoxAll.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b){
                        getIsSelect().put(baseViewHolder.getPosition(),true);
                        // For example, with {0=true, 1=false}, ticking row 1 gives {0=true,
                        // 1=true}, so checkBoxAll becomes ticked.
                        if (getIsSelect().containsValue(true)&&!getIsSelect().containsValue(false)){
                            checkBoxAll.setChecked(true);
                        }
                    }else {
                        getIsSelect().put(baseViewHolder.getPosition(),false);
                        if (getIsSelect().containsValue(false)){
                            checkBoxAll.setChecked(false);
                        }
                    }
                }
            });
            // Every bound position must have a key here, because the stored Boolean is unboxed
            // into setChecked.
            checkBox.setChecked(getIsSelect().get(baseViewHolder.getPosition()));
            Log.e("getIsSelect---",getIsSelect().toString());
        }

    }
}
