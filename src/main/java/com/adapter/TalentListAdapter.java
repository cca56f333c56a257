/*
 * Binds each résumé bean into the shared row layout and wires the row to open it. The layout's
 * check box is hidden, the photo and sex icon are set or cleared, and five texts are filled in one
 * chained call. A tap passes the résumé id under "id" to ActivityResumePreview through the app's
 * OkHttpManage.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.MyApplication;
import com.activity.ActivityResumePreview;
import com.common.CommonUntil;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.TalentListEntity;

import java.util.List;

import org.obvaren.bralelor.R;

/**
 * 人才广场
 * One résumé per row, in the résumé library's row layout: photo, name, sex, job, salary, city and
 * date. A tap opens the résumé.
 */
public class TalentListAdapter extends BaseQuickAdapter<TalentListEntity.ListBean.ResumeListBean> {

    public TalentListAdapter(List<TalentListEntity.ListBean.ResumeListBean> data, Context context) {
        super(context, R.layout.recyclerview_item_job_library, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TalentListEntity.ListBean.ResumeListBean item) {
        // The check box is hidden because this list has no selecting.
        helper.setVisible(R.id.chx, false);
        // Without a photo the image is cleared, so a recycled row does not keep the previous
        // résumé's picture.
        if (!CommonUntil.isEmpty(item.getHead_pic())) {
            MyApplication.okHttpManage.LoadImage((ImageView) helper.getView(R.id.icon), item.getHead_pic());
        } else {
            ((ImageView) helper.getView(R.id.icon)).setImageDrawable(null);
        }
        ImageView ivsex = helper.getView(R.id.ivsex);
        // "1" male, "0" female; any other value shows no sex icon.
        if ("1".equals(item.getSex())) {
            ivsex.setImageResource(R.mipmap.nan);
        } else if ("0".equals(item.getSex())) {
            ivsex.setImageResource(R.mipmap.nv);
        } else {
            ivsex.setImageDrawable(null);
        }
        // Each setText returns the holder, which lets the five texts be chained.
        helper.setText(R.id.name, item.getName())
                .setText(R.id.job, item.getJob_category_name())
                .setText(R.id.money, item.getSalary_name())
                .setText(R.id.time, item.getAddtime())
                .setText(R.id.address, item.getCity_name());
        // The listener is set again on each bind, since a recycled row may now show a different
        // résumé and must open that one.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getResume_id());
                MyApplication.okHttpManage.StartActivity(mContext, ActivityResumePreview.class, bundle);
            }
        });
    }
}
