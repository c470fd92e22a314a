/*
 * Pairs an int lock value with a String name. Until they are set, lock is 0 and name is null.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class AccountLockItem implements Serializable {

    private int lock;
    private String name;

    public int getLock() {
        return lock;
    }

    public void setLock(int lock) {
        this.lock = lock;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
