/*
 * Holds one song's metadata and local state (download, favorite, size) through plain getters and
 * setters. The name and artist start as "unknown" placeholder text, so they are never null unless
 * a setter passes null.
 */
package app.util;

/**
 * Each getter returns its field and each setter stores its argument without checks, so any
 * validation is left to callers.
 */
public class MusicItem {
    /**
     * Placeholder defaults mean a song with no name or artist still shows readable text.
     */
    private String songName = "未知歌名";//歌曲名字
    private String artistName = "未知歌手";//歌手名字
    private String album;//所属专辑
    private long duration;//歌曲播放时长
    private long songId;//歌曲ID
    private long playCount;//歌曲播放量
    private int rank; //歌曲排名
    /**
     * Both flags start false and only change through their setters.
     */
    private boolean downloaded = false; //是否已经下载完毕
    private boolean favorite = false;// 是否是收藏歌曲
    private long fileSize;//文件大小
    private String url;//歌曲地址
    private boolean selected;//是否选中
    private boolean added;//是否已加入播放列表

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isAdded() {
        return added;
    }

    public void setAdded(boolean added) {
        this.added = added;
    }

    public String getAlbum() {
        return album;
    }

    public long getDuration() {
        return duration;
    }

    public String getArtistName() {
        return artistName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public long getSongId() {
        return songId;
    }

    public int getRank() {
        return rank;
    }

    public long getPlayCount() {
        return playCount;
    }

    public String getSongName() {
        return songName;
    }

    public String getUrl() {
        return url;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setSongId(long songId) {
        this.songId = songId;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setPlayCount(long playCount) {
        this.playCount = playCount;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
