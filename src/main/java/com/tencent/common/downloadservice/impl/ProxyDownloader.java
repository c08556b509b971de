/*
 * Client-side DownloadService that queues start and cancel requests and replays them on
 * LocalDownloadService once bound. Both calls append to a queue and schedule a DispatchRunnable on
 * ThreadManager. That worker binds if needed, blocks on lock until onServiceConnected stores the
 * service, then drains the queue in order. The service reference, queue and lock are static, so
 * all instances share one binding and one queue.
 */
package com.tencent.common.downloadservice.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.tencent.common.downloadservice.DownloadService;
import com.tencent.common.downloadservice.DownloadTask;
import com.tencent.common.downloadservice.NotificationBuild;
import com.tencent.common.log.TLog;
import com.tencent.common.thread.ThreadManager;
import com.tencent.qt.alg.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ProxyDownloader implements ServiceConnection, DownloadService {

    private static DownloadService service;
    /**
     * Holds Object[]{task, callback} for starts and the URL String for cancels, so the two kinds
     * keep their relative order.
     */
    private static List<Object> pendingTasks = new CopyOnWriteArrayList<Object>();
    private static final Object lock = new Object();

    private Context context;
    private NotificationBuild notificationBuild;

    public ProxyDownloader(Context context, NotificationBuild notificationBuild) {
        this.notificationBuild = notificationBuild;
        // The application context is used for binding and notifications so they are not tied to
        // the caller's Activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public void start(DownloadTask task, Callback callback) {
        Callback callback1 = callback;
        if(notificationBuild != null) {
            // With a NotificationBuild, the caller's callback is wrapped so each task also gets a
            // status-bar notification.
            callback1 = new DownloadNotification(context,callback1,notificationBuild);
        }
        pendingTasks.add(new Object[]{task,callback1});
        ThreadManager.execute(new DispatchRunnable());
    }

    @Override
    public void cancel(String url) {
        pendingTasks.add(url);
        ThreadManager.execute(new DispatchRunnable());
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        synchronized (lock) {
            // Runs on the main thread; notifyAll wakes the worker waiting in drainPending, whose
            // wait released lock so this block could enter.
            service = ((LocalDownloadService.LocalDownloadBind) binder).getService();
            lock.notifyAll();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        synchronized (lock) {
            service = null;
            lock.notifyAll();
        }
    }

    private List<Object> drainPending(){
        synchronized (lock) {
            List<Object> tasks = null;
            try {
                if (service != null) {
                    tasks = new ArrayList<Object>(pendingTasks);
                    return tasks;
                }

                Intent intent = new Intent(context, LocalDownloadService.class);
                boolean r = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
                if (r) {
                    try {
                        TLog.debug("ProxyDownloader", "Wait bound service !");
                        // Waits for onServiceConnected or onServiceDisconnected, both delivered on
                        // the main thread, so this must run on a worker.
                        lock.wait();
                        tasks = new ArrayList<Object>(pendingTasks);
                        return tasks;
                    } catch (InterruptedException e) {
                        TLog.printStackTrace(e);
                    }
                }
            }finally {
                // Only the snapshot is removed, so requests queued after it was taken stay for the
                // next dispatch; after an interrupt or a failed bind nothing is removed and null
                // is returned.
                if(tasks != null) {
                    pendingTasks.removeAll(tasks);
                }
            }
            return tasks;
        }
    }

    private class DispatchRunnable implements Runnable{
        @Override
        public void run() {
            List<Object> tasks = drainPending();
            DownloadService service = ProxyDownloader.service;
            if(service == null) {
                if(tasks != null) {
                    // Drained items go back at the head so a later dispatch runs them first, in
                    // their original order.
                    pendingTasks.addAll(0, tasks);
                }
                new IllegalStateException("Download Service not bound !").printStackTrace();
                return;
            }

            if(!CollectionUtils.isEmpty(tasks)) {
                for (Object obj:tasks){
                    if(obj instanceof String) {
                        service.cancel((String)obj);
                    }else {
                        Object[] atask = (Object[])obj;
                        service.start((DownloadTask)atask[0],(Callback)atask[1]);
                    }
                }
            }
        }
    }
}
