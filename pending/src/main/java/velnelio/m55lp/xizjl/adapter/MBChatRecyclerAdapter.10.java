package velnelio.m55lp.xizjl.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import velnelio.m55lp.xizjl.R;

// Each holder keeps references to the views of one chat row layout and binds them in its constructor.
public class MBChatRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Inner (non-static) class, so it can only be created through an adapter instance and keeps a
     * reference to it. Any id missing from the inflated layout leaves its field null.
     */
    public class MBChatRecyclerHolder extends RecyclerView.ViewHolder {
        public ImageView emoji;
        public TextView span;
        public TextView follow;
        public ImageView ivHead;
        public LinearLayout container;
        /**
         * A ConstraintLayout Group: setting its visibility applies to every view it references,
         * not only to the image bound below.
         */
        public Group collectEmoji;
        public ImageView ivCollectEmoji;
        public ConstraintLayout chatItemContainer, chatWrapContainer;

        public MBChatRecyclerHolder(View itemView) {
            super(itemView);
            chatItemContainer = itemView.findViewById(R.id.cl_container);
            ivHead = itemView.findViewById(R.id.iv_head);
            span = itemView.findViewById(R.id.tv_span);
            emoji = itemView.findViewById(R.id.iv_emoji);
            collectEmoji = itemView.findViewById(R.id.gp_collect_emoji);
            ivCollectEmoji = itemView.findViewById(R.id.iv_collect_emoji);
            follow = itemView.findViewById(R.id.tv_follow_too);
            // findViewById casts to the field's type, so ll_chat_container must be a LinearLayout
            // in this row's layout, or the assignment throws.
            container = itemView.findViewById(R.id.ll_chat_container);
            chatWrapContainer = itemView.findViewById(R.id.chatWrapContainer);
        }
    }

    public class MbChatSevenDayHolder extends RecyclerView.ViewHolder {
        /**
         * Despite its name, this field is the seven-day image view, not a container.
         */
        public ImageView chatItemContainer;

        public MbChatSevenDayHolder(View itemView) {
            super(itemView);
            chatItemContainer = itemView.findViewById(R.id.iv_public_chat_seven_day);
        }
    }

    public class MbPartyHolder extends RecyclerView.ViewHolder {
        public TextView tvPartyChatTitle;
        public TextView tvPartyChatTopic;
        public ConstraintLayout consParty;

        public MbPartyHolder(View itemView) {
            super(itemView);
            tvPartyChatTitle = itemView.findViewById(R.id.tv_party_chat_title);
            tvPartyChatTopic = itemView.findViewById(R.id.tv_party_chat_topic);
            consParty = itemView.findViewById(R.id.consParty);
        }
    }

    public class MBChatPassCheckHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout ll_chat_container;
        public ConstraintLayout ll_chat_container_ten;
        public View receive;
        public View receive_ten;

        /**
         * Binds two sets at once, a base container and receive view plus their "_ten"
         * counterparts.
         */
        public MBChatPassCheckHolder(View itemView) {
            super(itemView);
            receive = itemView.findViewById(R.id.receive);
            // Same id as in the chat and guide rows, but cast to ConstraintLayout here, so this
            // layout must declare it as one.
            ll_chat_container = itemView.findViewById(R.id.ll_chat_container);
            ll_chat_container_ten = itemView.findViewById(R.id.ll_chat_container_ten);
            receive_ten = itemView.findViewById(R.id.receive_ten);
        }
    }

    public class MBChatGuideHolder extends RecyclerView.ViewHolder {
        public TextView guideContentTv;
        public LinearLayout containerView;

        public MBChatGuideHolder(View itemView) {
            super(itemView);
            containerView = itemView.findViewById(R.id.ll_chat_container);
            guideContentTv = itemView.findViewById(R.id.guide_content);
        }
    }

    public class MBChatUpgradeHolder extends RecyclerView.ViewHolder {
        public ImageView bgIv, goRoomIv;
        public TextView contentTv, goRoomTv;

        public MBChatUpgradeHolder(View itemView) {
            super(itemView);
            bgIv = itemView.findViewById(R.id.bgIv);
            contentTv = itemView.findViewById(R.id.contentTv);
            goRoomTv = itemView.findViewById(R.id.goRoomTv);
            goRoomIv = itemView.findViewById(R.id.goRoomIv);
        }
    }
}
