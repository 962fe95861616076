/*
 * Drives the photo editor end to end under Robolectric with native graphics. A small content
 * provider registered for the media authority acts as the gallery. pick writes a generated picture
 * to the cache directory, clicks a slot's plus view, checks the ACTION_PICK request and answers it
 * with a content Uri whose path is that file, so the editor decodes a real image. The tests then
 * press buttons, answer dialogs, use the effect popup and send touch events, and check what the
 * editor shows, toasts, writes and starts.
 */
package com.prinonex.LovePhotoFrames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorActivity2Test {

	/** The gallery's MediaStore: a Uri "content://media/PATH" has the file PATH in its DATA column. */
	public static class Gallery extends ContentProvider {
		public boolean onCreate() { return true; }
		/**
		 * Answers any query with one row holding the Uri's path under the single column asked for;
		 * MatrixCursor rejects the row if the projection has more than one column.
		 */
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(projection);
			cursor.addRow(new Object[] { uri.getPath() });
			return cursor;
		}
		public String getType(Uri uri) { return null; }
		public Uri insert(Uri uri, ContentValues values) { return null; }
		public int delete(Uri uri, String selection, String[] args) { return 0; }
		public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	@Before
	public void setUp() {
		// Registers Gallery under the authority media, which both the request's
		// EXTERNAL_CONTENT_URI and the answered Uris use.
		Robolectric.setupContentProvider(Gallery.class, "media");
	}

	private static EditorActivity2 editor() {
		return Robolectric.buildActivity(EditorActivity2.class).setup().get();
	}

	/** A picture, red on its left half and blue on its right, picked from the gallery for a slot. */
	private static void pick(EditorActivity2 editor, View plus, int width, int height) throws Exception {
		// The two colours make a left-to-right mirror visible: a mirrored copy has blue at column
		// 0.
		Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		picture.eraseColor(Color.RED);
		for (int x = width / 2; x < width; x++) {
			for (int y = 0; y < height; y++) {
				picture.setPixel(x, y, Color.BLUE);
			}
		}
		File file = File.createTempFile("picture", ".png", editor.getCacheDir());
		try (FileOutputStream out = new FileOutputStream(file)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		pick(editor, plus, file);
	}

	private static void pick(EditorActivity2 editor, View plus, File file) {
		plus.performClick();
		ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, request.intent.getAction());
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, request.intent.getData());
		// The temp file's path is absolute and starts with a slash, so this gives a Uri on the
		// media authority whose path is the file's path, which Gallery hands back from its query.
		shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media" + file.getPath())));
	}

	private static EditorActivity2 editorWithPhotos() throws Exception {
		EditorActivity2 editor = editor();
		pick(editor, EditorActivity2.plus1, 100, 80);
		pick(editor, EditorActivity2.plus2, 100, 80);
		return editor;
	}

	private static Bitmap shown(ImageView view) {
		// Throws ClassCastException unless the view holds a BitmapDrawable, and returns null when
		// that drawable has no bitmap.
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	private static boolean shows(ImageView view, int drawable) {
		// Drawables loaded from the same resource share one ConstantState, so comparing the states
		// by identity tells whether the view shows that resource.
		return view.getDrawable().getConstantState() == view.getContext().getDrawable(drawable).getConstantState();
	}

	private static void click(Dialog dialog, int button) {
		dialog.findViewById(button).performClick();
	}

	/** Taps "Save", answers Yes and returns the Intent that the editor then started. */
	private static Intent saveWithYes(EditorActivity2 editor) {
		editor.findViewById(R.id.button4).performClick();
		click(ShadowDialog.getLatestDialog(), R.id.btn_yes);
		return shadowOf(editor).getNextStartedActivity();
	}

	@Test
	public void pickedPhotosShowMirroredAndDownsampled() throws Exception {
		EditorActivity2 editor = editor();
		pick(editor, EditorActivity2.plus1, 1000, 800);
		Bitmap first = shown(EditorActivity2.photo1);
		// A 1000 by 800 picture is expected at half size, 500 by 400, with blue at pixel 0,0 where
		// the source was red, so mirrored left to right.
		assertEquals(500, first.getWidth());
		assertEquals(400, first.getHeight());
		assertEquals(Color.BLUE, first.getPixel(0, 0));
		assertEquals(View.INVISIBLE, EditorActivity2.plus1.getVisibility());
		assertEquals(View.VISIBLE, EditorActivity2.plus2.getVisibility());

		pick(editor, EditorActivity2.plus2, 1000, 600);
		// The second slot keeps the full 1000 pixel width of a 1000 by 600 picture.
		assertEquals(1000, shown(EditorActivity2.photo2).getWidth());
		assertEquals(View.INVISIBLE, EditorActivity2.plus2.getVisibility());
	}

	@Test
	public void cancelledOrUndecodablePickLeavesSlotEmpty() throws Exception {
		EditorActivity2 editor = editor();
		EditorActivity2.plus1.performClick();
		shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent,
				Activity.RESULT_CANCELED, null);
		assertNull(EditorActivity2.photo1.getDrawable());
		assertEquals(View.VISIBLE, EditorActivity2.plus1.getVisibility());

		// A zero-byte file decodes to nothing, so the slot must stay empty and keep its plus view,
		// just as after a cancelled pick.
		pick(editor, EditorActivity2.plus1, File.createTempFile("empty", ".jpg", editor.getCacheDir()));
		assertNull(EditorActivity2.photo1.getDrawable());
		assertEquals(View.VISIBLE, EditorActivity2.plus1.getVisibility());
	}

	@Test
	public void effectPopupSetsAndClearsOverlay() {
		EditorActivity2 editor = editor();
		ImageView overlay = (ImageView) editor.findViewById(R.id.effect_over);
		editor.findViewById(R.id.button2).performClick();
		assertTrue(editor.effectPopup.isShowing());

		View choices = editor.effectPopup.getContentView();
		choices.findViewById(R.id.frame9).performClick();
		assertTrue(shows(overlay, R.drawable.overlay21));
		choices.findViewById(R.id.frame0_0).performClick();
		// frame0_0 clears the overlay to a BitmapDrawable without a bitmap rather than to no
		// drawable; with a null drawable, shown would throw.
		assertNull(shown(overlay));

		// A second tap on the same button closes the popup.
		editor.findViewById(R.id.button2).performClick();
		assertFalse(editor.effectPopup.isShowing());
	}

	@Test
	public void saveNeedsBothPhotos() throws Exception {
		EditorActivity2 editor = editor();
		pick(editor, EditorActivity2.plus1, 100, 80);
		// The empty file leaves the second slot empty, so only one photo is set.
		pick(editor, EditorActivity2.plus2, File.createTempFile("empty", ".jpg", editor.getCacheDir()));
		editor.findViewById(R.id.button4).performClick();
		assertEquals("Please Select Photos First", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void saveWritesJpegAndOpensFinalActivity() throws Exception {
		EditorActivity2 editor = editorWithPhotos();
		editor.findViewById(R.id.button4).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// No only closes the dialog and leaves the editor running.
		click(dialog, R.id.btn_no);
		assertFalse(dialog.isShowing());
		assertFalse(editor.isFinishing());

		Intent next = saveWithYes(editor);
		assertTrue(ShadowToast.showedToast("Save Successfully"));
		assertTrue(editor.isFinishing());
		assertEquals(FinalActivity.class.getName(), next.getComponent().getClassName());
		File saved = new File(next.getStringExtra("path"));
		// Without external storage reported as mounted, the picture goes to the app's private
		// LovePhotoFrames directory.
		assertEquals(editor.getDir("LovePhotoFrames", Context.MODE_PRIVATE), saved.getParentFile());
		assertTrue(saved.getName().endsWith(".jpg"));

		FinalActivity result = Robolectric.buildActivity(FinalActivity.class, next).setup().get();
		Bitmap picture = shown((ImageView) result.findViewById(R.id.finalImage));
		View frame = editor.findViewById(R.id.photoWithFrame);
		// The saved picture is expected to match the laid-out size of the photoWithFrame view.
		assertEquals(frame.getWidth(), picture.getWidth());
		assertEquals(frame.getHeight(), picture.getHeight());
	}

	@Test
	public void saveGoesToExternalFolderWhenMounted() throws Exception {
		// Reporting storage as mounted moves the save to LovePhotoFrames under the external
		// storage directory.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		EditorActivity2 editor = editorWithPhotos();
		File saved = new File(saveWithYes(editor).getStringExtra("path"));
		assertEquals(new File(Environment.getExternalStorageDirectory(), "LovePhotoFrames"), saved.getParentFile());
		assertTrue(saved.length() > 0);
	}

	@Test
	public void backAsksToSaveAndNoLeaves() {
		EditorActivity2 editor = editor();
		editor.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("You want to Save Image Before Leaving?",
				((TextView) dialog.findViewById(R.id.textView1)).getText().toString());
		click(dialog, R.id.btn_no);
		assertTrue(editor.isFinishing());
	}

	@Test
	public void backYesSavesAndLeavesOnlyWithBothPhotos() throws Exception {
		EditorActivity2 editor = editor();
		pick(editor, EditorActivity2.plus1, 100, 80);
		editor.onBackPressed();
		click(ShadowDialog.getLatestDialog(), R.id.btn_yes);
		// With one photo, Yes on the back dialog only shows a toast, and the editor stays open.
		assertEquals("Please Select Photos First", ShadowToast.getTextOfLatestToast());
		assertFalse(editor.isFinishing());

		pick(editor, EditorActivity2.plus2, 100, 80);
		editor.onBackPressed();
		click(ShadowDialog.getLatestDialog(), R.id.btn_yes);
		assertTrue(editor.isFinishing());
		// Exactly one file is there, so the refused first attempt wrote nothing.
		assertEquals(1, editor.getDir("LovePhotoFrames", Context.MODE_PRIVATE).list().length);
	}

	@Test
	public void adIsCreatedOnlyWithNetworkAndSavingWorksWithout() throws Exception {
		// With the default network state the ad object is created; with no active network it stays
		// null, and saving must still reach FinalActivity.
		assertNotNull(editor().interstitialAd);
		ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(network).setActiveNetworkInfo(null);
		EditorActivity2 editor = editorWithPhotos();
		assertNull(editor.interstitialAd);
		assertNotNull(saveWithYes(editor).getStringExtra("path"));
	}

	@Test
	public void frameChosenInStickersShowsInEditor() {
		EditorActivity2 editor = editor();
		editor.findViewById(R.id.button1).performClick();
		Intent next = shadowOf(editor).getNextStartedActivity();
		StickersView2 stickers = Robolectric.buildActivity(StickersView2.class, next).setup().get();
		// sticker2 is the second entry and so maps to frame2, which must then show on the editor's
		// selPhoto1 view while the picker finishes.
		stickers.findViewById(R.id.sticker2).performClick();
		assertTrue(shows((ImageView) editor.findViewById(R.id.selPhoto1), R.drawable.frame2));
		assertTrue(stickers.isFinishing());
	}

	/** A touch on the editor's frame at the given x, y pairs, one pair a finger. */
	private static void touch(View frame, int action, float... xy) {
		// xy holds an x and a y for each finger, so integer division drops an odd trailing value.
		int fingers = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[fingers];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[fingers];
		for (int i = 0; i < fingers; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		// After the coordinates come meta state, button state, x and y precision of 1, device id,
		// edge flags, the touchscreen source and flags.
		frame.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, fingers, properties, coords,
				0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0));
	}

	@Test
	public void oneFingerMovesSlot() {
		View frame = editor().findViewById(R.id.photoWithFrame);
		touch(frame, MotionEvent.ACTION_DOWN, 20, 50);
		touch(frame, MotionEvent.ACTION_MOVE, 50, 90);
		// Down at 20,50 and a move to 50,90 shift the first slot by 50 - 20 = 30 and 90 - 50 = 40.
		assertEquals(30, EditorActivity2.photo1.getTranslationX(), 0.01);
		assertEquals(40, EditorActivity2.photo1.getTranslationY(), 0.01);
	}

	@Test
	public void twoFingersScaleByPinchAndRotateByTurn() {
		View frame = editor().findViewById(R.id.photoWithFrame);
		// ACTION_POINTER_DOWN with pointer index 1 in its index bits, meaning the second finger
		// goes down.
		int secondDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
		touch(frame, MotionEvent.ACTION_DOWN, 40, 100);
		touch(frame, secondDown, 40, 100, 80, 100);
		// The fingers start 40 apart on a horizontal line; moving them 80 apart gives scale 1 × 80
		// / 40 = 2 at an unchanged angle of 0.
		touch(frame, MotionEvent.ACTION_MOVE, 20, 100, 100, 100);
		assertEquals(2, EditorActivity2.photo1.getScaleX(), 0.01);
		assertEquals(2, EditorActivity2.photo1.getScaleY(), 0.01);

		// The fingers stay 80 apart, keeping scale 2, but now lie vertically, so atan2(80, 0)
		// turns the angle from 0 to 90 degrees; distances are measured in the parent's
		// coordinates, so the photo's own scale does not skew them.
		touch(frame, MotionEvent.ACTION_MOVE, 60, 60, 60, 140);
		assertEquals(90, EditorActivity2.photo1.getRotation(), 0.01);
		assertEquals(2, EditorActivity2.photo1.getScaleX(), 0.01);
	}
}
