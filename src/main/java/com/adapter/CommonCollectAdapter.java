/*
 * Shows a user's favourites in a RecyclerView whose rows can be swiped sideways to reveal a delete
 * button. An ItemSlideHelper is added when the adapter is attached, and the helper queries the
 * Callback methods here for the swipe range and for the row under a touch. How a row is laid out
 * depends on favorite_category (1, 2, 3 or 5). Checkbox state has two layers: select forces all
 * rows ticked or unticked, and value 2 falls back to the positions stored in selected. Ticking a
 * box also records its collect_id in the static mDataId. The delete button posts the collect_id to
 * the server and removes the row locally at once; the reply only produces a toast.
 */
package com.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.MyApplication;
import com.common.CommonUntil;
import com.common.ImageLoad;
import com.common.ItemSlideHelper;
import com.common.UserUntil;
import com.entity.CollectEntity;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;

/**
 * 收藏的适配器
 * 左滑删除
 */

public class CommonCollectAdapter extends RecyclerView.Adapter<CommonCollectAdapter.MyViewHolder> implements ItemSlideHelper.Callback, View.OnClickListener {
    private boolean flag = false;//CheckBox是否可见，默认不可见  编辑 完成
    /**
     * Holds list positions, not collect ids, and onBindViewHolder reads it only while select is 2.
     */
    private LinkedList<Integer> selected = new LinkedList<Integer>();//用来记录被选中的项
    private List<CollectEntity.ListBean.CollectBean> mList;//收藏
    private int select = 2;//1：全部选中、0：全部不选、2：按单项记录的选中状态
    private Toast toast = null;//吐司
    private RecyclerView mRecyclerView;
    private int favorite_category;
    private Context context;
    private LayoutInflater mLayoutInflater;
    /**
     * Being static, ids ticked in one adapter instance are visible to every other instance and
     * outlive it. selectOfAddAll and selectOfRemoveAll do not touch this list.
     */
    public static List<String> mDataId = new ArrayList<>(); //收藏ID

    /**
     * Only stores the mode; rows show the new state after they are rebound.
     */
    public void setSelect(int select) {//用来控制全选和全不选
        this.select = select;
    }

    public CommonCollectAdapter(List<CollectEntity.ListBean.CollectBean> list, Context context, int favorite_category) {
        mList = list;
        this.context = context;
        this.favorite_category = favorite_category;
        mLayoutInflater = LayoutInflater.from(context);
    }


    //       全选
    public void selectOfAddAll() {
        // Records every position from 0 to mList.size() - 1; for example, four rows give [0, 1, 2,
        // 3]. No collect ids are added to mDataId here.
        selected.clear();
        for (int i = 0; i < mList.size(); i++) {
            selected.add(i);
        }
    }

    //         取消全选
    public void selectOfRemoveAll() {
        // Clears only the stored positions; select and mDataId keep their values.
        selected.clear();
    }


    //自定义监听接口
    private OnItemClickLitener mOnItemClickLitener;

