/*
 * Turns font and del tags met during an HTML parse into spans on the output text. Each opening tag
 * pushes the current output length, and the matching closing tag pops it and spans from there to
 * the current end. Font tags also push their size attribute, which becomes an AbsoluteSizeSpan on
 * close. Del tags become a strikethrough. Both tag kinds share one start-index stack, so tags must
 * nest for each close to pop its own start. For example, with font size 14 around "ab", opening
 * pushes 0 and "14", and closing spans 0..2.
 */
package app.live.overlay;

import android.text.Editable;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;

import java.util.Stack;

import app.AppGlobals;
import ripple.DensityUtil2;

import velnelio.m55lp.xizjl.bean.ArrayUtils;

import org.xml.sax.Attributes;

public class FontTagHandler implements HtmlUtils.TagHandler {

	/**
	 * Created lazily by the first opening tag and shared by font and del.
	 */
	private Stack<Integer> startIndices;

	/**
	 * Holds size strings and is popped only when a font tag closes.
	 */
	private Stack<String> sizes;

	private boolean isDelTag(String tag) {
		if (tag.equalsIgnoreCase("del")) {
			return true;
		}
		return false;
	}

	private void applyStrike(Editable output) {
		StrikethroughSpan span = new StrikethroughSpan();
		int startIndex = startIndices.pop();
		output.setSpan(span, startIndex, output.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	}

	private void applyFontSize(Editable output) {
		if (!ArrayUtils.isEmpty(sizes)) {
			try {
				String sizeStr = sizes.pop();
				// A missing or non-numeric size makes parseInt throw; the catch below logs it and
				// no size span is set.
				int currentSize = Integer.parseInt(sizeStr);
				int spSize = DensityUtil2.sp2px(AppGlobals.INSTANCE.getApplication(), currentSize);
				AbsoluteSizeSpan span = new AbsoluteSizeSpan(spSize);
				int startIndex = startIndices.pop();
				// Exclusive on both ends, so text appended later at either edge is not pulled into
				// the span.
				output.setSpan(span, startIndex, output.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	private void closeTag(String tag, Editable output, Attributes attributes) {
		if (tag.equalsIgnoreCase("font")) {
			applyFontSize(output);
		} else if (tag.equalsIgnoreCase("del")) {
			applyStrike(output);
		}
	}

	private void openDelTag(Editable output) {
		if (startIndices == null) {
			startIndices = new Stack<>();
		}
		startIndices.push(output.length());
	}

	private void openFontTag(Editable output, Attributes attributes) {
		if (startIndices == null) {
			startIndices = new Stack<>();
		}
		startIndices.push(output.length());
		if (sizes == null) {
			sizes = new Stack<>();
		}
		sizes.push(HtmlUtils.getAttributeValue(attributes, "size"));
	}

	private void openTag(String tag, Editable output, Attributes attributes) {
		if (tag.equalsIgnoreCase("font")) {
			openFontTag(output, attributes);
		} else if (tag.equalsIgnoreCase("del")) {
			openDelTag(output);
		}
	}

	@Override
	public boolean handleTag(boolean opening, String tag, Editable output, Attributes attributes) {
		if (opening) {
			openTag(tag, output, attributes);
		} else {
			closeTag(tag, output, attributes);
		}
		// Reports true for del tags only; font and every other tag give false.
		return isDelTag(tag);
	}
}
