/*
 * Lets the user pick one local picture or take a photo, and hands the choice back as the activity
 * result. onCreate wires the views and adapters, hides the folder panel and starts a background
 * scan. The scan's outcome reaches the main thread through the handler as MSG_SCAN_DONE, which
 * fills the folder list and shows its first entry. The two adapters share state with the activity:
 * GroupAdapter.current marks the shown group, PicAdapter.pics holds that group's pictures and
 * PicAdapter.picked holds the single choice, which decides whether the send view is enabled. Grid
 * and list clicks come back through static methods that take the activity.
 */
package com.tencent.dnf.util.picpicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.common.base.QTActivity;
import com.tencent.common.thread.ThreadManager;
import com.tencent.dnf.R;
import com.tencent.dnf.components.imagechoose.ImageChooseActivity;
import com.tencent.dnf.util.TakePhotoHelper;
import com.tencent.imageloader.core.ImageLoader;

import java.io.File;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Picks one local picture, or takes a new photo. The grid shows one folder's pictures (at first
 * all of them) after a camera cell; the panel lists the folders. The result carries the picked
 * file's path as ImageChooseActivity.CHOOSED_IMAGE.
 */
public class LocalPicPickerActivity extends QTActivity {
    /**
     * The value the background scan must post for ScanResultHandler to act on it, with obj an
     * Object[] holding the picture list and then the group list.
     */
    static final int MSG_SCAN_DONE = 272;
    /**
     * Request code handed to takePhotoHelper.startCapture; onActivityResult passes every result on
     * to the helper.
     */
    private static final int REQUEST_TAKE_PHOTO = 1;
    private static final String FILE_URL_PREFIX = "file://";

    /**
     * Created while the activity is being constructed, so it uses the main thread's looper, and
     * results posted by the scan are handled there.
     */
    final Handler handler = new ScanResultHandler(this);
    View panelView;
    private TextView titleView;
    private TextView folderView;
    private View sendView;
    private PicAdapter picAdapter;
    private GroupAdapter groupAdapter;
    private final TakePhotoHelper takePhotoHelper = new TakePhotoHelper();

    public static String localFilePath2FileUrl(String path) {
        return path == null ? null : FILE_URL_PREFIX + path;
    }

