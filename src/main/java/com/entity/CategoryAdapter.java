/*
 * Shows category beans as rows with a name and a check icon, keeping a true/false check state per
 * category id in a map. The constructor stores the selected ids and names and calls refresh(true),
 * which resets every id to false. convert then marks rows that match the stored selection and
 * shows the icon from the map. Row taps are only passed to the listener; the adapter never changes
 * the map on a tap, so callers update it through getIsCheckList or setIsCheckList.
 */
package com.entity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.adapter.CommonViewolder;
import com.base.BaseCommonAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.obvaren.bralelor.R;

public class CategoryAdapter extends BaseCommonAdapter<CompanyEditDetailEntity.ListBean.CategoryBean> {
    /**
     * Keyed by category id, so items sharing an id share one state. Every displayed item's id
     * needs a key here, because convert unboxes the looked-up value.
     */
    private HashMap<String, Boolean> isCheckList;
    private List<CompanyEditDetailEntity.ListBean.CategoryBean> mDatas;
    private Context context;
    public OnCheckedClickListener onClickListener;
    /**
     * Last value given to refresh; while true, convert sets each row's text to the dark text
     * colour.
     */
    private boolean bool;
    //已选中的分类id
    private String category_id = "";
    private String category_name = "";


    public CategoryAdapter(Context context, List<CompanyEditDetailEntity.ListBean.CategoryBean> list, int layoutId, String category_id, String category_name) {
        super(context, list, layoutId);
        mDatas = list;
        this.context = context;
        this.category_name = category_name;
        this.category_id = category_id;
        refresh(true);
    }


    /**
     * With true, the map is rebuilt from mDatas with every id false and the list is redrawn; with
     * false, only the flag changes.
     */
    public void refresh(boolean isOneTime) {
        this.bool = isOneTime;
        if (isOneTime) {
            isCheckList = new HashMap<String, Boolean>();
            for (int i = 0; i < mDatas.size(); i++) {
                isCheckList.put(mDatas.get(i).getCategory_id(), false);
            }
            notifyDataSetChanged();
        }
    }


    @Override
    public void convert(CommonViewolder holder, CompanyEditDetailEntity.ListBean.CategoryBean item, int position) {
        final TextView tvName = holder.getView(R.id.tvName);
        ImageView ivCheck = holder.getView(R.id.ivCheck);
        tvName.setText(item.getName());
        final LinearLayout laySpec = holder.getView(R.id.layItem);
        // An item is marked when its id appears as a whole token in the stored ids and its name
        // appears inside the stored names. Marks set here are never cleared back to false by convert.
        if (containsId(category_id, item.getCategory_id()) && category_name.contains(item.getName())) {
            isCheckList.put(item.getCategory_id(), true);
        }

        if (bool) {
            tvName.setTextColor(context.getResources().getColor(R.color.app_text_dark));
        }

        if (isCheckList.get(item.getCategory_id())) {
            ivCheck.setVisibility(View.VISIBLE);
        } else {
            ivCheck.setVisibility(View.GONE);
        }

        laySpec.setOnClickListener(view -> {
            if (onClickListener != null) {
                // The position is read when the tap happens, not the one the row was bound with.
                onClickListener.OnClick(holder.getAdapterPosition(), item.getCategory_id());
            }
        });
    }

    /**
     * Finds id as a whole token: the lookarounds reject a letter, digit or underscore on either
     * side, and Pattern.quote makes id match literally. For ids "12,3", id "3" matches, but id "1"
     * does not, because "2" follows it.
     */
    private static boolean containsId(String ids, String id) {
        return Pattern.compile("(?<!\\w)" + Pattern.quote(id) + "(?!\\w)").matcher(ids).find();
    }

    public HashMap<String, Boolean> getIsCheckList() {
        return isCheckList;
    }

    public void setIsCheckList(HashMap<String, Boolean> isCheckList) {
        this.isCheckList = isCheckList;
    }

    public void setOnClickListener(OnCheckedClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * This setter and setCategory_name do not redraw; the new value is used on the next convert.
     */
    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public interface OnCheckedClickListener {
        void OnClick(int position, String categoryId);
    }


}
