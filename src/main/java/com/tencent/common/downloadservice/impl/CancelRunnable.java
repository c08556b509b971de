/*
 * Cancels one mission off the calling thread. It posts a cancelled finish to the service's
 * main-thread handler, then stops the task; the mission posts no finish of its own once the task
 * reports cancelled.
 */
package com.tencent.common.downloadservice.impl;

class CancelRunnable implements Runnable {
    CancelRunnable(LocalDownloadService service, LocalDownloadService.DownloadMission mission) {
        this.service = service;
        this.mission = mission;
    }

    @Override
    public void run() {
        service.handler.obtainMessage(Messages.MSG_FINISH, new Object[]{mission, false,true}).sendToTarget();
        mission.task.cancel();
    }
    final LocalDownloadService service;

    final LocalDownloadService.DownloadMission mission;
}