    public static String localFileUrl2FilePath(String url) {
        return url != null && url.startsWith(FILE_URL_PREFIX) ? url.substring(FILE_URL_PREFIX.length()) : url;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        setContentView(R.layout.activity_local_picpicker_content_view);
        titleView = (TextView) findViewById(R.id.title);
        folderView = (TextView) findViewById(R.id.change_dir_view);
        sendView = findViewById(R.id.send_view);
        panelView = findViewById(R.id.dir_list_container_view);

        findViewById(R.id.back_view).setOnClickListener(new BackClickListener(this));
        sendView.setOnClickListener(new FinishClickListener(this));
        // Nothing is picked yet; onPicItemClicked enables the send view once a picture is
        // selected.
        sendView.setEnabled(false);
        findViewById(R.id.change_dir_container_view).setOnClickListener(new TogglePanelClickListener(this));
        panelView.setOnClickListener(new PanelCloseClickListener(this));

        picAdapter = new PicAdapter();
        ((GridView) findViewById(R.id.pic_grid_view)).setAdapter(picAdapter);
        groupAdapter = new GroupAdapter();
        ((ListView) findViewById(R.id.dir_list_view)).setAdapter(groupAdapter);
        // The folder panel starts hidden, and onPicEntryClicked hides it again after each choice.
        setPanelVisible(this, false);

        // The scan runs off the main thread; until its result arrives, the grid holds only the
        // camera cell, since pics starts empty.
        ThreadManager.runInBackground(new ScanPicsRunnable(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the helper can handle the result of the capture started in
        // onPanelButtonClicked.
        takePhotoHelper.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The scan's result: all pictures first under "所有图片", then one group per folder.
     */
    final void onScanFinished(List<PicItem> pics, List<Map.Entry<String, List<PicItem>>> groups) {
        // Entry 0 is always the whole list, so index 0 in GroupAdapter means all pictures and the
        // folders start at 1; with no folders, the list still has that one entry.
        List<Map.Entry<String, List<PicItem>>> entries = new ArrayList<Map.Entry<String, List<PicItem>>>();
        entries.add(new AbstractMap.SimpleEntry<String, List<PicItem>>("所有图片", pics));
        entries.addAll(groups);
        groupAdapter.groups = entries;
        groupAdapter.notifyDataSetChanged();
        // Shows entry 0 at once, so the grid and title fill as soon as the scan ends.
        onPicEntryClicked(this, 0, entries.get(0));
    }

    static void setPanelVisible(LocalPicPickerActivity activity, boolean visible) {
        activity.panelView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the clicked group's pictures and closes the panel.
     */
    static void onPicEntryClicked(LocalPicPickerActivity activity, int position, Map.Entry entry) {
        // Keys are folder paths, so only the last segment is shown, e.g. /sdcard/DCIM/Camera gives
        // Camera; the all-pictures key has no separator and is shown as it stands.
        String name = new File((String) entry.getKey()).getName();
        activity.groupAdapter.current = position;
        activity.groupAdapter.notifyDataSetChanged();
        // The grid shows the group's own list. picked is left as it was, so a choice made in
        // another group is still the one that is sent.
        activity.picAdapter.pics = (List<PicItem>) entry.getValue();
        activity.picAdapter.notifyDataSetChanged();
        activity.titleView.setText(name);
        activity.folderView.setText(name);
        setPanelVisible(activity, false);
    }

    /**
     * One picture is picked at a time: picking one drops the one picked before.
     */
    static void onPicItemClicked(LocalPicPickerActivity activity, boolean select, PicItem item) {
        // Clearing the earlier item first keeps at most one check mark; when the same item is
        // clicked again, only its flag is set to select.
        PicItem previous = activity.picAdapter.picked;
        if (previous != null && previous != item) {
            previous.setSelected(false);
        }
        item.setSelected(select);
        // Unselecting drops the choice: clicking the picked picture with select false leaves
        // picked null and the send view disabled.
        activity.picAdapter.picked = select ? item : null;
        activity.picAdapter.notifyDataSetChanged();
        activity.sendView.setEnabled(select);
    }

    /**
     * A new photo counts as the picked picture.
     */
    static void handlePhotoPath(LocalPicPickerActivity activity, String path) {
        // Sets the result only; the activity is not finished here.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra(ImageChooseActivity.CHOOSED_IMAGE, path));
    }

    /**
     * Sets the picked picture as the result; without one the result stays cancelled.
     */
    void finishPicking() {
        PicItem picked = picAdapter.picked;
        // With nothing picked, the result is left as it was, which is cancelled unless
        // handlePhotoPath has set one.
        if (picked != null) {
            setResult(Activity.RESULT_OK, new Intent().putExtra(ImageChooseActivity.CHOOSED_IMAGE, picked.getPath()));
        }
    }

    /**
     * The camera cell takes a photo into the pictures folder.
     */
    void onPanelButtonClicked() {
        // The photo goes into the shared public pictures directory of external storage.
        String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        // startCapture returns false when it cannot start, and the user is then told to check the
        // storage card.
        if (!takePhotoHelper.startCapture(this, REQUEST_TAKE_PHOTO, dir, new TakePhotoCallback(this))) {
            Toast.makeText(this, "无法拍照，请检查存储卡", Toast.LENGTH_SHORT).show();
        }
    }

    static class ScanResultHandler extends Handler {
        final LocalPicPickerActivity activity;

        ScanResultHandler(LocalPicPickerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            // Skips the result once the activity is finishing, so the views of a closing screen
            // are not refilled.
            if (msg.what == MSG_SCAN_DONE && !activity.isFinishing()) {
                Object[] result = (Object[]) msg.obj;
                activity.onScanFinished((List<PicItem>) result[0], (List<Map.Entry<String, List<PicItem>>>) result[1]);
            }
        }
    }

    /**
     * The camera cell, then the current group's pictures.
     */
    class PicAdapter extends BaseAdapter {
        final LocalPicPickerActivity activity = LocalPicPickerActivity.this;
        List<PicItem> pics = new ArrayList<PicItem>();
        PicItem picked;

        @Override
        public int getCount() {
            // One extra cell for the camera: three pictures give four cells, and an empty group
            // still shows the camera.
            return pics.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // Position 0 has no item; position p maps to pics[p - 1], so position 2 is the second
            // picture.
            return position == 0 ? null : pics.get(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // Type 0 is the camera cell and type 1 a picture, so a recycled view is only handed
            // back for the same kind of cell.
            return position == 0 ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Both kinds share one layout, so a recycled view is filled anew: the image, the check
            // mark and the click listener are all set on every call.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.griditem_local_picpicker, parent, false);
            }
            ImageView picture = (ImageView) convertView.findViewById(R.id.iv_picture);
            View check = convertView.findViewById(R.id.iv_check);
            if (position == 0) {
                picture.setImageResource(android.R.drawable.ic_menu_camera);
                check.setVisibility(View.GONE);
                convertView.setOnClickListener(new PanelButtonClickListener(this));
            } else {
                PicItem item = pics.get(position - 1);
                ImageLoader.getInstance().displayImage(localFilePath2FileUrl(item.getPath()), picture);
                // The check mark follows the item's own selected flag, which onPicItemClicked
                // keeps in step with picked.
                check.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
                convertView.setOnClickListener(new PicItemClickListener(this, item));
            }
            return convertView;
        }
    }

    /**
     * The groups: name, picture count and newest picture; the shown one is marked.
     */
    class GroupAdapter extends BaseAdapter {
        final LocalPicPickerActivity activity = LocalPicPickerActivity.this;
        List<Map.Entry<String, List<PicItem>>> groups = new ArrayList<Map.Entry<String, List<PicItem>>>();
        /**
         * Index of the group shown in the grid, set by onPicEntryClicked; that group's row shows
         * the check mark.
         */
        int current;

        @Override
        public int getCount() {
            return groups.size();
        }

        @Override
        public Object getItem(int position) {
            return groups.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.listitem_local_picpicker_dirlist, parent, false);
            }
            Map.Entry<String, List<PicItem>> entry = groups.get(position);
            List<PicItem> pics = entry.getValue();
            ((TextView) convertView.findViewById(R.id.dir_name)).setText(new File(entry.getKey()).getName());
            ((TextView) convertView.findViewById(R.id.child_count)).setText(String.valueOf(pics.size()));
            ImageView cover = (ImageView) convertView.findViewById(R.id.iv_picture);
            // The cover is the group's first picture; for an empty group, no image is loaded.
            if (!pics.isEmpty()) {
                ImageLoader.getInstance().displayImage(localFilePath2FileUrl(pics.get(0).getPath()), cover);
            }
            convertView.findViewById(R.id.iv_check).setVisibility(position == current ? View.VISIBLE : View.GONE);
            // Each row gets a listener holding its own position and entry, and onPicEntryClicked
            // receives them.
            convertView.setOnClickListener(new PicEntryClickListener(this, position, entry));
            return convertView;
        }
    }
}
