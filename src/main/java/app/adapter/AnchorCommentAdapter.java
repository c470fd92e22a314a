/*
 * Binds a list of video comments into list rows and sends the row actions back to the fragment
 * that owns the list. Each row shows the author's avatar, nickname, emoji-parsed text and time,
 * plus an "@nickname" prefix when the comment answers someone. The delete icon opens a
 * confirmation dialog and, on confirm, passes the comment id to the fragment. The reply icon hands
 * the fragment a user object built from the comment's author. The mode given at construction
 * decides whether delete icons are shown at all.
 */
package app.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import app.util.RoomNavigator;
import app.util.EmojiManager2;
import app.util.ImageLoader;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.AnchorViedoComment;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.fragment.AnchorVideoInfoFragment;

public class AnchorCommentAdapter extends BaseAdapter {

    private Context context;
    private List<AnchorViedoComment> comments;
    /**
     * Row mode: 0 hides the delete icon on every row, and any other value shows it.
     */
    private int mode;
    /**
     * The emoji helper is fetched once from its singleton and reused for every row's text.
     */
    private EmojiManager2 emojiHelper;
    /**
     * Receives the delete requests and reply targets produced by the row click handlers.
     */
    private AnchorVideoInfoFragment fragment;

    public AnchorCommentAdapter(AnchorVideoInfoFragment fragment, Context context, List<AnchorViedoComment> comments, int mode) {
        this.fragment = fragment;
        this.context = context;
        this.comments = comments;
        this.mode = mode;
        emojiHelper = EmojiManager2.getInstance();
    }


    /**
     * Holds the row's child views and is stored in the row's tag, so a recycled row skips the
     * findViewById lookups.
     */
    public static class CommentViewHolder {
        public ImageView avatar;
        public TextView nameView;
        public TextView contentView;
        public TextView timeView;
        public TextView replyView;
        public ImageView deleteIcon;
        public ImageView replyIcon;
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int i) {
        return comments.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        CommentViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new CommentViewHolder();
            convertView = View.inflate(context, R.layout.ns_anchorvideocomment_item, null);
            viewHolder.avatar = (ImageView) convertView.findViewById(R.id.comment_icon);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_commentName);
            viewHolder.replyView = (TextView) convertView.findViewById(R.id.tv_comment_replay);
            viewHolder.contentView = (TextView) convertView.findViewById(R.id.tv_comment_content);
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.tv_comment_time);
            viewHolder.deleteIcon = (ImageView) convertView.findViewById(R.id.iv_comment_del);
            viewHolder.replyIcon = (ImageView) convertView.findViewById(R.id.iv_comment_rep);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CommentViewHolder) convertView.getTag();
        }

        // The comment is captured as final so the handlers created below act on this row's
        // comment. They are replaced on each bind of a non-null comment, so a recycled row does
        // not keep handlers for an earlier comment.
        final AnchorViedoComment comment = comments.get(i);
        if (comment != null) {
            ImageLoader.loadWithPlaceholderBitmap(context, comment.getHeadimage(), viewHolder.avatar);
            viewHolder.nameView.setText(comment.getNickname());
            // Wrapping the text in a SpannableStringBuilder gives the emoji helper a spannable
            // value to work on before it is shown.
            SpannableStringBuilder builder = new SpannableStringBuilder(comment.getContent());
            viewHolder.contentView.setText(emojiHelper.parseEmojiText(builder, viewHolder.contentView));
            viewHolder.timeView.setText(comment.getTimes());
            // Both branches set visibility because a recycled row may carry the other state.
            if (mode == 0) {
                viewHolder.deleteIcon.setVisibility(View.GONE);
            } else {
                viewHolder.deleteIcon.setVisibility(View.VISIBLE);
            }

            // A non-empty reply target shows "@" + nickname + a trailing space. An empty or null
            // one hides the view, so a recycled row drops an old prefix.
            if (!TextUtils.isEmpty(comment.getTonickname())) {
                viewHolder.replyView.setVisibility(View.VISIBLE);
                viewHolder.replyView.setText("@" + comment.getTonickname() + " ");
            } else {
                viewHolder.replyView.setVisibility(View.GONE);
            }

            viewHolder.deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only confirm deletes the comment; cancel does nothing. The id is turned into
                    // a string by concatenation before it reaches the fragment.
                    RoomNavigator.showConfirmDialog(context, "确定要删除此条评论？", 1, new RoomNavigator.ConfirmListener() {
                        @Override
                        public void confirm(String approach) {
                            fragment.delComment(comment.getId() + "");
                        }

                        @Override
                        public void cancle() {

                        }
                    });
                }
            });

            viewHolder.replyIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserBase userbase = new UserBase();
                    // Long.parseLong throws NumberFormatException when the uid is null or not
                    // numeric, and that ends the click before the fragment is told anything.
                    userbase.setUid(Long.parseLong(comment.getUid()));
                    userbase.setNickname(comment.getNickname());
                    fragment.setReplyUserbase(userbase);

                }
            });
        }

        return convertView;
    }
}
