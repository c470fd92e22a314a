/*
 * The third-party little game a room list entry is running ("thirdGm" of the room summary);
 * play is 1 while a game is being played.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class ThirdGm implements Serializable {
    private int play;

    public int getPlay() { return play; }
    public void setPlay(int play) { this.play = play; }
}
