/*
 * Decorates a DownloadService.Callback with a status-bar notification for one task. Each event is
 * forwarded to the wrapped callback first, then drawn into a custom RemoteViews layout with a
 * progress bar and text. onStart must come before the other events, because it stores the task and
 * builds the views, notification and NotificationManager they use. While running, the notification
 * cannot be swiped away; a finished one becomes dismissable and a cancelled one is removed. The
 * cancel button and a tap both send LocalDownloadService the cancel intent for the task's URL.
 */
package com.tencent.common.downloadservice.impl;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.tencent.common.downloadservice.DefaultNotificationBuild;
import com.tencent.common.downloadservice.DownloadService;
import com.tencent.common.downloadservice.DownloadTask;
import com.tencent.common.downloadservice.NotificationBuild;
import com.tencent.common.log.TLog;
import com.tencent.dnf.R;

public class DownloadNotification implements DownloadService.Callback {

    public DownloadNotification(Context context, DownloadService.Callback callback, NotificationBuild notificationBuild) {
        this.context = context;
        this.callback = callback;
        // A null notificationBuild falls back to DefaultNotificationBuild; an icon of 0 is
        // rejected up front because a notification needs a valid small icon.
        build = notificationBuild != null ? notificationBuild : new DefaultNotificationBuild() ;
        if (build.getIconRes() ==0) throw new IllegalArgumentException("Notification Icon Should Not Be 0 !");
    }

    /**
     * Shared by all instances, so each setup takes a fresh id: the first gets 0, the next 1.
     */
    private static int nextId = 0;
    private int notificationId;

    private final Context context;
    private DownloadService.Callback callback;
    private NotificationBuild build;

    private NotificationManager notificationManager;
    private RemoteViews remoteViews;
    private Notification notification;
    private DownloadTask task;

    @Override
    public void onStart(DownloadTask task) {
        this.task = task;
        if (callback!=null) callback.onStart(task);
        setupNotification(context);
        updateProgress(0, build.getStartText());
    }

    @Override
    public void onProgress(DownloadTask task, int progress) {
        if (callback!=null) callback.onProgress(task, progress);
        updateProgress(progress, build.getProgressText(progress));
    }

    @Override
    public void onFinish(DownloadTask task, boolean success, boolean canceled) {
        if (callback!=null) callback.onFinish(task, success, canceled);
        if(!canceled) {
            // The final text stays until the user clears it.
            notification.flags &= ~(Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR);
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            if (success) {
                updateProgress(100, build.getSuccessText());
            } else {
                updateProgress(0, build.getFailText());
            }
        } else {
            cancelNotification();
        }
    }

    private void setupNotification(Context context){
        int iconRes = build.getIconRes();
        remoteViews = createRemoteViews(context, iconRes);
        notification = createNotification(context, iconRes, remoteViews);
        notificationId = nextId ++;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private RemoteViews createRemoteViews(Context context,int iconRes) {
        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.download_notification);
        // A non-cancelable task gets no cancel button; a tap on the notification body still sends
        // the cancel intent, which LocalDownloadService ignores for such tasks.
        if(!task.isCancelable()) rv.setViewVisibility(R.id.cancel_download, View.GONE);
        rv.setImageViewResource(R.id.app_icon, iconRes);
        // FLAG_UPDATE_CURRENT puts this task's URL into the extras when an equal pending intent
        // already exists.
        rv.setOnClickPendingIntent(R.id.cancel_download,PendingIntent.getService(context, 0,
                LocalDownloadService.createCancelIntent(context, task.getUrl()), PendingIntent.FLAG_UPDATE_CURRENT));

        return rv;
    }

    private Notification createNotification(Context context,int iconRes, RemoteViews rv) {
        Notification notification = new NotificationCompat.Builder(context).build();
        notification.contentView = rv;
        notification.icon = iconRes;
        notification.contentIntent = PendingIntent.getService(context, 0,
                LocalDownloadService.createCancelIntent(context, task.getUrl()), PendingIntent.FLAG_UPDATE_CURRENT);
        notification.defaults |= Notification.DEFAULT_SOUND;
        // ONLY_ALERT_ONCE keeps the default sound from replaying on each progress update, since
        // every update re-posts the same notification.
        notification.flags |= Notification.FLAG_ONGOING_EVENT | Notification.FLAG_ONLY_ALERT_ONCE
                | Notification.FLAG_NO_CLEAR;
        return notification;
    }

    private void updateProgress(int progress,String msg){
        // The bar's maximum is 100, so progress is a percentage; false makes it determinate.
        remoteViews.setProgressBar(R.id.download_progress, 100, progress, false);
        remoteViews.setTextViewText(R.id.progress_text, msg);
        try{
            // Posting errors are logged and swallowed so a notification failure does not break the
            // callback chain.
            notificationManager.notify(notificationId, notification);
        }catch (Exception exception){
            TLog.printStackTrace(exception);
        }
    }

    private void cancelNotification(){
        Log.d("DownloadNotification", "cancelNotification");
        notificationManager.cancel(notificationId);
    }
}
