/*
 * Binds job application entries to list rows and keeps per-position checkbox choices in the public
 * isSelect map, in step with a shared checkBoxAll box. setSelectData writes one flag to each index
 * without clearing, so setNewData clears the map first; addData only fills in false for new
 * indexes. Each row shows category name, time, city followed by county, salary and headcount,
 * starts ActivityPositionInformation with the item's recruit_id on tap, and syncs its checkbox
 * with the map.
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
import com.entity.AppleForJobEntity;

import java.util.HashMap;
import java.util.List;

import org.obvaren.bralelor.R;

public class AppleForJobAdapter extends BaseQuickAdapter<AppleForJobEntity.ListBean.ApplyRecruitInfoBean> {
    Context context;
    List<AppleForJobEntity.ListBean.ApplyRecruitInfoBean> data;
    CheckBox checkBoxAll;
    /**
     * Read on each bind; setVis changes only this flag, so rows pick it up when next bound.
     */
    public boolean isVis=false;
    public AppleForJobAdapter(List<AppleForJobEntity.ListBean.ApplyRecruitInfoBean> data, Context context, CheckBox checkBoxAll) {
        super(R.layout.recyclerview_item_apply_job, data);
        this.context=context;
        this.data=data;
        this.checkBoxAll=checkBoxAll;
        isSelect = new HashMap<Integer, Boolean>();
        setSelectData(false);
    }

    public void setVis(boolean b){
        isVis=b;
    }
    public HashMap<Integer, Boolean> isSelect;

    public HashMap<Integer, Boolean> getIsSelect(){
        return isSelect;
    }
    @Override
    public void addData(List<AppleForJobEntity.ListBean.ApplyRecruitInfoBean> newData) {
        super.addData(newData);
        // Indexes already present keep their choices; only missing ones get false.
        for (int i = 0; i < data.size(); i++) {
            if (!getIsSelect().containsKey(i)) {
                getIsSelect().put(i, false);
            }
        }
    }

    @Override
    public void setNewData(List<AppleForJobEntity.ListBean.ApplyRecruitInfoBean> newData) {
        super.setNewData(newData);
        data=newData;
        // Without this clear, a shorter new list would keep stale keys past its end, and
        // containsValue in the checkbox listener would count rows that no longer exist.
        isSelect.clear();
        setSelectData(false);
    }


    public void setSelectData(boolean flag) {
        if (data != null) {
            if (flag) {
                for (int i = 0; i < data.size(); i++) {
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
    protected void convert(BaseViewHolder baseViewHolder, AppleForJobEntity.ListBean.ApplyRecruitInfoBean applyRecruitInfoBean) {

        if(isVis){
            baseViewHolder.setVisible(R.id.chx,true);
        }else{
            baseViewHolder.setVisible(R.id.chx,false);
        }

        baseViewHolder.setText(R.id.title, applyRecruitInfoBean.getJob_category_name());
        baseViewHolder.setText(R.id.time, applyRecruitInfoBean.getAddtime());
        // City and county are joined with no separator.
        baseViewHolder.setText(R.id.address, applyRecruitInfoBean.getCity_name() + applyRecruitInfoBean.getCounty_name());
        baseViewHolder.setText(R.id.money, applyRecruitInfoBean.getSalary());
        // The headcount is shown after a fixed label prefix.
        baseViewHolder.setText(R.id.num, "人数：" + applyRecruitInfoBean.getRecruit_number());

        baseViewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putString("id",applyRecruitInfoBean.getRecruit_id());
                MyApplication.okHttpManage.StartActivity(context,ActivityPositionInformation.class,bundle);
            }
        });
        final CheckBox checkBox=(CheckBox) baseViewHolder.getView(R.id.chx);
        if(getIsSelect()!=null&&getIsSelect().size()>0) {
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // checkBoxAll turns on only once no position in the map is false, and
                        // turns off on any uncheck.
                        getIsSelect().put(baseViewHolder.getPosition(), true);
                        if (getIsSelect().containsValue(true) && !getIsSelect().containsValue(false)) {
                            checkBoxAll.setChecked(true);
                        }
                    } else {
                        getIsSelect().put(baseViewHolder.getPosition(), false);
                        if (getIsSelect().containsValue(false)) {
                            checkBoxAll.setChecked(false);
                        }
                    }

                }
            });
            // Runs the listener set above if the stored state differs from the box's current
            // state.
            checkBox.setChecked(getIsSelect().get(baseViewHolder.getPosition()));
            Log.e("getIsSelect---",getIsSelect().toString());
        }

    }

}
