package app.util;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import app.adapter.FaceGridAdapter2;

/**
 * One face panel of EmoticonPanel: pages of 20 faces (FaceGridAdapter2) in a pager shown in the
 * shared face layout. The common panel shows the first part of the faces, the VIP panel the second
 * part. A tap inserts the face's code into the bound EditText; the last cell of a page deletes.
 */
public class FacePanel {

    private final Context context;
    private final EditText editText;
    private final FrameLayout faceLayout;
    private final ViewPager pager;

    public FacePanel(Context context, EditText editText, FrameLayout faceLayout, boolean vip) {
        this(context, editText, faceLayout, vip, false);
    }

    /** showNow: the panel is put into the layout at once (the default tab). */
    public FacePanel(Context context, EditText editText, FrameLayout faceLayout, boolean vip, boolean showNow) {
        this.context = context;
        this.editText = editText;
        this.faceLayout = faceLayout;
        int count = vip ? ApiUrls.faceIconResIdsSecondPart.length : ApiUrls.faceIconResIdsFirstPart.length;
        final List<GridView> pages = new ArrayList<>();
        for (int page = 0; page * 20 < count; page++) {
            GridView grid = new GridView(context);
            grid.setNumColumns(7);
            grid.setAdapter(new FaceGridAdapter2(context, page, vip));
            grid.setOnItemClickListener(this::onFaceClick);
            pages.add(grid);
        }
        pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        if (showNow) {
            refresh();
        }
    }

    /** Shows this panel in the face layout, in place of the other panel. */
    public void refresh() {
        if (faceLayout == null) {
            return;
        }
        if (pager.getParent() != faceLayout) {
            if (pager.getParent() != null) {
                ((ViewGroup) pager.getParent()).removeView(pager);
            }
            faceLayout.removeAllViews();
            faceLayout.addView(pager, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        pager.setCurrentItem(0, false);
    }

    private void onFaceClick(AdapterView<?> parent, View view, int position, long id) {
        if (editText == null) {
            return;
        }
        String code = (String) parent.getAdapter().getItem(position);
        if (code.isEmpty()) {
            LiveEmojiManager.deleteEmoji(editText);
            return;
        }
        Editable editable = editText.getText();
        int cursor = Math.max(editText.getSelectionStart(), 0);
        editable.insert(cursor, EmojiManager2.getInstance().toSpannable(code + " "));
    }
}
