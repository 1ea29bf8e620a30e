/*
 * Shows the announcement notices passed in the launching intent as swipeable pages, with a dot
 * indicator, a close button and a "no more show" toggle. onCreate reads an AnnouncementResModel
 * from the "announcementData" bundle and ends the screen if it is missing. Otherwise initView
 * builds the pager and indicator from showModel.data.notices. The toggle state lives in
 * noMoreShowSelect, is written per notice_id to the SharedPreferences from AnnouncementShowRecord,
 * and is applied again after a configuration change rebuilds the views. Every finish also tells
 * AnnouncementService to run its contracts callback.
 */
package com.calvalio.announcement;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gs.android.base.featureflags.FeatureFlagsManager;
import com.gs.android.base.service.AnnouncementService;
import com.gs.android.base.trackdata.OperationsTrackDataApi;
import com.gs.android.base.utils.LogUtils;
import com.gs.android.base.utils.ResourceUtil;
import com.calvalio.announcement.model.AnnouncementDataTracker;
import com.calvalio.announcement.model.AnnouncementResModel;
import com.calvalio.announcement.model.AnnouncementShowRecord;
import com.calvalio.announcement.view.ParentRequestInterface;
import com.calvalio.announcement.view.indicator.CircleIndicator;
import com.calvalio.announcement.view.viewpager.AnnouncementPagerAdapter;
import com.calvalio.announcement.view.viewpager.AnnouncementViewPager;

import java.util.List;

import np._u30e;

public class AnnouncementActivity extends FragmentActivity implements ParentRequestInterface, View.OnClickListener {

    private static final String TAG = "AnnouncementActivity";
    private AnnouncementViewPager viewPager;
    private AnnouncementPagerAdapter pagerAdapter;
    /**
     * Notices shown in the pager, taken from showModel.data.notices; the toggle also writes the
     * "no more show" flag for each notice_id in this list.
     */
    private List<AnnouncementResModel.AnnouncementDetailData> showDataList;
    private CircleIndicator indicator;
    private RelativeLayout announcementLayout;
    private AnnouncementResModel showModel;
    private ImageView close;
    private TextView noMoreShow;
    /**
     * Starts false and keeps its value across onConfigurationChanged, because that method rebuilds
     * only the views.
     */
    private boolean noMoreShowSelect;
    private SharedPreferences sp;
    private boolean isLogin = true;

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Passing 0, 0 removes the transition animation for any activity started from this screen.
        overridePendingTransition(0, 0);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
        // Runs on every close path, including the close button, a tap on the container and a
        // missing bundle or model.
        AnnouncementService.INSTANCE.handlingContractsCallback();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 校验未通过则直接退出
        if(!_u30e._̍(this)){
            // When the _u30e check returns false, the process exits before super.onCreate, so none
            // of the view setup below runs.
            System.exit(0);
            finish();
            return;
        }

        super.onCreate(savedInstanceState);

