package com.facebook.share.model;

/** Stand-in for Facebook's share content; see com.facebook.FacebookSdk. */
public abstract class ShareContent {
}
