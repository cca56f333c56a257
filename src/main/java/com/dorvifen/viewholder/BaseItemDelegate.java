/*
 * Shared base for moment list items: onBindData looks up the common views, fills the header, share
 * text, counters and praise/collect icons from a MomentsInfo.ListBean, then hands off to the
 * subclass's bindData. The bound item and position are kept in fields, so every click handler acts
 * on whatever was bound last. Praise and collect clicks go through the presenter, avatar, company
 * name and text clicks open activities, and the phone click either prompts for identity
 * verification or offers to call one of the item's numbers. The Activity context, given by
 * constructor or setActivityContext, is used for binding, activity launches and dialogs, so it
 * must be set before onBindData.
 */
package com.dorvifen.viewholder;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.activity.ActivityAsToBuyDetail;
import com.activity.ActivityCompany;
import com.activity.ActivityImageSingleShow;
import com.activity.ActivityProductDetail;
import com.activity.ActivityUpdateInfo;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.entity.MomentsInfo;
import com.dorvifen.mvp.presenter.DynamicPresenterImpl;
import com.dorvifen.utils.UIHelper;
import com.dorvifen.widget.ClickShowMoreLayout;
import com.dorvifen.widget.SuperImageView;
import com.huisou.alertview.AlertView;
import com.huisou.alertview.OnItemClickListener;

import org.obvaren.bralelor.R;

public abstract class BaseItemDelegate implements BaseItemView<MomentsInfo.ListBean>, View.OnClickListener, View.OnLongClickListener, OnItemClickListener {

    protected Activity context;
    protected TextView nick;
    protected TextView createTime;
    protected TextView companyname, commentnum, praisenum, collectnum;
    protected SuperImageView avatar;
    protected View line;
    protected ImageView praise, comment, collect, phone,commentImage;
    protected RelativeLayout contentLayout;
    protected ClickShowMoreLayout textField;

    /**
     * Item from the latest onBindData; click handlers and the phone dialogs read from it.
     */
    private MomentsInfo.ListBean info;
    private int curPos;
    /**
     * Pixel value of 8dp, computed on the first bind; 0 marks it as not yet computed.
     */
    private int commentPaddintRight = 0;
    /**
     * Stays null until setPresenter is called, and while null the praise and collect clicks do
     * nothing.
     */
    private DynamicPresenterImpl mPresenter;

    /**
     * info and curPos are stored before the views are bound, and bindView must run before
     * bindShareData because the latter writes into the looked-up views; subclass bindData runs
     * last.
     */
    @Override
    public void onBindData(int curPos, View view, MomentsInfo.ListBean info, int dynamicType) {

        if (commentPaddintRight == 0) {
            commentPaddintRight = UIHelper.dipToPx(context, 8);
        }
        this.info = info;
        this.curPos = curPos;
        bindView(view);
        bindShareData(info);
        bindData(curPos, view, info, dynamicType);
    }

