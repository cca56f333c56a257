/*
 * Binds resume entries to list rows and tracks which rows are selected in the public isSelect map,
 * keyed by row position. The constructor, setNewData and setSelectData rebuild the map so it holds
 * one entry per item, while addData only adds false for indexes it lacks, keeping earlier choices.
 * Each bound row shows or hides its checkbox by isVis, loads head_pic into the icon view, picks
 * one of two drawables by sex and fills the text fields. A tap starts ActivityResumePreview with
 * the item's resume_id. Checkbox changes write back to the map and keep the shared checkBoxAll box
 * in step.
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
import com.entity.AlreadyResumeEntity;

import java.util.HashMap;
import java.util.List;

import org.obvaren.bralelor.R;

public class AlreadyResumeAdapter extends BaseQuickAdapter<AlreadyResumeEntity.ListBean.ResumeListBean> {
    Context context;
    List<AlreadyResumeEntity.ListBean.ResumeListBean> data;
    CheckBox checkBoxAll;
    /**
     * Read on each bind; setVis changes only this flag, so rows pick it up the next time they are
     * bound.
     */
    public boolean isVis=false;
    public AlreadyResumeAdapter(List<AlreadyResumeEntity.ListBean.ResumeListBean> data, Context context, CheckBox checkBoxAll) {
        super(R.layout.recyclerview_item_job_library, data);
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
    public void addData(List<AlreadyResumeEntity.ListBean.ResumeListBean> newData) {
        super.addData(newData);
        // Loops over the adapter's own data list, so new keys appear only if that list now holds
        // the appended items; entries already present, and so their checks, are left as they are.
        for (int i = 0; i < data.size(); i++) {
            if (!getIsSelect().containsKey(i)) {
                getIsSelect().put(i, false);
            }
        }
    }

    @Override
    public void setNewData(List<AlreadyResumeEntity.ListBean.ResumeListBean> newData) {
        super.setNewData(newData);
        // Points the local reference at the new list so setSelectData sizes the map from it.
        data=newData;
        setSelectData(false);
    }


    /**
     * Writes flag to every index from 0 to data.size() - 1. A null list leaves the map untouched;
     * otherwise keys at or past the current size are removed first.
     */
    public void setSelectData(boolean flag) {
            if (data != null) {
                // Clearing first means the map ends with exactly one key per index of data.
                getIsSelect().clear();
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
    protected void convert(BaseViewHolder baseViewHolder, AlreadyResumeEntity.ListBean.ResumeListBean resumeListBean) {

        if(isVis){
            baseViewHolder.setVisible(R.id.chx,true);
        }else{
            baseViewHolder.setVisible(R.id.chx,false);
        }

        ImageView iv=baseViewHolder.getView(R.id.ivsex);
        if(!CommonUntil.isEmpty(resumeListBean.getHead_pic())){
            // An empty head_pic skips loading and clears the icon.
            MyApplication.okHttpManage.LoadImage((RoundImageView) baseViewHolder.getView(R.id.icon),resumeListBean.getHead_pic());
        }else{
            ((RoundImageView) baseViewHolder.getView(R.id.icon)).setImageDrawable(null);
        }
        // Sex "1" and "0" each pick a drawable; any other value leaves whatever icon the view
        // already shows.
        if(resumeListBean.getSex().equals("1")){
            iv.setImageDrawable(context.getResources().getDrawable(R.mipmap.nan));
        }
        if(resumeListBean.getSex().equals("0")){
            iv.setImageDrawable(context.getResources().getDrawable(R.mipmap.nv));
        }
        baseViewHolder.setText(R.id.name,resumeListBean.getName());
        baseViewHolder.setText(R.id.job,resumeListBean.getJob_category_name());
        baseViewHolder.setText(R.id.money,resumeListBean.getSalary_name());
        baseViewHolder.setText(R.id.time,resumeListBean.getAddtime());
        baseViewHolder.setText(R.id.address,resumeListBean.getCity_name());


        baseViewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putString("id",resumeListBean.getResume_id());
                MyApplication.okHttpManage.StartActivity(context,ActivityResumePreview.class,bundle);
            }
        });
        final CheckBox checkBox=(CheckBox) baseViewHolder.getView(R.id.chx);
        if(getIsSelect()!=null&&getIsSelect().size()>0) {
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // The position is read when the box changes, not when the row was bound.
                        // Example: map {0:true,1:true,2:false}; checking row 2 writes 2:true, no
                        // false remains, so checkBoxAll gets checked.
                        getIsSelect().put(baseViewHolder.getPosition(), true);
                        if (getIsSelect().containsValue(true) && !getIsSelect().containsValue(false)) {
                            checkBoxAll.setChecked(true);
                        }
                    } else {
                        getIsSelect().put(baseViewHolder.getPosition(), false);
                        // Any unchecked row clears checkBoxAll; the map holds the false just
                        // written, so this test always passes here.
                        if (getIsSelect().containsValue(false)) {
                            checkBoxAll.setChecked(false);
                        }
                    }

                }
            });
            // The listener is set first, so if the stored state differs from the box's current one
            // this call runs it, rewriting the same value and possibly updating checkBoxAll.
            checkBox.setChecked(getIsSelect().get(baseViewHolder.getPosition()));
            Log.e("getIsSelect---",getIsSelect().toString());
        }

    }

}
