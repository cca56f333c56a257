/*
 * Binds the member page's "more" list rows: a title in the light text colour and an icon, loaded
 * when a URL is present.
 */
package com.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.MyApplication;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.MemberEntity;

import java.util.List;

import org.obvaren.bralelor.R;

public class MemberMoreAdapter extends BaseQuickAdapter<MemberEntity.ListBean.SectionBean.SectionItemsBean> {

    private Context context;

    public MemberMoreAdapter(Context context, List<MemberEntity.ListBean.SectionBean.SectionItemsBean> datas) {
        super(context, R.layout.listview_my_item2, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberEntity.ListBean.SectionBean.SectionItemsBean item, int position) {
        helper.setText(R.id.item_title,item.getTitle()).setTextColor(R.id.item_title, context.getResources().getColor(R.color.app_text_light));
        ImageView iv = (ImageView) helper.getView(R.id.item_icon);
        if (!TextUtils.isEmpty(item.getIcon())) {
            MyApplication.okHttpManage.LoadImage(iv, item.getIcon());
        }

        // Two href codes replace the title after it has been set: test0 shows 商家后台 (merchant back
        // office) and test1 shows 发布产品 (publish product). Other hrefs keep the item's own title.
        // getHref() must be non-null.
        if(item.getHref().equals("test0")){
            helper.setText(R.id.item_title,"商家后台").setTextColor(R.id.item_title, context.getResources().getColor(R.color.app_text_light));
        }
        if(item.getHref().equals("test1")){
            helper.setText(R.id.item_title,"发布产品").setTextColor(R.id.item_title, context.getResources().getColor(R.color.app_text_light));
        }
    }
}
