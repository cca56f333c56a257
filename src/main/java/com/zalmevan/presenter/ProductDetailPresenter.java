/*
 * Drives the product detail screen by turning user actions into calls on a ProductDetailView and
 * into requests on two product detail models. load and addProdcutShop pass anonymous
 * OnLoadCompleteListener callbacks to a model and send the raw response string or error message
 * back to the view. Most other methods build a Bundle and ask the view to open another activity,
 * some only after UserUntil.isLogin passes. showfunction and initShare build their own popup and
 * share dialog and keep them in fields, and the click handlers and umShareListener read the share
 * fields that initShare fills.
 */
package com.zalmevan.presenter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.MyApplication;
import com.activity.ActivityCompany;
import com.activity.ActivityDorviFenPublish;
import com.activity.ActivityImageWebPerview;
import com.activity.ActivityMainHome;
import com.activity.ActivityMyMessage;
import com.activity.ActivityProductDetail;
import com.activity.ActivityShoppingCar;
import com.activity.ActivityVideo;
import com.common.Collects;
import com.common.CommonUntil;
import com.common.Constant;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.entity.ProductDetailEntity;
import com.zalmevan.OnLoadCompleteListener;
import com.zalmevan.model.BaseModel;
import com.zalmevan.model.ProductDetailModel;
import com.zalmevan.view.ProductDetailView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityProductDetailsDialogBinding;

public class ProductDetailPresenter {

    ProductDetailView productDetailView;
    ProductDetailPresenter productDetailPresenter;
    ProductDetailModel detailModel;
    /**
     * Onclickcollect takes its own mProductId parameter, which shadows this field inside that
     * method.
     */
    private String mProductId = "";
    /**
     * Used to inflate layouts, build the popup and dialogs, read resources and run the login
     * checks, so it must stay valid for as long as this presenter is used.
     */
    Context context;


    public ProductDetailPresenter(ProductDetailPresenter productDetailPresenter, ProductDetailView productDetailView, Context context, String productId) {
        this.productDetailView = productDetailView;
        this.productDetailPresenter = productDetailPresenter;
        this.mProductId = productId;//得到的productId
        this.context = context;
        // Two separate ProductDetailModel instances are made for the same productId: detailModel
        // serves cart additions and model serves load.
        detailModel = new ProductDetailModel(context, productId);
        // Assigned to a field typed as BaseModel, so load can only reach it through loadData.
        model = new ProductDetailModel(context, productId);
    }

