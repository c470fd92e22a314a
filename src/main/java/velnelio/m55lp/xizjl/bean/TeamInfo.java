
/*
 * Holds a team status int and the dismissTeamDialog text; status is 0 and the text is null until
 * set.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class TeamInfo implements Serializable {
    private int status;
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    private String dismissTeamDialog;
    public String getDismissTeamDialog() { return dismissTeamDialog; }
    public void setDismissTeamDialog(String dismissTeamDialog) { this.dismissTeamDialog = dismissTeamDialog; }
}
