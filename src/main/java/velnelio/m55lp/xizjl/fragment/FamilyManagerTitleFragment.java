/*
 * Lets a family manager choose which of seven preset member-title levels, or the custom title set,
 * is active, and define six custom level names. Setup runs in a fixed order: read a serialized
 * FamilyHonor from the host activity's intent, find the views, mark the active row, then wire
 * clicks, because each step uses fields the step before it filled. Tapping a row highlights it at
 * once, asks for confirmation and posts the level number. The pencil controls open a six-field
 * dialog whose comma-joined names are posted and, on success, copied into the custom row's labels.
 * The field now holds the last level the server confirmed and is used to re-highlight a row after
 * a failed request.
 */
package velnelio.m55lp.xizjl.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import velnelio.m55lp.xizjl.R;

import app.AppGlobals;
import app.constants.AppSettings;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import app.util.ToastUtil2;
import app.util.DomainConfigManager;
import app.util.RoomNavigator;
import app.login.LoginErrorHandler;

import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.bean.FamilyHonor;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class FamilyManagerTitleFragment extends BaseFragment implements View.OnClickListener{

    private View view;
    private ImageButton editButton;
    /**
     * Rows for preset levels 1 to 7. selected() repaints all of them plus rl_custom, so a new row
     * must also be added there.
     */
    private RelativeLayout rl, rl2, rl3, rl4, rl5, rl6, rl7;
    /**
     * rl_add and rl_custom take turns being shown: rl_custom replaces rl_add once custom names
     * exist, either through isModify or a successful customHonor.
     */
    private RelativeLayout rl_add,rl_custom;
    private ImageView iv_edit;
    /**
     * Null when the intent carries no familyHonorBundle; initData then leaves every row unselected
     * and fid unset.
     */
    private FamilyHonor familyHonor;
    /**
     * lv1 to lv6 are the custom row's labels, one per level; lv6 takes the first comma-separated
     * name and lv1 the last.
     */
    private TextView title, lv1, lv2, lv3, lv4, lv5, lv6;
    /**
     * Active level as a string: "1" to "7" for presets, and any other value for the custom set. It
     * is seeded once from familyHonor and afterwards changed only by a 200 response in
     * changeTitle.
     */
    private String now;
    /**
     * Family id sent with every request. It is assigned only in initData, so it stays null when no
     * FamilyHonor was passed.
     */
    private String fid;
    /**
     * True when the family already has custom names; copied from familyHonor and read only during
     * initData.
     */
    private boolean isModify;
    @Override
    public View inflate(LayoutInflater inflater) {
        return inflater.inflate(velnelio.m55lp.xizjl.R.layout.member_title_layout, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // familyHonor must be loaded before initData reads it, and initView must fill the view
        // fields before initData and setListener use them.
        view = super.onCreateView(inflater, container, savedInstanceState);
        getfamilyHonorData();
        initView(view);
        initData();
        setListener();
        return view;
    }
    private void getfamilyHonorData() {
        // The data arrives through the host activity's intent, not through the fragment arguments.
        Bundle bd =  getActivity().getIntent().getBundleExtra("familyHonorBundle");
        if (bd != null){
            familyHonor = (FamilyHonor) bd.getSerializable("familyHonor");
        }
    }

    private void initData() {
        // Highlights the active row first, then copies the modify flag and family id. With
        // isModify set, the saved custom names fill the labels and the custom row takes the add
        // row's place.
        if (familyHonor != null){
            showSelectStatus();
            isModify = familyHonor.isModify();
            fid = familyHonor.getFamily_id();
            if (isModify){
                showMineHonorName();
                rl_custom.setVisibility(View.VISIBLE);
                rl_add.setVisibility(View.GONE);
            }
        }
    }

    private void initView(View v) {
        title = (TextView) v.findViewById(R.id.title);
        title.setText("设置成员头衔");
        rl = (RelativeLayout) v.findViewById(velnelio.m55lp.xizjl.R.id.rl_settile);
        rl2 = (RelativeLayout) v.findViewById(velnelio.m55lp.xizjl.R.id.rl_settile2);
        rl3 = (RelativeLayout) v.findViewById(velnelio.m55lp.xizjl.R.id.rl_settile3);
        rl4 = (RelativeLayout) v.findViewById(velnelio.m55lp.xizjl.R.id.rl_settile4);
        rl5 = (RelativeLayout) v.findViewById(velnelio.m55lp.xizjl.R.id.rl_settile5);
        rl6 = (RelativeLayout) v.findViewById(velnelio.m55lp.xizjl.R.id.rl_settile6);
        rl7 = (RelativeLayout) v.findViewById(velnelio.m55lp.xizjl.R.id.rl_settile7);
        rl_add = (RelativeLayout)v.findViewById(velnelio.m55lp.xizjl.R.id.rl_add_title);
        rl_custom = (RelativeLayout)v.findViewById(velnelio.m55lp.xizjl.R.id.rl_customtitle);
        editButton = (ImageButton) v.findViewById(velnelio.m55lp.xizjl.R.id.iv_editbutton);
        iv_edit =  (ImageView)v.findViewById(velnelio.m55lp.xizjl.R.id.iv_zidingyi);
        lv6 = (TextView)v.findViewById(velnelio.m55lp.xizjl.R.id.tv_custom6);
        lv5 = (TextView)v.findViewById(velnelio.m55lp.xizjl.R.id.tv_custom5);
        lv4 = (TextView)v.findViewById(velnelio.m55lp.xizjl.R.id.tv_custom4);
        lv3 = (TextView)v.findViewById(velnelio.m55lp.xizjl.R.id.tv_custom3);
        lv2 = (TextView)v.findViewById(velnelio.m55lp.xizjl.R.id.tv_custom2);
        lv1 = (TextView)v.findViewById(velnelio.m55lp.xizjl.R.id.tv_custom1);
    }

    private void showSelectStatus() {
        // now is seeded from familyHonor only while it is still null, so after a successful change
        // the server-confirmed level wins. Example: the screen opens with "2" and level 5 is then
        // confirmed, so now becomes "5" and a later failure re-highlights rl5.
        if (now == null) now = familyHonor.getNow();
        if(now.equals("1")) {
            selected(rl);
        }else if(now.equals("2")) {
            selected(rl2);
        }else if(now.equals("3")) {
            selected(rl3);
        }else if(now.equals("4")) {
            selected(rl4);
        }else if(now.equals("5")) {
            selected(rl5);
        }else if(now.equals("6")) {
            selected(rl6);
        }else if(now.equals("7")) {
            selected(rl7);
        }else {
            selected(rl_custom);
        }
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }
    /**
     * The parameter shadows the field rl, so the resets use this.rl for the first preset row while
     * the last line styles the row passed in. All eight rows are painted opaque white first,
     * leaving only the given row with the item shape drawable.
     */
    public void selected(RelativeLayout rl) {
        this.rl.setBackgroundColor(Color.parseColor("#ffffffff"));
        this.rl2.setBackgroundColor(Color.parseColor("#ffffffff"));
        this.rl3.setBackgroundColor(Color.parseColor("#ffffffff"));
        this.rl4.setBackgroundColor(Color.parseColor("#ffffffff"));
        this.rl5.setBackgroundColor(Color.parseColor("#ffffffff"));
        this.rl6.setBackgroundColor(Color.parseColor("#ffffffff"));
        this.rl7.setBackgroundColor(Color.parseColor("#ffffffff"));
        this.rl_custom.setBackgroundColor(Color.parseColor("#ffffffff"));
        rl.setBackgroundResource(velnelio.m55lp.xizjl.R.drawable.family_honor_item_shape);

    }
    public void setListener(){
        // The fragment handles every click itself, and onClick dispatches by view id.
        rl.setOnClickListener(this);
        rl2.setOnClickListener(this);
        rl3.setOnClickListener(this);
        rl4.setOnClickListener(this);
        rl5.setOnClickListener(this);
        rl6.setOnClickListener(this);
        rl7.setOnClickListener(this);
        editButton.setOnClickListener(this);
        rl_custom.setOnClickListener(this);
        iv_edit.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each row is highlighted before the server agrees. Only a failed request in
            // changeTitle restores the highlight from now.
            case velnelio.m55lp.xizjl.R.id.rl_settile:
                selected(rl);
                setHonorDialog(1,fid);
                break;
            case velnelio.m55lp.xizjl.R.id.rl_settile2:
                selected(rl2);
                setHonorDialog(2,fid);
                break;
            case velnelio.m55lp.xizjl.R.id.rl_settile3:
                selected(rl3);
                setHonorDialog(3,fid);
                break;
            case velnelio.m55lp.xizjl.R.id.rl_settile4:
                selected(rl4);
                setHonorDialog(4,fid);
                break;
            case velnelio.m55lp.xizjl.R.id.rl_settile5:
                selected(rl5);
                setHonorDialog(5,fid);
                break;
            case velnelio.m55lp.xizjl.R.id.rl_settile6:
                selected(rl6);
                setHonorDialog(6,fid);
                break;
            case velnelio.m55lp.xizjl.R.id.rl_settile7:
                selected(rl7);
                setHonorDialog(7,fid);
                break;
            // The edit button and the custom pencil icon both open the same six-name dialog.
            case velnelio.m55lp.xizjl.R.id.iv_editbutton:
                setTiledialog(fid);
                break;
            case velnelio.m55lp.xizjl.R.id.rl_customtitle:
                selected(rl_custom);
                // The custom row sends level 8, which showSelectStatus maps back to rl_custom.
                setHonorDialog(8,fid);
                break;
            case velnelio.m55lp.xizjl.R.id.iv_zidingyi:
                setTiledialog(fid);
                break;
        }
    }
    /**
     * set member title
     * @param honor 头衔等级
     * @param fid 家族ID
     */
    private void setHonorDialog(final int honor,final String fid) {

        // Only the confirm callback posts the change. Cancelling leaves now untouched and the
        // tapped row stays highlighted.
        RoomNavigator.showConfirmDialog(getActivity(), "是否设置头衔?", AppSettings.defaultTitle, new RoomNavigator.ConfirmListener() {
            @Override
            public void confirm(String content) {
                changeTitle(honor,fid);
            }

            @Override
            public void cancle() {

            }
        });
    }

    public void changeTitle(final int honor, final String fid) {
        HttpClient hc = HttpClient.getInstance();
        NSRequestParams params = new NSRequestParams();
        // The token is concatenated after replaceDomain runs, so it is not part of the string
        // given to domain replacement.
        String url = DomainConfigManager.Companion.getInstance().replaceDomain("https://api.live.example/family/familyManage/setFamilyHonor?token=") + AppGlobals.currentUser.getToken();
        params.put("fid", fid);
        params.put("honor", honor);
        hc.post(url, params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onSuccess(int statusCode, String content, String message, BaseResultInfo result) {
                // Only HTTP 200 records the new level in now. Other codes show the server message,
                // or a generic error when it is empty, and keep the previous level.
                if(statusCode == 200){
                    now = String.valueOf(honor);
                    ToastUtil2.show(getActivity(), "设置头衔成功!");

                }else {
                    String showMsg = TextUtils.isEmpty(message)?"操作异常!":message;
                    ToastUtil2.show(getActivity(), showMsg);
                }
            }

            @Override
            public void onFailure(int statusCode, String errorResponse) {
                ToastUtil2.show(getActivity(), "设置头衔失败!");
                // Re-highlights the row for the last confirmed level, undoing the highlight
                // onClick applied; when now is still null nothing is repainted.
                if (now != null) showSelectStatus();
            }
        });
    }

    private void setTiledialog(final String fid) {
        LinearLayout dialogView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(velnelio.m55lp.xizjl.R.layout.dialog_member_title, null);
        final AlertDialog dialog = new AlertDialog.Builder(getActivity(), velnelio.m55lp.xizjl.R.style.CustomBgTransparentDialog).create();
        // The content is set on the window after show(), so the field lookups below must follow
        // setContentView.
        dialog.show();
        // Clearing these two flags lets the EditText fields take focus and receive the soft
        // keyboard, and SOFT_INPUT_STATE_VISIBLE opens the keyboard right away.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.getWindow().setContentView(dialogView);
        final EditText edit1 = (EditText) dialog.getWindow().findViewById(velnelio.m55lp.xizjl.R.id.et_lv1);
        final EditText edit2 = (EditText) dialog.getWindow().findViewById(velnelio.m55lp.xizjl.R.id.et_lv2);
        final EditText edit3 = (EditText) dialog.getWindow().findViewById(velnelio.m55lp.xizjl.R.id.et_lv3);
        final EditText edit4 = (EditText) dialog.getWindow().findViewById(velnelio.m55lp.xizjl.R.id.et_lv4);
        final EditText edit5 = (EditText) dialog.getWindow().findViewById(velnelio.m55lp.xizjl.R.id.et_lv5);
        final EditText edit6 = (EditText) dialog.getWindow().findViewById(velnelio.m55lp.xizjl.R.id.et_lv6);
        final LinearLayout blankLayout = (LinearLayout) dialog.getWindow().findViewById(velnelio.m55lp.xizjl.R.id.ll_blank);

        edit1.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {//点击软键盘的完成键时响应的方法
                    blankLayout.setVisibility(View.GONE);
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(edit1.getWindowToken(), 0);
                }
                // Returning false leaves the key event unconsumed, so the field's default handling
                // still runs.
                return false;
            }
        });

        dialog.getWindow().findViewById(velnelio.m55lp.xizjl.R.id.bt_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All six fields must be non-empty. A single blank field keeps the dialog open and
                // shows a toast instead.
                if(!TextUtils.isEmpty(edit1.getText().toString())&&!TextUtils.isEmpty(edit2.getText().toString())&&!TextUtils.isEmpty(edit3.getText().toString())&&!TextUtils.isEmpty(edit4.getText().toString())&&!TextUtils.isEmpty(edit5.getText().toString())&&!TextUtils.isEmpty(edit6.getText().toString())){
                    // The dialog is closed before the request is sent; the labels change only
                    // once the save succeeds (customHonor).
                    dialog.dismiss();
                    // Joined from level 6 down to level 1. Example: fields 1 to 6 holding A, B, C,
                    // D, E, F give "F,E,D,C,B,A", which customHonor later splits back in the same
                    // order.
                    String customHnor = edit6.getText().toString()+","+edit5.getText().toString()+","+edit4.getText().toString()+","+edit3.getText().toString()+","+edit2.getText().toString()+","+edit1.getText().toString();
                    customHonor(customHnor,fid);
                }else {
                    ToastUtil2.show(getActivity(),"头衔不能为空！");
                }

            }
        });
        dialog.getWindow().findViewById(velnelio.m55lp.xizjl.R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only dismisses the dialog; nothing is sent and the labels stay as they were.
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
            }
        });
    }

    private void customHonor(final String honors,String fid) {
        NSRequestParams params = new NSRequestParams();
        String url = DomainConfigManager.Companion.getInstance().replaceDomain("https://api.live.example/family/familyManage/addFamilyHonor?token=") + AppGlobals.currentUser.getToken();
        params.put("fid",fid);
        params.put("content",honors);
        HttpClient.getInstance().post(url, params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onSuccess(int statusCode, String content, String message, BaseResultInfo result) {
                try {
                    // The result is read from the raw response body, not the parsed
                    // BaseResultInfo. optInt yields 0 when code is absent, while getString throws
                    // when message is absent; the catch then only prints the stack trace, with no
                    // toast or label change.
                    JSONObject json = new JSONObject(content);
                    int coder = json.optInt("code");
                    String msg = json.getString("message");
                    if (coder == 200){
                        // honors runs from level 6 down to level 1.
                        String[] names = honors.split(",", -1);
                        // split with limit -1 keeps empty trailing parts; indexes 0 to 5 map to
                        // lv6 through lv1.
                        lv6.setText(names[0]);
                        lv5.setText(names[1]);
                        lv4.setText(names[2]);
                        lv3.setText(names[3]);
                        lv2.setText(names[4]);
                        lv1.setText(names[5]);
                        // Once custom names are saved, the custom row replaces the add row,
                        // matching the isModify layout from initData.
                        rl_custom.setVisibility(View.VISIBLE);
                        rl_add.setVisibility(View.GONE);
                        ToastUtil2.show(getActivity(),"自定义头衔成功!");
                    }else {
                        // A non-200 code in the body goes to LoginErrorHandler together with the
                        // server message.
                        LoginErrorHandler.handle(getActivity(), coder, msg, null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String errorResponse) {
                // A transport failure only shows a toast; labels and row visibility are unchanged.
                ToastUtil2.show(getActivity(), "自定义头衔失败!");
            }
        });

    }

    private void showMineHonorName() {
        // Fills the custom labels from the names already stored in familyHonor; called only when
        // isModify is true.
        lv6.setText(familyHonor.getL6());
        lv5.setText(familyHonor.getL5());
        lv4.setText(familyHonor.getL4());
        lv3.setText(familyHonor.getL3());
        lv2.setText(familyHonor.getL2());
        lv1.setText(familyHonor.getL1());

    }
}
