/*
 * Carries a task's progress from the download thread to the service's main-thread handler as a
 * PROGRESS message holding the mission and percent.
 */
package com.tencent.common.downloadservice.impl;

import com.tencent.common.downloadservice.DownloadTask;

class ProgressForwarder implements DownloadTask.ProgressListener {

    final LocalDownloadService.DownloadMission mission;

    ProgressForwarder(LocalDownloadService.DownloadMission mission) {
        this.mission = mission;
    }

    @Override
    public void onProgress(int progress) {
        mission.service.handler.obtainMessage(Messages.MSG_PROGRESS, new Object[]{mission, progress}).sendToTarget();
    }
}
