/*
 * Shows a dialog where the user types an invitation code, submits it to the server and handles the
 * reply. dialogShow inflates and binds the layout, shows the dialog with the keyboard forced open
 * and wires its two buttons through onClick. Confirm sends the code through httpPostRequset, and
 * the answer comes back to responseSucceed, which closes the dialog only on success.
 */
package com.custom;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.quarevex.FragmentMy;
import com.squareup.okhttp.FormEncodingBuilder;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.DialogCodeItemBinding;

//绑定邀请码
public class DialogCode extends BaseActivity implements IHttpRequest
{
    private Context mContext = null;
    private DialogCodeItemBinding mBinding = null;
    private View mDialogView = null;
    private Dialog mDialog = null;

    /**
     * Only stores the context; dialogShow must run before any button or response handling, because
     * it creates the binding and the dialog.
     */
    public DialogCode(Context mContexts)
    {
        super();
        this.mContext = mContexts;
    }

    public void  dialogShow()
    {
        mDialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_code_item, null);
        mDialog = new AlertDialog.Builder(mContext).setView(mDialogView).create();
        // Binding happens before onClick because the listeners are attached to the bound views.
        mBinding = DataBindingUtil.bind(mDialogView);
        mDialog.show();
        //设置弹框软键盘为弹出状态
        mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        onClick();
    }

    //添加邀请码
    private void initData()
    {
        // Posts the user's token and the field text to "apps/member/fillInviteCode" with request
        // code 0; an empty field is sent as-is.
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("token", UserUntil.getToken(mContext));
        builder.add("invite_code", mBinding.etGroupName.getText().toString());
        httpPostRequset(this, "apps/member/fillInviteCode", builder, null, null, 0);
    }

    private void onClick()
    {
        mBinding.confirm.setOnClickListener(new View.OnClickListener()
        {
            /**
             * 绑定邀请码
             */
            @Override
            public void onClick(View v)
            {
                initData();
            }
        });

        mBinding.cancle.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mDialog.dismiss();
            }
        });
    }


    /**
     * 返回数据
     */
    @Override
    public void responseSucceed(int requestCode, String result, Object loadingDialog)
    {
        try
        {
            JSONObject object = new JSONObject(result);
            // Code "40000" counts as success: the server's hint is shown, FragmentMy's static
            // instance reloads its data and the dialog closes. Any other code shows the hint and
            // leaves the dialog open so the user can retry.
            if (object.optString("code").equals("40000"))
            {
                CommonUntil.Toast(mContext, object.optString("hint").toString());
                FragmentMy.mFragmentMy.initData();
                mDialog.dismiss();
            } else
            {
                CommonUntil.Toast(mContext, object.optString("hint").toString());
            }
        } catch (JSONException e)
        {
            // An unparseable reply is only logged, and the dialog stays open.
            e.printStackTrace();
        }

    }

}