    //定义接口
    public interface OnItemClickLitener {
        /**
         * The position passed to both methods is read from the holder at the moment of the click,
         * not the one captured at bind time.
         */
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);//长按事件
    }

    //为外部提供方法，用来设置监听器
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(mLayoutInflater.inflate(R.layout.recyclerview_common_collect_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        initData(holder, mList.get(position), position);
        // Click listeners are attached only if a listener was set before this row was bound.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition gives the row's current position, so the value stays
                    // correct after rows above it were removed.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemLongClick(holder.itemView, pos);
                    // Returning false leaves the long press unconsumed, so the normal click can
                    // still fire when the finger is lifted.
                    return false;
                }
            });
        }


    }

    /**
     * Fills one row from its favourite according to favorite_category, then applies image
     * visibility, checkbox visibility and checked state, and wires the checkbox and delete button.
     */
    private void initData(final MyViewHolder viewHolder, CollectEntity.ListBean.CollectBean data, final int position) {
        viewHolder.tvTitle.setText(data.getTitle());//标题
        viewHolder.tvShortTitle.setText(data.getShort_title());//小标题
        if (favorite_category == 1) {//按收藏类型显示
            viewHolder.ivComment.setVisibility(View.VISIBLE);
            viewHolder.tvComment.setText(data.getComment_count());//评论总数
            viewHolder.tvTime.setText(data.getCtime());//时间
        } else if (favorite_category == 2) {
            viewHolder.llNews.setVisibility(View.GONE);
            viewHolder.llCollectPrice.setVisibility(View.VISIBLE);
            String price = data.getPrice();   //价格 不一定是两个
            // Only the first two comma-separated parts are shown, each split into whole and
            // decimal parts. For example, "12.50,30" shows "12" and ".50" in the first pair and
            // "30" in the second, with tvPrice4 hidden. A third part would be ignored.
            if (price.contains(",")) {
                viewHolder.llPrice.setVisibility(View.VISIBLE);
                String[] str = price.split(",");
                String price1 = str[0];
                String price2 = str[1];
                // A part containing a dot is cut at the first dot: the integer part goes to one
                // view and the dot plus the following digits to the next view.
                if (price1.contains(".")) {
                    String[] priceOne = price1.split("\\.");
                    viewHolder.tvPrice1.setText(priceOne[0]);
                    viewHolder.tvPrice2.setVisibility(View.VISIBLE);
                    viewHolder.tvPrice2.setText("." + priceOne[1]);
                } else {
                    viewHolder.tvPrice2.setVisibility(View.GONE);
                    viewHolder.tvPrice1.setText(price1);
                }
                if (price2.contains(".")) {
                    String[] priceTwo = price2.split("\\.");
                    viewHolder.tvPrice3.setText(priceTwo[0]);
                    viewHolder.tvPrice4.setVisibility(View.VISIBLE);
                    viewHolder.tvPrice4.setText("." + priceTwo[1]);
                } else {
                    viewHolder.tvPrice4.setVisibility(View.GONE);
                    viewHolder.tvPrice3.setText(price2);
                }
            } else {
                // A single price hides the second price group and uses only tvPrice1 and tvPrice2.
                viewHolder.llPrice.setVisibility(View.GONE);
                if (price.contains(".")) {
                    String[] priceOne = price.split("\\.");
                    viewHolder.tvPrice1.setText(priceOne[0]);
                    viewHolder.tvPrice2.setVisibility(View.VISIBLE);
                    viewHolder.tvPrice2.setText("." + priceOne[1]);
                } else {
                    viewHolder.tvPrice2.setVisibility(View.GONE);
                    viewHolder.tvPrice1.setText(price);
                }
            }

        } else if (favorite_category == 5) {
            viewHolder.tvShortTitle.setVisibility(View.GONE);
            viewHolder.tvComment.setText(data.getShort_title());
        } else if (favorite_category == 3) {
            viewHolder.tvShortTitle.setVisibility(View.GONE);
            viewHolder.tvComment.setText(data.getShort_title());
            viewHolder.ivComment.setVisibility(View.VISIBLE);
        }

        if (CommonUntil.isEmpty(data.getImg())) {//没有图片
            viewHolder.ivCollectImg.setVisibility(View.GONE);
        } else {
            viewHolder.ivCollectImg.setVisibility(View.VISIBLE);
            LoadImage(viewHolder.ivCollectImg, data.getImg());
            viewHolder.ivCollectImg.setScaleType(ImageView.ScaleType.FIT_XY); //设置图片显示方式（拉伸填满整个控件）
        }
        if (flag) {//编辑状态显示复选框
            viewHolder.rlCbx.setVisibility(View.VISIBLE);
        } else {
            viewHolder.rlCbx.setVisibility(View.GONE);
        }
        if (select == 1) {   //如果点击了批量全选删除
            viewHolder.cbx.setChecked(true);
        } else if (select == 0) {//如果点击了批量取消全选删除
            viewHolder.cbx.setChecked(false);
        } else {
            if (selected.contains(position)) {//没有点击批量全选删除 / 或者取消全选删除
                viewHolder.cbx.setChecked(true);
            } else {
                viewHolder.cbx.setChecked(false);
            }
        }
//添加tag标记位置
        viewHolder.cbx.setTag(position);
        // All checkbox taps go to this adapter's onClick(View), which reads the row position from
        // the tag set just above.
        viewHolder.cbx.setOnClickListener(this);
        //删除当前Item的方法
        viewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // position is the value captured at bind time. The notifyDataSetChanged call below
                // rebinds every row, so each delete listener then captures its row's new position.
                // The server request is started before the local removal and is not waited for.
                String cIds = mList.get(position).getCollect_id();
                deleteDataId(cIds);
                mList.remove(position);
                notifyItemRemoved(position);//刷新被删除的地方
                notifyDataSetChanged(); //刷新数据，不然数据会乱
            }
        });

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Stored so that getChildViewHolder and findTargetView can answer the swipe helper's
        // queries.
        mRecyclerView = recyclerView;
        //设置为可滑动删除的Item
        mRecyclerView.addOnItemTouchListener(new ItemSlideHelper(context, this));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up every view of a row once, when the holder is created, so binding only sets values
     * and visibility.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        CheckBox cbx;
        ImageView ivCollectImg;
        RelativeLayout rlCbx;
        TextView tvTitle, tvShortTitle, tvDelete;  //标题，小标题
        LinearLayout llLayout;
        LinearLayout llNews;
        TextView tvTime;
        TextView tvComment;
        ImageView ivComment;
        //      价格类型
        LinearLayout llCollectPrice;
        LinearLayout llPrice;
        TextView tvPrice1, tvPrice2, tvPrice3, tvPrice4, tvPrice;


        MyViewHolder(View view) {
            super(view);
            rlCbx = (RelativeLayout) view.findViewById(R.id.rl_cbx);
            cbx = (CheckBox) view.findViewById(R.id.cbx);
            ivCollectImg = (ImageView) view.findViewById(R.id.iv_collect_img);//item图片
            tvTitle = (TextView) view.findViewById(R.id.tv_title);  //标题
            tvShortTitle = (TextView) view.findViewById(R.id.tv_short_title);
            //侧滑删除布局
            llLayout = (LinearLayout) view.findViewById(R.id.ll_layout);
            tvDelete = (TextView) view.findViewById(R.id.tv_delete);//删除的id
            //新闻类型
            llNews = (LinearLayout) view.findViewById(R.id.ll_news);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvComment = (TextView) view.findViewById(R.id.tv_comment);
            ivComment = (ImageView) view.findViewById(R.id.iv_commment);
            //        收藏的价格类型
            llCollectPrice = (LinearLayout) view.findViewById(R.id.ll_collect_price);
            llPrice = (LinearLayout) view.findViewById(R.id.llPrice);
            tvPrice4 = (TextView) view.findViewById(R.id.tvPrice4);
            tvPrice3 = (TextView) view.findViewById(R.id.tvPrice3);
            tvPrice2 = (TextView) view.findViewById(R.id.tvPrice2);
            tvPrice1 = (TextView) view.findViewById(R.id.tvPrice1);
            tvPrice = (TextView) view.findViewById(R.id.tvPrice);

        }
    }

    /**
     * 控制CheckBox出现与消失的办法
     */
    public void Opearable(boolean flag) {
        // Only stores the flag; checkboxes appear or disappear when rows are next bound.
        this.flag = flag;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the checkbox id is handled; the adapter is registered solely as the checkbox
            // click listener.
            case R.id.cbx:
                // Any single tap leaves the forced all or none mode, so rows fall back to the
                // positions in selected from here on.
                if (select != 2) {
                    select = 2;
                }
                CheckBox checkBox = (CheckBox) v;
                Object index = v.getTag();
                if (index instanceof Integer) {
                    Integer postion = (Integer) index;
                    if (checkBox.isChecked()) {
                        String colletId = mList.get(postion).getCollect_id();
                        // The id is appended each time a box goes from unticked to ticked,
                        // alongside the position in selected.
                        mDataId.add(colletId);
                        selected.add(postion);
                        Log("xxgetCollect_id=" + mList.get(postion).getCollect_id());
                        Log("xxposition=" + postion);
                        Log("xxmDataId=" + mDataId);
                    } else {
                        // Removes the first equal collect_id string from the shared list.
                        mDataId.remove(mList.get(postion).getCollect_id());
                        // postion is an Integer object, so LinkedList.remove(Object) removes that
                        // value, not the element at that index. For example, [3, 5] becomes [3]
                        // when row 5 is unticked.
                        selected.remove(postion);
                        Log("xxmDataID=" + mList.get(postion).getCollect_id());
                        Log("xxposition=" + postion);
                        Log("xxmDataId=" + mDataId);
                    }
                }
                break;
        }
    }

    //删除收藏网络请求
    private void deleteDataId(final String id) {
        // The form body carries the user's token and the collect id being deleted.
        FormEncodingBuilder formEncodingBuilder = new FormEncodingBuilder();
        formEncodingBuilder.add("token", UserUntil.getToken(context));
        formEncodingBuilder.add("id", id);
        // A new OkHttpClient is built for every delete request.
        OkHttpClient okHttpClient = new OkHttpClient();
        Log("xxid " + id);
        Request request = new Request.Builder().url("https://api.example/apps/member/collectDel").post(formEncodingBuilder.build()).build();
        Call call = okHttpClient.newCall(request);
        // enqueue runs the request on a background thread and calls back there, which is why the
        // toasts below are posted to the main looper. onFailure only logs, so a failed delete
        // shows no message while the row has already been removed locally.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Log("failure:" + request);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // The body can be read only once, so it is kept as a string before parsing.
                String string = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    // Only a code of "40000" is treated as success. The hint is toasted in both
                    // cases, on the main thread.
                    if (jsonObject.getString("code").equals("40000")) {
                        final String hint = jsonObject.getString("hint");
                        new Handler(Looper.getMainLooper()).post(() -> Toast(hint));
                        Log("删除成功！");
                    } else {
                        // optString returns a default when hint is absent. By contrast, getString
                        // on the success branch throws JSONException, which ends up in the catch
                        // below without a toast.
                        final String hint = jsonObject.optString("hint");
                        new Handler(Looper.getMainLooper()).post(() -> Toast(hint));
                    }

                } catch (JSONException e) {
                    // Malformed JSON or a missing code is only printed; the user sees nothing.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getHorizontalRange(RecyclerView.ViewHolder holder) {
        // The swipe range is the declared width of the second child of a two-child LinearLayout
        // row. For example, a delete panel declared 200 px wide lets the row slide 200 px. Any
        // other layout returns 0.
        if (holder.itemView instanceof LinearLayout) {//如果容器是线性布局
            ViewGroup group = (ViewGroup) holder.itemView;
            if (group.getChildCount() == 2) {//如果子布局是两个
                return group.getChildAt(1).getLayoutParams().width;//即第二个布局的宽度就是侧滑出来的宽度
            }
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder getChildViewHolder(View childView) {
        // Relies on onAttachedToRecyclerView having stored mRecyclerView before the swipe helper
        // first calls this method.
        return mRecyclerView.getChildViewHolder(childView);
    }

    @Override
    public View findTargetView(float x, float y) {
        // Gives the swipe helper the row under the touch point, or null when no row is there.
        return mRecyclerView.findChildViewUnder(x, y);
    }

    protected void LoadImage(ImageView imageView, String image) {
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, image);
    }

    protected void LoadImage(ImageView imageView, String image, int width, int height) {
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, image, width, height);
    }

    /**
     * One Toast object is reused across calls, with a fresh inflated view set each time. It is
     * built on the application context and shown centred for a short duration.
     */
    protected void Toast(String msg) {
        View view = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_toast);
        tv.setText(msg);
        if (toast == null) {
            toast = new Toast(context.getApplicationContext());
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(view);
        } else {
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(view);
        }
        toast.show();
    }

    protected void Log(Object obj) {
        // Nothing is logged unless MyApplication.isLog is set. Concatenating with "" turns a null
        // argument into the text null.
        if (MyApplication.isLog) {
            Log.e("LOG", obj + "");
        }
    }

    protected void Log(String tag, Object obj) {
        if (MyApplication.isLog) {
            Log.e(tag, obj + "");
        }
    }

}
