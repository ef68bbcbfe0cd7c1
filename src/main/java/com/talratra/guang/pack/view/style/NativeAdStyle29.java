/*
 * A native ad view on its own layout that adds app details: the version and author as text, and
 * the privacy and permissions addresses as links opened with an ACTION_VIEW intent.
 */
package com.talratra.guang.pack.view.style;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talratra.guang.R;

import unnamed.StyledNativeAdView;

/**
 * 原生广告样式 57：下载类广告，另外显示应用的版本、开发者、隐私协议和权限列表
 */
public class NativeAdStyle29 extends StyledNativeAdView {

    public NativeAdStyle29(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        // The layout must contain every view id looked up by the helpers below.
        return R.layout.yg_sdk_native_ad_style_29;
    }

    public void setVersionName(String versionName) {
        showText(R.id.tv_app_version, versionName);
    }

    public void setAuthorName(String authorName) {
        showText(R.id.tv_app_author, authorName);
    }

    public void setPrivacyAgreement(String url) {
        showLink(R.id.tv_app_privacy, url);
    }

    public void setPermissionsUrl(String url) {
        showLink(R.id.tv_app_permissions, url);
    }

    /**
     * An empty or null value leaves the layout's own text in place.
     */
    private void showText(int id, String text) {
        TextView view = rootView.findViewById(id);
        if (!TextUtils.isEmpty(text)) {
            view.setText(text);
        }
    }

    /**
     * With no URL, the view gets no click listener. NEW_TASK is added because the view's context
     * may not be an activity.
     */
    private void showLink(int id, String url) {
        TextView view = rootView.findViewById(id);
        if (!TextUtils.isEmpty(url)) {
            view.setOnClickListener(v -> v.getContext().startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
        }
    }
}
