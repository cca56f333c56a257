// Stand-in for the AndPermission library's Action (not served by any registry here): the callback
// of a permission request.
package com.yanzhenjie.permission;

public interface Action<T> {

    void onAction(T data);
}
