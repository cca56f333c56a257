/*
 * Shows each AMap PoiItem as a row with its title and snippet text; refreshData swaps in a new
 * list through the base adapter's setNewData.
 */
package com.adapter;

import android.content.Context;

import com.amap.api.services.core.PoiItem;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;

import java.util.List;

import org.obvaren.bralelor.R;

public class AroundAdapter extends BaseQuickAdapter<PoiItem> {

    private Context mContext;
    private List<PoiItem> mDatas;//传入的数据，也可以传入Bean类型的数据
    private int mLayoutId;//布局的id

    public AroundAdapter(Context context, int layoutId, List<PoiItem> data) {
        // This base constructor takes the layout id as an argument rather than a fixed resource.
        super(context, layoutId, data);
        this.mContext = context;
        this.mDatas = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, PoiItem item, int position) {
        holder.setText(R.id.locationpois_name, item.getTitle());
        holder.setText(R.id.locationpois_address, item.getSnippet());
    }

    /**
     * Hands the new list to the base adapter, which redraws it.
     */
    public void refreshData(List<PoiItem> data) {
        // Keeps mDatas pointing at the same list the base adapter now shows.
        this.mDatas = data;
        setNewData(data);
    }

}
