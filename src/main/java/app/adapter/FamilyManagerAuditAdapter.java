/*
 * Backs a list of pending requests to join a family, one row per applicant with refuse and accept
 * buttons. Refuse posts straight to the server. Accept posts at once when listType is 4; otherwise
 * it first opens a title picker, and that picker's confirm posts the picked grade value.
 * requestAudit shows one shared loading dialog, and on a parsed reply removes the applicant from
 * the caller's list and refreshes. The picker reuses dialogItems and gradeLevel across openings
 * and resets them each time it opens; its rows run in reverse of the grade_select array, as
 * gradeValues does.
 */
package app.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.AppGlobals;
import app.json.JsonUtilKt;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import app.util.ClickGuard;
import app.util.RoomNavigator;
import app.login.LoginErrorHandler;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.bean.FamilyAuditDialogBean;
import velnelio.m55lp.xizjl.bean.FamilyManagerAuditData;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;

import org.json.JSONObject;

/**
 * Description :家族管理申请列表适配器
 */
public class FamilyManagerAuditAdapter extends BaseAdapter {

	private static final String TAG = "FamilyManagerAuditAdapter";

	private Context context;
	/**
	 * The caller's list itself is stored: rows removed after a reply and rows added by
	 * addAuditItems change that list directly.
	 */
	private List<FamilyManagerAuditData> auditList;
	/**
	 * Rows of the title picker, rebuilt on every opening and shared by reference with its
	 * DialogGradeAdapter, so item clicks can change dots in place.
	 */
	private List<FamilyAuditDialogBean> dialogItems;
	/**
	 * Action codes passed to requestAudit; they choose the server path, the parameters and the
	 * success toast.
	 */
	private int refuseType = 1;//拒绝
	private int agreeType = 2;//同意
	private int setGradeType = 3;//同意并设置头衔
	private Dialog dialog;
	private String familyId;//家族Id
	private String[] gradeNames;
	/**
	 * Index of the picked row in the title dialog. 9 means no row has been picked since the
	 * dialog was opened. In that case confirm falls back to row 5, the row preselected when the
	 * dialog opens.
	 */
	private int gradeLevel = 9;
	private List<Integer> gradeValues;
	private String label;
	/**
	 * Kind of list shown: 4 makes accept agree at once, and 4, 5 or 6 decide which picker rows are
	 * greyed.
	 */
	private int listType;

	public FamilyManagerAuditAdapter(Context context,
									 List<FamilyManagerAuditData> awardlist, int listType, String familyId) {
		this.context = context;
		this.auditList = awardlist;
		this.listType = listType;
		this.familyId = familyId;
		Resources res = context.getResources();
		gradeNames = res.getStringArray(R.array.grade_select);
		dialogItems = new ArrayList<>();

		// Grade value sent for each picker row, in the same reversed order as the rows: with six
		// names it holds 6,5,4,3,2,1, so row 0 sends 6 and row 5 sends 1.
		gradeValues = new ArrayList<Integer>();
		for (int i = gradeNames.length; i > 0; i--) {
			gradeValues.add(Integer.valueOf(i));
		}
	}

