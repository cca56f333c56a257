/*
 * Home-tab fragment that wires buttons in a data-bound layout to open other screens, show sample
 * dialogs, play a "+1" animation and ask for camera permission before scanning. initData posts a
 * form to the index API and parses the JSON on OkHttp's callback thread. On status "0" it stores
 * the entity and sends message 1 to a Handler, which fills two carousel views from that entity.
 * onActivityCreated runs initView before initClick, so mAnimation is loaded before the mBtn3
 * handler can play it. The fragment is also the item listener for the AlertView from initDialogs.
 */
package com.quarevex;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.activity.ActivityAddAskToBuy;
import com.activity.ActivityAddProductMessage;
import com.activity.ActivityCompany;
import com.activity.ActivityCompanyContactMy;
import com.activity.ActivitySearch;
import com.activity.ActivitySeek;
import com.activity.ActivityShopClassify;
import com.activity.ActivityWeb;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.common.CommonUntil;
import com.common.StatusBarCompat2;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.custom.ImageCycleView;
import com.custom.ImageCycleViewMain;
import com.custom.Loger;
import com.entity.MainEntity;
import com.huisou.alertview.AlertView;
import com.huisou.alertview.OnItemClickListener;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zxing.CaptureActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.Fragment1Binding;

public class Fragment1 extends BaseFragment implements OnItemClickListener {
    private Fragment1Binding mBinding = null;
    private Animation mAnimation;
    /**
     * Replaced on each successful response; the carousel builders and the carousel click listener
     * read their data from it.
     */
    private MainEntity mMainEntity = new MainEntity();
    /**
     * Holds the carousel list from the last successful response.
     */
    private List<MainEntity.DataBean.CarouselBean> mCarouselBeanList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment1, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        StatusBarCompat2.setStatusBarColor(context);
        initView();
        initClick();
    }

    private void initClick() {
        // Each listener below either opens a screen through BaseFragment's StartActivity or shows
        // local UI. None of them sends data to the server.
        mBinding.mBtn7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityAddAskToBuy.class);
            }
        });
        mBinding.company.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityCompany.class);
            }
        });
        mBinding.dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initDialogs();

            }
        });
        mBinding.outlg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserUntil.OutLogin(context);
            }
        });
        mBinding.btn6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityCompanyContactMy.class);
            }
        });

        mBinding.mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityAddProductMessage.class);
            }
        });

        mBinding.mBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons of this confirmation ("confirm delete" and "let me think") only
                // dismiss the dialog.
                CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
                builder.setMessage("确定删除选择的消息？");
                builder.setNegativeButton("确定删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });
                builder.setPositiveButton("我在想想", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });

        mBinding.mBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String[] list = new String[]{"Argentina", "Canada", "China (中国)", "Japan (日本)", "United States"};
                new AlertDialog.Builder(getActivity())
                        .setTitle("nihao")
                        .setItems(list, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // which is the tapped row's index into list, so tapping the third
                                // row shows "China (中国)".
                                Toast(list[which]);
                            }
                        }).show();
            }
        });
        mBinding.mBtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is made visible, animated, then hidden by a delayed post. It stays on
                // screen for about 1000 ms whatever the animation's length, and each tap schedules
                // its own hide.
                Toast("+1");
                mBinding.tvAdd1.setVisibility(View.VISIBLE);
                mBinding.tvAdd1.startAnimation(mAnimation);
                // A Handler built without a Looper binds to the current thread, here the main
                // thread running the click, so the hide runs on the UI thread.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.tvAdd1.setVisibility(View.GONE);
                    }
                }, 1000);
            }
        });
        mBinding.mBtn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivitySeek.class);
            }
        });
        mBinding.QRcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // When CommonUntil.onClick() returns true, the tap is ignored and no permission
                // request starts.
                if (CommonUntil.onClick()) {
                    return;
                }
                // Runtime request for the camera permission. Granted opens CaptureActivity; denied
                // does nothing unless the permission is always denied, as checked below.
                AndPermission.with(Fragment1.this)
                        .runtime()
                        .permission("android.permission.CAMERA")
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                StartActivity(CaptureActivity.class);
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                // Only when the system will no longer ask does this dialog appear,
                                // offering to open the app's settings page.
                                if (AndPermission.hasAlwaysDeniedPermission(Fragment1.this, permissions)) {
                                    CustomDialog.Builder builder = new CustomDialog.Builder(context);
                                    builder.setMessage("扫二维需开启手机相机权限，是否确认开启？");
                                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();

                                        }
                                    });
                                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // 如果用户继续：跳转手机设置界面。
                                            Loger.d("请前往系统设置页面给予相关权限");
                                            Loger.e("请前往系统设置页面给予相关权限");
                                            // 引导用户到设置中去进行设置。
                                            AndPermission.with(Fragment1.this)
                                                    .runtime()
                                                    .setting()
                                                    .start();
                                            dialog.dismiss();
                                        }
                                    });
                                    builder.create();
                                    builder.create().show();
                                }
                            }
                        })
                        .start();
            }
        });
        mBinding.zxing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityWeb.class);

            }
        });
        mBinding.searchbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivitySearch.class);

            }
        });
        mBinding.shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityShopClassify.class);
            }
        });
    }

    private void initDialogs() {
        // Passing this as the listener routes the tapped button's index to onItemClick below.
        new AlertView(null, null, null, new String[]{"高亮按钮1", "高亮按钮2", "高亮按钮3"}, null, new String[]{"其他按钮12"}, getActivity(), AlertView.Style.Alert, this).show();
    }

    public void onDestroy() {
        super.onDestroy();

    }

    private void initView() {
        // Loaded once here; mBtn3 replays the same Animation object on every tap.
        mAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_add1);
    }

    /**
     * Fetches the home data for the city code 3301. stopLoad runs first on both outcomes, so the
     * loading state ends whether or not parsing succeeds.
     */
    private void initData() {
        startLoad(1);
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("city", "3301");
        Call call = getHttpCall("g=api&m=index", builder);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                stopLoad();

            }

            @Override
            public void onResponse(Response response) throws IOException {
                stopLoad();
                // The body can be read only once, so it is kept in responseBody for logging and
                // parsing.
                String responseBody = response.body().string();
                Log(responseBody);
                try {
                    JSONObject jb = new JSONObject(responseBody);
                    // A response without "status" makes opt return null. The exception from that,
                    // and any parse failure, is caught and logged below, so no message is
                    // sent and the carousels stay empty.
                    if (jb.opt("status").equals("0")) {
                        // fastjson maps the whole object onto MainEntity; the carousel list is
                        // then taken from data.carousel.
                        mMainEntity = JSON.parseObject(jb.toString(), MainEntity.class);
                        mCarouselBeanList = mMainEntity.getData().getCarousel();
                        // onResponse runs off the main thread, so view work is handed to the
                        // Handler via message 1 instead of being done here.
                        handler.sendEmptyMessage(1);
                    }
                } catch (Exception e) {
                    Loger.e(e.toString());
                }
            }
        });
    }

    /**
     * Created as a field, so it binds to the thread that constructs the fragment and handles
     * messages on that thread. Only what == 1 is acted on; it fills both carousels from
     * mMainEntity.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                initCycle();
                initCycles();
            }
        }
    };

    /**
     * Builds the image and id lists in carousel order. initCarsuelView runs inside the loop with
     * the lists grown so far, so 3 entries give 3 calls with 1, 2 and 3 items, and the last leaves
     * all 3 set. An empty list makes no call and leaves the view untouched.
     */
    private void initCycles() {

        ArrayList<String> urltext = new ArrayList<String>();
        ArrayList<String> image = new ArrayList<String>();
        for (int i = 0; i < mMainEntity.getData().getCarousel().size(); i++) {
            image.add(mMainEntity.getData().getCarousel().get(i).getImage());
            urltext.add(mMainEntity.getData().getCarousel().get(i).getId());
            initCarsuelView(urltext, image);
        }

    }

    /**
     * The first list is set as the view's first resource argument and the second as its second;
     * initCycles passes ids first and images second. Image clicks are ignored.
     */
    public void initCarsuelView(ArrayList<String> urlstr, ArrayList<String> text) {
        ImageCycleView.ImageCycleViewListener mAdCycleViewListener;
        mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {
            @Override
            public void onImageClick(int position, View imageView) {

            }

            @Override
            public void displayImage(String imageURL, ImageView imageView) {
                LoadImage(imageView, imageURL);
            }
        };
        // The listener's displayImage loads each URL through BaseFragment's LoadImage.
        mBinding.mImageCycleView.setImageResources(urlstr, text, mAdCycleViewListener);
        mBinding.mImageCycleView.startImageCycle();
    }

    /**
     * Listener for mCycleview. position indexes the carousel list in mMainEntity, which initCycle
     * built in the same order.
     */
    private ImageCycleViewMain.ImageCycleViewListener mAdCycleViewListener = new ImageCycleViewMain.ImageCycleViewListener() {
        @Override
        public void displayImage(String imageURL, ImageView imageView) {

            LoadImage(imageView, imageURL);

        }

        @Override
        public void onImageClick(Map<String, String> info, int position, View imageView) {
            // The toast shows the entry's pid followed by "服务id" (service id).
            Toast(mMainEntity.getData().getCarousel().get(position).getPid() + "服务id");
        }
    };

    /**
     * One map per carousel entry with keys "id" and "image", in list order, so a view position
     * maps back to the same carousel index.
     */
    private void initCycle() {
        ArrayList<Map<String, String>> infos = new ArrayList<Map<String, String>>();
        for (int i = 0; i < mMainEntity.getData().getCarousel().size(); i++) {
            Map<String, String> info = new HashMap<String, String>();
            info.put("id", mMainEntity.getData().getCarousel().get(i).getId());
            info.put("image", mMainEntity.getData().getCarousel().get(i).getImage());
            infos.add(info);
        }
        mBinding.mCycleview.setImageResources(infos, mAdCycleViewListener);
    }

    @Override
    public void onItemClick(Object o, int position) {
        // Positions 0 to 3 toast their own number; any other position does nothing.
        if (position == 0) {
            Toast("0");

        } else if (position == 1) {
            Toast("1");

        } else if (position == 2) {
            Toast("2");

        } else if (position == 3) {
            Toast("3");

        }

    }
}
