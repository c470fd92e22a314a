/*
 * Builds one page of the face picker grid: up to 20 face icons from one of two face sets, followed
 * by a single delete cell. The constructor precomputes, for each face, an index into
 * ApiUrls.faceIconResIds and a text token of the form "[#imgfaceN#]". getItemId exposes the index,
 * getItem exposes the token, and getView draws the icon.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import app.util.ApiUrls;
import app.util.ClickGuard;

import velnelio.m55lp.xizjl.R;

public class FaceGridAdapter2 extends BaseAdapter {
    private ArrayList<Integer> faceIds;
    private ArrayList<String> faceNames;
    public Context context;

    public FaceGridAdapter2(Context context, int page, boolean secondPart) {
        super();
        this.context = context;
        this.faceIds = new ArrayList<>();
        this.faceNames = new ArrayList<>();
        int length = ApiUrls.faceIconResIdsFirstPart.length;
        if (secondPart) {
            length = ApiUrls.faceIconResIdsSecondPart.length;
        }
        // 20 faces per page; the second part continues after the first part's indexes
        for (int i = page * 20; i < (page + 1) * 20 && i < length; i++) {
            // Example: second part, page 0 runs i from 0 to 19, stores ids equal to the first
            // part's length plus 0 to 19, and builds tokens "[#imgface88#]" to "[#imgface107#]".
            // First part, page 1 gives ids 20 to 39 and tokens 21 to 40. Each range stops early at
            // the part's length.
            faceIds.add((secondPart?ApiUrls.faceIconResIdsFirstPart.length:0)+i);
            faceNames.add("[#imgface" +(i+(secondPart?87:0) + 1) + "#]");
        }
    }

    @Override
    public int getCount() {
        // The extra last position is the delete cell.
        return faceIds.size() + 1;
    }


    @Override
    public Object getItem(int position) {
        if (position == faceIds.size()) {
            return "";
        } else {
            return faceNames.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        // The delete cell and position -1 both report id 0; any other position reports its index
        // into faceIconResIds.
        if (position == faceIds.size() || position == -1) {
            return 0;
        } else {
            return faceIds.get(position);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Each cell is a 30dp square ImageView created once and stretched with FIT_XY.
            convertView = new ImageView(this.context);
            int imageWidth = ClickGuard.dpToPx(context, 30.0F);
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(imageWidth, imageWidth);
            convertView.setLayoutParams(params);
            ((ImageView) convertView).setScaleType(ImageView.ScaleType.FIT_XY);
        }

        ImageView faceIcon = (ImageView) convertView;
        if (position == faceIds.size()) {
            faceIcon.setImageResource(R.drawable.live_face_del);
        } else {
            faceIcon.setImageResource(ApiUrls.faceIconResIds[faceIds.get(position)]);
        }

        return convertView;
    }
}
