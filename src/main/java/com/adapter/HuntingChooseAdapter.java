/*
 * Shows job categories as a single-choice list, where id holds the cid of the chosen entry and a
 * check icon marks the row whose cid matches it. A tap stores the tapped cid, rebinds all rows so
 * only that row shows the icon, and reports the choice to the optional listener.
 */
package com.adapter;

import android.content.Context;
import android.view.View;

import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.HuntingChooseEntity;

import java.util.List;

import org.obvaren.bralelor.R;

/**
 * @Description:发布职位->招聘职位
 */

public class HuntingChooseAdapter extends BaseQuickAdapter<HuntingChooseEntity> {
    private Context context;
    private String id = "";

    public HuntingChooseAdapter(List<HuntingChooseEntity> mData, Context context, String Id) {
        super(R.layout.recyclerview_choosejob_item, mData);
        this.context = context;
        // Id is the cid shown as chosen at start; a value matching no entry leaves every row
        // unchecked.
        id = Id;
    }

    public OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public String getId() {
        return id;
    }

    /**
     * Only replaces the stored cid; rows reflect it on their next bind.
     */
    public void setId(String id) {
        this.id = id;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final HuntingChooseEntity item) {
        helper.setText(R.id.jobname, item.getName());
        View view = helper.getConvertView();
        // The icon is hidden first on every bind, so a reused holder from a selected row does not
        // keep its check.
        helper.setVisible(R.id.ivchoose, false);

        if (item.getCid().equals(id)) {
            helper.setVisible(R.id.ivchoose, true);
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Storing the cid before notifyDataSetChanged makes the rebind clear the icon on
                // the previous choice, while the direct setVisible shows it on this row at once.
                id = item.getCid();
                notifyDataSetChanged();
                helper.setVisible(R.id.ivchoose, true);
                // The listener is optional; it receives the holder, its position, the cid and the
                // name.
                if (onItemClick != null) {
                    onItemClick.OnClick(helper, helper.getPosition(), item.getCid(), item.getName());
                }
            }
        });
    }


    public interface OnItemClick {
        void OnClick(BaseViewHolder helper, int tag, String Id, String name);
    }


}
