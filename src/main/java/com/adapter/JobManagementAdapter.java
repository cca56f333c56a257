/*
 * Binds a company's own job postings, with a title, counts, a refresh time and buttons to preview,
 * refresh, delete, pause or resume, and edit. Preview and edit start activities directly with the
 * recruitment id. Refresh, delete and pause or resume are handed to the host through OnItemClick
 * along with the row position, so the host does the request and updates the list. If no listener
 * is set, those three buttons do nothing.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.MyApplication;
import com.activity.ActivityPositionInformation;
import com.activity.ActivityPostRecruitment;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.JobManagementEntity;

import java.util.List;

import org.obvaren.bralelor.R;

public class JobManagementAdapter extends BaseQuickAdapter<JobManagementEntity.ListBean.RecruitListBean> {
    Context context;
    /**
     * The listener stays null until setOnItemClick is called, and every use of it is null-checked.
     */
    OnItemClick onItemClick;
    public JobManagementAdapter(List<JobManagementEntity.ListBean.RecruitListBean> items, Context context1) {
        super(R.layout.recyclerview_jobmanagement_item, items);
        context=context1;
    }
    public interface OnItemClick{
        /**
         * Each callback gets the recruitment id and the row position, so the host can update that
         * row after its request.
         */
        void refreshRecruit(String id,int position);
        void deleteOneRecruit(String id,int position);
        void stopRecruit(String id,String state,String value,int position);
    }
    @Override
    protected void convert(BaseViewHolder helper, JobManagementEntity.ListBean.RecruitListBean item) {
        // The title id comes from com.cjj.R, not from the app's own R class. The title joins the
        // category and city, as in "Cook(Beijing)".
        helper.setText(com.cjj.R.id.title, item.getJob_category_name()+"("+item.getCity_name()+")");
        helper.setText(R.id.tv1,"应聘数："+item.getApply_num());
        helper.setText(R.id.tv2,"刷新："+item.getAddtime().toString());
        helper.setText(R.id.tv3,"点击数："+item.getClick());
        // A state of "1" is treated as recruiting, so the button offers to pause. Any other state
        // value shows the option to start recruiting.
        if (item.getState().equals("1")){
            helper.setText(R.id.btn3,"暂停招聘");
        }else {
            helper.setText(R.id.btn3,"开启招聘");
        }
        helper.setOnClickListener(R.id.btn1,new View.OnClickListener() {   //预览
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putString("id",item.getRecruit_id());
                // isVis is passed as false for this preview screen.
                bundle.putBoolean("isVis",false);
                MyApplication.okHttpManage.StartActivity(context, ActivityPositionInformation.class,bundle);
            }
        });
        helper.setOnClickListener(R.id.btn2,new View.OnClickListener() {  //刷新
            @Override
            public void onClick(View v) {
                if(onItemClick!=null){
                    // getPosition is read when the click happens, so the position is current even
                    // if the row has moved since it was bound.
                    onItemClick.refreshRecruit(item.getRecruit_id(),helper.getPosition());
                }
            }
        });
        helper.setOnClickListener(R.id.btnDelete,new View.OnClickListener() {//删除
            @Override
            public void onClick(View v) {
                if(onItemClick!=null){
                    onItemClick.deleteOneRecruit(item.getRecruit_id(),helper.getPosition());
                }
            }
        });
        helper.setOnClickListener(R.id.btn3, new View.OnClickListener() {  //暂停/开启招聘
            @Override
            public void onClick(View v) {
                if(onItemClick!=null){
                    TextView textView=helper.getView(R.id.btn3);
                    String state;
                    // The target state is the opposite of the current one: "1" sends "2", and any
                    // other value sends "1". The button's current label is passed along as well.
                    // For a recruiting row, the call is stopRecruit(id, "2", "暂停招聘", pos).
                    if (item.getState().equals("1")){
                        state="2";
                    }else {
                        state="1";
                    }
                    onItemClick.stopRecruit(item.getRecruit_id(),state,textView.getText().toString(),helper.getPosition());
                }
            }
        });
        helper.setOnClickListener(R.id.btnEdit, new View.OnClickListener() {//编辑
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putString("id",item.getRecruit_id());
                // Editing opens ActivityPostRecruitment with the same id key that preview uses.
                MyApplication.okHttpManage.StartActivity(context, ActivityPostRecruitment.class,bundle);
            }
        });

    }
    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
}
