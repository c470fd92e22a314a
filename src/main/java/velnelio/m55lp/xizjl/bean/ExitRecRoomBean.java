package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class ExitRecRoomBean implements Serializable {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data implements Serializable {


    }
}