    private void bindShareData(MomentsInfo.ListBean info) {
        avatar.loadImageDefault(info.getLogo());
        nick.setText(info.getUsername());

        // A null company name is treated like an empty one and hides the line and name.
        try{
            if (info.getCompany_name() == null || info.getCompany_name().equals("")){
                line.setVisibility(View.GONE);
                companyname.setVisibility(View.GONE);
            }else {
                line.setVisibility(View.VISIBLE);
                companyname.setVisibility(View.VISIBLE);
                companyname.setText(info.getCompany_name());
            }
        }catch (NullPointerException e){}

        // Reset before one of the add calls below fills the field for this item.
        textField.setText("");
        // An empty share_model, news_detail and company_home use addTextNoSee; every other share
        // model uses addTextHasSee.
        if (info.getShare_model().equals("")){
            textField.addTextNoSee(info.getCname(), info.getContent(), context);
        }else {
            if (info.getShare_model().equals("news_detail")){
                textField.addTextNoSee(info.getCname(), info.getContent(), context);
            }else if (info.getShare_model().equals("company_home")){
                textField.addTextNoSee(info.getCname(), info.getContent(), context);
            }else{
                textField.addTextHasSee(info.getCname(), info.getContent(), context);
            }
        }

        // type 10: text-only dynamic
        if (info.getDynamicType() == 10){
            contentLayout.setVisibility(View.GONE);
        }else{
            contentLayout.setVisibility(View.VISIBLE);
        }

        createTime.setText(info.getCtime());
        // Counts arrive as strings: "0" hides the number but keeps its space, an empty string
        // leaves the view untouched, and other values are parsed, so "1500" shows "999+" while
        // "42" shows as is. A non-numeric string would throw from parseInt.
        if (info.getComment_count().equals("0")) {
            commentnum.setVisibility(View.INVISIBLE);
        } else if (!info.getComment_count().equals("")) {
            commentnum.setVisibility(View.VISIBLE);
            if (Integer.parseInt(info.getComment_count()) > 999) {
                commentnum.setText("999+");
            } else {
                commentnum.setText(info.getComment_count());
            }
        }

        if (info.getPraise_count().equals("0")) {
            praisenum.setVisibility(View.INVISIBLE);
        } else if (!info.getPraise_count().equals("")) {
            praisenum.setVisibility(View.VISIBLE);
            if (Integer.parseInt(info.getPraise_count()) > 999) {
                praisenum.setText("999+");
            } else {
                praisenum.setText(info.getPraise_count());
            }
        }

        // Only the codes 40007 and 40008 change the praise icon; any other code leaves the
        // previous background in place.
        if (info.getPraise_code().equals("40007")) {
            praise.setBackgroundResource(R.mipmap.praisefalse);
        } else if (info.getPraise_code().equals("40008")) {
            praise.setBackgroundResource(R.mipmap.praisetrue);
        }

        // Both recognized collect codes hide the collect count; this method never makes it
        // visible.
        if (info.getCollect_code().equals("40005")) {
            collect.setBackgroundResource(R.mipmap.collectfalse);
            collectnum.setVisibility(View.INVISIBLE);
        } else if (info.getCollect_code().equals("40006")) {
            collect.setBackgroundResource(R.mipmap.collecttrue);
            collectnum.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Each view is looked up only while its field is null, so this delegate keeps the views of the
     * first View it binds even if a later call passes another. Click listeners are reattached on
     * every call.
     */
    private void bindView(View view) {
        if (avatar == null) {
            avatar = (SuperImageView) view.findViewById(R.id.avatar);
        }

        if (nick == null) {
            nick = (TextView) view.findViewById(R.id.nick);
        }

        if (companyname ==null){
            companyname = (TextView) view.findViewById(R.id.company_name);
        }

        if (line ==null){
            line = view.findViewById(R.id.line);
        }

        if (commentnum == null) {
            commentnum = (TextView) view.findViewById(R.id.comment_num);
        }

        if (praisenum == null) {
            praisenum = (TextView) view.findViewById(R.id.praise_num);
        }

        if (collectnum == null) {
            collectnum = (TextView) view.findViewById(R.id.collect_num);
        }

        if (comment == null) {
            comment = (ImageView) view.findViewById(R.id.comment);
        }

        if (praise == null) {
            praise = (ImageView) view.findViewById(R.id.praise);
        }

        if (collect == null) {
            collect = (ImageView) view.findViewById(R.id.collect);
        }

        if (phone == null) {
            phone = (ImageView) view.findViewById(R.id.phone);
        }

        if (textField == null) {
            textField = (ClickShowMoreLayout) view.findViewById(R.id.item_text_field);
        }

        if (contentLayout == null){
            contentLayout = (RelativeLayout) view.findViewById(R.id.content);
        }

        if (createTime == null){
            createTime = (TextView) view.findViewById(R.id.create_time);
        }

        avatar.setOnClickListener(this);
        nick.setOnClickListener(this);
        praise.setOnClickListener(this);
        collect.setOnClickListener(this);
        phone.setOnClickListener(this);
        companyname.setOnClickListener(this);
        textField.setOnClickListener(this);
    }

    /**
     * Dispatches on view id and always acts on the info and curPos stored by the most recent
     * onBindData.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.avatar: {
                Intent intent = new Intent(context, ActivityImageSingleShow.class);
                intent.putExtra("imgurl",info.getLogo());
                context.startActivity(intent);
            }
            break;
            case R.id.praise:
                // Requires login and a presenter. Type 2 routes to the circle praise endpoints in
                // DynamicModelImpl; the icon is not changed here, and the outcome arrives later
                // through the view's refreshPraiseData.
                if (UserUntil.isLogin(context) && mPresenter != null) {
                    if (info.getPraise_code().equals("40007")) {
                        mPresenter.addPraise(2, curPos, info.getId());
                    } else if (info.getPraise_code().equals("40008")) {
                        mPresenter.cancelPraise(2, curPos, info.getId());
                    }
                }
                break;
            case R.id.collect:
                if (UserUntil.isLogin(context) && mPresenter != null) {
                    if (info.getCollect_code().equals("40005")) {
                        // The title is the first 20 characters of the content, for example
                        // characters 0 to 19 of a 35-character text; empty content sends an empty
                        // title.
                        String title = "";
                        if (!info.getContent().equals("")) {
                            if (info.getContent().length() > 20) {
                                title = info.getContent().substring(0, 20);
                            } else {
                                title = info.getContent();
                            }
                        }
                        mPresenter.addCollect(curPos,title, info.getId());
                    } else if (info.getCollect_code().equals("40006")) {
                        mPresenter.cancelCollect(curPos,info.getId());
                    }
                }
                break;
            case R.id.company_name: {
                Intent intent = new Intent(context, ActivityCompany.class);
                // Uses company_id, whereas the company_album branch below opens the same activity
                // with data_id.
                intent.putExtra("id", info.getCompany_id());
                context.startActivity(intent);
            }
            break;
            case R.id.item_text_field:{
                // Only product_detail, need_detail and company_album open a screen; any other
                // share model ignores the text click.
                if (info.getShare_model().equals("product_detail")) {
                    Intent intent = new Intent(context, ActivityProductDetail.class);
                    intent.putExtra("id", info.getData_id());
                    context.startActivity(intent);
                } else if (info.getShare_model().equals("need_detail")) {
                    Intent intent = new Intent(context, ActivityAsToBuyDetail.class);
                    intent.putExtra("id", info.getData_id());
                    context.startActivity(intent);
                }else if (info.getShare_model().equals("company_album")){
                    Intent intent = new Intent(context, ActivityCompany.class);
                    intent.putExtra("id", info.getData_id());
                    context.startActivity(intent);
                }
            }
            break;
            case R.id.phone: {
                // The verification prompt appears only when the company name is shown and the
                // user's authentication value is "0"; otherwise the number of mobiles decides: one
                // asks for confirmation, two open a chooser, and any other count does nothing.
                if (companyname.getVisibility() ==View.VISIBLE && UserUntil.getAuthentication(context).equals("0")) {
                    new CustomDialog.Builder(context)
                            .setMessage("您还未实名认证，快去认证吧~")
                            .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {//设置取消按钮
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setPositiveButton("现在就去", new DialogInterface.OnClickListener() {//设置确定按钮
                        public void onClick(DialogInterface dialog, int which) {
                            // ActivityUpdateInfo opens only for a logged-in user, and the dialog
                            // is dismissed either way.
                            if (UserUntil.isLogin(context)) {
                                Intent intent = new Intent(context, ActivityUpdateInfo.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("requestCode", 3);
                                bundle.putString("name", "");
                                bundle.putString("title", "实名认证");
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            }
                            dialog.dismiss();
                        }
                    }).create().show();
                }else{
                    if (info.getMobile().size() ==1){
                        callPhone(info.getMobile().get(0));
                    }else if(info.getMobile().size() ==2){
                        initDialog();
                    }
                }
            }
            break;
        }
    }

    /**
     * Returning false leaves the long press unconsumed; bindView does not register this listener.
     */
    @Override
    public boolean onLongClick(View v) {
        return false;
    }

    public Activity getActivityContext() {
        return context;
    }

    /**
     * Leaves context null, so setActivityContext must be called before binding or any click.
     */
    public BaseItemDelegate() {
    }

    public BaseItemDelegate(Activity context) {
        this.context = context;
    }

    public void setActivityContext(Activity context) {
        this.context = context;
    }

    /**
     * Called after the shared views are bound and filled; subclasses fill their type-specific
     * content here and receive the same arguments as onBindData.
     */
    protected abstract void bindData(int curPos, View view, MomentsInfo.ListBean info, int dynamicType);

    public void setPresenter(DynamicPresenterImpl presenter) {
        this.mPresenter = presenter;
    }

    /**
     * Returns the current presenter, which is null until setPresenter has been called.
     */
    public DynamicPresenterImpl getPresenter(){
        if (mPresenter == null){
            return null;
        }else{
            return mPresenter;
        }

    }

    /**
     * The negative button, labelled as confirmation, places the call through
     * CommonUntil.callPhone; the positive button, labelled cancel, only dismisses.
     */
    private void callPhone(final String number) {
        new CustomDialog.Builder(context).setMessage("确定呼叫该用户吗？")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                CommonUntil.callPhone(context, number);
                dialog.dismiss();
            }
        }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    /**
     * Receives selections from the chooser built in initDialog; positions 0 and 1 map to the first
     * and second number, and any other position does nothing.
     */
    @Override
    public void onItemClick(Object o, int position) {
        if (position == 0){
            callPhone(info.getMobile().get(0));
        }else if (position == 1){
            callPhone(info.getMobile().get(1));
        }
    }

    /**
     * Called only when the item has exactly two numbers, so indexes 0 and 1 are in range; this
     * delegate is passed as the listener that handles the selection.
     */
    private void initDialog() {
        AlertView mAlertView = new AlertView(null, null,null,
                new String[]{info.getMobile().get(0),info.getMobile().get(1)}, null,
                new String[]{"取消"}, context, AlertView.Style.Alert,this);
        mAlertView.show();
    }
}
