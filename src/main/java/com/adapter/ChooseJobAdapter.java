/*
 * Binds each sub-job of a job category to a row showing its title and a check mark. The mark is
 * shown only while the sub-job's id is a key of the shared chooseMap. A tap only reports the row's
 * position to onItemClick; this adapter never changes chooseMap itself, so the caller must update
 * the map and redraw before the mark follows.
 */
package com.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.ChooseJobEntity;

import java.util.HashMap;
import java.util.List;

import org.obvaren.bralelor.R;

/**
 * 职业分类->子分类（多选）
 * A sub-job shows the check mark while its id is a key of chooseMap. The screen toggles the map
 * on a tap and redraws.
 */
public class ChooseJobAdapter extends BaseQuickAdapter<ChooseJobEntity.ListBean.CatrgoryBean.SonBean> {
    private HashMap<String, String> chooseMap;
    public OnItemClick onItemClick;

    public interface OnItemClick {
        void OnClick(int i);
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public ChooseJobAdapter(List<ChooseJobEntity.ListBean.CatrgoryBean.SonBean> items, Context context, HashMap<String, String> chooseMap) {
        super(R.layout.recyclerview_choosejob_item, items);
        this.chooseMap = chooseMap;
    }

    @Override
    protected void convert(final BaseViewHolder helper, ChooseJobEntity.ListBean.CatrgoryBean.SonBean item) {
        helper.setText(R.id.jobname, item.getTitle());
        ImageView imageView = helper.getView(R.id.ivchoose);
        imageView.setImageResource(R.mipmap.gouxuan);
        // A null chooseMap hides every mark. Only the map's keys are checked; its values are never
        // read here.
        helper.setVisible(R.id.ivchoose, chooseMap != null && chooseMap.containsKey(item.getId()));
        helper.getConvertView().setOnClickListener(v -> {
            if (onItemClick != null) {
                // The position is read when the tap happens, not when the row was bound.
                onItemClick.OnClick(helper.getAdapterPosition());
            }
        });
    }
}
