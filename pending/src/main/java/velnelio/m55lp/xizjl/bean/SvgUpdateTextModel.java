
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class SvgUpdateTextModel implements Serializable {
    private String value;
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
    private String key;
    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    private String textSize;
    public String getTextSize() { return textSize; }
    public void setTextSize(String textSize) { this.textSize = textSize; }
    private String textColor;
    public String getTextColor() { return textColor; }
    public void setTextColor(String textColor) { this.textColor = textColor; }
    private int iosBold;
    public int getIosBold() { return iosBold; }
    public void setIosBold(int iosBold) { this.iosBold = iosBold; }
    private int textType;
    public int getTextType() { return textType; }
    public void setTextType(int textType) { this.textType = textType; }
    private String startColor;
    public String getStartColor() { return startColor; }
    public void setStartColor(String startColor) { this.startColor = startColor; }
    private String endColor;
    public String getEndColor() { return endColor; }
    public void setEndColor(String endColor) { this.endColor = endColor; }
    private int type;
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
}
