/*
 * The customer-service answer: the service agents (QQ, phone, web service) on offer.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class ServiceqqResult extends BaseResultInfo implements Serializable {
    private List<ServiceAgentInfo> data;

    public List<ServiceAgentInfo> getData() { return data; }
    public void setData(List<ServiceAgentInfo> data) { this.data = data; }
}
