/*
 * Serializable holder of a gift's id, type and subType, with plain getters and setters and no
 * checks; Serializable lets it be put into an Intent or Bundle.
 */
package app.util;

import java.io.Serializable;

public class GiftSendParams implements Serializable {

    private String id;
    private int subType;
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