    /**
     * 数据请求
     */
    public void load() {
        // onLoadComplete does nothing, so the view receives data only as the raw string passed to
        // onLoadRequest, and failures only through error.
        model.loadData(new OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(Object data) {

            }

            @Override
            public void onLoadError(String msg) {
                productDetailView.error(msg);
            }

            @Override
            public void onLoadRequest(String common) {
                productDetailView.getRefreshView(common);
            }
        });
    }

    /**
     * Declared below the constructor but still assigned there, before any call to load can use it.
     */
    BaseModel model;


    /**
     * 添加至购物车
     */
    public void addProdcutShop(HashMap<String, String> hashMap) {
        // The hashMap is passed through unchanged as the request parameters for the add-to-cart
        // call.
        detailModel.addShop(new OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(Object data) {

            }

            @Override
            public void onLoadError(String msg) {
                productDetailView.ToastMsg(msg);
            }

            @Override
            public void onLoadRequest(String common) {
                // The response is read as JSON with a "code" and a "hint" key; "40000" marks
                // success, but both branches show the hint, so the user sees the server's message
                // either way.
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(common);
                    String code = jsonObject.getString("code");
                    if (code.equals("40000")) {
                        //成功
                        String msg = jsonObject.getString("hint");
                        productDetailView.ToastMsg(msg);
                    } else {
                        productDetailView.ToastMsg(jsonObject.getString("hint"));
                    }

                } catch (Exception e) {
                }
            }
        }, hashMap);
    }


    /**
     * 点击返回
     */
    public void goback(String makesure_order) {
        // The null check comes before equals, so a null argument simply skips the home step;
        // finish still runs in every case.
        if (makesure_order != null && makesure_order.equals("guideurl")) {//直接引导进详情，返回时去主页
            productDetailView.goActivity(ActivityMainHome.class);
        }
        productDetailView.gotofinish();
    }


    /**
     * 收藏
     */
    public void Onclickcollect(Collects collects, String code, String mProductId, String detailUrl) {
        // When the user is not logged in nothing happens at all. The code reflects the current
        // collect state: "40005" adds with the product id and type 1, "40006" deletes with a null
        // id and type 2, and any other code does nothing.
        if (UserUntil.isLogin(context)) {
            //根据收藏状态添加或取消收藏
            if (code.equals("40005")) {
                collects.collect(context, "apps/general/collectAdd", mProductId, "2", detailUrl, 1);
            } else if (code.equals("40006")) {
                collects.collect(context, "apps/general/collectDel", null, "2", detailUrl, 2);
            }
        }
    }


    /**
     * 点击购物车
     */
    public void finishAllActivity() {
        //购物车（登录拦截）
        if (UserUntil.isLogin(context)) {
            // The cart opens only for a logged-in user; otherwise the click is ignored.
            productDetailView.goActivity(ActivityShoppingCar.class);
        }
    }


    private PopupWindow mPopupWindow;

    /**
     * popupwindow弹窗
     */
    public void showfunction(View view) {
        // The popup is built once and reused, so its three click listeners are attached only on
        // the first call.
        if (mPopupWindow == null) {

            View inflate = View.inflate(context, R.layout.popupwindow_home, null);
            mPopupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            //点击外部可关闭
            mPopupWindow.setOutsideTouchable(true);
            // A background drawable is set so that outside touches can dismiss the popup together
            // with setOutsideTouchable.
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

            LinearLayout ll_message = inflate.findViewById(R.id.ll_message);
            LinearLayout ll_home = inflate.findViewById(R.id.ll_home);
            LinearLayout ll_kefu = inflate.findViewById(R.id.ll_kefu);

            // Each entry dismisses the popup after starting its action, so the popup is not left
            // over the next screen.
            ll_message.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //去消息
                    MyApplication.okHttpManage.StartActivity(context, ActivityMyMessage.class);
                    mPopupWindow.dismiss();

                }
            });
            ll_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //去主页
                    productDetailView.goActivity(ActivityMainHome.class);
                    mPopupWindow.dismiss();

                }
            });
            ll_kefu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //联系客服
                    productDetailView.call();
                    mPopupWindow.dismiss();

                }
            });
        }

        // Runs on every call, anchoring the cached popup below whichever view is passed in.
        mPopupWindow.showAsDropDown(view);

    }


    /**
     * 点击店铺
     */
    public void goCompany(String store_id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", store_id);
        productDetailView.goActivity(ActivityCompany.class, bundle);
    }


    /**
     * 点击viewpager图片
     */
    public void lookPicture(ArrayList<String> carousellist, int index, String currentitem, String video_id) {

        // The first carousel slot is treated as the video when a video id exists. For example,
        // index 0 with video id "v1" opens ActivityVideo using the first image as its cover, while
        // index 2 opens the image preview at position 2. That first branch needs carousellist to
        // hold at least one entry.
        if (index == 0 && !CommonUntil.isEmpty(video_id)) {
            Bundle bundle = new Bundle();
            bundle.putString("video_url", video_id);
            bundle.putString("video_img", carousellist.get(0));
            productDetailView.goActivity(ActivityVideo.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("list", carousellist);//数据
            bundle.putString("flag", "flagtwo");
            bundle.putInt("position", index);
            bundle.putString("id", currentitem);
            productDetailView.goActivity(ActivityImageWebPerview.class, bundle);
        }
    }


    /**
     * 拨打电话
     */
    public void callPhone(String mobile) {
        // The confirm text sits on setNegativeButton, which places the call, and the cancel text
        // on setPositiveButton, which only closes the dialog.
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setMessage("确定拨打电话吗？");
        builder.setNegativeButton("确定", (dialog, which) -> {
            CommonUntil.callPhone(context, mobile);
            dialog.dismiss();
        });
        builder.setPositiveButton("取消", (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }


    /**
     * 处理数据规格选择事件
     */

    public void dataProcessing(ProductDetailEntity entity, ActivityProductDetailsDialogBinding bind) {
        //是否显示商品信息
        try {
            // Any null along the getList().getDetail() chain throws NullPointerException, which
            // the catch below turns into a hidden spec line.
            if (entity.getList().getDetail().getIs_spec().equals("1")) {
                bind.guigeline.setVisibility(View.VISIBLE);//显示横线
                int spec1 = entity.getList().getSpec1().size();//规格总数
                int spec = entity.getList().getSpec().size();
                bind.tvType.setVisibility(View.VISIBLE);
                List list = new ArrayList<>();
                // Only the first pass (i == 0) does any work: it copies spec1 into a local list
                // and takes the titles from the first spec entry. With title1 "Color" and title2
                // "Size", tvType reads "请选择 Color Size". If spec is empty the loop never runs and
                // the titles stay unset.
                for (int i = 0; i < spec; i++) {
                    if (i == 0) {
                        for (int i1 = 0; i1 < spec1; i1++) {
                            list.add(entity.getList().getSpec1().get(i1));
                        }
                        String title1 = entity.getList().getSpec().get(i).getTitle1();
                        String title2 = entity.getList().getSpec().get(i).getTitle2();
                        bind.tvType.setVisibility(View.VISIBLE);
                        bind.tvType.setText("请选择 " + title1 + " " + title2);
                        bind.yanse.setText(title1);
                        bind.sducr.setText(title2);
                    }

                }
                bind.tagGroup.setTags(entity.getList().getSpec1());
                bind.tagGroup.setVisibility(View.VISIBLE);
                // A non-empty spec2 means a second spec row is shown in tagTop; otherwise tagTop
                // is hidden and only tagGroup remains.
                if (entity.getList().getSpec2().size() > 0) {
                    //多规格
                    bind.tagTop.setTags(entity.getList().getSpec2());
                    bind.tagTop.setVisibility(View.VISIBLE);
                } else {
                    //单规格
                    bind.tagTop.setVisibility(View.GONE);

                }
                //第一个参数是实体，第二个是dialog的binding,第三个是上下文context
                bind.tagGroup.setInfoAndBinding(entity, bind, context);
                // Both tag groups receive the same entity, binding and context so their selections
                // can update the shared dialog views.
                bind.tagTop.setInfoAndBinding(entity, bind, context);
            } else {
                bind.guigeline.setVisibility(View.GONE);
            } //有规格才显示

        } catch (NullPointerException e) {
            // Only NullPointerException is caught here; any other runtime exception from the
            // entity or binding still propagates to the caller.
            bind.guigeline.setVisibility(View.GONE);
        }

    }


    private Dialog mDialog;
    private UMImage image = null;
    private String mShareTitle = "";//分享的标题
    private String mShareConytent = "";//分享通告内容
    private String mShareUrl = "";//分享Url

    /**
     * The activity parameter shadows the context field: it is used for ShareAction, UMImage and
     * the WindowManager, while this.context builds the dialog and reads resources. Each call makes
     * a new Dialog and overwrites the share fields from the entity.
     */
    public void initShare(ActivityProductDetail context, ProductDetailEntity productDetailEntity) {
        //分享
        mShareTitle = productDetailEntity.getList().getDetail().getTitle();
        mShareConytent = productDetailEntity.getList().getDetail().getShort_title();
        mShareUrl = productDetailEntity.getList().getDetail().getShareurl();
        // The share image is always the app logo resource, not a product picture.
        image = new UMImage(context, BitmapFactory.decodeResource(this.context.getResources(), R.mipmap.logo));
        mDialog = new Dialog(this.context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_share, null);
        mDialog.setContentView(view);
        Window window = mDialog.getWindow();
        Display d = context.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        // The dialog width is the screen width times Constant.WIDTH. If that constant were 0.8 on
        // a 1080-pixel-wide screen, the width would come out as 864.
        p.width = (int) (d.getWidth() * Constant.WIDTH); // 宽度按屏幕宽度的比例设置
        window.setGravity(Gravity.CENTER);  // 设置对话框位置为屏幕正中间
        mDialog.onWindowAttributesChanged(p);
        // The edited attributes only take effect once they are written back to the window.
        window.setAttributes(p);  // 设置生效
        LinearLayout llwe = (LinearLayout) view.findViewById(R.id.llWEIXIN);
        LinearLayout llme = (LinearLayout) view.findViewById(R.id.llWEIXIN_CIRCLE);
        LinearLayout llqq = (LinearLayout) view.findViewById(R.id.LLQQ);
        LinearLayout llqq2 = (LinearLayout) view.findViewById(R.id.llQZINE);
        LinearLayout llsina = (LinearLayout) view.findViewById(R.id.llSINA);
        LinearLayout llcopy = (LinearLayout) view.findViewById(R.id.llCopy);
        Button btn = (Button) view.findViewById(R.id.btnCancel);
        llwe.setOnClickListener(v -> {
            // The four platform buttons build the same ShareAction with the same title, text, URL
            // and logo and differ only in SHARE_MEDIA. The dialog is dismissed right after share()
            // is started, and the result arrives later through umShareListener.
            new ShareAction(context).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener).withTitle(mShareTitle.toString())
                    .withText(mShareConytent.toString()).withTargetUrl(mShareUrl.toString())
                    .withMedia(image).share();
            mDialog.dismiss();
        });
        llme.setOnClickListener(v -> {
            new ShareAction(context).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener).withTitle(mShareTitle.toString())
                    .withText(mShareConytent.toString()).withTargetUrl(mShareUrl.toString())
                    .withMedia(image).share();
            mDialog.dismiss();
        });
        llqq.setOnClickListener(v -> {
            new ShareAction(context).setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener).withTitle(mShareTitle.toString())
                    .withText(mShareConytent.toString()).withTargetUrl(mShareUrl.toString())
                    .withMedia(image).share();
            mDialog.dismiss();
        });

        llqq2.setOnClickListener(v -> {
            new ShareAction(context).setPlatform(SHARE_MEDIA.QZONE).setCallback(umShareListener).withTitle(mShareTitle.toString())
                    .withText(mShareConytent.toString()).withTargetUrl(mShareUrl.toString())
                    .withMedia(image).share();
            mDialog.dismiss();
        });

        // This entry does not share to an outside platform. For a logged-in user it opens
        // ActivityDorviFenPublish with the product id, the title and a copy of the carousel
        // images. The dialog closes whether or not the user is logged in.
        llsina.setOnClickListener(v -> {
            if (UserUntil.isLogin(this.context)) {
                //是否登录
                Bundle bundle = new Bundle();
                bundle.putString("share_model", "product_detail");
                bundle.putString("data_id", productDetailEntity.getList().getDetail().getProduct_id());
                bundle.putString("content", productDetailEntity.getList().getDetail().getTitle());
                ArrayList<String> list = new ArrayList<>();
                if (productDetailEntity.getList().getCarousel().size() > 0) {
                    //处理照片
                    for (int i = 0; i < productDetailEntity.getList().getCarousel().size(); i++) {
                        list.add(productDetailEntity.getList().getCarousel().get(i));
                    }
                }
                bundle.putStringArrayList("list", list);
                productDetailView.goActivity(ActivityDorviFenPublish.class, bundle);
            }
            mDialog.dismiss();
        });

        llcopy.setOnClickListener(v -> {
            // Copies the share URL read straight from the entity, which holds the same value
            // stored in mShareUrl.
            CommonUntil.copy(productDetailEntity.getList().getDetail().getShareurl(), this.context);
            productDetailView.ToastMsg("复制链接成功！");
            mDialog.dismiss();
        });
        btn.setOnClickListener(v -> {
            mDialog.dismiss();
        });
        mDialog.show();
    }

    /**
     * Created with the presenter and shared by every ShareAction built in initShare; a cancelled
     * share shows no toast.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            productDetailView.ToastMsg("分享成功啦");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            productDetailView.ToastMsg("分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };


}
