/*
 * Main-thread Handler that unpacks the download service's messages and calls its notify methods.
 * Payloads must match the senders: START carries the mission, PROGRESS carries Object[]{mission,
 * Integer percent}, and FINISH carries Object[]{mission, Boolean success, Boolean canceled}.
 * Unknown codes are ignored.
 */
package com.tencent.common.downloadservice.impl;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class ServiceHandler extends Handler {
    ServiceHandler(LocalDownloadService service, Looper paramLooper) {
        super(paramLooper);
        this.service = service;
    }

    @Override
    public void handleMessage(Message paramMessage) {

        switch (paramMessage.what){
            case Messages.MSG_START :{
                LocalDownloadService.DownloadMission mission = (LocalDownloadService.DownloadMission)paramMessage.obj;
                service.notifyStart(mission);
                break;}
            case  Messages.MSG_PROGRESS:{
                Object[] obj = (Object[])(Object[])paramMessage.obj;
                LocalDownloadService.DownloadMission mission = (LocalDownloadService.DownloadMission)obj[0];
                // Unboxing assumes an Integer; any other payload type throws ClassCastException on
                // the main thread.
                int progress = (Integer)obj[1];
                service.notifyProgress(mission, progress);
                break;}
            case Messages.MSG_FINISH:{
                Object[] obj = (Object[])(Object[])paramMessage.obj;
                LocalDownloadService.DownloadMission mission = (LocalDownloadService.DownloadMission)obj[0];
                boolean success = (Boolean)obj[1];
                boolean canceled = (Boolean)obj[2];
                service.notifyFinish(mission, success, canceled);
                break;}
        }
    }

    final LocalDownloadService service;
}
