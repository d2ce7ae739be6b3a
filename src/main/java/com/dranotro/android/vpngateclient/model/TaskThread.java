package com.dranotro.android.vpngateclient.model;

import android.os.HandlerThread;
import android.os.Looper;

/**
 * A background thread, its looper and the task posted to it, kept together.
 */
public class TaskThread {
    public HandlerThread handlerThread;
    public Looper looper;
    public Runnable runnable;
}
