/*
 * Wraps one reply: an int status code, a message, an AnchorInfo payload and two int counters,
 * grade and dan, which read 0 until set. Nothing here checks code before data is read, so callers
 * decide from getCode whether getData is meaningful.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

/**
 * 用户主播信息
 */
public class DynamicAnchorInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private int code;

    private String message;

    private AnchorInfo data;//可能会出现空的情况

    // 用户等级
    private int grade;

    // 用户等级水滴
    private int dan;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public AnchorInfo getData() {
        return data;
    }

    public void setData(AnchorInfo data) {
        this.data = data;
    }


    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getDan() {
        return dan;
    }

    public void setDan(int dan) {
        this.dan = dan;
    }
}
