/*
 * Mutable holder that pairs an int index with a String label; the constructor sets both, and
 * getters and setters read or replace them.
 */
package l.z.a.m.model;

public class IndexLabelPair {
    private int index;
    private String label;

    // 构造函数
    public IndexLabelPair(int index, String label) {
        this.index = index;
        this.label = label;
    }

    // Getter和Setter方法
    public String getLabel() {
        return label;
    }

    public int getIndex() {
        return index;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
