// Stand-in for SimpleCropView (com.isseiaoki.simplecropview): image loaded.
package com.isseiaoki.simplecropview.callback;

public interface LoadCallback extends Callback {
    void onSuccess();
}
