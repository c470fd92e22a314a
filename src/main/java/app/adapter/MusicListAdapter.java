/*
 * Shows a song list that highlights the playing row and lets each row be selected or removed. The
 * adapter keeps its own copy of the songs passed in, so addMusicToTop and removals change that
 * copy and not the caller's list. Row taps and removals are reported to the MusicListener by
 * position. A removal also moves the highlight to row 0 and posts a remove_playing_music event.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import velnelio.m55lp.xizjl.R;

import java.util.ArrayList;
import java.util.List;

import app.event.EventBus;

import app.util.ImageLoader;
import app.util.MusicItem;
import app.util.MusicListener;

public class MusicListAdapter extends BaseAdapter {
    private List<MusicItem> musics = new ArrayList<MusicItem>();
    private MusicListener listener;
    private Context context;
    /**
     * A value of -1 means no row is highlighted.
     */
    private int playingPosition = -1;
    private ListView listView;

    public MusicListAdapter(Context context, List<MusicItem> musics, MusicListener listener, ListView listView) {
        if(musics != null && musics.size()>0) {
            this.musics.clear();
            this.musics.addAll(musics);
        }
        this.listView = listView;
        this.context = context;
        this.listener = listener;
    }

    public static MusicListener getListener(MusicListAdapter adapter) {
        return adapter.listener;
    }

    public static List getMusics(MusicListAdapter adapter) {
        return adapter.musics;
    }

    /**
     * Does not shift playingPosition or notify the view; the caller must refresh the list.
     */
    public void addMusicToTop(MusicItem musicItem){
        musics.add(0,musicItem);
    }

    /**
     * Redraws the list, then scrolls only if the new row is outside the visible range. For
     * example, with rows 3 to 9 visible, position 12 scrolls so row 12 is shown, while position 5
     * leaves the scroll as it is.
     */
    public void setPlayingPosition(int playingPosition) {
        this.playingPosition = playingPosition;
        notifyDataSetChanged();
        if (this.playingPosition > listView.getLastVisiblePosition() || this.playingPosition < listView.getFirstVisiblePosition()) {
            listView.setSelection(playingPosition);
        }
    }

    @Override
    public int getCount() {
        return musics.size();
    }

    @Override
    public Object getItem(int position) {
        return musics.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call; convertView is not reused.
        convertView = View.inflate(context, R.layout.layout_select_musics_item, null);

        //注册歌曲移除事件
        convertView.findViewById(R.id.remove_music).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener is told before the local removal, so while it handles the call, the
                // song is still in the list.
                listener.onItemRemoved(position);
                try{
                    // The captured position can be past the end after earlier removals; in that
                    // case nothing is removed locally.
                    if(musics != null && musics.size() > position) {
                        musics.get(position).setSelected(false);
                        musics.remove(position);
                    }
                } catch (Exception e) {
                }
                // The highlight moves to the first row after any removal, whether or not the
                // removed row was the one playing.
                setPlayingPosition(0);
                Bundle arg = new Bundle();
                arg.putInt("musicState", 1001);
                EventBus.getInstance().sendEvent("remove_playing_music", arg);
            }
        });

        ImageView play_ico = ((ImageView) convertView.findViewById(R.id.iv_play_ico));
        TextView tv_filename = ((TextView) convertView.findViewById(R.id.tv_filename));
        TextView tv_music_composer = ((TextView) convertView.findViewById(R.id.tv_music_composer));
        // The playing row gets pink text and the play icon; the other rows get dark and grey text
        // with the icon hidden.
        if (playingPosition == position) {
            tv_filename.setTextColor(Color.parseColor("#ff638a"));
            tv_music_composer.setTextColor(Color.parseColor("#ff638a"));
            play_ico.setVisibility(View.VISIBLE);
            ImageLoader.loadResourceId(context, R.drawable.attention_list_live, play_ico);
        } else {
            tv_filename.setTextColor(Color.parseColor("#1a1a1a"));
            tv_music_composer.setTextColor(Color.parseColor("#999999"));
            play_ico.setVisibility(View.GONE);
        }

        convertView.findViewById(R.id.rl_music_item_root).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.onItemSelected(position);
            }
        });

        tv_filename.setText(musics.get(position).getSongName());

        tv_music_composer.setText(musics.get(position).getArtistName());

        return convertView;
    }
}
