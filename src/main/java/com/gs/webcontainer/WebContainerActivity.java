/*
 * Hosts a WebContainerFragment in a full-screen activity with a transparent status bar. Router
 * injection fills the protected fields, which are passed as string arguments to the fragment built
 * from the "/gs_web/ContainerFragment" route. Any exception during injection, registration or
 * fragment creation finishes the activity. The activity registers with ActivityManager on create
 * and unregisters on destroy. A callback given to attachLifeCycle is passed to the fragment, so it
 * only reaches the fragment if it is set before onCreate creates it.
 */
package com.gs.webcontainer;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.base.router.launcher.Router;
import com.gs.android.base.utils.ActivityManager;

import np._u30e;

public class WebContainerActivity extends Activity implements ILifeCycleProvide {

    protected String url;

    protected String auto_params;

    protected String showToolbar;

    protected String showCloseBtn;

    protected String route;

    protected String urlWithExtraParams;

    /**
     * Defaults to "3" when injection supplies no value; the container width and height default to
     * "300".
     */
    protected String windowSize=Integer.toString(3);

    protected String matchingWhiteUrl;

    protected String container_width="300";

    protected String container_height="300";


    private WebContainerFragment fragment;
    private ILifeCycle lifeCycle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // 校验未通过则直接退出
        if(!_u30e._̍(this)){
            System.exit(0);
            finish();
            return;
        }

        // Sets up the window before super.onCreate, and before any content is shown.
        setStatusBarTransparent();
        super.onCreate(savedInstanceState);
        try {
            Router.getInstance().inject(this);
            ActivityManager.getInstance().addActivity(this);
            toWebContainerFragment();
        } catch (Exception e) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown, the reverse of the order used in onCreate.
        ActivityManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    private void toWebContainerFragment() {
        fragment = (WebContainerFragment) Router.getInstance().build("/gs_web/ContainerFragment")
                .withString("url",url)
                .withString("auto_params",auto_params)
                .withString("enable_close",showCloseBtn)
                .withString("toolbar",showToolbar)
                .withString("web_size",windowSize)
                .withString("container_width",container_width)
                .withString("container_height",container_height)
                .withString("container_matching_url",matchingWhiteUrl)
                .navigation();
        // lifeCycle is still null here unless attachLifeCycle was called earlier.
        fragment.attachLifeCycle(lifeCycle);
        fragment.show(getFragmentManager(), "WebContainerFragment");
    }

    private void setStatusBarTransparent(){
        Window window = getWindow();
        // Lays content out behind the status bar and hides that bar.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // Available from API 28; lets content extend into the cutout on the short edges.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
    }

    @Override
    public void attachLifeCycle(ILifeCycle callback) {
        this.lifeCycle = callback;
    }
}
