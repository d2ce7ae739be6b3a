package com.dranotro.android.vpngateclient.service.task;

/**
 * What a task reports, on the UI thread: success or error, then onComplete.
 */
public interface IOnTaskCompleted<T> {
    void onTaskSuccess(T result);

    void onTaskError(Exception e);

    void onComplete();
}
