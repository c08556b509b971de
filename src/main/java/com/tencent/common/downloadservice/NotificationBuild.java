/*
 * Supplies the icon and texts DownloadNotification shows for each download stage.
 */
package com.tencent.common.downloadservice;

public interface NotificationBuild {
    public int getIconRes();

    public String getStartText();
    public String getProgressText(int progress);
    public String getFailText();
    public String getSuccessText();
}
