/*
 * Builds one list row per day of circle history records, each row a vertical container holding one
 * inflated sub-view per record of that day. getView takes the day's records from list and walks
 * them, storing each in the shared fields dataBeanList and bean, and picks a creat* method by
 * share model and image count. That method inflates its layout, fills it from dataBeanList at
 * index i and the day's date fields at postion, and wires a click that opens the detail screen
 * with the record's circle id. It then appends the view to the holder's container.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.activity.ActivityDorviFenDetail;
import com.base.BaseAdapter;
import com.entity.DorviFenHistoryEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.obvaren.bralelor.R;

/**
 * @Description:职友圈记录Adapter
 */

public class DorviFenHistoryAdapter extends BaseAdapter {
    private LayoutInflater mInfater;
    private HashMap<Integer, List<String>> map = new HashMap<>();
    private List<DorviFenHistoryEntity.ListBean.CircleBean> list;
    /**
     * Records of the day currently being built; getView replaces it for each position, and every
     * creat* method indexes it with i, so those methods only give the right record inside
     * getView's loop.
     */
    private List<DorviFenHistoryEntity.ListBean.CircleBean.DataBean> dataBeanList;
    /**
     * Record at the current loop index; creatImgFourItem reads its total for the count label, so
     * it must match index i when that method runs.
     */
    private DorviFenHistoryEntity.ListBean.CircleBean.DataBean bean;
    /**
     * Each rel* or *share field holds the views of only the most recently inflated sub-view of its
     * kind; the next call of the same creat* method overwrites it.
     */
    private TextView rel0Date, rel0Month, rel1Date, rel1Month, rel2Date, rel2Month, rel3Date, rel3Month, rel4Date, rel4Month;
    private TextView rel0Content, rel1Content, rel2Content, rel3Content, rel4Content;
    private TextView rel1Number, rel2Number, rel3Number, rel4Number, tv1share, tv2share, monthshare, dateshare;
    private ImageView rel1Img, rel2Img1, rel2Img2, rel3Img1, rel3Img2, rel3Img3, rel4Img1, rel4Img2, rel4Img3, rel4Img4;
    private ImageView imgshare;
    private List<String> ids = new ArrayList<>();
    /**
     * Collects every sub-view added during the latest getView call; getView clears it first, so it
     * never spans two positions.
     */
    private List<View> views = new ArrayList<>();

    /**
     * Hands the context to the base class, whose context field getView later inflates with, and
     * keeps a reference to the caller's list rather than a copy.
     */
    public DorviFenHistoryAdapter(Context context, List<DorviFenHistoryEntity.ListBean.CircleBean> list) {
        super.BaseAdapter(context);
        this.list = list;
        mInfater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        // One row per day entry in list; a day with several records still counts once.
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the day entry.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call, so the container lin always starts empty before the
        // loop fills it.
        ViewHolder holder = new ViewHolder();
        views.clear();
        View mView = View.inflate(context, R.layout.list_item_friendciclehistory, null);
        holder.lin = mView.findViewById(R.id.lin);
        dataBeanList = list.get(position).getData();
        // Example: a day with three records, the first with two images and the rest with none,
        // gives creatImgTwoItem(..., true) and then creatNoImgItem twice with false; only the
        // first sub-view shows the day and month, and the others hide them as INVISIBLE so their
        // space is kept.
        for (int i = 0; i < dataBeanList.size(); i++) {
            bean = dataBeanList.get(i);
            // This branch differs from the else branch only in passing true, which shows the date
            // labels on the day's first record.
            if (i == 0) {
                // A share model of news_detail or company_home wins over the image count; any
                // other model falls through to the count checks, where four or more images all go
                // to the four-image layout.
                if (bean.getShare_model().equals("news_detail") || bean.getShare_model().equals("company_home")) {//分享
                    creatShareItem(position, i, holder, true);
                } else if (bean.getImg().size() == 0) {//0张
                    creatNoImgItem(position, i, holder, true);
                } else if (bean.getImg().size() == 1) {//1张
                    creatImgOneItem(position, i, holder, true);
                } else if (bean.getImg().size() == 2) {//2张
                    creatImgTwoItem(position, i, holder, true);
                } else if (bean.getImg().size() == 3) {//3张
                    creatImgThreeItem(position, i, holder, true);
                } else if (bean.getImg().size() >= 4) {//4张
                    creatImgFourItem(position, i, holder, true);
                }
            } else {
                if (bean.getShare_model().equals("news_detail") || bean.getShare_model().equals("company_home")) {//分享
                    creatShareItem(position, i, holder, false);
                } else if (bean.getImg().size() == 0) {//0张
                    creatNoImgItem(position, i, holder, false);
                } else if (bean.getImg().size() == 1) {//1张
                    creatImgOneItem(position, i, holder, false);
                } else if (bean.getImg().size() == 2) {//2张
                    creatImgTwoItem(position, i, holder, false);
                } else if (bean.getImg().size() == 3) {//3张
                    creatImgThreeItem(position, i, holder, false);
                } else if (bean.getImg().size() >= 4) {//4张
                    creatImgFourItem(position, i, holder, false);
                }
            }
        }
        return mView;
    }

