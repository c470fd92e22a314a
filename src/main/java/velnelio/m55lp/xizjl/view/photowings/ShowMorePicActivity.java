/*
 * Builds its screen in code: a black frame with the photo fitted and centred, and a label in the
 * bottom end corner that starts the share screen. The list handed on is the incoming selection
 * plus, in take mode, the new photo. A tap on the photo closes the screen without passing anything
 * on.
 */
package velnelio.m55lp.xizjl.view.photowings;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.util.ImageLoader;

/**
 * Shows one photo full screen before it is shared. With "selectType" 1 the photo is the one just
 * taken ("takePhotoPath"), which joins the photos already chosen ("selectPhoto", at most
 * {@link PhtotoWingsActivity#MAX_SELECT}); otherwise it shows "selectPhoto"["picIndex"].
 * "Use" opens {@link PhotoShareActivity} with the list under "uploadPathList".
 */
public class ShowMorePicActivity extends AppCompatActivity {

    private final ArrayList<String> photos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        ArrayList<String> selected = intent.getStringArrayListExtra("selectPhoto");
        if (selected != null) photos.addAll(selected);
        String shown;
        String taken = intent.getStringExtra("takePhotoPath");
        if (intent.getIntExtra("selectType", 0) == 1 && !TextUtils.isEmpty(taken)) {
            // The taken photo is shown even when it is not added: it joins only if new and under
            // the cap, e.g. with nine already chosen it is shown but not shared.
            if (!photos.contains(taken) && photos.size() < PhtotoWingsActivity.MAX_SELECT) photos.add(taken);
            shown = taken;
        } else {
            int index = intent.getIntExtra("picIndex", 0);
            // An index outside the list leaves the image empty.
            shown = index >= 0 && index < photos.size() ? photos.get(index) : null;
        }

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // -1 is MATCH_PARENT and -2 WRAP_CONTENT.
        root.addView(image, new FrameLayout.LayoutParams(-1, -1));
        TextView use = new TextView(this);
        use.setText("使用照片");
        use.setTextColor(Color.WHITE);
        // 16dp in pixels, e.g. 48 at density 3.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        use.setPadding(pad, pad, pad, pad);
        root.addView(use, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.END));
        setContentView(root);

        if (shown != null) ImageLoader.loadSimple(this, shown, image);
        image.setOnClickListener(v -> finish());
        use.setOnClickListener(v -> {
            Intent share = new Intent(this, PhotoShareActivity.class);
            share.putStringArrayListExtra("uploadPathList", photos);
            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(share);
            finish();
        });
    }
}
