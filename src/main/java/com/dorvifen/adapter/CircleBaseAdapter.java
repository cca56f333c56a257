package com.dorvifen.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dorvifen.mvp.presenter.DynamicPresenterImpl;
import com.dorvifen.viewholder.BaseItemView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A list adapter whose rows are drawn by item classes chosen by each item's type code. Each row
 * view gets its own item object, kept as the view's tag and reused with the view.
 */
public abstract class CircleBaseAdapter<T> extends BaseAdapter {

    protected Activity context;
    protected List<T> datas;
    private DynamicPresenterImpl presenter;
    /** The registered type codes, in the order first added; a code's index is its view type. */
    private List<Integer> types;
    private List<Class<? extends BaseItemView>> itemClasses;

    public CircleBaseAdapter(Activity context, Builder<T> builder) {
        this.context = context;
        this.datas = builder.datas;
        this.presenter = builder.presenter;
        this.types = new ArrayList<>(builder.items.keySet());
        this.itemClasses = new ArrayList<>(builder.items.values());
    }

    /** The type code of an item, as registered with Builder.addType. */
    protected abstract int getDynamicType(T data);

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return types.size();
    }

    @Override
    public int getItemViewType(int position) {
        return types.indexOf(getDynamicType(datas.get(position)));
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T data = datas.get(position);
        BaseItemView<T> item;
        if (convertView == null) {
            item = createItem(getItemViewType(position));
            convertView = LayoutInflater.from(context).inflate(item.getViewRes(), parent, false);
            convertView.setTag(item);
        } else {
            item = (BaseItemView<T>) convertView.getTag();
        }
        item.onBindData(position, convertView, data, getDynamicType(data));
        return convertView;
    }

    @SuppressWarnings("unchecked")
    private BaseItemView<T> createItem(int viewType) {
        try {
            BaseItemView<T> item = itemClasses.get(viewType).newInstance();
            item.setActivityContext(context);
            item.setPresenter(presenter);
            return item;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("item class needs a public no-argument constructor", e);
        }
    }

    /**
     * Collects the items, the presenter (optional) and the item class of each type code; adding a
     * code again replaces its class.
     */
    public static class Builder<T> {
        private List<T> datas;
        private DynamicPresenterImpl presenter;
        private Map<Integer, Class<? extends BaseItemView>> items = new LinkedHashMap<>();

        public Builder(List<T> datas) {
            this.datas = datas;
        }

        public Builder<T> setPresenter(DynamicPresenterImpl presenter) {
            this.presenter = presenter;
            return this;
        }

        public Builder<T> addType(int type, Class<? extends BaseItemView> itemClass) {
            items.put(type, itemClass);
            return this;
        }

        public Builder<T> build() {
            return this;
        }
    }
}
