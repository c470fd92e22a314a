/*
 * Searches one family's members with a typed query of at least two characters, shows the results
 * in a sticky-header list that loads more pages when scrolled to the bottom, and lets the viewer
 * change a tapped member's grade or remove them. A search from the button or the Enter key calls
 * reset and then getPageData for page 0. The scroll listener calls getPageData with pageNumber,
 * which each successful response advances. Tapping a member stores it in familyMemberInfo and
 * opens a dialog whose grade rows set confirmPostion. The separate click and confirm listener
 * classes read that shared state back and call gradeTask, whose response updates the shared
 * FamilyMemberAdapter in place.
 */
package velnelio.m55lp.xizjl.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.AppGlobals;
import app.adapter.FamilyMemberAdapter;
import lib.core.app.module.emoji.ApiCallback;
import app.util.api.ApiClient;
import app.net.topic.CallTracker;
import app.util.ActivityStackManager;
import app.util.ClickUtil;
import app.util.RoomNavigator;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import app.login.LoginErrorHandler;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.bean.FamilyAuditDialogBean;
import velnelio.m55lp.xizjl.bean.FamilyMemberInfo;
import velnelio.m55lp.xizjl.bean.FamilyMemberResult;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.lib.view.sticklistheaders.StickyListHeadersListView;

import okhttp3.Call;

public class FamilyManagerMemberSearchFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "FamilyManagerMemberSearchFragment";
    private View view;
    private View loadingView;
    private TextView title;
    private TextView submit;
    private LinearLayout searchLayout;
    private EditText searchInput;
    private TextView searchBtn;
    private RelativeLayout searchTvRl;
    /**
     * Rows of the grade dialog, cleared and rebuilt on each showDialog; row p holds grade
     * gradeArray.length - p, the same order as gradeNums.
     */
    private List<FamilyAuditDialogBean> grades;
    /**
     * Grade labels from R.array.grade_select; its length N is the highest grade number, and
     * gradeArray[g - 1] labels grade g.
     */
    private String[] gradeArray;
    /**
     * Honor names read from the adapter after each load; gradeTask looks up the name for grade g
     * at index g - 1.
     */
    private List<String> groupNames;
    private StickyListHeadersListView stickyList;
    private String fid;//家族id
    private FamilyMemberAdapter adapter;
    private String key;
    UserBase mUserBase;
    /**
     * The viewer's own grade, parsed from the "mtype" argument; it is compared with a member's
     * mtype to choose which dialog rows and actions apply, and gradeTask lowers it to 5 after a
     * transfer.
     */
    int mtype;
    /**
     * Grade numbers from N down to 1, so gradeNums.get(p) is the grade shown in dialog row p.
     */
    List<Integer> gradeNums;
    /**
     * Dialog row index of the grade to send; it starts at the member's current grade and changes
     * when a row is tapped. SetHonorClickListener and gradeTask read it.
     */
    int confirmPostion;
    /**
     * Member last tapped in the list; the dialog listeners and gradeTask read this field when they
     * run, not a value captured when the dialog opened.
     */
    FamilyMemberInfo familyMemberInfo;
    /**
     * Next page to request on scroll; a new search resets it to 0, and every successful response
     * advances it, including responses with no data.
     */
    private int pageNumber = 0;
    /**
     * False while a page request is in flight, so the scroll listener doesn't start another one.
     */
    private boolean pageSwitch = true;
    /**
     * Set by onScroll while the last list item is on screen, and cleared after a successful load.
     */
    private boolean isLastRow = false;
    /**
     * The adapter's member list, read again after each load so that list positions map to members
     * for item clicks.
     */
    private List<FamilyMemberInfo> mFamilyMemberInfos;

    @Override
    public View inflate(LayoutInflater inflater) {
        return inflater.inflate(R.layout.family_member_layout, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks for the soft keyboard to be shown when the window gets focus, so the user can type
        // a query straight away.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the root view in a field so onDestroyView can detach that same view from whatever
        // parent holds it.
        view = super.onCreateView(inflater, container, savedInstanceState);
        initViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
    }

    /**
     * Sends one search request for the given page using the current input text. Page 0 replaces
     * the adapter's members, creating the adapter on first use; later pages append members and
     * honors. pull is true for scroll-triggered loads, which skip the loading overlay.
     */
    private void getPageData(final int page, String fid, final boolean pull) {
        // Cleared before anything else so scroll events can't start another request; both
        // callbacks set it back to true.
        pageSwitch = false;
        key = searchInput.getText().toString();
        // A query shorter than two characters is refused with a toast, and no request is made.
        if (key.length() < 2) {
            ToastUtil.show(getActivity(), "输入不能少于2个字");
            return;
        }
        NSRequestParams param = new NSRequestParams();
        param.put("fid", fid);
        param.put("content", key);
        param.put("page", String.valueOf(page));
        // The token is only sent when initData captured a current user.
        if (mUserBase != null) {
            param.put("token", AppGlobals.currentUser.getToken());
        }
        if (!pull) {
            loadingView.setVisibility(View.VISIBLE);
        }
        Call call = ApiClient.getBuilder().post("https://api.live.example/family/family/searchFamilyMember", param
                , new ApiCallback<FamilyMemberResult>() {
                    @Override
                    public void onSuccess(int status, String message, String command, FamilyMemberResult response) {
                        if (response != null) {
                            // A first-page result replaces whatever the list held. The adapter is
                            // built from the whole response the first time; later first-page
                            // results only pass the member list to setMembers.
                            if (page == 0 && response.getData() != null) {
                                if (getActivity() != null) {
                                    if (adapter == null) {
                                        adapter = new FamilyMemberAdapter(getActivity(), response, true);
                                        mFamilyMemberInfos = adapter.getMembers();
                                        groupNames = adapter.getHonors();
                                        stickyList.setAdapter(adapter);
                                    } else {
                                        adapter.setMembers(response.getData().getMember());
                                        mFamilyMemberInfos = adapter.getMembers();
                                        groupNames = adapter.getHonors();
                                        if (getActivity() != null) {
                                            // The refresh is posted through runOnUiThread so
                                            // notifyDataSetChanged runs on the main thread,
                                            // whichever thread delivered the callback.
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (adapter != null) {
                                                        adapter.notifyDataSetChanged();
                                                    }
                                                }
                                            });
                                        }
                                    }
                                }
                            } else {
                                if (response.getData() != null) {
                                    // For later pages, handlerResult is called on the data before
                                    // its honors and members are appended; mFamilyMemberInfos and
                                    // groupNames are only refreshed when members arrive.
                                    response.getData().handlerResult();
                                    if (response.getData().getHonor() != null) {
                                        adapter.addHonors(response.getData().getHonor());
                                    }
                                    if (response.getData().getMember() != null) {
                                        adapter.addMembers(response.getData().getMember());
                                        mFamilyMemberInfos = adapter.getMembers();
                                        groupNames = adapter.getHonors();
                                    }
                                }
                            }
                        } else {//搜寻到0个人时
                            // A null response counts as no matches. Only a first-page search
                            // reports it, so a scroll load past the end stays silent.
                            if (page == 0) {
                                RoomNavigator.showMessage("未找到家族成员！");
                            }
                        }
                        if (!pull) {
                            loadingView.setVisibility(View.GONE);
                        }
                        // Runs after every successful callback, even an empty one. For example,
                        // once page 0 succeeds pageNumber is 1, so the next scroll to the bottom
                        // requests page 1.
                        pageSwitch = true;
                        pageNumber++;
                        isLastRow = false;
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        // A failed request leaves pageNumber unchanged, so the next scroll to the
                        // bottom retries the same page.
                        if (!pull) {
                            loadingView.setVisibility(View.GONE);
                        }
                        pageSwitch = true;
                    }
                });
        ActivityStackManager.getInstance().addCall(FamilyManagerMemberSearchFragment.class, call);
    }

    /**
     * Reads the family id and the viewer's grade from the arguments. The arguments must carry
     * "fid" and a numeric "mtype" string, or parseInt throws.
     */
    private void initData() {
        pageNumber = 0;
        Bundle bundle = getArguments();
        fid = bundle.getString("fid");
        mUserBase = AppGlobals.currentUser;
        String type = bundle.getString("mtype");
        mtype = Integer.parseInt(type);
        gradeArray = getResources().getStringArray(R.array.grade_select);
        gradeNums = new ArrayList<>();
        // For example, a grade_select with 6 entries gives gradeNums = [6, 5, 4, 3, 2, 1].
        for (int i = gradeArray.length; i > 0; i--) {
            gradeNums.add(i);
        }
        grades = new ArrayList<>();
    }

    /**
     * Binds the shared family member layout in search mode: the search bar is shown, the top-right
     * action and the other search row are hidden, and the search button, Enter key, scroll paging
     * and member taps are wired up.
     */
    private void initViews(View view) {
        title = view.findViewById(velnelio.m55lp.xizjl.R.id.title);
        title.setText("管理成员");
        submit = view.findViewById(R.id.top_right);
        submit.setVisibility(View.GONE);
        searchLayout = view.findViewById(R.id.family_search_ll);
        searchLayout.setVisibility(View.VISIBLE);
        searchInput = view.findViewById(R.id.family_search_input);
        searchBtn = view.findViewById(R.id.family_member_btn);
        searchTvRl = view.findViewById(R.id.family_search_rl);
        searchTvRl.setVisibility(View.GONE);
        searchBtn.setOnClickListener(this);
        loadingView = view.findViewById(R.id.loading_layout);
        stickyList = view.findViewById(R.id.lv_content);
        stickyList.setOnScrollListener(onScrollListener);
        stickyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (ClickUtil.isFastClick())
                    return;
                // Taps on an empty result set are ignored; otherwise the tapped position is used
                // directly as an index into mFamilyMemberInfos.
                if (mFamilyMemberInfos.size() == 0) {
                    return;
                }
                // Kept in a field because the dialog's listeners and gradeTask read it later.
                familyMemberInfo = mFamilyMemberInfos.get(position);
                showDialog(familyMemberInfo.getMtype(), familyMemberInfo.getUid());
            }
        });
        searchInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter starts a search. Returning true consumes Enter
                // even when a fast repeat was ignored, so the key never reaches the EditText.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    searchBtn.requestFocus();
                    if (!ClickUtil.isFastClick()) {
                        reset();
                        getPageData(0, fid, false);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Prepares a fresh search: pageNumber goes back to 0 and the adapter is emptied, so old
     * results disappear before the new first page arrives.
     */
    private void reset() {
        pageNumber = 0;
        if (adapter != null) {
            adapter.setMembers(new ArrayList<FamilyMemberInfo>());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.family_member_btn) {
            if (ClickUtil.isFastClick()) {
                ToastUtil.show(getActivity(), "操作太快，休息一下吧~");
                return;
            }
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
            reset();
            searchBtn.requestFocus();
            getPageData(0, fid, false);
        }
    }

    /**
     * Builds the manage dialog for one member: a grade list (unless the viewer's mtype is 4), a
     * kick action and a confirm action. memberType is the member's grade as a numeric string; it
     * marks the current row and sets the initial confirmPostion.
     */
    private void showDialog(String memberType, final String uid) {
        if (grades != null)
            grades.clear();
        // The dialog is three quarters of the screen width; for example, a 720 px wide display
        // gives 540.
        int width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        final AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.CustomBgTransparentDialog).create();
        Window win;
        // The dialog is shown before its window content is set, because AlertDialog installs its
        // own content when first shown and would replace a layout set earlier.
        dialog.show();
        win = dialog.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = width * 3 / 4;
        win.setAttributes(lp);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        @SuppressWarnings("ResourceType") View layout = inflater.inflate(R.layout.family_manager_dialog_layout, null);
        win.setContentView(layout);
        TextView top = layout.findViewById(R.id.family_manager_tv);
        top.setText("管理成员");
        TextView leave = layout.findViewById(R.id.family_manager_leave);
        leave.setText("踢出家族");
        TextView cancel = layout.findViewById(R.id.txt_standard_dialog_cancel);
        TextView confirm = layout.findViewById(R.id.txt_standard_dialog_confirm);
        View divide = layout.findViewById(R.id.dialog_line);
        ListView listView = layout.findViewById(R.id.family_manager_listView);
        // Points the initial selection at the member's current grade. With N labels and memberType
        // 3, confirmPostion is N - 3 and gradeNums.get(N - 3) is 3, so confirming without tapping
        // a row sends the same grade.
        confirmPostion = gradeArray.length - Integer.parseInt(memberType);
        // A viewer with mtype 4 gets no grade list and no confirm button, only kick and cancel.
        if (mtype == 4) {
            listView.setVisibility(View.GONE);
            divide.setVisibility(View.GONE);
            confirm.setVisibility(View.GONE);
        } else {
            // Rows run from grade N down to 1, matching the gradeNums order, so row p shows
            // gradeArray[N - p - 1].
            for (int i = gradeArray.length; i > 0; i--) {
                FamilyAuditDialogBean dialogBean = new FamilyAuditDialogBean();
                // Rows marked 1 are greyed and use the unavailable icon. These are grades above 4
                // for a viewer with mtype 5, and grades above 5 for a viewer with mtype 6 when the
                // member's mtype is below 5. Every other row is marked 2.
                if (mtype == 5 && i > 4) {
                    dialogBean.setDotStatus(1);
                    dialogBean.setFontStatus(1);
                    dialogBean.setIsClick(1);
                } else if (mtype == 6 && Integer.parseInt(familyMemberInfo.getMtype()) < 5 && i > 5) {
                    dialogBean.setDotStatus(1);
                    dialogBean.setFontStatus(1);
                    dialogBean.setIsClick(1);
                } else {
                    dialogBean.setDotStatus(2);
                    dialogBean.setFontStatus(2);
                    dialogBean.setIsClick(2);
                }
                // The member's current grade gets the selected dot (3) and keeps its font and
                // click state.
                if (Integer.parseInt(memberType) == i) {
                    dialogBean.setDotStatus(3);
                }
                dialogBean.setSetGrade(gradeArray[i - 1]);
                grades.add(dialogBean);
            }
            final GradeDialogAdapter gradeDialogAdapter = new GradeDialogAdapter(getActivity(), grades);
            listView.setAdapter(gradeDialogAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The tapped row becomes the grade to send. For mtype 5 and 6, every other row
                    // not marked 1 is reset to 2 first, so greyed rows keep their look.
                    confirmPostion = position;
                    FamilyAuditDialogBean dialogBean = grades.get(position);
                    if (mtype == 5) {
                        for (int i = 0; i < grades.size(); i++) {
                            FamilyAuditDialogBean bean = grades.get(i);
                            if (bean.getDotStatus() != 1) bean.setDotStatus(2);
                        }
                    } else if (mtype == 6) {
                        for (int i = 0; i < grades.size(); i++) {
                            FamilyAuditDialogBean bean = grades.get(i);
                            if (bean.getDotStatus() != 1) bean.setDotStatus(2);
                        }
                    }
                    dialogBean.setDotStatus(3);
                    // The adapter shares the grades list, so the two notify calls are enough to
                    // redraw the rows with their new icons.
                    gradeDialogAdapter.notifyDataSetInvalidated();
                    gradeDialogAdapter.notifyDataSetChanged();
                }
            });
        }
        // Both action listeners hold this fragment and the dialog, and read familyMemberInfo,
        // mtype and confirmPostion from it when clicked.
        leave.setOnClickListener(new KickMemberClickListener(this, uid, dialog));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new SetHonorClickListener(this, uid, dialog));
    }

    /**
     * Sends either a grade change (isSetHonor) or a removal for uid, with the token in the URL.
     * The grade sent is gradeNums.get(confirmPostion). On success the shared adapter's entry for
     * familyMemberInfo is updated in place instead of reloading the search.
     */
    final void gradeTask(final boolean isSetHonor, String uid) {
        String url;
        NSRequestParams params = new NSRequestParams();
        if (isSetHonor) {
            url = "https://api.live.example/family/familyManage/setMembersHonor?token=" + AppGlobals.currentUser.getToken();
            params.put("fid", fid);
            params.put("type", String.valueOf(gradeNums.get(confirmPostion)));
            params.put("uid", uid);
        } else {
            url = "https://api.live.example/family/familyManage/kickoutFamily?token=" + AppGlobals.currentUser.getToken();
            params.put("fid", fid);
            params.put("uid", uid);
        }
        loadingView.setVisibility(View.VISIBLE);
        Call call = ApiClient.getBuilder().postForm(url, params, new ApiCallback<BaseResultInfo>() {

            @Override
            public void onSuccess(int status, String message, String command, BaseResultInfo response) {
                loadingView.setVisibility(View.GONE);
                // The response is only handled when message is non-null; otherwise only the
                // loading overlay is hidden.
                if (message != null) {
                    try {
                        if (status == 200) {
                            if (isSetHonor) {
                                // This branch is taken for a viewer with mtype 6, a member with
                                // mtype 5 and a chosen grade of 6. It passes 3 to the adapter,
                                // lowers the viewer's own mtype to 5 and sets two static flags on
                                // FamilyManagerMemberFragment.
                                if (mtype == 6 && Integer.parseInt(familyMemberInfo.getMtype()) == 5 && gradeNums.get(confirmPostion) == 6) {
                                    adapter.updateMemberType(familyMemberInfo, 3, String.valueOf(gradeNums.get(confirmPostion)), groupNames.get(gradeNums.get(confirmPostion) - 1));
                                    //特殊处理 长老转让族长，需要把族长-》长老
                                    FamilyManagerMemberFragment.IS_UPDATA_MTYPE = true;
                                    mtype = 5;
                                    FamilyManagerMemberFragment.isUpdata = true;
                                } else {
                                    // Other grade changes pass 2 with the new grade number and its
                                    // honor name; for example, grade 3 takes groupNames.get(2).
                                    adapter.updateMemberType(familyMemberInfo, 2, String.valueOf(gradeNums.get(confirmPostion)), groupNames.get(gradeNums.get(confirmPostion) - 1));
                                }
                            } else {
                                // A removal passes 1 with an empty grade and an empty honor.
                                adapter.updateMemberType(familyMemberInfo, 1, "", "");
                            }
                        } else if (status == 5003) {
                            RoomNavigator.showMessage("长老数量已达上限,不能超过3人！");
                        } else if (status == 401) {
                            RoomNavigator.showMessage("此成员已被其他管理踢除了！！！");
                        } else if (status == 403) {
                            RoomNavigator.showMessage("此成员已被其他管理设置了！！！");
                        } else if (status == 6021) {
                            RoomNavigator.showMessage("此成员已被其他管理踢除了！！！");
                        } else {
                            LoginErrorHandler.handle(getActivity(), status, command, null);
                        }
                    } catch (Exception e) {
                        RoomNavigator.showMessage("设置失败");
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                loadingView.setVisibility(View.GONE);
            }
        });
        ActivityStackManager.getInstance().addCall(FamilyManagerMemberSearchFragment.class, call);
    }

    /**
     * Renders the dialog's grade rows from the same list object the fragment fills. dotStatus 1, 2
     * and 3 choose the choice_no, choice_default and choice icons, and fontStatus 1 or 2 chooses
     * the grey or normal text colour.
     */
    public class GradeDialogAdapter extends BaseAdapter {
        public Context context;
        public List<FamilyAuditDialogBean> items;

        public GradeDialogAdapter(Context context, List<FamilyAuditDialogBean> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            if (items != null) {
                return items.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Recycled rows keep their views in a ViewHolder tag, so each attribute below is set
            // again for the new position.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.family_manager_audit_dialog_item, null);
                holder.itemLayout = convertView.findViewById(R.id.family_dialog_item);
                holder.dotIcon = convertView.findViewById(R.id.dot);
                holder.gradeText = convertView.findViewById(R.id.setGrade);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.gradeText.setText(items.get(position).getSetGrade());
            FamilyAuditDialogBean bean = items.get(position);
            if (bean.getDotStatus() == 1) {
                holder.dotIcon.setImageResource(R.drawable.choice_no);
            } else if (bean.getDotStatus() == 2) {
                holder.dotIcon.setImageResource(R.drawable.choice_default);
            } else if (bean.getDotStatus() == 3) {
                holder.dotIcon.setImageResource(R.drawable.choice);
            }
            if (bean.getFontStatus() == 1) {
                holder.gradeText.setTextColor(getActivity().getResources().getColor(R.color.family_dialog_item_grey));
            } else if (bean.getFontStatus() == 2) {
                holder.gradeText.setTextColor(getActivity().getResources().getColor(R.color.family_tv_color));
            }
            // isClick 1 makes the row layout clickable, so the row consumes the tap itself and the
            // ListView's item listener doesn't fire for greyed rows.
            if (bean.getIsClick() == 1) {
                holder.itemLayout.setClickable(true);
                holder.itemLayout.setFocusable(true);
            } else {
                holder.itemLayout.setClickable(false);
                holder.itemLayout.setFocusable(false);
            }
            return convertView;
        }

        public class ViewHolder {
            public LinearLayout itemLayout;
            public ImageView dotIcon;
            public TextView gradeText;
        }
    }

    /**
     * Pages in more results. onScroll notes when the last item is on screen; when scrolling then
     * settles (state 0, idle) and no request is running, the next page is fetched without the
     * overlay.
     */
    private AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // For example, with items 10 to 19 visible out of 20, 10 + 10 == 20, so the last row
            // counts as shown.
            if (totalItemCount > 0 && (firstVisibleItem + visibleItemCount == totalItemCount)) {
                //由于页面的滚动而导致最后一行完整的显示在屏幕上则开始加载发现更多数据。
                isLastRow = true;
            } else {
                isLastRow = false;
            }
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (isLastRow && scrollState == 0 && pageSwitch) {
                getPageData(pageNumber, fid, true);
            }
        }
    };
}
