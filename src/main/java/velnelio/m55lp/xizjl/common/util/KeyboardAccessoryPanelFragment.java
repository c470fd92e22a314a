/*
 * Builds the face panel lazily. The builder calls only store the activity and the text box and
 * commit the fragment, and the grid itself is made in onCreateView once the fragment manager runs
 * the transaction. The grid gets one cell per face code from EmojiManager2, and EmojiInput holds
 * the attached text box and supplies the cells' click listener.
 */
package velnelio.m55lp.xizjl.common.util;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import app.adapter.FaceGridAdapter;
import app.util.EmojiInput;
import app.util.EmojiManager2;

/**
 * The face panel shown under a text box: a grid of the app's faces whose clicks insert a face
 * code into the attached EditText (the last cell deletes), through {@link EmojiInput}.
 * Built as new KeyboardAccessoryPanelFragment().withActivity(a).replace(containerId).attachEditText(et).
 */
public class KeyboardAccessoryPanelFragment extends Fragment {

    private static final int COLUMNS = 7;

    private FragmentActivity activity;
    private EditText editText;

    public KeyboardAccessoryPanelFragment withActivity(FragmentActivity activity) {
        this.activity = activity;
        return this;
    }

    /** Puts this panel into the activity's container (withActivity must come first). */
    public KeyboardAccessoryPanelFragment replace(int containerId) {
        activity.getSupportFragmentManager().beginTransaction()
                .replace(containerId, this)
                .commitAllowingStateLoss();
        return this;
    }

    public KeyboardAccessoryPanelFragment attachEditText(EditText editText) {
        this.editText = editText;
        // Without an activity the text box is still stored, and it gets attached later in
        // onCreateView.
        if (activity != null) EmojiInput.getInstance(activity).attachEditText(editText);
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        GridView grid = new GridView(inflater.getContext());
        grid.setNumColumns(COLUMNS);
        // Each cell is a seventh of the screen width by integer division; for example, a width of
        // 1080 px gives cells of 154 px.
        int faceSize = inflater.getContext().getResources().getDisplayMetrics().widthPixels / COLUMNS;
        List<Integer> faces = new ArrayList<>();
        String[] codes = EmojiManager2.getInstance().getCodes();
        // The items are just the indices 0 to n-1 of the codes, and a null code array leaves the
        // grid empty.
        for (int i = 0; codes != null && i < codes.length; i++) faces.add(i);
        grid.setAdapter(new FaceGridAdapter(inflater.getContext(), faces, faceSize));
        EmojiInput input = EmojiInput.getInstance(inflater.getContext());
        // Attaching again here covers the case where attachEditText ran before the view existed or
        // without an activity.
        if (editText != null) input.attachEditText(editText);
        grid.setOnItemClickListener(input.createItemClickListener());
        return grid;
    }
}
