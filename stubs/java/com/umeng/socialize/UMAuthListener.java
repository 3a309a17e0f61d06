// Stand-in for UMeng's UMAuthListener: hears how an authorization (ACTION_AUTHORIZE) or a
// profile request (ACTION_GET_PROFILE) on a platform goes.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface UMAuthListener {

    int ACTION_AUTHORIZE = 0;
    int ACTION_GET_PROFILE = 1;

    void onStart(SHARE_MEDIA platform);

    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