	private void requestAudit(final int type, final int todo, final FamilyManagerAuditData auditData) {
		String url = "";
		HttpClient httpClient = HttpClient.getInstance();
		NSRequestParams params = new NSRequestParams();
		if (type == refuseType) {
			url = "https://api.live-app.example/family/familyManage/applyRefuse?token=" + AppGlobals.currentUser.getToken();
			params.put("fid", familyId);
			params.put("uid", auditData.getUid());
		} else if (type == agreeType) {
			url = "https://api.live-app.example/family/familyManage/appysucces?token=" + AppGlobals.currentUser.getToken();
			params.put("fid", familyId);
			params.put("uid", auditData.getUid());
			params.put("type", "" + todo);
		} else if (type == setGradeType) {
			url = "https://api.live-app.example/family/familyManage/appysucces?token=" + AppGlobals.currentUser.getToken();
			params.put("fid", familyId);
			params.put("type", "" + todo);
			params.put("uid", auditData.getUid());
		}

		// The loading dialog is kept in a field, created while that field is null and shown for
		// every request.
		if (dialog == null) {
			dialog = RoomNavigator.createLoadingDialog(context, "加载中...", true);
		}
		dialog.show();
		httpClient.post(url, params, new HttpCallback<BaseResultInfo>() {

			@Override
			public void onFailure(int i, String msg) {
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}

			}

			@Override
			public void onSuccess(int code, String msg, String message, BaseResultInfo baseResultInfo) {
				// A null body skips all handling, including hiding the loading dialog.
				if (msg != null) {
					try {
						if (dialog != null && dialog.isShowing()) {
							dialog.dismiss();
						}
						// The body is parsed as JSON here. A missing message key makes getString
						// throw, which lands in the catch, shows the failure toast and keeps the
						// row.
						JSONObject json = new JSONObject(msg);
						int code1 = json.optInt("code");
						String message1 = json.getString("message");
						String killer = code1 + "codemessage" + message1 + "++++" + todo;
						// Every parsed code removes the applicant. With 200 a toast names the
						// action, with 5003 a toast says the three-elder limit was reached and the
						// member role was given, and any other code goes through
						// LoginErrorHandler.
						if (code1 == 200) {
							if (type == refuseType) {
								RoomNavigator.showToast("已拒绝");
							} else if (type == agreeType) {
								RoomNavigator.showToast("已同意");
							} else if (type == setGradeType) {
								RoomNavigator.showToast("级别设置成功");
							}
							// Removes by object, so it still finds the applicant if earlier rows
							// have shifted position since this row was bound.
							auditList.remove(auditData);
							FamilyManagerAuditAdapter.this.notifyDataSetChanged();
						} else if (code1 == 5003) {
							auditList.remove(auditData);
							FamilyManagerAuditAdapter.this.notifyDataSetChanged();
							RoomNavigator.showToast("长老数量已达3人上限,默认给您设置为会员！");
						} else {
							auditList.remove(auditData);
							FamilyManagerAuditAdapter.this.notifyDataSetChanged();
							LoginErrorHandler.handleError(context, code1, message1, null);
						}

					} catch (Exception e) {
						RoomNavigator.showToast("审核失败");
					}
				}
			}
		});
	}

	/**
	 * Opens the title picker for one applicant. Requires context to be an Activity, for the screen
	 * width and the inflater. Also requires grade_select to hold at least six names, since row 5
	 * is preselected.
	 */
	private void showGradeDialog(final int type, final FamilyManagerAuditData auditData) {

		if (dialogItems != null) {
			dialogItems.clear();
		} else {
			return;
		}
		// Reset so a confirm without a tap uses the preselected row, not a pick from an earlier
		// opening.
		gradeLevel = 9;
		int dialogWidth;
		int screenWidth = ((Activity) context).getWindowManager().getDefaultDisplay()
				.getWidth();
		// Three quarters of the screen width, e.g. 1080 px gives 810 px.
		dialogWidth = screenWidth * 3 / 4;
		final AlertDialog dialog1 = new AlertDialog.Builder(context, velnelio.m55lp.xizjl.R.style.CustomBgTransparentDialog).create();
		// Shown before the window is set up, so the custom layout set below replaces the content
		// the dialog builds when first shown.
		dialog1.show();
		Window window = dialog1.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = dialogWidth;
		window.setAttributes(lp);
		LayoutInflater inflaters = ((Activity) context).getLayoutInflater();
		// 使用自定义布局
		View view = inflaters.inflate(
				R.layout.family_manager_dialog_layout, null);
		window.setContentView(view);

		TextView titleTv = (TextView) view.findViewById(R.id.family_manager_tv);
		titleTv.setText("设置头衔");
		TextView leaveTv = (TextView) view.findViewById(R.id.family_manager_leave);
		leaveTv.setVisibility(View.GONE);
		View line = view.findViewById(R.id.family_audit_line);
		line.setVisibility(View.GONE);
		TextView tvCancel = (TextView) view.findViewById(R.id.txt_standard_dialog_cancel);
		tvCancel.setTextColor(context.getResources().getColor(R.color.family_item_font_color));
		TextView tvConfirm = (TextView) view.findViewById(R.id.txt_standard_dialog_confirm);
		tvConfirm.setTextColor(context.getResources().getColor(R.color.family_item_font_color));
		tvConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog1.dismiss();
				if (gradeLevel == 9) {
					gradeLevel = 5;
				}
				// Row index is mapped to its value only here, e.g. with six names row 0 sends 6
				// and the fallback row 5 sends 1.
				requestAudit(type, gradeValues.get(gradeLevel), auditData);

			}
		});
		ListView gradeListView = (ListView) view.findViewById(R.id.family_manager_listView);
		// Builds rows from the last name to the first, so they line up with gradeValues. Rows
		// whose 1-based index i is above 3, 4 or 5 for listType 4, 5 or 6 get status 1: choice_no
		// dot, grey text, clickable layout. All other rows, and every row for other list types,
		// get status 2.
		for (int i = gradeNames.length; i > 0; i--) {
			FamilyAuditDialogBean familyAuditBean = new FamilyAuditDialogBean();

			if (listType == 4 && i > 3) {
				familyAuditBean.setDotStatus(1);
				familyAuditBean.setFontStatus(1);
				familyAuditBean.setIsClick(1);
			} else if (listType == 5 && i > 4) {
				familyAuditBean.setDotStatus(1);
				familyAuditBean.setFontStatus(1);
				familyAuditBean.setIsClick(1);
			} else if (listType == 6 && i > 5) {
				familyAuditBean.setDotStatus(1);
				familyAuditBean.setFontStatus(1);
				familyAuditBean.setIsClick(1);
			} else {
				familyAuditBean.setDotStatus(2);
				familyAuditBean.setFontStatus(2);
				familyAuditBean.setIsClick(2);
			}
			familyAuditBean.setSetGrade(gradeNames[i - 1]);
			dialogItems.add(familyAuditBean);
		}

		// Status 3 draws the picked dot; row 5 starts picked, matching the confirm fallback.
		dialogItems.get(5).setDotStatus(3);

		DialogGradeAdapter gradeAdapter = new DialogGradeAdapter(context, dialogItems);
		gradeListView.setAdapter(gradeAdapter);
		gradeListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(
							AdapterView<?> parent,
							final View view,
							final int position,
							long id) {
						if (ClickGuard.isFastClick()) {
							return;
						}
						// Only the index is stored; confirm looks up its value.
						gradeLevel = position;
						FamilyAuditDialogBean familyAuditDialogBean = dialogItems.get(position);
						// Clears dot 3 from rows at index 3, 2 or 1 onward for listType 4, 5 or 6,
						// then marks the tapped row. Rows before that start index keep their dot.
						if (listType == 4) {
							for (int i = 3; i < dialogItems.size(); i++) {
								dialogItems.get(i).setDotStatus(2);
							}
						} else if (listType == 5) {
							for (int i = 2; i < dialogItems.size(); i++) {
								dialogItems.get(i).setDotStatus(2);
							}
						} else if (listType == 6) {
							for (int i = 1; i < dialogItems.size(); i++) {
								dialogItems.get(i).setDotStatus(2);
							}
						}
						familyAuditDialogBean.setDotStatus(3);
						// Both calls make the picker redraw, so the changed dots show at once.
						gradeAdapter.notifyDataSetInvalidated();
						gradeAdapter.notifyDataSetChanged();
					}
				});

		tvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog1.dismiss();
			}
		});

	}

	@Override
	public int getCount() {
		// A null list counts as empty here, but getItem and getView index the list directly.
		return auditList != null ? auditList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return auditList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AuditItemHolder auditItemHolder;
		View view;
		// Row data is read first so the listeners set below capture this position's applicant.
		final FamilyManagerAuditData auditData = auditList.get(position);
		// Views are looked up once per inflated row and kept in its tag; a recycled row reuses
		// them.
		if (convertView == null) {
			auditItemHolder = new AuditItemHolder();
			view = LayoutInflater.from(context).inflate(R.layout.audit_message_item, null);
			auditItemHolder.nameText = (TextView) view.findViewById(R.id.ns_live_subscribe_nickname);
			auditItemHolder.avatarImage = (ImageView) view.findViewById(R.id.iv_head);
			auditItemHolder.nickNameText = (TextView) view.findViewById(R.id.audit_nick_name);
			auditItemHolder.familyNameText = (TextView) view.findViewById(R.id.family_name);
			auditItemHolder.gradeImage = (ImageView) view.findViewById(R.id.family_leader_grade);
			auditItemHolder.deniedText = (TextView) view.findViewById(R.id.tv_denied);
			auditItemHolder.acceptText = (TextView) view.findViewById(R.id.tv_accept);

			view.setTag(auditItemHolder);
		} else {
			auditItemHolder = (AuditItemHolder) convertView.getTag();
			view = convertView;
		}
		ZalvoTiaApplication.loadImage(context, auditItemHolder.avatarImage, auditData.getHeadimage());
		auditItemHolder.nameText.setText(auditData.getApplytime_formate());
		auditItemHolder.familyNameText.setText("申请加入" + auditData.getFname());
		auditItemHolder.nickNameText.setText(auditData.getNickname());

		// Identity 1 takes the grade image from setGradeImage with level and uid; otherwise a
		// non-blank level picks a resource id. Both branches use Integer.parseInt, which throws on
		// non-numeric text.
		if (JsonUtilKt.isNotBlankString(auditData.getIdentity()) && Integer.parseInt(auditData.getIdentity()) == 1) {
			RoomNavigator.setGradeImage(auditData.getLevel(), auditItemHolder.gradeImage, auditData.getUid(), context);
		} else if (JsonUtilKt.isNotBlankString(auditData.getLevel())) {
			int id = RoomNavigator.getGradeResId(Integer.parseInt(auditData.getLevel()));
			auditItemHolder.gradeImage.setImageResource(id);
		}

		if (listType == 4) {
			auditItemHolder.acceptText.setText("同意");
		} else {
			auditItemHolder.acceptText.setText("同意并设置头衔");
		}

		// Listeners are set on every bind, replacing those of a recycled row, so each tap acts on
		// the applicant shown now.
		auditItemHolder.deniedText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (RoomNavigator.checkClickTooFast()) {
					return;
				}
				requestAudit(refuseType, 0, auditData);
			}
		});

		auditItemHolder.acceptText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (RoomNavigator.checkClickTooFast()) {
					return;
				}
				// List type 4 agrees with type value 1 straight away; every other list type picks
				// a title first.
				if (listType == 4) {
					requestAudit(agreeType, 1, auditData);
				} else {
					showGradeDialog(setGradeType, auditData);
				}
			}
		});
		return view;
	}


	/**
	 * Appends to the caller's list; with no list nothing is added or refreshed.
	 */
	public void addAuditItems(List<FamilyManagerAuditData> items) {
		if (auditList != null) {
			auditList.addAll(items);
			notifyDataSetChanged();
		}
	}

	public static class AuditItemHolder {
		public ImageView avatarImage;
		public TextView nameText;
		public TextView nickNameText;
		public TextView familyNameText;
		public TextView deniedText;
		public TextView acceptText;
		public ImageView gradeImage;
	}


	/**
	 * Draws picker rows from the shared FamilyAuditDialogBean objects. Being an inner class, it
	 * reads colours through the outer adapter's context.
	 */
	public class DialogGradeAdapter extends BaseAdapter {

		public List<FamilyAuditDialogBean> items;
		public Context context;
		public DialogGradeAdapter(Context context, List<FamilyAuditDialogBean> items) {
			this.context = context;
			this.items = items;
		}
		@Override
		public int getCount() {
			return items != null ? items.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			DialogItemHolder dialogItemHolder;
			View view;
			if (convertView == null) {
				dialogItemHolder = new DialogItemHolder();
				view = LayoutInflater.from(context).inflate(R.layout.family_manager_audit_dialog_item, null);

				dialogItemHolder.itemLayout = (LinearLayout) view.findViewById(R.id.family_dialog_item);
				dialogItemHolder.dotImage = (ImageView) view.findViewById(R.id.dot);
				dialogItemHolder.gradeText = (TextView) view.findViewById(R.id.setGrade);
				view.setTag(dialogItemHolder);
			} else {
				dialogItemHolder = (DialogItemHolder) convertView.getTag();
				view = convertView;
			}
			// Rows are stored in reverse, so row p shows gradeNames[length - 1 - p]. Text, dot,
			// colour and clickability all come from items[p].
			dialogItemHolder.gradeText.setText(items.get(position).getSetGrade());
			FamilyAuditDialogBean familyAuditDialogBean = items.get(position);
			// Dot status 1, 2 and 3 map to the choice_no, choice_default and choice images.
			if (familyAuditDialogBean.getDotStatus() == 1) {
				dialogItemHolder.dotImage.setImageResource(R.drawable.choice_no);
			} else if (familyAuditDialogBean.getDotStatus() == 2) {
				dialogItemHolder.dotImage.setImageResource(R.drawable.choice_default);
			} else if (familyAuditDialogBean.getDotStatus() == 3) {
				dialogItemHolder.dotImage.setImageResource(R.drawable.choice);
			}

			if (familyAuditDialogBean.getFontStatus() == 1) {
				dialogItemHolder.gradeText.setTextColor(FamilyManagerAuditAdapter.this.context.getResources().getColor(R.color.family_dialog_item_grey));
			} else if (familyAuditDialogBean.getFontStatus() == 2) {
				dialogItemHolder.gradeText.setTextColor(FamilyManagerAuditAdapter.this.context.getResources().getColor(R.color.family_tv_color));
			}

			// Clickability is set on every bind, so a recycled row never keeps another row's
			// setting.
			if (familyAuditDialogBean.getIsClick() == 1) {
				dialogItemHolder.itemLayout.setClickable(true);
				dialogItemHolder.itemLayout.setFocusable(true);
			} else {
				dialogItemHolder.itemLayout.setClickable(false);
				dialogItemHolder.itemLayout.setFocusable(false);
			}

			return view;
		}


		public class DialogItemHolder {
			public LinearLayout itemLayout;
			public TextView gradeText;
			public ImageView dotImage;


		}

	}

}
