/*
 * A Handler on the creating thread reposts one Runnable every interval; each run moves one page,
 * wrapping with a modulo, and schedules itself again even while the pager has no pages.
 */
package utility.autoscrollviewpager;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager that moves to the next page on an interval, from the last page back to the first.
 */
public class AutoScrollViewPager extends ViewPager
{
	private final Handler handler = new Handler();
	private long interval;

	private final Runnable scroll = new Runnable() {
		@Override
		public void run() {
			if (getAdapter() != null && getAdapter().getCount() > 0) {
				// Example: with 2 pages on page 1, (1 + 1) % 2 gives 0.
				setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount());
			}
			handler.postDelayed(this, interval);
		}
	};

	public AutoScrollViewPager(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void startAutoScroll(int delayMs)
	{
		interval = delayMs;
		// Removing first keeps repeated starts from running two loops.
		handler.removeCallbacks(scroll);
		handler.postDelayed(scroll, delayMs);
	}

	public void setInterval(long ms)
	{
		// Takes effect at the next reschedule and starts nothing itself.
		interval = ms;
	}

	@Override
	protected void onDetachedFromWindow()
	{
		// Ends the self-posting loop so it stops with the view.
		handler.removeCallbacks(scroll);
		super.onDetachedFromWindow();
	}
}
