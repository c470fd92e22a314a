/*
 * Queries the media store for image file paths, newest modified first, and shows them in a
 * three-column grid whose cells toggle membership in selected. selected starts from the incoming
 * list, keeps the order of choosing, and drives both each cell's mark and the send button's text
 * and enabled state. Sending hands the list to the share screen and closes this one.
 */
package velnelio.m55lp.xizjl.view.photowings;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.util.ImageLoader;
import app.util.ToastUtil2;
import velnelio.m55lp.xizjl.databinding.ActivityPhotoWingsBinding;
import velnelio.m55lp.xizjl.databinding.ShowPictureGridItemBinding;

/**
 * Picks up to MAX_SELECT photos from the device's pictures (newest first) to share. The photos
 * already chosen come in under "selectPhoto"; send opens {@link PhotoShareActivity} with the
 * selection under "uploadPathList" (and the "potoType" it was opened with).
 */
public class PhtotoWingsActivity extends AppCompatActivity {

    /** "potoType" of a pick started from the live room's picture button. */
    public static final int PLAY_POTOTYPE_CARSUL = 1;
    public static final int MAX_SELECT = 9;

    private ActivityPhotoWingsBinding binding;
    private final List<String> photos = new ArrayList<>();
    /**
     * An ArrayList because putStringArrayListExtra needs one; incoming paths that are not among
     * the device's photos stay in it and are sent.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    private int potoType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPhotoWingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Passed on to the share screen unchanged, 0 when absent.
        potoType = getIntent().getIntExtra("potoType", 0);
        ArrayList<String> already = getIntent().getStringArrayListExtra("selectPhoto");
        if (already != null) {
            for (String path : already) {
                // Drops nulls and duplicates and keeps only the first nine, e.g. eleven distinct
                // paths leave the first nine.
                if (path != null && !selected.contains(path) && selected.size() < MAX_SELECT) {
                    selected.add(path);
                }
            }
        }
        binding.leftBtn.setOnClickListener(v -> finish());
        binding.photoTitleCancel.setOnClickListener(v -> finish());
        binding.btSendPic.setOnClickListener(v -> send());
        loadPhotos();
        binding.idGridView.setNumColumns(3);
        binding.idGridView.setAdapter(new PhotoAdapter());
        updateSendText();
    }

    private void loadPhotos() {
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            if (cursor == null) {
                return;
            }
            int column = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            while (cursor.moveToNext()) {
                String path = cursor.getString(column);
                // Rows whose file is gone are skipped, so the grid never loads a missing file.
                if (path != null && new File(path).exists()) {
                    photos.add(path);
                }
            }
        } catch (SecurityException e) {
            // Without the read permission the query throws; the grid then stays empty.
            ToastUtil2.showDefaultToast("没有读取相册的权限");
        }
    }

    private void toggle(String path) {
        // remove returns true when the path was chosen, so a tap on a marked photo unchooses it
        // even at the cap.
        if (selected.remove(path)) {
            updateSendText();
            return;
        }
        if (selected.size() >= MAX_SELECT) {
            ToastUtil2.showDefaultToast("最多选择" + MAX_SELECT + "张图片");
            return;
        }
        selected.add(path);
        updateSendText();
    }

    private void updateSendText() {
        // E.g. three chosen adds "(3/9)" to the label; none shows the plain label and disables the
        // button.
        binding.btSendPic.setText(selected.isEmpty() ? "发送" : "发送(" + selected.size() + "/" + MAX_SELECT + ")");
        binding.btSendPic.setEnabled(!selected.isEmpty());
    }

    private void send() {
        if (selected.isEmpty()) {
            return;
        }
        Intent intent = new Intent(this, PhotoShareActivity.class);
        intent.putStringArrayListExtra("uploadPathList", selected);
        intent.putExtra("potoType", potoType);
        startActivity(intent);
        // Closing after the start means back from the share screen skips this picker.
        finish();
    }

    private class PhotoAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public Object getItem(int position) {
            return photos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell is reused through bind instead of inflating again.
            ShowPictureGridItemBinding item = convertView == null
                    ? ShowPictureGridItemBinding.inflate(getLayoutInflater(), parent, false)
                    : ShowPictureGridItemBinding.bind(convertView);
            String path = photos.get(position);
            ImageLoader.loadFromFile(PhtotoWingsActivity.this, new File(path), item.idItemImage);
            item.idItemSelect.setSelected(selected.contains(path));
            item.idItemSelect.setVisibility(selected.contains(path) ? View.VISIBLE : View.INVISIBLE);
            // Set again on every bind, so a reused cell acts on its current path.
            item.getRoot().setOnClickListener(v -> {
                toggle(path);
                // Redraws all cells so the marks follow selected; toggle has already updated the
                // button.
                notifyDataSetChanged();
            });
            return item.getRoot();
        }
    }
}
