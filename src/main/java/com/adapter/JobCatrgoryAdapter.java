/*
 * Binds job category rows. A category with no sub-categories shows a check mark when its id is a
 * key in the caller's selection map, and a category with sub-categories shows a right arrow. Taps
 * are reported by adapter position to a listener that can be set at any time after construction.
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

//职业分类
public class JobCatrgoryAdapter extends BaseQuickAdapter<ChooseJobEntity.ListBean.CatrgoryBean> {
    private HashMap<String,String>chooseMap=new HashMap<>();
    private Context context;
    public interface OnItemClick{
       void OnClick(int postion);
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public OnItemClick onItemClick;
    /**
     * The caller's map replaces the default one, and it may be null because convert checks for
     * null before reading it. Changes the caller makes to the map show up after the rows are
     * rebound.
     */
    public JobCatrgoryAdapter(List<ChooseJobEntity.ListBean.CatrgoryBean>items,Context context,HashMap<String,String>chooseMap){
        super(R.layout.recyclerview_choosejob_item,items);
        this.context=context;
        this.chooseMap=chooseMap;
    }
    @Override
    protected void convert(BaseViewHolder helper, ChooseJobEntity.ListBean.CatrgoryBean item) {
        ImageView imageView=helper.getView(R.id.ivchoose);
        // The icon is hidden before each bind, so a reused row whose item has no matching case
        // keeps no icon from an earlier item.
        helper.setVisible(R.id.ivchoose,false);
        // A leaf gets the check mark only when its id is a key in the map. For example, a map that
        // holds the key "12" marks the leaf with id "12". This assumes getSon() never returns
        // null.
        if(item.getSon().size()==0){                               //没有子分类
            if(chooseMap!=null&&chooseMap.containsKey(item.getId())){
                imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.gouxuan));
                helper.setVisible(R.id.ivchoose,true);
            }
        }
       if (item.getSon().size()>0){           //有子分类
           imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.arrow_right));
           helper.setVisible(R.id.ivchoose,true);
       }
        helper.setText(R.id.jobname,item.getTitle());
        // The listener field is read when the click happens, not when the row is bound, so a
        // listener set after binding still gets the click.
        helper.getConvertView().setOnClickListener(v -> {
            if(onItemClick!=null){
                onItemClick.OnClick(helper.getAdapterPosition());
            }
        });
    }
}
