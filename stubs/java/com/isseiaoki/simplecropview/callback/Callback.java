// Stand-in for SimpleCropView (com.isseiaoki.simplecropview): failure callback.
package com.isseiaoki.simplecropview.callback;

public interface Callback {
    void onError(Throwable e);
}
