// Stand-in for FlyVerify's cn.fly.verify.common.callback.OperationCallback: the outcome of a verification step.
package cn.fly.verify.common.callback;

import cn.fly.verify.common.exception.VerifyException;

public abstract class OperationCallback<T> {
    public abstract void onComplete(T data);

    public abstract void onFailure(VerifyException e);
}
