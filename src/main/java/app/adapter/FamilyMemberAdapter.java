/*
 * Feeds a sectioned list of family members, where each row shows avatar, wealth grade and
 * nickname. Rows are grouped under headers by their mtype: getHeaderId turns mtype into the group
 * key, and getGroupView labels the group with that row's mTypeName. updateMemberType applies a
 * role change to the member list and re-sorts it by mtype, highest first, so rows of one type sit
 * together. members may start null; the getters, getCount and setMembers replace it with an empty
 * list.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.util.ImageLoader;
import app.util.RoomNavigator;
import app.widget.sectionlist.adapter.SectionAdapter;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.FamilyMemberInfo;
import velnelio.m55lp.xizjl.bean.FamilyMemberResult;

/**
 * Description :家族成员列表适配器
 */
public class FamilyMemberAdapter extends BaseAdapter implements SectionAdapter {
    private static final String TAG = "FamilyMemberAdapter";
    private List<FamilyMemberInfo> members;
    private LayoutInflater inflater;
    private Context context;
    private List<String> honors;

    private int tempPosition = 0;

    /**
     * Fixed at construction; when false every row hides its more icon.
     */
    private boolean showMoreIcon;

    public FamilyMemberAdapter(Context context, FamilyMemberResult result, boolean showIcon) {
        this.context = context;
        this.showMoreIcon = showIcon;
        this.members = result.getData().getMember();
        inflater = LayoutInflater.from(this.context);
        honors = result.getData().getHonor();
    }

    @Override
    public View getGroupView(int i, View view, ViewGroup viewGroup) {

        GroupHeaderHolder groupHeaderHolder;
        View view1;
        if (view == null) {
            groupHeaderHolder = new GroupHeaderHolder();
            view1 = inflater.inflate(R.layout.family_member_groupnames, viewGroup, false);
            groupHeaderHolder.groupNameText = (TextView) view1.findViewById(R.id.family_member_groupname);
            view1.setTag(groupHeaderHolder);
        } else {
            groupHeaderHolder = (GroupHeaderHolder) view.getTag();
            view1 = view;
        }

        groupHeaderHolder.groupNameText.setText(members.get(i).getmTypeName());

        return view1;
    }

    @Override
    public long getHeaderId(int i) {
        String type = members.get(i).getMtype();
        if (!TextUtils.isEmpty(type)) {
            return Integer.parseInt(type);
        }
        return 0;
    }

    public void addMembers(List<FamilyMemberInfo> members) {
        if (this.members == null) {
            this.members = new ArrayList<>();
        }
        this.members.addAll(members);
        notifyDataSetChanged();
    }

    public void addHonors(List<String> honor) {
        honors.addAll(honor);
        notifyDataSetChanged();
    }

    public List<String> getHonors() {
        return honors;
    }

    public List<FamilyMemberInfo> getMembers() {
        if (members == null) {
            members = new ArrayList<>();
        }
        return members;
    }

    public void setMembers(List<FamilyMemberInfo> familyMemberInfo) {
        if (familyMemberInfo == null) {
            this.members = new ArrayList<>();
        } else {
            this.members = familyMemberInfo;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Replaces a null list, so members added later go into a real list.
        if (members == null) {
            members = new ArrayList<>();
        }
        return members.size();
    }

    @Override
    public Object getItem(int position) {
        return members.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MemberItemHolder memberItemHolder;
        View view;
        if (convertView == null) {
            memberItemHolder = new MemberItemHolder();
            view = View.inflate(context, R.layout.family_member_item, null);
            memberItemHolder.avatarImage = (ImageView) view.findViewById(R.id.ns_live_subscribe_avatar);
            memberItemHolder.gradeImage = (ImageView) view.findViewById(R.id.family_member_item_grade);
            memberItemHolder.moreIcon = (ImageView) view.findViewById(R.id.icon_more);
            memberItemHolder.nameText = (TextView) view.findViewById(R.id.family_member_item_name);
            view.setTag(memberItemHolder);
        } else {
            memberItemHolder = (MemberItemHolder) convertView.getTag();
            view = convertView;
        }
        // Only hides and never shows again; since showMoreIcon cannot change after construction,
        // recycled rows stay consistent.
        if (!showMoreIcon) {
            memberItemHolder.moreIcon.setVisibility(View.GONE);
        }

        ImageLoader.loadWithPlaceholderBitmap(context, members.get(position).getHeadimage(), memberItemHolder.avatarImage);
        // Wealth is joined to an empty string so it is passed as text whatever its type.
        RoomNavigator.setWealthGrade(members.get(position).getUid(), "" + members.get(position).getWealth(), memberItemHolder.gradeImage);

        memberItemHolder.nameText.setText(members.get(position).getNickname());

        return view;
    }

    /**
     * Orders by numeric mtype, highest first: lhs "6" against rhs "5" returns -1, so 6 comes
     * first, and equal types return 0. Unlike getHeaderId, an empty type throws here.
     */
    private Comparator<FamilyMemberInfo> memberComparator = new Comparator<FamilyMemberInfo>() {
        @Override
        public int compare(FamilyMemberInfo lhs, FamilyMemberInfo rhs) {
            if (Integer.parseInt(lhs.getMtype()) > Integer.parseInt(rhs.getMtype())) {
                return -1;
            } else if (Integer.parseInt(lhs.getMtype()) < Integer.parseInt(rhs.getMtype())) {
                return 1;
            }
            return 0;
        }
    };

    public void updateMemberType(FamilyMemberInfo bean, int todo, String type, String name) {

        tempPosition = 0;
        if (todo == 1) {
            members.remove(bean);
        } else if (todo == 2) {
            bean.setMtype(type);
            bean.setmTypeName(name);
            // Sets a process-wide system property before sorting; Collections.sort is stable, so
            // members of equal type keep their order.
            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
            Collections.sort(members, memberComparator);
        } else {
            for (int i = 0; i < members.size(); i++) {
                if (members.get(i).getMtype().equals("6")) {
                    FamilyMemberInfo familyMemberInfo = members.get(i);
                    familyMemberInfo.setMtype("5");
                    familyMemberInfo.setmTypeName("长老");
                }
            }
            bean.setMtype(type);
            bean.setmTypeName(name);
            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
            Collections.sort(members, memberComparator);
        }
        notifyDataSetChanged();
    }

    public static class GroupHeaderHolder {
        public TextView groupNameText;
    }

    public static class MemberItemHolder {
        public ImageView avatarImage;
        public ImageView gradeImage;
        public ImageView moreIcon;
        public TextView nameText;
    }
}
