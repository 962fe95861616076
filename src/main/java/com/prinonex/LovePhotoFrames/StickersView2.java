package com.prinonex.LovePhotoFrames;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * The frame picker. A tap on a frame puts it on the editor's frame view and returns there.
 */
public class StickersView2 extends Activity {
	static final int[] STICKERS = { R.id.sticker1, R.id.sticker2, R.id.sticker3, R.id.sticker4 };
	static final int[] FRAMES = { R.drawable.frame1, R.drawable.frame2, R.drawable.frame3, R.drawable.frame4 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stickers);

		for (int i = 0; i < STICKERS.length; i++) {
			final int frame = FRAMES[i];
			findViewById(STICKERS[i]).setOnClickListener(new View.OnClickListener() {

				public void onClick(View arg0) {
					EditorActivity2.frameView.setImageResource(frame);
					finish();
				}
			});
		}
	}
}
