package com.prinonex.LovePhotoFrames;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the touched view with one finger; with two, scales it by the pinch and rotates it by
 * the turn of the fingers.
 */
public class MultiTouchListener implements View.OnTouchListener {
	private float lastX, lastY, lastDistance, lastAngle;

	public boolean onTouch(View view, MotionEvent event) {
		// Works in the parent's coordinates, which the view's own moves leave unchanged.
		MotionEvent e = MotionEvent.obtain(event);
		e.transform(view.getMatrix());
		e.offsetLocation(view.getLeft(), view.getTop());

		if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
			if (e.getPointerCount() == 1) {
				view.setTranslationX(view.getTranslationX() + e.getX() - lastX);
				view.setTranslationY(view.getTranslationY() + e.getY() - lastY);
			} else {
				float scale = view.getScaleX() * distance(e) / lastDistance;
				view.setScaleX(scale);
				view.setScaleY(scale);
				view.setRotation(view.getRotation() + angle(e) - lastAngle);
			}
		}

		// The finger that stays down is the reference for the next move.
		int first = e.getActionMasked() == MotionEvent.ACTION_POINTER_UP && e.getActionIndex() == 0 ? 1 : 0;
		lastX = e.getX(first);
		lastY = e.getY(first);
		if (e.getPointerCount() > 1) {
			lastDistance = distance(e);
			lastAngle = angle(e);
		}
		e.recycle();
		return true;
	}

	private static float distance(MotionEvent e) {
		return (float) Math.hypot(e.getX(1) - e.getX(0), e.getY(1) - e.getY(0));
	}

	private static float angle(MotionEvent e) {
		return (float) Math.toDegrees(Math.atan2(e.getY(1) - e.getY(0), e.getX(1) - e.getX(0)));
	}
}
