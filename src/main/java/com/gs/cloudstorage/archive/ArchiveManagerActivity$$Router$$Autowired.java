/*
 * Copies the localFilePath, localArchiveDesc and localArchiveTime extras into
 * ArchiveManagerActivity's fields. A field stays as it was when its key is absent or when there
 * are no extras.
 */
package com.gs.cloudstorage.archive;

import android.os.Bundle;

import com.base.router.facade.template.ISyringe;

/**
 * Fills ArchiveManagerActivity's fields from the extras of the same names.
 */
public class ArchiveManagerActivity$$Router$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    ArchiveManagerActivity substitute = (ArchiveManagerActivity) target;
    Bundle extras = substitute.getIntent().getExtras();
    if (extras == null) {
      return;
    }
    substitute.localFilePath = extras.getString("localFilePath", substitute.localFilePath);
    substitute.localArchiveDesc = extras.getString("localArchiveDesc", substitute.localArchiveDesc);
    // localArchiveTime must be put as a long; for any other type Bundle.getLong returns the
    // current value instead.
    substitute.localArchiveTime = extras.getLong("localArchiveTime", substitute.localArchiveTime);
  }
}
