/*
 * Hosts an ArchiveManagerFragment for one local archive, given by its file path, description and
 * time. Router injection fills the three public fields, and this must happen before the fragment
 * is built from them. An injection failure is ignored and leaves the fields null or zero.
 * onBackPressed is empty, so the back key does not close this screen.
 */
package com.gs.cloudstorage.archive;

import android.os.Bundle;

import com.base.router.launcher.Router;
import com.gs.android.base.BaseActivity;
import com.gs.android.base.utils.ResourceUtil;

import np._u30e;

public class ArchiveManagerActivity extends BaseActivity {

    public String localFilePath;

    public String localArchiveDesc;

    public long localArchiveTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 校验未通过则直接退出
        if(!_u30e._̍(this)){
            System.exit(0);
            finish();
            return;
        }

        super.onCreate(savedInstanceState);
        try {
            Router.getInstance().inject(this);
        } catch (Exception e) {

        }
        setContentView(ResourceUtil.getLayoutId(this, "cs_layout_archive_manager_activity"));
        int id = ResourceUtil.getId(this, "container");
        ArchiveManagerFragment manageFragment = ArchiveManagerFragment.newInstance(localFilePath, localArchiveDesc, localArchiveTime);
        // Uses the platform fragment manager, not the support one, and tags the fragment
        // "ArchiveManagerFragment".
        getFragmentManager().beginTransaction().replace(id, manageFragment, "ArchiveManagerFragment").commit();
    }

    @Override
    public void onBackPressed() {
    }
}
