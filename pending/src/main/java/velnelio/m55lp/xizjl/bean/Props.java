
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class Props implements Serializable {
    private String gid;
    public String getGid() { return gid; }
    public void setGid(String gid) { this.gid = gid; }
    private int stocktype;
    public int getStocktype() { return stocktype; }
    public void setStocktype(int stocktype) { this.stocktype = stocktype; }
    private int isactive;
    public int getIsactive() { return isactive; }
    public void setIsactive(int isactive) { this.isactive = isactive; }
    private String name;
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    private String priceInfo;
    public String getPriceInfo() { return priceInfo; }
    public void setPriceInfo(String priceInfo) { this.priceInfo = priceInfo; }
    private String deadLine;
    public String getDeadLine() { return deadLine; }
    public void setDeadLine(String deadLine) { this.deadLine = deadLine; }
    private int status;
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    private String tips;
    public String getTips() { return tips; }
    public void setTips(String tips) { this.tips = tips; }
    private int is_has_info;
    public int is_has_info() { return is_has_info; }
    public void set_has_info(int is_has_info) { this.is_has_info = is_has_info; }
}
