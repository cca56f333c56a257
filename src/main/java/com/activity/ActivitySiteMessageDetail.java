/*
 * Reads one serialized site message from the launching intent and copies its fields into three
 * text views of a data-bound layout under the 站内信 toolbar.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.base.BaseActivity;
import com.entity.SiteMessageEntity;

import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivitySiteMessageDetailBinding;

/**
 * 站内信详情
 * Shows the site message handed over under "site_detail": its title, time and whole text.
 */
public class ActivitySiteMessageDetail extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySiteMessageDetailBinding mBinding = DataBindingUtil.setContentView(this, R.layout.activity_site_message_detail);
        initToolBar(mBinding.toolbar, "站内信");
        // The extra must hold a SiteMessageEntity.ListBean.SiteMessageBean, because any other
        // Serializable type makes this cast throw.
        SiteMessageEntity.ListBean.SiteMessageBean bean =
                (SiteMessageEntity.ListBean.SiteMessageBean) getIntent().getSerializableExtra("site_detail");
        // Without the extra, the three texts keep whatever the layout gives them.
        if (bean != null) {
            mBinding.tvTitle.setText(bean.getTitle());
            mBinding.tvTime.setText(bean.getAddtime());
            mBinding.tvContent.setText(bean.getContent());
        }
    }
}
