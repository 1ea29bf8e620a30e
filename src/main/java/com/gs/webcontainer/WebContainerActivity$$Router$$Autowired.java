/*
 * Maps the route extras onto WebContainerActivity's string fields. Each is read with getString,
 * using the field's current value as the default. Several keys differ from the field names:
 * toolbar fills showToolbar, enable_close fills showCloseBtn, container_url_extra_object fills
 * urlWithExtraParams, web_size fills windowSize, and container_matching_url fills
 * matchingWhiteUrl.
 */
package com.gs.webcontainer;

import android.os.Bundle;

import com.base.router.facade.template.ISyringe;

/**
 * Fills WebContainerActivity's fields from the extras of the route table; absent ones keep their
 * defaults.
 */
public class WebContainerActivity$$Router$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    WebContainerActivity substitute = (WebContainerActivity) target;
    Bundle extras = substitute.getIntent().getExtras();
    // Without any extras, every field keeps its initial value.
    if (extras == null) {
      return;
    }
    substitute.url = extras.getString("url", substitute.url);
    substitute.auto_params = extras.getString("auto_params", substitute.auto_params);
    // Every value is read as a string, so a boolean or int put under one of these keys leaves the
    // field unchanged.
    substitute.showToolbar = extras.getString("toolbar", substitute.showToolbar);
    substitute.showCloseBtn = extras.getString("enable_close", substitute.showCloseBtn);
    substitute.route = extras.getString("route", substitute.route);
    substitute.urlWithExtraParams = extras.getString("container_url_extra_object", substitute.urlWithExtraParams);
    substitute.windowSize = extras.getString("web_size", substitute.windowSize);
    substitute.matchingWhiteUrl = extras.getString("container_matching_url", substitute.matchingWhiteUrl);
    substitute.container_width = extras.getString("container_width", substitute.container_width);
    substitute.container_height = extras.getString("container_height", substitute.container_height);
  }
}
