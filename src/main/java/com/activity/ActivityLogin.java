/*
 * Signs the user in with phone and password, or through QQ or WeChat authorization, and then
 * stores the returned session data. Third-party login is a chain of steps. A button sets flag and
 * starts OAuth. onComplete fetches the platform's user info with request code 10087 or 10088.
 * responseSucceed passes that body to loginRequest, which posts it to the login endpoint with code
 * 0. The reply then goes to loginInfo, which saves tokens, sets the push alias, posts a refresh
 * event and closes the screen.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.MyApplication;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUntil;
import com.common.StatusBarCompat2;
import com.common.UserUntil;
import com.dorvifen.RefreshDorviFenEvent;
import com.squareup.okhttp.FormEncodingBuilder;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityLoginBinding;

/**
 * 登陆
 **/
public class ActivityLogin extends BaseActivity implements IHttpRequest {

    private ActivityLoginBinding binding;
    private UMShareAPI mShareAPI;
    /**
     * Set to "QQ" or "WX" by the button before authorization starts. onComplete reads it to choose
     * which user-info URL to call.
     */
    private String flag;
    /**
     * Saved in onComplete. It is later added into the QQ login payload.
     */
    private String openid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        mShareAPI = UMShareAPI.get(MyApplication.getInstance());
        initToolBar();
        initClick();
    }

    private void initToolBar() {
        StatusBarCompat2.setStatusBarColor(context);
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        binding.toolbar.setNavigationIcon(R.mipmap.ic_back);
        binding.toolbar.setNavigationOnClickListener(v -> {
            ActivityLogin.this.finish();
        });
    }

    private void initClick() {
        /*-----------------------------QQ登录----------------------------------------*/
        binding.llQQ.setOnClickListener(v -> {
            flag = "QQ";
            mShareAPI.doOauthVerify(context, SHARE_MEDIA.QQ, umAuthListener);
        });
        /*-----------------------------微信登录----------------------------------------*/
        binding.llwexin.setOnClickListener(v -> {
            flag = "WX";
            mShareAPI.doOauthVerify(context, SHARE_MEDIA.WEIXIN, umAuthListener);
        });
        /*-----------------------------登录----------------------------------------*/
        binding.loginBtn.setOnClickListener(v -> {
            String password = binding.loginPwd.getText().toString();
            Log("判断是否是电话号码：---" + CommonUntil.isPhone(binding.loginPhone.getText().toString()));
            // The phone format is checked before the password. Only when both pass does
            // loginRequest run with an empty type, which takes the phone and password branch.
            if (CommonUntil.isPhone(binding.loginPhone.getText().toString())) {
                if (CommonUntil.isEmpty(password)) {
                    Toast("密码不能为空");
                } else {
                    loginRequest("","");
                }
            } else {
                Toast("请输入正确的手机格式");
            }
        });
        /*-----------------------------忘记密码----------------------------------------*/
        binding.loginForgetpwd.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // Both the forgot-password screen and the register screen receive type "1".
            bundle.putString("type", "1");
            StartActivity(ActivityForgetPassword.class, bundle);
        });
        /*-----------------------------点击注册----------------------------------------*/
        binding.registerActivity.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("type", "1");
            StartActivity(ActivityRegister.class, bundle);
        });
    }

    /*------------------------------------登录请求,type:wx微信,qq QQ,其他:普通登录----------------------------------------*/
    private void loginRequest(String type,String data){
        startLoad(1);
        FormEncodingBuilder builder = new FormEncodingBuilder() ;
        // The type is compared with equals, so callers must pass a non-null value. In the shown
        // calls it is "", "wx" or "qq".
        if (type.equals("wx")) {
            builder.add("data", data);
            builder.add("type",type) ;
            //微信登录呢
        } else if (type.equals("qq")) {
            //qq登录呢
            builder.add("data",data.substring(0,data.length()-2)+",\"openid\":\"" + openid + "\"}");
            builder.add("type",type) ;
        } else {
            builder.add("mphone", binding.loginPhone.getText().toString().trim());
            builder.add("password", binding.loginPwd.getText().toString().trim());
        }
        // All three login kinds post to the same endpoint with request code 0, so their replies
        // all go to loginInfo.
        httpPostRequset(this,"apps/login/login",builder,null,null,0);
    }

    /*------------------------------------登录回调----------------------------------------*/
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // The access token and openid come from the authorization result map and are used to
            // build the platform's user-info URL.
            String access_token = data.get("access_token");
            openid = data.get("openid");
            if (flag.equals("WX")) {
                String url = "https://api.weixin.qq.com/sns/userinfo?access_token=" + access_token + "&openid=" + openid;
                initWeixinData(url);
            } else if (flag.equals("QQ")) {
                String url = "https://graph.qq.com/user/get_simple_userinfo?access_token=" + access_token + "&oauth_consumer_key=YOUR_QQ_APP_ID&openid=" + openid;
                initQqData(url);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(getApplicationContext(), "授权失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(getApplicationContext(), "授权取消", Toast.LENGTH_SHORT).show();
        }
    };

    private void initQqData(String url) {
        // Request code 10088 marks a QQ user-info response, and 10087 marks a WeChat one.
        httpGetRequset(this,url,null,null,10088);
    }


    private void initWeixinData(String url) {
        httpGetRequset(this,url,null,null,10087);
    }

    /*------------------------------------登录信息回调----------------------------------------*/
    private void loginInfo(String jsonData) {
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            // optString returns "" when code is missing, so that case goes to the else branch and
            // only shows the hint.
            if (jsonObject.optString("code").equals("40000")){
                Toast(jsonObject.optString("hint"));
                jsonObject = jsonObject.getJSONObject("list");
                // getString for rtoken, ruid and uid throws if the field is missing. The catch is
                // then reached after the earlier values are already stored, and finish is skipped.
                UserUntil.Login(context);
                UserUntil.setToken(context, jsonObject.optString("token"));
                UserUntil.setRToken(context, jsonObject.getString("rtoken"));
                UserUntil.setRid(context, jsonObject.getString("ruid"));
                UserUntil.setAuthentication(context, jsonObject.optString("authentication"));
                // Sets the JPush alias to the returned uid, with sequence 0.
                JPushInterface.setAlias(context,0,jsonObject.getString("uid"));
                // Other screens listening for this event refresh before the login screen closes.
                EventBus.getDefault().post(new RefreshDorviFenEvent(""));
                finish();
            }else {
                Toast(jsonObject.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void responseSucceed(int requestCode, String resultJson, Object entity) {
        // The loading indicator stops for every code, including the user-info steps. loginRequest
        // then starts it again for the login post.
        stopLoad();
        if (requestCode==0){
            loginInfo(resultJson);
        }
        if (requestCode==10087){
            loginRequest("wx",resultJson);
        }
        if (requestCode==10088){
            loginRequest("qq",resultJson);
        }
    }
}
