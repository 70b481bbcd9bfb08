package alnolin.lib.onecode.net;

import alnolin.lib.onecode.utils.UiUtil;

/**
 * A request's answer. Both ends close the loading dialog that UiUtil shows, so overrides call
 * super.
 */
public class HttpCallBack<T> {

    /**
     * The request succeeded with its data.
     */
    public void onSuccess(T data) {
        // Closes the loading dialog UiUtil shows; an override that skips super leaves it open.
        UiUtil.init().cancelDialog();
    }

    /**
     * The request failed: data is what a cache still holds for it, or null.
     */
    public void onCache(T data) {
        UiUtil.init().cancelDialog();
    }
}
