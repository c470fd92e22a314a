
/*
 * Pairs one greeting word with a flag marking whether it comes from history, both read and
 * replaced through plain accessors.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class SayHiWordBean implements Serializable {
    private String word;
    public String getWord() { return word; }
    public void setWord(String word) { this.word = word; }
    private boolean isHistory;
    public boolean isHistory() { return isHistory; }
    public void setHistory(boolean isHistory) { this.isHistory = isHistory; }
}
