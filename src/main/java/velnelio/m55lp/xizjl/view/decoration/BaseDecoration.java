package velnelio.m55lp.xizjl.view.decoration;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the group-title ("sticky header") item decorations: a list item starts a new group when
 * its group name differs from the one before it, and such items get a title of groupHeight above.
 */
public abstract class BaseDecoration extends RecyclerView.ItemDecoration {

    /** Gives the group name and the title view for a list position (null: no group). */
    public interface GroupInfoProvider {
        String getGroupName(int position);

        View getGroupView(int position);
    }

    protected final GroupInfoProvider provider;
    protected int groupHeight;

    protected BaseDecoration(GroupInfoProvider provider) {
        this.provider = provider;
    }

    protected String groupName(int position) {
        return position < 0 || provider == null ? null : provider.getGroupName(position);
    }

    /** True when position is the first item of its group. */
    protected boolean isFirstInGroup(int position) {
        String name = groupName(position);
        if (name == null) {
            return false;
        }
        return position == 0 || !name.equals(groupName(position - 1));
    }
}