    /**
     * Captures id when the view is wired; a click packs it under the key id into a Bundle and
     * starts ActivityDorviFenDetail through the base class's StartActivity.
     */
    private void setOnClick(View view, final String id) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                StartActivity(ActivityDorviFenDetail.class, bundle);
            }
        });
    }

    //0张
    private void creatNoImgItem(int postion, int i, ViewHolder holder, Boolean visible) {
        // Inflated without a parent so the view can be appended to the row's container afterwards.
        View mView = mInfater.inflate(R.layout.item_friendhistory_imgno, null);
        rel0Date = mView.findViewById(R.id.date);
        rel0Month = mView.findViewById(R.id.month);
        rel0Content = mView.findViewById(R.id.content);
        // visible is true only for the day's first record; the else branch leaves the label text
        // unset and hides it while keeping its space.
        if (visible) {
            rel0Date.setVisibility(View.VISIBLE);
            rel0Month.setVisibility(View.VISIBLE);
            rel0Date.setText(list.get(postion).getDay());
            rel0Month.setText(list.get(postion).getMonth());
        } else {
            rel0Date.setVisibility(View.INVISIBLE);
            rel0Month.setVisibility(View.INVISIBLE);
        }
        // Content and click id come from dataBeanList at i, which getView has set to the current
        // day's records.
        rel0Content.setText(dataBeanList.get(i).getContent());
        views.add(mView);
        setOnClick(mView, dataBeanList.get(i).getCircle_id());
        holder.lin.addView(mView);//不要别丢在了上面
    }

    //1张
    private void creatImgOneItem(int postion, int i, ViewHolder holder, Boolean visible) {
        View mView = mInfater.inflate(R.layout.item_friendhistory_imgone, null);
        rel1Date = mView.findViewById(R.id.date);
        rel1Month = mView.findViewById(R.id.month);
        rel1Content = mView.findViewById(R.id.content);
        rel1Number = mView.findViewById(R.id.number);
        rel1Img = mView.findViewById(R.id.iv);
        if (visible) {
            rel1Date.setVisibility(View.VISIBLE);
            rel1Month.setVisibility(View.VISIBLE);
            rel1Date.setText(list.get(postion).getDay());
            rel1Month.setText(list.get(postion).getMonth());
        } else {
            rel1Date.setVisibility(View.INVISIBLE);
            rel1Month.setVisibility(View.INVISIBLE);
        }
        // Only the first image URL is used, and the label is fixed because getView calls this
        // method only for exactly one image.
        LoadImage(rel1Img, dataBeanList.get(i).getImg().get(0));
        rel1Content.setText(dataBeanList.get(i).getContent());
        rel1Number.setText("共1张");
        views.add(mView);
        setOnClick(mView, dataBeanList.get(i).getCircle_id());
        holder.lin.addView(mView);//不要别丢在了上面
    }

    //2张
    private void creatImgTwoItem(int postion, int i, ViewHolder holder, Boolean visible) {
        View mView = mInfater.inflate(R.layout.item_friendhistory_imgtwo, null);
        rel2Date = mView.findViewById(R.id.date);
        rel2Month = mView.findViewById(R.id.month);
        rel2Content = mView.findViewById(R.id.content);
        rel2Number = mView.findViewById(R.id.number);
        rel2Img1 = mView.findViewById(R.id.rel_two_img1);
        rel2Img2 = mView.findViewById(R.id.rel_two_img2);
        if (visible) {
            rel2Date.setVisibility(View.VISIBLE);
            rel2Month.setVisibility(View.VISIBLE);
            rel2Date.setText(list.get(postion).getDay());
            rel2Month.setText(list.get(postion).getMonth());
        } else {
            rel2Date.setVisibility(View.INVISIBLE);
            rel2Month.setVisibility(View.INVISIBLE);
        }
        // Reads indexes 0 and 1, which exist because getView calls this method only for exactly
        // two images.
        LoadImage(rel2Img1, dataBeanList.get(i).getImg().get(0));
        LoadImage(rel2Img2, dataBeanList.get(i).getImg().get(1));

        rel2Content.setText(dataBeanList.get(i).getContent());
        rel2Number.setText("共2张");
        views.add(mView);
        setOnClick(mView, dataBeanList.get(i).getCircle_id());
        holder.lin.addView(mView);//不要别丢在了上面
    }

    //3张
    private void creatImgThreeItem(int postion, int i, ViewHolder holder, Boolean visible) {
        View mView = mInfater.inflate(R.layout.item_friendhistory_imgthree, null);
        rel3Date = mView.findViewById(R.id.date);
        rel3Month = mView.findViewById(R.id.month);
        rel3Content = mView.findViewById(R.id.content);
        rel3Number = mView.findViewById(R.id.number);
        rel3Img1 = mView.findViewById(R.id.rel_three_img1);
        rel3Img2 = mView.findViewById(R.id.rel_three_img2);
        rel3Img3 = mView.findViewById(R.id.rel_three_img3);
        if (visible) {
            rel3Date.setVisibility(View.VISIBLE);
            rel3Month.setVisibility(View.VISIBLE);
            rel3Date.setText(list.get(postion).getDay());
            rel3Month.setText(list.get(postion).getMonth());
        } else {
            rel3Date.setVisibility(View.INVISIBLE);
            rel3Month.setVisibility(View.INVISIBLE);
        }
        // Reads indexes 0 to 2, which exist because getView calls this method only for exactly
        // three images.
        LoadImage(rel3Img1, dataBeanList.get(i).getImg().get(0));
        LoadImage(rel3Img2, dataBeanList.get(i).getImg().get(1));
        LoadImage(rel3Img3, dataBeanList.get(i).getImg().get(2));

        rel3Content.setText(dataBeanList.get(i).getContent());
        rel3Number.setText("共3张");
        views.add(mView);
        setOnClick(mView, dataBeanList.get(i).getCircle_id());
        holder.lin.addView(mView);//不要别丢在了上面
    }

    //4张
    private void creatImgFourItem(int postion, int i, ViewHolder holder, Boolean visible) {
        View mView = mInfater.inflate(R.layout.item_friendhistory_imgfour, null);
        rel4Date = mView.findViewById(R.id.date);
        rel4Month = mView.findViewById(R.id.month);
        rel4Content = mView.findViewById(R.id.content);
        rel4Number = mView.findViewById(R.id.number);
        rel4Img1 = mView.findViewById(R.id.rel_four_img1);
        rel4Img2 = mView.findViewById(R.id.rel_four_img2);
        rel4Img3 = mView.findViewById(R.id.rel_four_img3);
        rel4Img4 = mView.findViewById(R.id.rel_four_img4);
        if (visible) {
            rel4Date.setVisibility(View.VISIBLE);
            rel4Month.setVisibility(View.VISIBLE);
            rel4Date.setText(list.get(postion).getDay());
            rel4Month.setText(list.get(postion).getMonth());
        } else {
            rel4Date.setVisibility(View.INVISIBLE);
            rel4Month.setVisibility(View.INVISIBLE);
        }
        // Shows only the first four URLs; getView routes any count of four or more here, so
        // indexes 0 to 3 always exist.
        LoadImage(rel4Img1, dataBeanList.get(i).getImg().get(0));
        LoadImage(rel4Img2, dataBeanList.get(i).getImg().get(1));
        LoadImage(rel4Img3, dataBeanList.get(i).getImg().get(2));
        LoadImage(rel4Img4, dataBeanList.get(i).getImg().get(3));

        rel4Content.setText(dataBeanList.get(i).getContent());
        // The label uses the record's total rather than the URL count, read from the shared field
        // bean, which getView set to this same record; for example a total of 9 with four URLs
        // shown reads 共9张.
        rel4Number.setText("共" + bean.getTotal() + "张");
        views.add(mView);
        setOnClick(mView, dataBeanList.get(i).getCircle_id());
        holder.lin.addView(mView);//不要别丢在了上面
    }

    //分享
    private void creatShareItem(int postion, int i, ViewHolder holder, Boolean visible) {
        View mView = mInfater.inflate(R.layout.item_friendhistory_share, null);
        tv1share = mView.findViewById(R.id.tv1share);
        tv2share = mView.findViewById(R.id.tv2share);
        imgshare = mView.findViewById(R.id.imgshare);
        dateshare = mView.findViewById(R.id.date);
        monthshare = mView.findViewById(R.id.month);

        if (visible) {
            dateshare.setVisibility(View.VISIBLE);
            monthshare.setVisibility(View.VISIBLE);
            dateshare.setText(list.get(postion).getDay());
            monthshare.setText(list.get(postion).getMonth());
        } else {
            dateshare.setVisibility(View.INVISIBLE);
            monthshare.setVisibility(View.INVISIBLE);
        }
        // The share image is loaded only when its URL string is non-empty; otherwise imgshare
        // keeps whatever the layout gives it.
        if (!dataBeanList.get(i).getShare_image().equals("")) {
            LoadImage(imgshare, dataBeanList.get(i).getShare_image());
        }
        // tv1share carries the record's own text and tv2share the title of the shared item.
        tv1share.setText(dataBeanList.get(i).getContent());
        tv2share.setText(dataBeanList.get(i).getShare_title());
        views.add(mView);
        setOnClick(mView, dataBeanList.get(i).getCircle_id());
        holder.lin.addView(mView);//不要别丢在了上面
    }

    /**
     * Built anew per getView call and not stored on the view, so it only carries lin to the creat*
     * methods during that call.
     */
    class ViewHolder {
        private LinearLayout lin;
    }
}
