/*
 * Asks the user whether to install a newer app build and, if they accept and grant storage
 * permissions, downloads the APK to external storage and launches the installer.
 * doNewVersionUpdate shows the prompt, and its confirm button leads to downToPermissions, which
 * builds the progress dialog and calls downFile. downFile works on a background thread and reports
 * back through the handler. A plain message leads to update(), which opens the installer on the
 * saved file, while message 1 shows a failure toast and calls IWelcome.goHome. Declining the
 * prompt also calls goHome.
 */
package com.custom;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.base.BaseActivity;
import com.blankj.utilcode.utils.AppUtils;
import com.common.LSharePreference;
import com.common.UserUntil;
import com.zalmevan.view.IWelcome;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

/**
 * Apk升级
 */
public class ApkUpdate extends BaseActivity
{
    private Context mContext;
    private ProgressDialog pd = null;
    /**
     * File name under the external storage root; downFile writes it and update installs from it,
     * so both use this one value.
     */
    private String UPDATE_SERVERAPK = "ApkUpdateAndroid.apk";
    private IWelcome mIWelcome = null;
    /**
     * Read between chunks in downFile; the copy loop stops as soon as it is false.
     */
    boolean isDownLoad = true;
    private CustomDialog dialog = null;
    protected String[] needPermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    StringBuffer sb = new StringBuffer();
    private Activity mActivity = null;//用于权限请求

    /**
     * The context must be an Activity because permission requests need one; any other Context
     * fails the cast here.
     */
    public ApkUpdate(Context context, IWelcome iWelcome)
    {
        this.mContext = context;
        this.mIWelcome = iWelcome;
        mActivity = (Activity) mContext;
    }

    /**
     * Builds the message from the installed version name and the version string stored under
     * "android_code", and blocks outside touches so the user must pick a button.
     */
    public void doNewVersionUpdate()
    {
        sb.append("发现新版是否更新!\n");
        sb.append("当前版本:" + AppUtils.getAppVersionName(mContext) + "\n");
        sb.append("发现版本:" + LSharePreference.getInstance(mContext).getString("android_code"));
        dialog = new CustomDialog.Builder(mContext)
                .setTitle("软件更新")
                .setMessage(sb.toString())
                .setPositiveButton("更新", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        downToPermissions();
                    }
                })
                .setNegativeButton("暂不更新", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // Declining skips the update and continues into the app through the
                        // welcome callback.
                        mIWelcome.goHome();
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 下载apk
     */
    public void downFile(final String url)
    {
        // pd must already exist; downToPermissions creates it just before calling this method.
        pd.show();
        // Network and file work run off the calling thread; every UI result goes through the
        // handler.
        new Thread()
        {
            public void run()
            {
                try
                {
                    URL fe = new URL(url);
                    HttpURLConnection conn = null;
                    try
                    {
                        conn = (HttpURLConnection) fe.openConnection();
                        long length = conn.getContentLength();
                        // Progress is counted in kilobytes: a 2,048,000-byte file gives a maximum
                        // of 2000.
                        pd.setMax((int) length / 1024);
                        InputStream is = (InputStream) conn.getContent();
                        FileOutputStream fileOutputStream = null;
                        if (is != null)
                        {
                            // Writing starts at offset 0, so any earlier file with the same name
                            // is replaced.
                            File file = new File(Environment.getExternalStorageDirectory(), UPDATE_SERVERAPK);
                            fileOutputStream = new FileOutputStream(file);
                            byte[] buf = new byte[1024];
                            int ch = -1;
                            int progress = 0;
                            // Each chunk is written as soon as it is read; the loop ends at end of
                            // stream or when isDownLoad turns false.
                            while ((ch = is.read(buf)) != -1 && isDownLoad)
                            {
                                fileOutputStream.write(buf, 0, ch);
                                progress += ch / 1024;
                                //进度以KB为单位
                                pd.setProgress(progress);
                            }
                        }
                        fileOutputStream.flush();
                        if (fileOutputStream != null)
                        {
                            fileOutputStream.close();
                        }
                        // Reached only when no IOException was thrown, so this path always signals
                        // success.
                        down();
                    } catch (IOException E)
                    {
                        E.printStackTrace();
                        // Message 1 tells the handler the download failed.
                        handler.sendEmptyMessage(1);
                    }
                } catch (MalformedURLException E)
                {
                    E.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * 下载完成后通知主线程安装
     */
    public void down()
    {
        // Sends an empty message whose what is 0, which the handler treats as success and answers
        // by installing.
        new Thread()
        {
            public void run()
            {
                Message message = handler.obtainMessage();
                handler.sendMessage(message);
            }
        }.start();
    }

    /**
     * Created without a Looper argument, so messages are handled on the thread that constructed
     * this ApkUpdate, where the dialog and toasts are touched.
     */
    Handler handler = new Handler()
    {
        public void handleMessage(Message message)
        {
            super.handleMessage(message);
            // The progress dialog closes for both outcomes before the branch.
            pd.cancel();
            // 1: the download failed, so the user is told and the installed version goes on.
            if (message.what == 1)
            {
                Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show();
                mIWelcome.goHome();
                return;
            }
            update();
        }
    };

    /**
     * 申请存储权限后下载apk
     */
    private void downToPermissions()
    {
        // Requests both storage permissions at run time; the download starts only from the granted
        // callback.
        AndPermission.with(mActivity).runtime().permission(needPermissions)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // On grant the prompt is closed and a horizontal, cancelable progress
                        // dialog is built; it must exist before downFile calls pd.show().
                        UserUntil.OutLogin(mContext);
                        dialog.dismiss();
                        pd = new ProgressDialog(mContext);
                        pd.setTitle("正在下载");
                        pd.setMessage("请稍后。。。");
                        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                        pd.setIndeterminate(false);
                        pd.setCancelable(true);
                        // The download URL is the value stored under "download_android".
                        downFile(LSharePreference.getInstance(mContext).getString("download_android"));
                    }
                })
                .onDenied(new Action<List<String>>() {
                    // Only permanently denied permissions get the settings dialog; an ordinary
                    // denial does nothing more and leaves the update prompt on screen.
                    @Override
                    public void onAction(List<String> data) {
                        // 这些权限被用户总是拒绝。
                        if (AndPermission.hasAlwaysDeniedPermission(mActivity, data))
                        {
                            // 这里使用一个Dialog展示没有这些权限应用程序无法继续运行，允许用户去应用设置里面去授权。
                            final CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                            builder.setMessage("应用升级需开启手机存储权限，是否确认开启？").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Loger.d( "请前往系统设置页面给予相关权限");//提示用户跳转系统设置页面
                                            Loger.e( "请前往系统设置页面给予相关权限");//提示用户跳转系统设置页面
                                            // Opens this app's system settings page so the user
                                            // can grant storage access there.
                                            AndPermission.with(mActivity).runtime().setting().start();//跳转系统设置页面
                                            dialog.dismiss();
                                        }
                                    }).create();
                            builder.create().show();
                        }
                    }
                })
                .start();
    }

    // 安装apk
    public void update()
    {
        // Hands the saved file to AndPermission's install flow, which asks the user to install it.
        AndPermission.with(mContext)
                .install()
                .file(new File(Environment.getExternalStorageDirectory(), UPDATE_SERVERAPK))//安装包（安装包所处路径，安装包FILE对象，安装包URI）
                .start();
    }

}
