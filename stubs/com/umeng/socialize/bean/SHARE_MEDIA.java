// Stand-in for the Umeng social SDK's SHARE_MEDIA (not served by any registry here): the sign-in
// and share platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE
}
