/*
 * Binds each welfare entry of a posted job to an item layout, showing its name in tvname.
 */
package com.adapter;

import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.PostRecruitmentEntity;

import java.util.List;

import org.obvaren.bralelor.R;

public class FringeBenefitsAdapter extends BaseQuickAdapter<PostRecruitmentEntity.ListBean.WelfareBean> {
    public FringeBenefitsAdapter(List<PostRecruitmentEntity.ListBean.WelfareBean> mData) {
        super(R.layout.recyclerview_fringebenefits_item, mData);


    }

    @Override
    protected void convert(BaseViewHolder helper, final PostRecruitmentEntity.ListBean.WelfareBean item) {
        // Only the name is bound; no other field of the entry is shown.
        helper.setText(R.id.tvname, item.getName());

    }

    public OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Callback carrying an int tag, an id and a name; it is stored through setOnItemClick.
     */
    public interface OnItemClick {
        void OnClick(int tag, String id, String name);
    }

}
