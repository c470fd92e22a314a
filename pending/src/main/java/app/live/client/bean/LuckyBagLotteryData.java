package app.live.client.bean;

import java.io.Serializable;

public class LuckyBagLotteryData implements Serializable {


}
