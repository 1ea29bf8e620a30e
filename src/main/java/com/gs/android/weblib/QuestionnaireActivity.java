/*
 * Shows a questionnaire web page in a CustomWebView that is added in code to a layout container.
 * initData builds the URL from the default questionnaire host, the app id, the current user's
 * access key (empty when there is no user) and the role_id and cp_server_id intent extras, then
 * appends language parameters. The four web* methods take a View argument, so layout click
 * handlers can drive back, forward, reload and close. The WebView is rebuilt on every
 * configuration change and destroyed in onDestroy.
 */
package com.gs.android.weblib;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.gs.android.base.BaseWebActivity;
import com.gs.android.base.config.GameModel;
import com.gs.android.base.model.User;
import com.gs.android.base.model.UserModel;
import com.gs.android.base.net.Host;
import com.gs.android.base.utils.ResourceUtil;
import com.gs.android.base.widget.CustomWebView;

import np._u30e;

public class QuestionnaireActivity extends BaseWebActivity {
    private CustomWebView mWebView;
    private FrameLayout llWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // 校验未通过则直接退出
        if(!_u30e._̍(this)){
            // When the _u30e check returns false, the process exits before super.onCreate runs.
            System.exit(0);
            finish();
            return;
        }

        super.onCreate(savedInstanceState);
        setContentView(ResourceUtil.getLayoutId(this, "gs_activity_web_full"));
        initView();
        initData();
    }

    public void initView(){
        llWebView = findViewById(ResourceUtil.getId(this,"gs_layout_id_web_view"));
        // Each call makes a new WebView, so the previous one has to be removed and destroyed
        // first, as onConfigurationChanged does.
        mWebView = new CustomWebView(mContext);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        llWebView.addView(mWebView, params);
    }

    public void initData(){
        String host = Host.defaultQuestionnaireHost;
        User user = UserModel.getInstance().getUser();
        // A missing extra is joined into the query as the text "null".
        String roleId = getIntent().getStringExtra("role_id");
        String cp_server_id = getIntent().getStringExtra("cp_server_id");
        String url = host + "/?game_id=" + GameModel.getAppId() + "&access_key=" + (user != null ? user.getAccessKey() : "") + "&role_id=" + roleId + "&cp_server_id=" + cp_server_id;
        // On the 0914 platform only the path changes, to /questionnaire.html; the query parameters
        // stay the same.
        if (GameModel.getCurrentPlatform().is0914PlatForm()) {
            url = host + "/questionnaire.html?game_id=" + GameModel.getAppId() + "&access_key=" + (user != null ? user.getAccessKey() : "") + "&role_id=" + roleId + "&cp_server_id=" + cp_server_id;
        }
        // getLangParams gets the URL built so far, and its result is appended to it.
        url += getLangParams(url);
        mWebView.loadUrl(url);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Releases the old WebView, inflates the layout again and reloads from the start URL, so the
        // current page and its back history are lost.
        llWebView.removeView(mWebView);
        mWebView.destroy();
        setContentView(ResourceUtil.getLayoutId(this, "gs_activity_web_full"));
        initView();
        initData();
    }

    /**
     * 网页回退
     *
     * @param view
     */
    public void webBack(View view) {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        }
    }

    /**
     * 网页前进
     *
     * @param view
     */
    public void webForward(View view) {
        if (mWebView.canGoForward()) {
            mWebView.goForward();
        }
    }

    /**
     * 网页刷新
     *
     * @param view
     */
    public void webRefresh(View view) {
        mWebView.reload();
    }

    /**
     * 关闭当前页面
     *
     * @param view
     */
    public void webClose(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // Clears the container's parent before destroying the WebView, which takes the WebView
            // out of the view tree.
            ViewGroup parent = (ViewGroup) llWebView.getParent();
            parent.removeAllViews();
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
    }
}