        // 获取 bundle 中的数据
        Bundle b = getIntent().getBundleExtra("announcementData");
        // A missing bundle or a null model both finish the activity before setContentView, so the
        // view fields stay null.
        if(b != null){
            showModel = (AnnouncementResModel) b.getSerializable("announcementBundle");
            if(showModel == null){
                finish();
            }else {
                showDataList = showModel.data.notices;
                initView();
                // A "notice" page view is recorded only when there is a model to show.
                OperationsTrackDataApi.pageViewEvent("notice", "0");
            }
        }else {
            finish();
        }
    }


    /**
     * Inflates the layout by resource name and routes the close button, the toggle and the
     * container to onClick. It then binds a new AnnouncementPagerAdapter, built with the model's
     * request_id, to the pager and indicator. Each configuration change calls it again, which
     * replaces every view field.
     */
    private void initView() {
        // 初始化布局
        setContentView(ResourceUtil.getLayoutId(AnnouncementActivity.this, "gsc_activity_announcement"));
        announcementLayout = findViewById(ResourceUtil.getId(AnnouncementActivity.this,"rl_gsc_announcement_container"));
        viewPager = findViewById(ResourceUtil.getId(AnnouncementActivity.this,"vp_gs_announcement"));
        indicator = findViewById(ResourceUtil.getId(AnnouncementActivity.this,"indicator_gs_view"));
        close = findViewById(ResourceUtil.getId(AnnouncementActivity.this,"iv_gs_announcement_close"));
        noMoreShow = findViewById(ResourceUtil.getId(AnnouncementActivity.this,"tv_gs_announcement_no_more_show"));

        close.setOnClickListener(this);
        noMoreShow.setOnClickListener(this);
        // A tap on the container itself reaches onClick and closes the screen.
        announcementLayout.setOnClickListener(this);
        sp = AnnouncementShowRecord.getSharedPreference(getApplicationContext());
        pagerAdapter = new AnnouncementPagerAdapter(getApplicationContext(), getSupportFragmentManager(), showDataList, showModel.request_id);
        announcementLayout.setVisibility(View.VISIBLE);
        viewPager.setAdapter(pagerAdapter);
        indicator.setViewPager(viewPager);

        // Tinting happens only when getMainParseColor is non-zero. The indicator gets that color
        // and a fixed light grey as its two colors, and any exception while tinting is printed and
        // ignored.
        if (FeatureFlagsManager.getInstance().getMainParseColor() != 0) {
            try {
                indicator.tintIndicator(FeatureFlagsManager.getInstance().getMainParseColor(), Color.parseColor("#FFDFDFDF"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtils.d(TAG, "on configuration changed");
        // The fresh layout shows the toggle's default icon, so the selected icon is applied again
        // when the option was already checked.
        initView();
        if (noMoreShowSelect) {
            Drawable icon = getResources().getDrawable(ResourceUtil.getDrawableId(this, "gsc_announcement_cb_selected"));
            // setCompoundDrawables draws a drawable within its own bounds, so the bounds must be
            // set to the drawable's size first.
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            noMoreShow.setCompoundDrawables(icon, null, null, null);
            FeatureFlagsManager.getInstance().updateTvLeftDrawable(noMoreShow, "announcementSelectIcon");
        }
    }

    @Override
    public void setViewPagerStatus(Boolean status) {
        // Child pages call this through ParentRequestInterface to turn swiping between pages on or
        // off.
        viewPager.setPagingEnabled(status);
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == close.getId()) {
            //每次关闭时都记录下是否勾选状态。
            if (noMoreShowSelect) {
                AnnouncementDataTracker.trackData("close_click", "1", showModel, "close_check_selected");
            } else {
                AnnouncementDataTracker.trackData("close_click", "1", showModel, "close_check_unselect");
            }
            // The "no_longer" value is "1" when the option is checked and "2" when it is not.
            OperationsTrackDataApi.clickEvent("notice", "close", OperationsTrackDataApi.createStringHashMap("no_longer",!noMoreShowSelect ? "2" : "1"));
            finish();
        } else if (view.getId() == noMoreShow.getId()) {
            // Each click flips the flag and writes the new value for every notice_id in
            // showDataList, so the stored flags match the checkbox. For notices A and B, checking
            // writes true for both and unchecking writes false for both. A null or empty list
            // writes nothing, but the tracking event and the icon change still happen.
            if (!noMoreShowSelect) {
                noMoreShowSelect = true;
                Drawable icon = getResources().getDrawable(ResourceUtil.getDrawableId(this, "gsc_announcement_cb_selected"));
                // 如果推送列表不为空，全部置为不再提示
                if (showDataList != null && showDataList.size() != 0) {
                    for (int i = 0; i < showDataList.size(); i++) {
                        AnnouncementShowRecord.setNoMoreShow(sp, showDataList.get(i).notice_id, true);
                    }
                }
                //勾选不再展示时打点
                AnnouncementDataTracker.trackData("display_click", "1", showModel, "nolongerdisplay_selected");

                //修改图标
                icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
                noMoreShow.setCompoundDrawables(icon, null, null, null);
                FeatureFlagsManager.getInstance().updateTvLeftDrawable(noMoreShow, "announcementSelectIcon");
            } else {
                noMoreShowSelect = false;
                Drawable icon = getResources().getDrawable(ResourceUtil.getDrawableId(this, "gsc_announcement_cb_unselected"));
                // 如果推送列表不为空，全部置为可以提示
                if (showDataList != null && showDataList.size() != 0) {
                    for (int i = 0; i < showDataList.size(); i++) {
                        AnnouncementShowRecord.setNoMoreShow(sp, showDataList.get(i).notice_id, false);
                    }
                }
                //取消勾选，也是需要打点的。
                AnnouncementDataTracker.trackData("display_click", "0", showModel, "nolongerdisplay_unselect");
                //修改图标
                icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
                noMoreShow.setCompoundDrawables(icon, null, null, null);
            }
        } else if (view.getId() == announcementLayout.getId()) {
            finish();
        }
    }
}
