/*
 * Lists categories and shows a check mark on those that match preset id and name strings.
 * isCheckList maps each category id to a checked flag. refresh(true) resets every flag to false
 * and redraws, and convert sets an item's flag to true when both its id and its name match the
 * presets. Taps are forwarded with the position and category id to the optional OnClickListener;
 * this class does not change check state on taps. Changing the preset id or name does not redraw
 * by itself, so a refresh or notify call must follow.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.CompanyEditDetailEntity;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.obvaren.bralelor.R;

public class DuoCategoryAdapter extends BaseQuickAdapter<CompanyEditDetailEntity.ListBean.CategoryBean> {
   private List<CompanyEditDetailEntity.ListBean.CategoryBean> mDatas;
   private Context context;
   /**
    * When true, every bound name is set to app_text_dark; nothing resets the colour when it is
    * false.
    */
   private boolean bool;//刷新
   private String category_id = "";
    private String category_name = "";
    private HashMap<String,Boolean> isCheckList;

    public OnClickListener onClickListener;
    public DuoCategoryAdapter(List<CompanyEditDetailEntity.ListBean.CategoryBean> data, Context context, String category_id, String category_name) {
       super(R.layout.recyclerview_category_item,data);
       this.mDatas = data;
       this.context = context;
       this.category_name = category_name;
       this.category_id = category_id;
       this.refresh(true);
    }

    /**
     * refresh(false) only records the flag; the map and the display stay as they were.
     */
    public void refresh(boolean bool){
        this.bool = bool;
        if (bool){
            isCheckList = new HashMap<String, Boolean>();
            for (int i =0;i < mDatas.size();i++){
                // Items with the same id share one key.
                isCheckList.put(mDatas.get(i).getCategory_id(), false);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    protected void convert(final BaseViewHolder holder, final CompanyEditDetailEntity.ListBean.CategoryBean item) {
        TextView textView = holder.getView(R.id.tvName);
        textView.setText(item.getName());
        holder.setVisible(R.id.tv1, true);
        if(bool){
            textView.setTextColor(context.getResources().getColor(R.color.app_text_dark));
        }
        // Whole-id match, so the preset strings can hold several ids and names together; both the
        // id and the name must match.
        if(containsId(category_id, item.getCategory_id())&&category_name.contains(item.getName())){
            isCheckList.put(item.getCategory_id(),true);
        }
        // Every bound item's id must be a key in the map; an absent id gives null, and unboxing it
        // throws.
        if (isCheckList.get(item.getCategory_id())){
            holder.setVisible(R.id.ivCheck, true);
        }else {
            holder.setVisible(R.id.ivCheck, false);
        }
        holder.getConvertView().setOnClickListener(v -> {
            // The position is read at click time, so it is current even after the list has
            // shifted.
            if (onClickListener!=null)
                onClickListener.OnClick(holder.getAdapterPosition(), item.getCategory_id());
        });
    }

    private boolean containsId(String ids, String id) {
        // The id is quoted, so it matches literally, and it must not touch a letter or digit on
        // either side. For example, in "12,123" the id "12" matches at the start, while "2"
        // matches nowhere because every "2" follows a "1".
        return Pattern.compile("(?<![0-9A-Za-z])" + Pattern.quote(id) + "(?![0-9A-Za-z])").matcher(ids).find();
    }

    public HashMap<String, Boolean> getIsCheckList() {
        return isCheckList;
    }

    public void setIsCheckList(HashMap<String, Boolean> isCheckList) {
        this.isCheckList = isCheckList;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener{
        void OnClick(int position, String cattegoryId);
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }
}
