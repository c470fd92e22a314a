/*
 * Runs a countdown that emits the remaining milliseconds at a fixed interval, then signals
 * completion; ticks are exposed as an Observable and the end as a Completable. start cancels any
 * previous run, creates a new tick subject and finish subject, and subscribes a timer. The timer's
 * counter values are mapped to remaining time by updateRemainingMillis and routed to onTick,
 * onTimerError and onTimerFinish. The subjects are shared fields that start replaces, so
 * getTickObservable and getFinishCompletable should be called after start; references taken
 * earlier stay tied to the old subjects.
 */
package app.util;

import io.reactivex.subjects.CompletableSubject;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;

/**
 * 倒计时器工具类
 * RxJava版本，调用start后开始倒计时
 */
public class RxCountDownTimer {
    
    /** 总倒计时时长（毫秒） */
    private final long millisInFuture;
    
    /** 倒计时间隔（毫秒） */
    private final long countDownInterval;
    
    /** 定时器订阅 */
    private Disposable timerDisposable;

    /** 倒计时完成事件 */
    private CompletableSubject finishSubject;

    /** 倒计时事件 */
    private BehaviorSubject<Long> tickSubject;
    
    /**
     * 构造函数
     * 
     * @param millisInFuture 总倒计时时长（毫秒）
     * @param countDownInterval 倒计时间隔（毫秒）
     */
    public RxCountDownTimer(long millisInFuture, long countDownInterval) {
        // A duration of zero is accepted, and updateRemainingMillis then returns 0 for every
        // value. A non-positive interval is rejected because start divides by it.
        if (millisInFuture < 0) {
            throw new IllegalArgumentException("millisInFuture must be non-negative");
        }
        if (countDownInterval <= 0) {
            throw new IllegalArgumentException("countDownInterval must be positive");
        }
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }


    private Long updateRemainingMillis(Long value) throws Exception {
        // Example: 3000 ms with a 1000 ms interval maps values 0, 1, 2, 3 to 3000, 2000, 1000, 0.
        // With 2500 ms, value 3 gives -500, which Math.max clamps to 0.
        Long remainingMillis = millisInFuture - value * countDownInterval;
        return Math.max(0, remainingMillis);
    }
    
    /**
     * tick回调时的回调处理
     */
    private void onTick(Long remainingMillis) throws Exception {
        // Each subject is touched only when it is non-null and passes both state checks, the same
        // pair getTickObservable uses to decide whether to recreate it.
        if (tickSubject != null && !tickSubject.hasComplete() && !tickSubject.hasThrowable()) {
            tickSubject.onNext(remainingMillis);
        }
        // A tick at or below zero completes both subjects from the tick path itself.
        if (remainingMillis <= 0) {
            // 剩余时间为0时结束
            if (tickSubject != null && !tickSubject.hasComplete() && !tickSubject.hasThrowable()) {
                tickSubject.onComplete();
            }
            if (finishSubject != null && !finishSubject.hasComplete() && !finishSubject.hasThrowable()) {
                finishSubject.onComplete();
            }
        }
    }
    
    /**
     * 计时出错时回调
     */
    private void onTimerError(Throwable error) throws Exception {
        // Errors from the timer chain go to both subjects, each guarded by a single state check
        // rather than the two-check guard used for completion.
        if (tickSubject != null && !tickSubject.hasThrowable()) {
            tickSubject.onError(error);
        }
        if (finishSubject != null && !finishSubject.hasThrowable()) {
            finishSubject.onError(error);
        }
    }
    
    /**
     * 倒计时完成时的回调处理
     */
    private void onTimerFinish() throws Exception {
        
        if (tickSubject != null && !tickSubject.hasComplete() && !tickSubject.hasThrowable()) {
            // 确保最后发送0
            Long lastValue = tickSubject.getValue();
            // A null last value also leads to emitting 0 before completion, as does any last value
            // above zero.
            if (lastValue == null || lastValue > 0) {
                tickSubject.onNext(0L);
            }
            tickSubject.onComplete();
        }
        if (finishSubject != null && !finishSubject.hasComplete() && !finishSubject.hasThrowable()) {
            finishSubject.onComplete();
        }
    }
    
    /**
     * 取消倒计时
     */
    public synchronized void cancel() {
        // Completing the subjects instead of signalling an error means subscribers see a cancelled
        // countdown the same way as a normal finish. This method is synchronized with start, so
        // the two never interleave on the shared fields.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        if (tickSubject != null && !tickSubject.hasComplete() && !tickSubject.hasThrowable()) {
            tickSubject.onComplete();
        }
        if (finishSubject != null && !finishSubject.hasComplete() && !finishSubject.hasThrowable()) {
            finishSubject.onComplete();
        }
    }
    
    /**
     * 检查倒计时是否正在运行
     * 
     * @return 是否正在运行
     */
    public boolean isRunning() {
        // Reflects only the timer subscription, not the state of the subjects.
        return timerDisposable != null && !timerDisposable.isDisposed();
    }

    /**
     * 获取finish事件的Completable
     */
    public Completable getFinishCompletable() {
        // Lazily creates a finish subject when there is none or the current one fails its state
        // checks. A subject created before start is then replaced by start.
        if (finishSubject == null || finishSubject.hasComplete() || finishSubject.hasThrowable()) {
            finishSubject = CompletableSubject.create();
        }
        return finishSubject.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取tick事件的Observable
     */
    public Observable<Long> getTickObservable() {
        // Same lazy rule as getFinishCompletable, applied to the tick subject.
        if (tickSubject == null || tickSubject.hasComplete() || tickSubject.hasThrowable()) {
            tickSubject = BehaviorSubject.create();
        }
        return tickSubject.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 开始倒计时
     */
    public synchronized void start() {
        // 停止之前的订阅
        cancel();
        
        // 创建新的subject
        tickSubject = BehaviorSubject.create();
        // Both subjects are replaced only after cancel has closed the old ones. The tick count is
        // then millisInFuture / countDownInterval with integer division, e.g. 2500 / 1000 = 2.
        finishSubject = CompletableSubject.create();
        
        // 计算tick次数
        long intervalCount = millisInFuture / countDownInterval;
        
        // 创建并开始新的定时器
        timerDisposable = Observable.interval(0L, countDownInterval, TimeUnit.MILLISECONDS, Schedulers.computation())
                .take(intervalCount + 1) // +1 是为了确保包含结束点
                .map(this::updateRemainingMillis)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    this::onTick,
                    this::onTimerError,
                    this::onTimerFinish
                );
    }
}
