/*
 * Callback interface for a Facebook share's three outcomes: success with its result, cancel, or
 * error.
 */
package com.base.facebook;

import com.facebook.FacebookException;
import com.facebook.share.Sharer;

/**
 * The game's listener of one Facebook share.
 */
public interface IShare {
    void onSuccess(Sharer.Result result);

    void onCancel();

    void onError(FacebookException e);
}
