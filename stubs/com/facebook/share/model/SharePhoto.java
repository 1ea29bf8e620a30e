package com.facebook.share.model;

import android.net.Uri;

/** Stand-in for Facebook's photo; see com.facebook.FacebookSdk. */
public class SharePhoto {
    private Uri imageUrl;

    public Uri getImageUrl() {
        return imageUrl;
    }

    public static class Builder {
        private final SharePhoto photo = new SharePhoto();

        public Builder setImageUrl(Uri imageUrl) {
            photo.imageUrl = imageUrl;
            return this;
        }

        /**
         * Each call returns one shared instance; the SDK builds a new photo.
         */
        public SharePhoto build() {
            return photo;
        }
    }
}
