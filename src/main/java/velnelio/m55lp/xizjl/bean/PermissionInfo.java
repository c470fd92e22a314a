/*
 * A system permission as the permission pages list it: its name and description, and either the
 * icon of the settings list or the privacy-page link and the Android permission it stands for.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class PermissionInfo implements Serializable {
    private String name;
    private String desc;
    private int icon;
    private String url;
    private String permission;

    public PermissionInfo(String name, String desc, int icon) {
        this.name = name;
        this.desc = desc;
        this.icon = icon;
    }

    public PermissionInfo(String name, String desc, String url, String permission) {
        this.name = name;
        this.desc = desc;
        this.url = url;
        this.permission = permission;
    }

    public String getName() { return name; }
    public String getDesc() { return desc; }
    public int getIcon() { return icon; }
    public String getUrl() { return url; }
    public String getPermission() { return permission; }
}
