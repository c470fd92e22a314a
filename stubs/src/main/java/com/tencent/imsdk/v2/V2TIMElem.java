// Stand-in for the Tencent IM SDK's com.tencent.imsdk.v2.V2TIMElem: one element of a message.
package com.tencent.imsdk.v2;

public class V2TIMElem {
    /** The message's next element; the stand-in's messages have one element. */
    public V2TIMElem getNextElem() {
        return null;
    }
}
