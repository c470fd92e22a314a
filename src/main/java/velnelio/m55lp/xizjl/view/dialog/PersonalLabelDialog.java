/*
 * Builds a bottom sheet with two pages, labels then interests, each a LabelsView over one part of
 * the catalogue, plus a strip of every chosen item and a counter. A tap on a catalogue item adds
 * it to or removes it from the caller's list for that page, then refreshChosen redraws the strip
 * and counter from both lists. Both buttons dismiss before reporting, and nothing here puts the
 * lists back, so a caller handling type 1 still sees them as edited.
 */
package velnelio.m55lp.xizjl.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.adapter.PersonalLabelAdapter;
import velnelio.m55lp.xizjl.bean.LabelBean;
import velnelio.m55lp.xizjl.bean.PersonalInfoBean;
import velnelio.m55lp.xizjl.view.LabelsView;

/**
 * Picks the user's labels and interests (20 in all at most) from the catalogue in labelInfo. The
 * chosen lists are edited in place; tv_save reports type 2 and tv_back type 1 to the click callback.
 */
public class PersonalLabelDialog extends BaseDialog {

    /**
     * Shared cap: a new pick is refused once the label and interest lists hold 20 items between
     * them, while a removal is always allowed.
     */
    private static final int MAX = 20;

    private final PersonalInfoBean labelInfo;
    private final List<LabelBean> chosenLabel;
    private final List<LabelBean> chosenInterest;
    private LabelsView chosenView;
    private TextView numText;

    /**
     * The constructor is private, so dialogs come from here, already shown when returned.
     */
    public static PersonalLabelDialog create(Context context, PersonalInfoBean labelInfo,
                                             List<LabelBean> label, List<LabelBean> interest) {
        PersonalLabelDialog dialog = new PersonalLabelDialog(context, labelInfo, label, interest);
        dialog.show();
        return dialog;
    }

    private PersonalLabelDialog(@NonNull Context context, PersonalInfoBean labelInfo,
                                List<LabelBean> label, List<LabelBean> interest) {
        super(context);
        this.labelInfo = labelInfo;
        this.chosenLabel = label;
        this.chosenInterest = interest;
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_personal_label;
    }

    @Override
    public boolean isBottomPop() {
        return true;
    }

    @Override
    public boolean widthIsMathParent() {
        return true;
    }

    @Override
    public void initView() {
        chosenView = findViewById(R.id.lv_label);
        numText = findViewById(R.id.tv_lable_num);
        List<View> pages = new ArrayList<>();
        pages.add(page(labelInfo.getLabel(), chosenLabel));
        pages.add(page(labelInfo.getInterest(), chosenInterest));
        ViewPager pager = findViewById(R.id.moretab_viewPager);
        // Titles follow the order of pages: labels first, interests second.
        pager.setAdapter(new PersonalLabelAdapter(Arrays.asList("标签", "兴趣"), pages));
        findViewById(R.id.tv_back).setOnClickListener(v -> finish(1));
        findViewById(R.id.tv_save).setOnClickListener(v -> finish(2));
        refreshChosen();
    }

    /** One tab: the catalogue's labels, those in chosen marked selected; a tap toggles one. */
    private LabelsView page(List<LabelBean> all, List<LabelBean> chosen) {
        LabelsView view = new LabelsView(getContext());
        List<LabelBean> items = all == null ? new ArrayList<>() : all;
        view.setLabels(items, (label, position, data) -> data.getName());
        List<Integer> selects = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            final LabelBean item = items.get(i);
            if (indexOf(chosen, item) >= 0) selects.add(i);
            // The i-th child is taken as the view of items[i]; each listener keeps its own item
            // and that page's chosen list.
            view.getChildAt(i).setOnClickListener(v -> {
                int at = indexOf(chosen, item);
                if (at >= 0) {
                    chosen.remove(at);
                } else if (chosenLabel.size() + chosenInterest.size() < MAX) {
                    chosen.add(item);
                } else {
                    return;
                }
                // at is the index from before the change, so -1 means the item was just added and
                // its view turns selected.
                v.setSelected(at < 0);
                refreshChosen();
            });
        }
        view.setSelects(selects);
        return view;
    }

    /**
     * Matches by id only and returns the first hit; an item whose id is null never matches, so it
     * counts as unchosen.
     */
    private static int indexOf(List<LabelBean> list, LabelBean item) {
        for (int i = 0; i < list.size(); i++) {
            String id = list.get(i).getId();
            if (id != null && id.equals(item.getId())) return i;
        }
        return -1;
    }

    private void refreshChosen() {
        List<LabelBean> all = new ArrayList<>(chosenLabel);
        all.addAll(chosenInterest);
        chosenView.setLabels(all, (label, position, data) -> data.getName());
        // Shows the combined count, e.g. 3 labels and 2 interests give "5/20".
        numText.setText(String.format("%s/%s", all.size(), MAX));
    }

    private void finish(int type) {
        dismiss();
        if (onClickCallback != null) onClickCallback.onClickType(type);
    }
}
