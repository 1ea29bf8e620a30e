package com.facebook.share.model;

import android.net.Uri;

/** Stand-in for Facebook's link content; see com.facebook.FacebookSdk. */
public class ShareLinkContent extends ShareContent {
    private Uri contentUrl;

    public Uri getContentUrl() {
        return contentUrl;
    }

    public static class Builder {
        private final ShareLinkContent content = new ShareLinkContent();

        public Builder setContentUrl(Uri contentUrl) {
            content.contentUrl = contentUrl;
            return this;
        }

        /**
         * This stub returns the builder's live instance, unlike Facebook's, which builds a new
         * one.
         */
        public ShareLinkContent build() {
            return content;
        }
    }
}
