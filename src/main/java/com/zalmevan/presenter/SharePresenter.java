/*
 * Shows a centred share picker dialog and sends a title, text, link and image to a chosen social
 * platform through the share SDK's ShareAction. initShare stores the content, builds the dialog,
 * hides rows that should not appear and wires each row. Result toasts come from umShareListener.
 * Activity results are handed on to UMShareAPI so the SDK can finish its callbacks.
 */
package com.zalmevan.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.base.BaseActivity;
import com.common.CommonUntil;
import com.common.Constant;
import com.common.LSharePreference;
import com.zalmevan.view.IShare;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import org.obvaren.bralelor.R;

public class SharePresenter extends BaseActivity {
    //友盟原生界面分享业务
    private Context mContext;
    private Activity mActivity;
    private UMImage image=null;
    private String mShareUrl="";
    private String mShareTitle="";
    private String mShareContent="";
    private Dialog mDialog;
    private IShare mInformationsShare=null;
    /**
     * The context is cast to Activity, so it must be one. This form leaves mInformationsShare
     * null, and only the industry-circle row's click uses that field.
     */
    public SharePresenter(Context mContext) {
        this.mContext = mContext;
        this.mActivity= (Activity) mContext;
    }
    public SharePresenter(Context mContext, IShare mInformationsShare) {
        this.mContext = mContext;
        this.mActivity= (Activity) mContext;
        this.mInformationsShare=mInformationsShare;
    }
    /**
     * Each call builds a new dialog and replaces the stored content, so the rows always share the
     * latest values.
     */
    public void initShare(String mShareTitle ,String mShareContent,String mShareUrl,String imageUrl,boolean isShowSina){
        this.mShareTitle=mShareTitle;
        this.mShareContent=mShareContent;
        this.mShareUrl=mShareUrl;
        // An empty imageUrl falls back to the bundled logo bitmap; otherwise the SDK is given the
        // URL to load.
        if(imageUrl.equals("")){
            image=new UMImage(mContext, BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.logo));
        }else {
            image=new UMImage(mContext, imageUrl);
        }
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater inflater = (LayoutInflater)mActivity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.item_share, null);
        mDialog.setContentView(layout);
        Window dialogWindow = mDialog.getWindow();
        Display d = mActivity.getWindowManager().getDefaultDisplay(); //获取屏幕宽、高
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window is set to a fraction of the screen width, e.g. a factor of 0.8 on a
        // 1080-pixel screen gives 864 after truncation.
        lp.width = (int) (d.getWidth() * Constant.WIDTH);//设置宽度
        dialogWindow.setGravity(Gravity.CENTER);
        mDialog.onWindowAttributesChanged(lp);
        dialogWindow.setAttributes(lp);

        LinearLayout llWeixin = (LinearLayout) layout.findViewById(R.id.llWEIXIN);
        LinearLayout llWeixinCircle = (LinearLayout) layout.findViewById(R.id.llWEIXIN_CIRCLE);
        LinearLayout llQq = (LinearLayout) layout.findViewById(R.id.LLQQ);
        LinearLayout llQzone = (LinearLayout) layout.findViewById(R.id.llQZINE);
        LinearLayout llSina = (LinearLayout) layout.findViewById(R.id.llSINA);
        LinearLayout llCopy = (LinearLayout) layout.findViewById(R.id.llCopy);
        // The QQ and Qzone rows are hidden on every call, whatever the arguments.
        llQq.setVisibility(View.GONE);
        llQzone.setVisibility(View.GONE);
        if (!isShowSina){
            llSina.setVisibility(View.GONE);
        }
        //模板3和4隐藏行业圈
        if (LSharePreference.getInstance(context).getString("index_template").equals("3")){
            llSina.setVisibility(View.GONE);
        }else if(LSharePreference.getInstance(context).getString("index_template").equals("4")){
            llSina.setVisibility(View.GONE);
        }
        Button btnCancel = (Button)  layout.findViewById(R.id.btnCancel);

        llWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each platform row shares the same content. The title and text get a trailing
                // space, and the dialog closes as soon as the share starts. Success or failure is
                // reported later by umShareListener.
                new ShareAction(mActivity).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener).withTitle(SharePresenter.this.mShareTitle+" ").withText(SharePresenter.this.mShareContent+" ").withTargetUrl(SharePresenter.this.mShareUrl)
                        .withMedia(image).share();
                mDialog.dismiss();
            }
        });

        llWeixinCircle.setOnClickListener(view -> {
            new ShareAction(mActivity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener).withTitle(this.mShareTitle+" ").withText(this.mShareContent+" ").withTargetUrl(this.mShareUrl)
                    .withMedia(image).share();
            mDialog.dismiss();
        });

        llQq.setOnClickListener(view -> {
            new ShareAction(mActivity).setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener).withTitle(this.mShareTitle+" ").withText(this.mShareContent+" ").withTargetUrl(this.mShareUrl)
                    .withMedia(image).share();
            mDialog.dismiss();
        });

        llQzone.setOnClickListener(view -> {
                new ShareAction(mActivity).setPlatform(SHARE_MEDIA.QZONE).setCallback(umShareListener).withTitle(this.mShareTitle+" ").withText(this.mShareContent+" ").withTargetUrl(this.mShareUrl)
                        .withMedia(image).share();
            mDialog.dismiss();
        });

        // This row does not go through the SDK; it hands off to the IShare callback.
        llSina.setOnClickListener(view -> {
                mInformationsShare.shareIndustryCircle();
                mDialog.dismiss();
        });
        // Copies only the link to the clipboard and confirms with a toast.
        llCopy.setOnClickListener(view -> {
            CommonUntil.copy(this.mShareUrl, mContext);
            CommonUntil.Toast(mContext,mContext.getString(R.string.tips_copy_success));
            mDialog.dismiss();
        });
        btnCancel.setOnClickListener(view -> mDialog.dismiss());
        mDialog.show();
    }
    /**
     * A success or error toast is shown; cancelling is silent.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            CommonUntil.Toast(mContext, mContext.getString(R.string.tips_share_success));
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            CommonUntil.Toast(mContext, mContext.getString(R.string.tips_share_fail));
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // 分享取消
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to UMShareAPI so the platform's reply reaches umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
