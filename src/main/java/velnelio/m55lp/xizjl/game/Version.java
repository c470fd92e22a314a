/*
 * A plain bean whose field names match the JSON keys, so Gson can fill it by reflection and the
 * getters and setters carry no logic. Identity depends on gameId alone. That lets List.indexOf
 * find a freshly parsed copy of a game already in a list, even when its other fields differ. The
 * red dot and selection flags are stored on the same object, and anything that holds a reference
 * to it sees their changes.
 */
package velnelio.m55lp.xizjl.game;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Objects;

/**
 * One game of the game center (JSON of the game list): its id, name and pictures, whether it is
 * new, how it is played (play_type 1 in the room, 2 elsewhere; play_type_format is the section
 * title) and how it opens (openType 1 a web page at game_url, 2 an app from download_url).
 * Two versions are equal when their game ids are.
 */
public class Version implements Serializable {

    /**
     * The only field used by equals and hashCode. It may be null, and two versions with null ids
     * count as equal.
     */
    private String gameId;
    private String game_name;
    private String icon_url;
    private String backpic_url;
    private String marker_icon;
    private int gm_isnew;
    private int play_type;
    private String play_type_format;
    private int openType;
    private int show_type;
    private String game_url;
    private String download_url;
    private String package_name;
    private boolean is_selected;
    /**
     * Gson maps this field by its own name, so the JSON key would be "isRedPointNotice".
     */
    private boolean isRedPointNotice;

    public String getGameId() { return gameId; }
    public void setGameId(String gameId) { this.gameId = gameId; }
    public String getGame_name() { return game_name; }
    public void setGame_name(String game_name) { this.game_name = game_name; }
    public String getIcon_url() { return icon_url; }
    public void setIcon_url(String icon_url) { this.icon_url = icon_url; }
    public String getBackpic_url() { return backpic_url; }
    public void setBackpic_url(String backpic_url) { this.backpic_url = backpic_url; }
    public String getMarker_icon() { return marker_icon; }
    public void setMarker_icon(String marker_icon) { this.marker_icon = marker_icon; }
    public int getGm_isnew() { return gm_isnew; }
    public void setGm_isnew(int gm_isnew) { this.gm_isnew = gm_isnew; }
    public int getPlay_type() { return play_type; }
    public void setPlay_type(int play_type) { this.play_type = play_type; }
    public String getPlay_type_format() { return play_type_format; }
    public void setPlay_type_format(String play_type_format) { this.play_type_format = play_type_format; }
    public int getOpenType() { return openType; }
    public void setOpenType(int openType) { this.openType = openType; }
    public int getShow_type() { return show_type; }
    public void setShow_type(int show_type) { this.show_type = show_type; }
    public String getGame_url() { return game_url; }
    public void setGame_url(String game_url) { this.game_url = game_url; }
    public String getDownload_url() { return download_url; }
    public void setDownload_url(String download_url) { this.download_url = download_url; }
    public String getPackage_name() { return package_name; }
    public void setPackage_name(String package_name) { this.package_name = package_name; }
    /**
     * The accessor is named is_selected(), not isIs_selected(), so bean tools that look for the
     * standard name will not find it.
     */
    public boolean is_selected() { return is_selected; }
    public void setIs_selected(boolean is_selected) { this.is_selected = is_selected; }
    public boolean isRedPointNotice() { return isRedPointNotice; }
    public void setRedPointNotice(boolean redPointNotice) { this.isRedPointNotice = redPointNotice; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Null and objects of other types are never equal to a Version.
        if (!(o instanceof Version)) return false;
        // TextUtils.equals handles null ids: null and null are equal, and null and "7" are not.
        return TextUtils.equals(gameId, ((Version) o).gameId);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null id, which keeps the hash consistent with equals.
        return Objects.hashCode(gameId);
    }
}
