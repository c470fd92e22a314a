/*
 * Prepares a TextSwitcher to show spannable text with a slide-up-and-fade transition, and
 * schedules a repeating runnable on a handler. start() installs a text view factory if the
 * switcher has none and sets the text. It builds the animations once from the switcher's height,
 * then calls resume(). resume() cancels any pending post and posts the runnable after interval,
 * and the runnable reposts itself every twice the interval. stop() removes pending posts.
 */
package app.live.overlay;

import android.content.Context;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;

import velnelio.m55lp.xizjl.R;

public class TextSwitcherAnimator {

	/**
	 * Milliseconds used by both the in and out animation sets.
	 */
	private static final int ANIMATION_DURATION = 1000;

	private TextSwitcher switcher;

	private SpannableStringBuilder text;

	/**
	 * Milliseconds before the first run after resume; later runs use twice this.
	 */
	private int interval = 2000;

	/**
	 * Reset to 0 by start and only read through getIndex.
	 */
	private int index;

	/**
	 * A no-argument Handler binds to the creating thread's Looper, so this object must be built on
	 * a thread that has one.
	 */
	private Handler handler = new Handler();

	private AnimationSet inAnimation;

	private AnimationSet outAnimation;

	private Runnable switchRunnable = new Runnable() {

		@Override
		public void run() {
			// With interval 2000, the first run comes 2000 ms after resume and then every 4000 ms.
			handler.postDelayed(switchRunnable, interval * 2);
		}
	};

	public TextSwitcherAnimator(TextSwitcher switcher, SpannableStringBuilder text) {
		this.switcher = switcher;
		this.text = text;
	}

	private void initAnimations() {
		int h = switcher.getHeight();
		// Before layout the height is 0, so the switcher is measured with unspecified specs to get
		// its natural height.
		if (h <= 0) {
			switcher.measure(0, 0);
			h = switcher.getMeasuredHeight();
		}
		// Passing true makes the alpha and translate share one interpolator.
		inAnimation = new AnimationSet(true);
		outAnimation = new AnimationSet(true);
		AlphaAnimation inAlpha = new AlphaAnimation(0, 1.0f);
		// Slides in from h pixels below to 0, and the out set slides from 0 to -h; with h 40 the
		// text moves up 40 px each way.
		TranslateAnimation inTranslate = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, h, Animation.ABSOLUTE, 0);
		inAnimation.addAnimation(inAlpha);
		inAnimation.addAnimation(inTranslate);
		inAnimation.setDuration(ANIMATION_DURATION);
		AlphaAnimation outAlpha = new AlphaAnimation(1.0f, 0);
		TranslateAnimation outTranslate = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, -h);
		outAnimation.addAnimation(outAlpha);
		outAnimation.addAnimation(outTranslate);
		outAnimation.setDuration(ANIMATION_DURATION);
	}

	private View createTextView() {
		Context context = switcher.getContext();
		TextView t = new TextView(context);
		t.setTextColor(context.getResources().getColor(R.color.mb_live_chat_system_default));
		return t;
	}

	public void start() {
		this.index = 0;
		if (this.text == null) {
			return;
		}
		if (switcher == null) {
			return;
		}
		// setFactory creates the switcher's two child views, so it is only called while none
		// exist.
		if (switcher.getChildCount() < 1) {
			switcher.setFactory(() -> createTextView());
		}
		// Set before the animations are attached, so the first text appears without animating.
		switcher.setText(text);
		if (inAnimation == null) {
			initAnimations();
		}
		switcher.setInAnimation(inAnimation);
		switcher.setOutAnimation(outAnimation);
		resume();

	}

	public int getIndex() {
		return index;
	}

	public void setInterval(int interval) {
		this.interval = interval;
	}

	public TextSwitcherAnimator setText(SpannableStringBuilder text) {
		this.text = text;
		return this;
	}

	public void resume() {
		// Cancels first, so repeated resume calls leave one pending post instead of stacking them.
		stop();
		handler.postDelayed(switchRunnable, interval);
	}

	public void stop() {
		handler.removeCallbacks(switchRunnable);
	}

	private void release() {

	}

}
