/*
 * Android Service that runs DownloadTasks on ThreadManager workers and relays their events to
 * callbacks on the main thread. Each start wraps the task and callback in a DownloadMission,
 * listed so cancel can find it by URL. The mission posts START, PROGRESS and FINISH messages to a
 * main-looper ServiceHandler, which calls notifyStart, notifyProgress and notifyFinish. Cancels
 * come through the API or a started intent carrying the URL, and run in a CancelRunnable that
 * posts the finish itself. Clients reach the instance by binding through LocalDownloadBind.
 */
package com.tencent.common.downloadservice.impl;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.common.downloadservice.DownloadService;
import com.tencent.common.downloadservice.DownloadTask;
import com.tencent.common.log.TLog;
import com.tencent.common.thread.ThreadManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocalDownloadService extends Service implements DownloadService {

    /**
     * Builds the start-service intent that onStartCommand turns into cancel(url);
     * DownloadNotification uses it for its cancel actions.
     */
    public static Intent createCancelIntent(Context context, String url){
        Intent intent = new Intent(context,LocalDownloadService.class);
        intent.putExtra("task_2_cancel",url);
        return intent;
    }

    /**
     * Bound to the main looper so every callback runs on the UI thread, whichever worker posts the
     * message.
     */
    Handler handler = new ServiceHandler(this, Looper.getMainLooper());

    /**
     * CopyOnWriteArrayList lets cancel iterate while workers remove finished missions. It is
     * created in onCreate, so start and cancel need the service created first, which binding
     * ensures.
     */
    private List<DownloadMission> missions;

    @Override
    public void onCreate() {
        super.onCreate();
        missions = new CopyOnWriteArrayList<DownloadMission>();
    }

    @Override
    public void start(DownloadTask task, Callback callback) {
        if(task == null) {
            throw new IllegalArgumentException("Task NULL !");
        }
        DownloadMission mission = new DownloadMission(task,callback);
        missions.add(mission);
        ThreadManager.execute(mission);
    }

    @Override
    public void cancel(String url) {
        TLog.debug("LocalDownloadService","Cancel download" +url);
        if(TextUtils.isEmpty(url)) {
            TLog.e("LocalDownloadService","Cancel download error :" +url);
            return;
        }
        DownloadMission mission = null;
        // When several missions share a URL, the first one still listed is cancelled.
        for(DownloadMission e:missions){
            if(e.task.getUrl().equals(url)) {
                mission = e;
                break;
            }
        }

        if(mission != null) {
            if(!mission.task.isCancelable()) {
                TLog.e("LocalDownloadService","Not cancelable : " +mission.task);
                return;
            }
            // Removed before cancelling so a repeated cancel for the URL does not find it again.
            missions.remove(mission);

            ThreadManager.execute(new CancelRunnable(this, mission));
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalDownloadBind();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if(intent != null) {
            String url = intent.getStringExtra("task_2_cancel");
            TLog.debug("LocalDownloadService","onStartCommand cancel ?" +url);
            cancel(url);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    class DownloadMission implements Runnable{

        public final DownloadTask task;
        public final Callback callback;
        final LocalDownloadService service = LocalDownloadService.this;

        private DownloadMission(DownloadTask task, Callback callback) {
            this.task = task;
            this.callback = callback;
        }

        @Override
        public void run() {
            Log.d("LocalDownloadService","Missions Start " +this);
            boolean success;
            try {
                handler.obtainMessage(Messages.MSG_START, this).sendToTarget();
                ProgressForwarder progressForwarder = new ProgressForwarder(this);
                success = task.start(progressForwarder);
            } catch (Throwable e) {
                Log.d("LocalDownloadService","Missions End " +this);
                missions.remove(DownloadMission.this);
                // A cancelled task already had its finish posted by CancelRunnable, so none is
                // sent here; the throwable is rethrown after the failure is reported.
                if(!task.isCancelled()) {
                    handler.obtainMessage(Messages.MSG_FINISH,
                            new Object[]{this, false, false}).sendToTarget();
                }
                throw e;
            }
            Log.d("LocalDownloadService","Missions End " +this);
            // Removal happens before FINISH is posted, so once callbacks see the finish,
            // cancel(url) no longer finds this mission.
            missions.remove(DownloadMission.this);
            if(!task.isCancelled()) {
                handler.obtainMessage(Messages.MSG_FINISH,
                        new Object[]{this, success, false}).sendToTarget();
            }
        }

        @Override
        public String toString() {
            return "Mission{" +"task=" + task +'}';
        }
    }

    /**
     * Called on the main thread by ServiceHandler; a mission with a null callback is skipped.
     */
    void notifyStart(DownloadMission mission){
        if(mission.callback!=null) mission.callback.onStart(mission.task);
    }

    void notifyProgress(DownloadMission mission, int progress){
        if(mission.callback!=null) mission.callback.onProgress(mission.task, progress);
    }

    final void notifyFinish(DownloadMission mission, boolean success, boolean canceled){
        if(mission.callback!=null) mission.callback.onFinish(mission.task, success, canceled);
    }

    public class LocalDownloadBind extends Binder {
        public DownloadService getService(){
            return LocalDownloadService.this;
        }
    }
}
