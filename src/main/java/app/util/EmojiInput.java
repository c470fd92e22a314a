/*
 * Shared singleton that turns clicks in a face grid into edits of a bound EditText. The listener
 * from createItemClickListener treats the grid's last cell as backspace and any other cell as an
 * index into the codes from EmojiManager2. attachEditText must run before any click, because it
 * sets the field and codes that insertion and deletion read.
 */
package app.util;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;

import java.lang.ref.WeakReference;

import app.AppGlobals;
import app.adapter.FaceGridAdapter;

public class EmojiInput {
	/**
	 * Every getInstance call returns this object, so a later attachEditText rebinds it for all
	 * callers.
	 */
	private static EmojiInput appContext;
	private EmojiManager2 emojiConverter;
	private String[] emojiNames;
	private WeakReference<EditText> editTextRef;
	private static Context context;

	public static void onDeleteClick(EmojiInput input) {
		input.deleteLastTag();
	}

	public static void onEmojiClick(EmojiInput input, int args) {
		input.insertEmoji(args);
	}

	/**
	 * 删除image
	 */
	private void deleteLastTag() {
		// Example: in "[smile] x" with the cursor at 9, i is 0 and j is 7, so only "x" goes. With
		// the cursor at 7, j equals it, and "[smile] " is removed as one tag.
		final EditText editText = editTextRef == null ? null : editTextRef.get();
		if (editText == null) return;
		final int selectionStart = editText.getSelectionStart();
		if (selectionStart > 0) {
			String body = editText.getText().toString();
			if (!TextUtils.isEmpty(body)) {
				final String tempStr = body.substring(0, selectionStart);
				final int i = tempStr.lastIndexOf("[");     //获取最后一个表情的位置
				final int j = tempStr.lastIndexOf("] ") + 2;
				// With no "] " before the cursor, j is -1 + 2 = 1, and the else branch removes the
				// single character before the cursor; the same happens when no "[" exists.
				if (i != -1 && j != 1) {
					if (j < selectionStart) {
						editText.getEditableText().delete(selectionStart - 1, selectionStart);
					} else {
						editText.getEditableText().delete(i, selectionStart);
					}
				} else {
					editText.getEditableText().delete(tempStr.length() - 1, selectionStart);
				}
			}
		}
	}

	
	/**
	 * 单例获取EmojiInput
	 */
	public static EmojiInput getInstance(Context context){
		// Overwritten on every call, even when the instance already exists.
		EmojiInput.context=context.getApplicationContext();
		if (appContext == null) {
			synchronized (EmojiInput.class) {
				if (appContext == null) {
					appContext = new EmojiInput();
				}
			}
		}
		return appContext;
	}

	/**
	 * 添加单个表情
	 */
	private void insertEmoji(int index) {
		final EditText editText = editTextRef == null ? null : editTextRef.get();
		if (editText == null) return;
		final Editable editable = editText.getText();               //获可取输入框当前内容

		// The 150 limit counts the code's length but not the trailing space appended below.
		if (editable.toString().length() + emojiNames[index].length() <= 150) {
			String emoji = emojiNames[index] + " ";
			final int curser = editText.getSelectionStart();
			final CharSequence ch = emojiConverter.toSpannable(emoji);
			editable.insert(curser, ch);
		} else {
			ToastUtil2.showToastSafe(AppGlobals.appContext, "剩余字数不足输入一个表情！");
		}
	}

	/**
	 * 绑定输入框
	 */
	public void attachEditText(EditText view) {
		this.editTextRef = new WeakReference<>(view);
		emojiConverter = EmojiManager2.getInstance();
		emojiNames = emojiConverter.getCodes(); // id集合
	}

	public AdapterView.OnItemClickListener createItemClickListener(){
		AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				final Adapter adapter = parent.getAdapter();
				if (adapter instanceof FaceGridAdapter) {
					FaceGridAdapter faceAdapter = (FaceGridAdapter) adapter;
					// For example, in a grid of 21 cells, position 20 acts as delete and positions
					// 0 to 19 insert.
					if (position == faceAdapter.getCount() - 1) {
						//当点击了最后一个按钮，删除一个字符
						onDeleteClick(EmojiInput.this);
					} else {
						//按下的表情才会显示到输入框
						int faceSource = faceAdapter.getItem(position);
						onEmojiClick(EmojiInput.this, faceSource);
					}
				}
			}
		};
		return onItemClickListener;
	}

}
