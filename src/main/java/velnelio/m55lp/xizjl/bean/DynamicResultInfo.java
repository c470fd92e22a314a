/*
 * Wraps one page of feed posts with a status code and an error message. getData returns the stored
 * list itself, which is null until setData runs, so callers must check it before iterating.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class DynamicResultInfo implements Serializable {
    /**
     * 序列化id号
     */
    private static final long serialVersionUID = 1L;

    /**
     * 全局的返回值
     */
    private int code;

    /**
     * 返回体
     */
    private List<Dynamic> data;

    /**
     * 错误信息
     */
    private String message;

    public int getCode() {
        return code;
    }

    public List<Dynamic> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<Dynamic> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
