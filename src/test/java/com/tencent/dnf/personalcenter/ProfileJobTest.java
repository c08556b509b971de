package com.tencent.dnf.personalcenter;

import static com.tencent.dnf.JobTests.asked;
import static com.tencent.dnf.JobTests.findByText;
import static com.tencent.dnf.JobTests.follow;
import static com.tencent.dnf.JobTests.lastBuilt;
import static com.tencent.dnf.JobTests.run;
import static com.tencent.dnf.JobTests.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.dnf.R;
import com.tencent.dnf.components.imagechoose.ImageChooseActivity;
import com.tencent.dnf.main.MainExActivity;
import com.tencent.dnf.personalcenter.userprofileeditor.TGPUserProfileActivity;
import com.tencent.dnf.util.picpicker.LocalPicPickerActivity;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The profile job: the drawer's head opens the profile, which shows the backend's profile of the person;
 * a changed nick is saved and shown again when the main screen comes back; so is a head image picked
 * from the device's pictures, uploaded to the picture server.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ProfileJobTest {

	@Test
	public void profileShowsAndNickChangeIsKept() throws Exception {
		MainExActivity main = signIn("10001");
		ActivityController<? extends Activity> mainController = lastBuilt;
		TextView drawerName = (TextView) main.findViewById(R.id.TextView_name);
		for (int i = 0; i < 100 && !"Slayer".equals(drawerName.getText().toString()); i++) {
			run(1);
		}
		assertEquals("Slayer", drawerName.getText().toString());

		main.findViewById(R.id.ImageView_Person_head).performClick();
		TGPUserProfileActivity profile = follow(main, TGPUserProfileActivity.class);
		run(10);
		EditText nick = (EditText) profile.findViewById(R.id.nick_edit_view);
		assertEquals("Slayer", nick.getText().toString());
		assertEquals("女", ((TextView) profile.findViewById(R.id.gender_view)).getText().toString());

		nick.setText("Berserker");
		// the title's save button holds the word
		shadowOf((View) findByText(profile.getWindow().getDecorView(), "保存").getParent()).checkedPerformClick();
		for (int i = 0; i < 100 && !profile.isFinishing(); i++) {
			run(1);
		}
		assertTrue(profile.isFinishing());

		// back on the main screen, the drawer shows the nick the backend now gives
		mainController.pause().resume();
		for (int i = 0; i < 100 && !"Berserker".equals(drawerName.getText().toString()); i++) {
			run(1);
		}
		assertEquals("Berserker", drawerName.getText().toString());
	}

	@Test
	public void pickedHeadImageIsUploadedAndShown() throws Exception {
		// a 40 x 30 picture in the device's picture folder, which the media store lists
		File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		pictures.mkdirs();
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", new File(pictures, "head.jpg"));
		Robolectric.setupContentProvider(PictureStore.class, MediaStore.AUTHORITY);

		MainExActivity main = signIn("10001");
		ActivityController<? extends Activity> mainController = lastBuilt;
		main.findViewById(R.id.ImageView_Person_head).performClick();
		TGPUserProfileActivity profile = follow(main, TGPUserProfileActivity.class);
		EditText nick = (EditText) profile.findViewById(R.id.nick_edit_view);
		for (int i = 0; i < 100 && nick.getText().length() == 0; i++) {
			run(1);
		}

		// the head image offers a choice: pick a picture
		profile.findViewById(R.id.head_view).performClick();
		ListView choices = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_items);
		for (int i = 0; i < choices.getCount(); i++) {
			if ("照片选取".equals(choices.getItemAtPosition(i))) {
				choices.performItemClick(null, i, i);
			}
		}
		Intent choose = asked(profile);
		Activity chooser = Robolectric.buildActivity(ImageChooseActivity.class, choose).setup().get();
		Intent pick = asked(chooser);
		Activity picker = Robolectric.buildActivity(LocalPicPickerActivity.class, pick).setup().get();
		GridView grid = (GridView) picker.findViewById(R.id.pic_grid_view);
		for (int i = 0; i < 100 && grid.getChildCount() < 2; i++) {
			run(1);
		}
		grid.getChildAt(1).performClick(); // the first picture, after the camera cell
		shadowOf((View) picker.findViewById(R.id.send_view)).checkedPerformClick();
		shadowOf(chooser).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		shadowOf(profile).receiveResult(choose, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());

		shadowOf((View) findByText(profile.getWindow().getDecorView(), "保存").getParent()).checkedPerformClick();
		for (int i = 0; i < 100 && !profile.isFinishing(); i++) {
			run(1);
		}
		assertTrue(profile.isFinishing());

		// back on the main screen, the drawer's head shows the uploaded picture, from the address the backend kept
		mainController.pause().resume();
		ImageView head = (ImageView) main.findViewById(R.id.ImageView_Person_head);
		for (int i = 0; i < 100 && !showsPicture(head.getDrawable()); i++) {
			run(1);
		}
		assertTrue(showsPicture(head.getDrawable()));
	}

	@Test
	public void photoTakenWhileChooserIsCreatedAgainComesBack() throws Exception {
		// the host's part: the storage is there, its picture folder under its root as on a device
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
		MainExActivity main = signIn("10001");
		main.findViewById(R.id.ImageView_Person_head).performClick();
		TGPUserProfileActivity profile = follow(main, TGPUserProfileActivity.class);

		// the head image offers a choice: take a photo
		profile.findViewById(R.id.head_view).performClick();
		ListView choices = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_items);
		for (int i = 0; i < choices.getCount(); i++) {
			if ("拍照".equals(choices.getItemAtPosition(i))) {
				choices.performItemClick(null, i, i);
			}
		}
		ActivityController<ImageChooseActivity> chooserController = Robolectric.buildActivity(ImageChooseActivity.class, asked(profile)).setup();
		Intent capture = asked(chooserController.get());
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		// while the camera is in front, the chooser is created again; then the camera writes the photo
		chooserController.recreate();
		Activity chooser = chooserController.get();
		Uri photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", new File(photo.getPath()));
		shadowOf(chooser).receiveResult(capture, Activity.RESULT_OK, null);

		assertTrue(chooser.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
		assertEquals(photo.getPath(), shadowOf(chooser).getResultIntent().getStringExtra(ImageChooseActivity.CHOOSED_IMAGE));
	}

	private static boolean showsPicture(Drawable drawable) {
		return drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap().getWidth() == 40
				&& ((BitmapDrawable) drawable).getBitmap().getHeight() == 30;
	}

	/** The media store: the files in the device's picture folder. */
	public static class PictureStore extends ContentProvider {
		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
			MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
			for (File file : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles()) {
				cursor.addRow(new Object[] { file.getAbsolutePath() });
			}
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] selectionArgs) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
			return 0;
		}
	}

}
