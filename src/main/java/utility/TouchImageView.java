/*
 * Pinch zoom: the first scale step copies the matrix the layout used to fit the picture and
 * switches to MATRIX scale type. Each later step clamps the running scale to 1–4 and applies only
 * the ratio to the previous scale, around the pinch focus.
 */
package utility;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that the user zooms with a pinch, between 1x and 4x around the pinch's focus.
 */
public class TouchImageView extends ImageView
{
	private final Matrix matrix = new Matrix();
	private float scale = 1f;
	private final ScaleType fitType;
	private final ScaleGestureDetector scaleDetector;

	public TouchImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		fitType = getScaleType();
		scaleDetector = new ScaleGestureDetector(context,
				new ScaleGestureDetector.SimpleOnScaleGestureListener() {
					@Override
					public boolean onScale(ScaleGestureDetector detector) {
						if (getScaleType() != ScaleType.MATRIX) {
							// Zooms from the picture as the layout fits it
							matrix.set(getImageMatrix());
							setScaleType(ScaleType.MATRIX);
						}
						float next = Math.max(1f, Math.min(4f, scale * detector.getScaleFactor()));
						// Example: at scale 3.5 a pinch factor of 1.5 clamps next to 4, so the
						// matrix grows by 4 / 3.5, not by 1.5.
						float factor = next / scale;
						scale = next;
						if (scale == 1f) {
							// Leaving MATRIX here makes the next pinch copy the refitted matrix
							// again rather than reuse the old zoom.
							setScaleType(fitType);
						} else {
							matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
							setImageMatrix(matrix);
						}
						return true;
					}
				});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		scaleDetector.onTouchEvent(event);
		// Takes every touch so the detector sees all pointers of a gesture.
		return true;
	}
}
