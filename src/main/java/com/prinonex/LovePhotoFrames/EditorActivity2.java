/*
 * Builds a two-photo editor screen where the user picks two gallery images into two touch-enabled
 * slots, lays an overlay over them and saves the composed layout as a JPEG. Each plus button
 * starts a gallery pick, and onActivityResult sends the result to image or image2. These resolve a
 * file path, downsample through decodeFile, mirror through flipImage, show the picture and hide
 * that slot's plus button. The hidden plus buttons are the shared record that both photos are set,
 * and the save and leave dialogs check it before saving. Saving draws photoWithFrame into a bitmap
 * with loadBitmapFromView and writes it with saveImg, which then notifies the media scanner.
 */
package com.prinonex.LovePhotoFrames;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("NewApi")
public class EditorActivity2 extends Activity{
	/**
	 * Codes accepted by flipImage. Any other value leaves its matrix as identity, so the result is
	 * an unflipped copy.
	 */
	public static final int FLIP_VERTICAL = 1;
	public static final int FLIP_HORIZONTAL = 2;
	/**
	 * These views are static, so they are shared by every instance of the class, and each onCreate
	 * reassigns them.
	 */
	static ImageView photo1,photo2;
	static ImageView plus1,plus2;
	static ImageView frameView; 
	ImageView overlay;
	Button save,frame,frame2,effect,share;
	FrameLayout photoWithFrame;
	Bitmap bitmap;
	File destination;
	/**
	 * effectShown is 0 while the effect popup counts as closed and 1 while it counts as open.
	 * editorEffect reads and flips it on every tap.
	 */
	int effectShown=0,e1=0,e3=0;
	PopupWindow effectPopup,eeffect1,eeffect3; // global reference
	boolean isPresent;
	File imageFile;
	/**
	 * Holds whichever of the save or leave dialogs was built last, because both methods overwrite
	 * it and their no and cancel buttons dismiss it through this field.
	 */
	private Dialog dialog;
	//FB
	InterstitialAd interstitialAd;
	
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.editor1);
		
		//FB
		if (isinternetconnected()) {
			loadInterstitial();
		}
		//FB END
		

		overlay = (ImageView) findViewById(R.id.effect_over);
		photoWithFrame = (FrameLayout) findViewById(R.id.photoWithFrame);
		frameView = (ImageView) findViewById(R.id.selPhoto1);

		// When external storage is mounted, images go to a public folder named by folder_name and
		// created if missing. Otherwise getDir gives an app-private directory of that name and
		// creates it if needed.
		isPresent = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		if (isPresent) {
			destination = new File(Environment.getExternalStorageDirectory()
					+ "/" + getString(R.string.folder_name));
			if (!destination.exists()) {
				destination.mkdirs();
			}
		} else {
			destination = getDir(getString(R.string.folder_name),
					Activity.MODE_PRIVATE);
		}
		
		photo1 = (ImageView) findViewById(R.id.ll1);
		photo1.setOnTouchListener(new MultiTouchListener());
	    
		photo2 = (ImageView) findViewById(R.id.ll2);
		photo2.setOnTouchListener(new MultiTouchListener());

		plus1 = (ImageView) findViewById(R.id.plus1);
		plus2 = (ImageView) findViewById(R.id.plus2);

		frame = (Button) findViewById(R.id.button1);
		frame.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				Intent stickers = new Intent(EditorActivity2.this, StickersView2.class);
				startActivity(stickers);
			}
		});

		effect = (Button) findViewById(R.id.button2);
		effect.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				editorEffect();
			}
		});

		save = (Button) findViewById(R.id.button4);
		save.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				// Both plus buttons are invisible only after image and image2 have each shown a
				// photo, so this means both slots are filled.
				if (plus1.getVisibility() == View.INVISIBLE && plus2.getVisibility() == View.INVISIBLE) {
					saveDialog();
				}
				else{
					Toast.makeText(getApplicationContext(), "Please Select Photos First", Toast.LENGTH_LONG).show();
				}

			}
		});

		plus1.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				Intent pickPhoto = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI); 
				// Request code 1 fills slot photo1 and code 2 fills photo2. onActivityResult relies on
				// this pairing.
				startActivityForResult(pickPhoto, 1);

			}
		});
		plus2.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				Intent pickPhoto = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI); 
				startActivityForResult(pickPhoto, 2);

			}
		});

	}
	/**
	 * Turns a gallery pick into photo1's image. It reads the MediaStore DATA column for the
	 * returned Uri to get a file path, then decodes that file downsampled. Any exception, such as
	 * an empty cursor or an unreadable file, is caught here and leaves the slot unchanged.
	 */
	private void image(int resultCode, Intent data) {
		try {
			Uri targetUri=data.getData();


			String[] filePath = { MediaStore.Images.Media.DATA };
			Cursor cursor = getContentResolver().query(targetUri, filePath, null, null, null);
			// Only the first row is read. An empty cursor makes the following getString throw, and
			// the catch below handles it.
			cursor.moveToFirst();
			String Path = cursor.getString(cursor.getColumnIndex(filePath[0]));
			cursor.close();
	
			// The bitmap field is overwritten by every pick. If decodeFile returns null, flipImage
			// throws on src.getWidth(), and plus1 stays visible.
			bitmap = decodeFile(new File(Path));
				photo1.setImageBitmap(flipImage(bitmap, FLIP_HORIZONTAL));
			// The plus button is hidden only once the photo is shown. A failure, such as a file
			// that does not decode, leaves the slot marked empty.
			plus1.setVisibility(View.INVISIBLE);
				
		} catch (Exception e) {
			e.toString();
		}

	}	
	/**
	 * Same steps as image, but for slot photo2 and button plus2.
	 */
	private void image2(int resultCode, Intent data) {
		try {
			Uri targetUri=data.getData();


			String[] filePath = { MediaStore.Images.Media.DATA };
			Cursor cursor = getContentResolver().query(targetUri, filePath, null, null, null);
			cursor.moveToFirst();
			String Path = cursor.getString(cursor.getColumnIndex(filePath[0]));
			cursor.close();
	
			bitmap = decodeFile(new File(Path));
				photo2.setImageBitmap(flipImage(bitmap, FLIP_HORIZONTAL));
			plus2.setVisibility(View.INVISIBLE);
				
		} catch (Exception e) {
			e.toString();
		}

	}

	/**
	 * Decodes in two passes. The first reads only the dimensions. The second decodes with a
	 * power-of-two sample size that is doubled while both halved dimensions are still at least
	 * 340. For example, at 2000x1500 the size goes from 1 to 2 to 4, then stops because 250 is
	 * below 340, so the result is 500x375. An IOException returns null, and so does a file
	 * BitmapFactory cannot decode.
	 */
	public Bitmap decodeFile(File f) {

		Bitmap b = null;
		final int IMAGE_MAX_SIZE = 340;
		try {

			// Decode image size
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			FileInputStream in = new FileInputStream(f);
			BitmapFactory.decodeStream(in, null, o);
			in.close();

			int scale = 1;
			// Images under 680 pixels on either side keep scale 1. If the bounds pass failed,
			// outWidth is -1 and the loop does not run.
			while (o.outWidth / scale / 2 >= IMAGE_MAX_SIZE
					&& o.outHeight / scale / 2 >= IMAGE_MAX_SIZE) {
				scale *= 2;
			}

			BitmapFactory.Options o2 = new BitmapFactory.Options();
			o2.inSampleSize = scale;

			in = new FileInputStream(f);
			b = BitmapFactory.decodeStream(
					in, null, o2);
			in.close();
		} catch (IOException e) {
		}

		return b;
	}

	/**
	 * Toggles the effect popup. When effectShown is 0, it inflates a new popup below the effect
	 * button, offset by 5 and 20 pixels, and wires ten thumbnails to overlay drawables plus one
	 * that clears the overlay. When effectShown is 1, it only resets the flag and dismisses the
	 * popup.
	 */
	void editorEffect() {
		if (effectShown==0) {
			effectShown++;
		
		final LayoutInflater inflater = (LayoutInflater) getBaseContext()
				.getSystemService(LAYOUT_INFLATER_SERVICE);

		final View layout = inflater.inflate(R.layout.pop_vel,
				null);

		 effectPopup = new PopupWindow(layout, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		 // A background drawable lets outside touches dismiss the popup. Dismissing it that way
		 // does not reset effectShown, so the next tap only resets the flag.
		 effectPopup.setBackgroundDrawable(new BitmapDrawable());
		 effectPopup.setOutsideTouchable(true);

		effectPopup.showAsDropDown(effect, 5, 20);
		// Every thumbnail except frame_0 shows this same icon, so the choices look alike in the
		// popup and differ only by the overlay each one sets.
		Bitmap bitmap=BitmapFactory.decodeResource(getResources(), R.drawable.icon_beauty);
		ImageView frame_0=(ImageView)layout.findViewById(R.id.frame0_0);
		ImageView frame_1=(ImageView)layout.findViewById(R.id.frame0);
		ImageView frame_2=(ImageView)layout.findViewById(R.id.frame1);
		ImageView frame_3=(ImageView)layout.findViewById(R.id.frame2);
		ImageView frame_4=(ImageView)layout.findViewById(R.id.frame3);
		ImageView frame_5=(ImageView)layout.findViewById(R.id.frame4);
		ImageView frame_6=(ImageView)layout.findViewById(R.id.frame5);
		ImageView frame_7=(ImageView)layout.findViewById(R.id.frame6);
		ImageView frame_8=(ImageView)layout.findViewById(R.id.frame7);
		ImageView frame_9=(ImageView)layout.findViewById(R.id.frame8);
	ImageView frame_10=(ImageView)layout.findViewById(R.id.frame9);

		frame_1.setImageBitmap(bitmap);
		frame_2.setImageBitmap(bitmap);
		frame_3.setImageBitmap(bitmap);
		frame_4.setImageBitmap(bitmap);
		frame_5.setImageBitmap(bitmap);
		frame_6.setImageBitmap(bitmap);
		frame_7.setImageBitmap(bitmap);
		frame_8.setImageBitmap(bitmap);
		frame_9.setImageBitmap(bitmap);
		frame_10.setImageBitmap(bitmap);
		

		// The first thumbnail removes the overlay image rather than setting one.
		frame_0.setOnClickListener(new OnClickListener()

		{

			public void onClick(View arg0) {

				overlay.setImageBitmap(null);

			}

		});					

		// Each remaining thumbnail replaces the overlay image with one drawable. The drawable
		// numbers do not follow the thumbnail order.
		frame_1.setOnClickListener(new OnClickListener()

		{

			public void onClick(View arg0) {
				overlay.setImageResource(R.drawable.overlay1);

				

			}

		});					
		frame_2.setOnClickListener(new OnClickListener()

		{

		
			public void onClick(View arg0) {
				overlay.setImageResource(R.drawable.overlay2);

			}

		});					
		frame_3.setOnClickListener(new OnClickListener()

		{

		
			public void onClick(View arg0) {
				overlay.setImageResource(R.drawable.overlay3);

			}

		});					
		frame_4.setOnClickListener(new OnClickListener()
		{
			public void onClick(View arg0) {
				overlay.setImageResource(R.drawable.overlay5);

			}

		});
		frame_5.setOnClickListener(new OnClickListener()
		{
			public void onClick(View arg0) {
				overlay.setImageResource(R.drawable.overlay6);

			}
		});
		frame_6.setOnClickListener(new OnClickListener()
		{
			public void onClick(View arg0) {
				overlay.setImageResource(R.drawable.overlay10);

			}

		});
		frame_7.setOnClickListener(new OnClickListener()
		{

			public void onClick(View arg0) {
				overlay.setImageResource(R.drawable.overlay13);

			}

		});
		frame_8.setOnClickListener(new OnClickListener()
		{
			public void onClick(View arg0) {
				overlay.setImageResource(R.drawable.overlay18);
				
			}

		});
		frame_9.setOnClickListener(new OnClickListener()
		{
			public void onClick(View arg0) {
				overlay.setImageResource(R.drawable.overlay20);

			}

		});
		frame_10.setOnClickListener(new OnClickListener()
		{
			public void onClick(View arg0) {
				overlay.setImageResource(R.drawable.overlay21);

			}

		});
		}
		else{
			// Closes the popup made by the previous call, whether or not an outside touch already
			// dismissed it.
			effectShown=0;
			effectPopup.dismiss();
		}
	}

	
	/**
	 * Builds a new bitmap of the same size through a scaling matrix, with filtering on. A
	 * horizontal flip sends the pixel at x = 0 to x = width - 1. Both slots use FLIP_HORIZONTAL,
	 * so every picked photo appears mirrored.
	 */
	public Bitmap flipImage(Bitmap src, int type) {
		// create new matrix for transformation
		Matrix matrix = new Matrix();
		// if vertical
		if(type == FLIP_VERTICAL) {
			// y = y * -1
			matrix.preScale(1.0f, -1.0f);
		}
		// if horizonal
		else if(type == FLIP_HORIZONTAL) {
			// x = x * -1
			matrix.preScale(-1.0f, 1.0f);
		} 
		// return transformed image
		return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
	}
	/**
	 * Results from a cancelled pick, or with an unknown request code, are ignored.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1:

			if (resultCode == RESULT_OK) {
				try {
					image(resultCode, data);
					
					
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
			case 2:

				if (resultCode == RESULT_OK) {
					try {
						image2(resultCode, data);
					

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;

			}
		}
	/**
	 * Renders a view into an ARGB_8888 bitmap. A view not yet measured, with a height of 0 or
	 * less, is measured, laid out at the origin and drawn at its measured size. A laid-out view is
	 * re-laid out at its current bounds and drawn at its current size.
	 */
	public static Bitmap loadBitmapFromView(View v) {
		Bitmap b = null;
		if (v.getMeasuredHeight() <= 0) {
			v.measure(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);

			b = Bitmap.createBitmap(v.getMeasuredWidth(),
					v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

			Canvas c = new Canvas(b);

			v.layout(0, 0, v.getMeasuredWidth(),
					v.getMeasuredHeight());
			v.draw(c);

		} else {
			b = Bitmap.createBitmap(v.getWidth(),
					v.getHeight(), Bitmap.Config.ARGB_8888);

			Canvas c = new Canvas(b);

			v.layout(v.getLeft(), v.getTop(),
					v.getRight(), v.getBottom());
			v.draw(c);
		}
		return b;
	}

	/**
	 * Save confirmation built from the dialog_save layout with the cancel button hidden, so only
	 * yes and no remain. On yes it snapshots photoWithFrame and saves it. When saving fails,
	 * saveImg returns null and the dialog stays open.
	 */
	public void saveDialog() {
		dialog = new Dialog(EditorActivity2.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		dialog.setContentView(R.layout.dialog_save);
		dialog.setCancelable(true);
		dialog.show();

		Button yes = (Button) dialog.findViewById(R.id.btn_yes);
		Button no = (Button) dialog.findViewById(R.id.btn_no);
		Button cancel = (Button) dialog.findViewById(R.id.btn_cancel);

		cancel.setVisibility(View.GONE);

		yes.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				Bitmap bitmap = loadBitmapFromView(photoWithFrame);
				// The name has one-second resolution. Two saves in the same second reuse one file
				// name: createNewFile leaves the existing file, and the FileOutputStream then
				// overwrites it.
				String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
						.format(new Date());

				String imagePath = saveImg(bitmap, timeStamp);

				if (imagePath != null) {
					// finish() comes before FinalActivity starts, so this editor is removed and
					// back from the final screen does not return here. The path extra carries the
					// saved file's absolute path.
					showInterstitial();
					finish();
					Intent finalImage = new Intent(getApplicationContext(), FinalActivity.class);
					finalImage.putExtra("path", imagePath);
					startActivity(finalImage);

				}

			}
		});
		no.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

	/**
	 * Shown on back. It uses the same layout with new text and with the cancel button visible. Yes
	 * saves only when both slots are filled, then finishes without showing an ad or opening
	 * FinalActivity. Otherwise it shows a toast and stays. No discards the work and finishes.
	 * Cancel only closes the dialog.
	 */
	public void saveBeforeLeavingDialog() {
		dialog = new Dialog(EditorActivity2.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		dialog.setContentView(R.layout.dialog_save);
		dialog.setCancelable(true);
		dialog.show();

		TextView tv=(TextView)dialog.findViewById(R.id.textView1);
		Button yes = (Button) dialog.findViewById(R.id.btn_yes);
		Button no = (Button) dialog.findViewById(R.id.btn_no);
		Button cancel = (Button) dialog.findViewById(R.id.btn_cancel);
		tv.setText("You want to Save Image Before Leaving?");
		
		

		yes.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				if (plus1.getVisibility() == View.INVISIBLE && plus2.getVisibility() == View.INVISIBLE) {
					Bitmap bitmap = loadBitmapFromView(photoWithFrame);
					String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
							.format(new Date());

					String imagePath = saveImg(bitmap, timeStamp);

					if (imagePath != null) {
						finish();

					}
				}
				else{
					Toast.makeText(getApplicationContext(), "Please Select Photos First", Toast.LENGTH_LONG).show();
					dialog.dismiss();
				}

			}
		});
		no.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				dialog.dismiss();
				finish();
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}
	/**
	 * Compresses to JPEG at quality 100 in memory first, then writes the bytes to
	 * destination/filename.jpg. It returns the absolute path on success and null on IOException,
	 * and both callers treat null as failure. imageFile must be set before sendUpdateBroadCast
	 * runs, because that method reads it.
	 */
	public String saveImg(Bitmap finalBitmap, String filename) {
		
		String fileName = filename + ".jpg";

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
		imageFile = new File(destination, fileName);
		try {
			imageFile.createNewFile();
			FileOutputStream fo = new FileOutputStream(imageFile);
			fo.write(bytes.toByteArray());
			fo.close();
			Toast.makeText(EditorActivity2.this, "Save Successfully",
					Toast.LENGTH_SHORT).show();

			// On KitKat and later the file is scanned through MediaScannerConnection. Earlier
			// versions get an ACTION_MEDIA_MOUNTED broadcast carrying the file Uri.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

				sendUpdateBroadCast();

			} else {

				Intent intent = new Intent(
						Intent.ACTION_MEDIA_MOUNTED,
						Uri.fromFile(imageFile));
				sendBroadcast(intent);
			}

			return imageFile.getAbsolutePath();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;

	}
	/**
	 * Asks the media scanner to index the file last saved, given by the imageFile field.
	 * String.valueOf turns the File into its path. The completion callback only shows a toast.
	 */
	private void sendUpdateBroadCast() {

		try {

			MediaScannerConnection
					.scanFile(
							EditorActivity2.this,
							new String[] { String.valueOf(imageFile) },
							null,
							new MediaScannerConnection.OnScanCompletedListener() {
								public void onScanCompleted(String path,
										Uri uri) {

									Toast.makeText(getApplicationContext(),
											"File Scanned", Toast.LENGTH_LONG)
											.show();

								}
							});

		} catch (Exception e) {

			e.toString();
		}

	}
	/**
	 * super is not called, so back never closes the activity directly. Leaving happens only
	 * through this dialog's yes or no buttons.
	 */
	@Override
	public void onBackPressed() {
		
		saveBeforeLeavingDialog();
		
	}

	/**
	 * Returns true only when an active network exists and reports both available and connected. A
	 * null active network means offline.
	 */
	public boolean isinternetconnected() {
		ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connec.getActiveNetworkInfo() != null
				&& connec.getActiveNetworkInfo().isAvailable()
				&& connec.getActiveNetworkInfo().isConnected()) {
			return true;
		} else {
			return false;
		}
	}

	

	/**
	 * Creates the interstitial with the fullad_id resource and starts loading it. Of the listener
	 * callbacks, only onLoggingImpression does anything: it shows a toast.
	 */
	public void loadInterstitial() {
		
		interstitialAd = new InterstitialAd(getApplicationContext(), getString(R.string.fullad_id));

		interstitialAd.loadAd();

		interstitialAd.setAdListener(new InterstitialAdListener() {

			public void onInterstitialDisplayed(Ad ad) {

			}

			public void onInterstitialDismissed(Ad ad) {

			}

			public void onError(Ad ad, AdError adError) {

			}

			
			public void onAdLoaded(Ad ad) {

			}

			
			public void onAdClicked(Ad ad) {

			}

			
			public void onLoggingImpression(Ad ad) {
				Toast.makeText(getApplicationContext(), "Impression logged!",
						Toast.LENGTH_LONG).show();
			}
		});

	}

	public void showInterstitial() {
		// the ad is only created when a connection was available
		if (interstitialAd != null) {
			interstitialAd.show();
		}

	}
}
