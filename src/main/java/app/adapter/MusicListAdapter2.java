/*
 * Lists music items with add and remove buttons and reports each press to a MusicListener by
 * position. The adapter keeps its own list, filled by copying in the constructor or by setMusics
 * and changed by addMusic and clearMusics. Each item's added flag decides whether its add button
 * shows.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import velnelio.m55lp.xizjl.R;

import java.util.ArrayList;
import java.util.List;

import app.util.MusicItem;
import app.util.MusicListener;

public class MusicListAdapter2 extends BaseAdapter {

    private Context context;
    /**
     * A separate list from the one the constructor receives, so later changes to the caller's list
     * do not reach the adapter.
     */
    private List<MusicItem> musics = new ArrayList<>();
    private MusicListener listener;

    public MusicListAdapter2(Context context, List<MusicItem> musics, MusicListener listener){
        // A null or empty argument leaves the adapter with an empty list.
        if(musics != null && musics.size() > 0){
            this.musics.clear();
            this.musics.addAll(musics);
        }
        this.context = context;
        this.listener = listener;
    }

    public void addMusic(MusicItem musicItem){
        musics.add(musicItem);
        notifyDataSetChanged();
    }

    public void clearMusics(){
        musics.clear();
        notifyDataSetChanged();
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
        // A new row is inflated on every call and convertView is ignored, so no state carries over
        // between rows.
        convertView = View.inflate(context, R.layout.layout_musics_item,null);
        final View addButton = convertView.findViewById(R.id.iv_add_music);
        final View removeButton = convertView.findViewById(R.id.iv_remove_music);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener hears about the press first, then the flag is set, so a later
                // rebind keeps the add button hidden.
                listener.onAddMusic(position);
                addButton.setVisibility(View.INVISIBLE);
                musics.get(position).setAdded(true);
            }
        });
        removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemRemoved(position);
                addButton.setVisibility(View.VISIBLE);
                musics.get(position).setAdded(false);
            }
        });
        if(musics.get(position).isAdded()){
            addButton.setVisibility(View.INVISIBLE);
        }else{
            addButton.setVisibility(View.VISIBLE);
        }
        TextView tvMusicName = (TextView) convertView.findViewById(R.id.tv_filename);
        TextView tvMusicComposer = (TextView) convertView.findViewById(R.id.tv_music_composer);
        tvMusicName.setText(musics.get(position).getSongName());
        tvMusicComposer.setText(musics.get(position).getArtistName());
        return convertView;
    }

    public void setMusics(ArrayList<MusicItem> musicItems) {
        musics.clear();
        musics.addAll(musicItems);
        notifyDataSetChanged();
    }

    public List<MusicItem> getMusicList(){
        // Returns the internal list itself; changes made through it are not shown until the
        // adapter is notified.
        return musics;
    }

}
