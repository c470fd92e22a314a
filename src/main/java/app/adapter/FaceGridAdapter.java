/*
 * Supplies the cells of an emoji grid page. There is one cell for each entry in faces, whose
 * values index the first-part face icon resource table, plus one final delete cell.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

import app.util.ApiUrls;

import velnelio.m55lp.xizjl.R;

/**
 * 表情父view的适配器
 *
 */
public class FaceGridAdapter extends BaseAdapter {
    private Context context;
    private List<Integer> faces;
    private int faceSize;

    public FaceGridAdapter(Context context, List<Integer> faces, int faceSize) {
        this.context = context;
        this.faces = faces;
        this.faceSize = faceSize;
    }

    @Override
    public Integer getItem(int position) {
        return faces.get(position);
    }

    @Override
    public int getCount() {
        // Adds one extra cell for the delete button; for example, 20 faces give 21 cells, with the
        // delete cell at position 20.
        return faces.size() + 1;
    }

    // 创建gridview子view，position表示当前view的索引位置
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new ImageView is built for every cell and convertView is never reused.
        ImageView imageView = new ImageView(context);
        // Pads each side by an eighth of faceSize; with faceSize 80, the padding is 10 per side
        // and leaves a 60 by 60 icon area.
        imageView.setPadding(faceSize / 8, faceSize / 8, faceSize / 8 ,faceSize / 8);
        imageView.setLayoutParams(new AbsListView.LayoutParams(faceSize, faceSize));// 定义每个Item的大小
        if (position == getCount() - 1) {
            imageView.setImageResource(R.drawable.live_face_del);
        } else{
            if(position <= faces.size()){//第一部分内容
                int index = faces.get(position);
                imageView.setImageResource(ApiUrls.faceIconResIdsFirstPart[index]);
            }
        }
        return imageView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
