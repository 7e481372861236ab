/*
 * Runs each scraping request on a shared fixed thread pool sized to the processor count, under a
 * time limit. run wraps the work in a TimeoutThread; that thread submits a FutureTask to the pool
 * and blocks on it for the request's mMilliSecond. A companion timer thread, started with it,
 * interrupts that waiting thread after the same interval. An AtomicInteger counts requests in
 * flight, and a request that pushes it past the processor count is turned away at once. Each
 * outcome other than normal completion is reported by sending message 1000, carrying a
 * BigMessageData status, to the request's handler.
 */
package com.garvarel.bigcore;

import android.os.Message;

import com.garvarel.bigcore.common.BigScrapCommon;
import com.garvarel.bigcore.data.BigMessageData;
import com.garvarel.bigcore.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

public final class BigScrapPool {
    protected BigScrapPool() {

        Runtime runtime = Runtime.getRuntime();
        // The processor count sets both the pool size and the in-flight cap checked in run, and it
        // replaces the field's initial 3. On 8 cores, eight requests may wait at once and a ninth
        // is rejected.
        mAbleProcessCount = runtime.availableProcessors();

        pool = Executors.newFixedThreadPool(mAbleProcessCount);

        Log.d("===ableProCnt=== : " + mAbleProcessCount);
    }

    public static BigScrapPool INSTANCE = new BigScrapPool();

    public static BigScrapPool getInstance() {
        // INSTANCE is already created when the class loads, so this branch runs only if the public
        // field has been set to null.
        if (null == INSTANCE) INSTANCE = new BigScrapPool();
        return INSTANCE;
    }

    private ExecutorService pool = null;

    /**
     * Returns as soon as the wrapper thread starts, and results and failures arrive later through
     * scrapApi.mHandler. Constructing the TimeoutThread also hands it to scrapApi through
     * setExecuter.
     */
    public void run(final BigScrapApi scrapApi) {
        TimeoutThread timeout = new TimeoutThread(new Runnable() {
            @Override
            public void run() {
                FutureTask<Boolean> task = new FutureTask<Boolean>(new Callable<Boolean>() {
                    public Boolean call() {
                        scrapApi.createScrap();
                        return true;
                    }
                });

                // Incrementing before comparing reserves a slot atomically, so two callers cannot
                // both take the last one. With a cap of 4 and 4 in flight, the fifth caller reads
                // 5 and is refused.
                if (aliveCount.incrementAndGet() > mAbleProcessCount) {
                    // the rejected request must not keep holding a slot
                    aliveCount.decrementAndGet();
                    Message msg = scrapApi.mHandler.obtainMessage(1000);
                    // The count placed in the message is read after the decrement, so it is the
                    // number of requests still in flight.
                    BigMessageData messageData = new BigMessageData(BigScrapCommon.Code.Status.A999999.first, "\ucc98\ub9ac \ud55c\ub3c4\ub97c \ub118\uc5c8\uc2b5\ub2c8\ub2e4(" + aliveCount.toString() + "). \uc7a0\uc2dc \ud6c4 \ub2e4\uc2dc \uc694\uccad\ubc14\ub78d\ub2c8\ub2e4.");
                    msg.obj = messageData;
                    scrapApi.mHandler.sendMessage(msg);
                } else {
                    pool.execute(task);
                    try {
                        // This blocks the wrapper thread, not the pool worker, and it waits for
                        // the same mMilliSecond interval the timer thread sleeps.
                        task.get(scrapApi.getParam().mMilliSecond, TimeUnit.MILLISECONDS);
                    } catch (TimeoutException e) {
                        android.util.Log.d("THREADTEST", "Timeout with TimeoutException");
                        Message msg = scrapApi.mHandler.obtainMessage(1000);
                        BigMessageData messageData = new BigMessageData(BigScrapCommon.Code.Status.A109998.first, BigScrapCommon.Code.Status.A109998.second);
                        msg.obj = messageData;
                        scrapApi.mHandler.sendMessage(msg);
                    } catch (InterruptedException ie) {
                        // handle interrupted execution
                        android.util.Log.d("THREADTEST", "InterruptedException");
                        // The timer thread interrupts this wrapper once its sleep ends, so an
                        // overrun can land here instead of in the TimeoutException branch, and it
                        // is then reported with A999999.
                        Message msg = scrapApi.mHandler.obtainMessage(1000);
                        BigMessageData messageData = new BigMessageData(BigScrapCommon.Code.Status.A999999.first, BigScrapCommon.Code.Status.A999999.second);
                        msg.obj = messageData;
                        scrapApi.mHandler.sendMessage(msg);
                    } catch (ExecutionException ee) {
                        // an exception occurred in the computation
                        Message msg = scrapApi.mHandler.obtainMessage(1000);
                        // Any exception thrown inside createScrap reaches this branch wrapped in
                        // the ExecutionException.
                        BigMessageData messageData = new BigMessageData(BigScrapCommon.Code.Status.A999999.first, BigScrapCommon.Code.Status.A999999.second);
                        msg.obj = messageData;
                        scrapApi.mHandler.sendMessage(msg);
                    } catch (CancellationException ce) {
                        // the computation was cancelled
                        Message msg = scrapApi.mHandler.obtainMessage(1000);
                        BigMessageData messageData = new BigMessageData(BigScrapCommon.Code.Status.A999999.first, BigScrapCommon.Code.Status.A999999.second);
                        msg.obj = messageData;
                        scrapApi.mHandler.sendMessage(msg);
                    } catch (Exception ce) {
                        Message msg = scrapApi.mHandler.obtainMessage(1000);
                        BigMessageData messageData = new BigMessageData(BigScrapCommon.Code.Status.A999999.first, BigScrapCommon.Code.Status.A999999.second);
                        msg.obj = messageData;
                        scrapApi.mHandler.sendMessage(msg);
                    } finally {
                        // cancel(true) interrupts the pool worker if createScrap is still running
                        // and has no effect on a finished task. The decrement then releases the
                        // slot reserved before execute, on every path through the try.
                        task.cancel(true);
                        aliveCount.decrementAndGet();
                    }
                }
            } //public void run() 함수 종료
        }, scrapApi);
        timeout.start();
    } //public void run 종료

    /**
     * Shared by all run calls, it counts requests from slot reservation until the finally block.
     */
    private AtomicInteger aliveCount = new AtomicInteger(0);
    private int mAbleProcessCount = 3;

    /**
     * A thread that runs the wrapper Runnable, paired with a timer thread that start() launches
     * next to it.
     */
    public class TimeoutThread extends Thread {
        private long mTimeout;
        private Thread mTimer;
        private BigScrapApi mApi;

        public TimeoutThread(Runnable runnable, BigScrapApi api) {
            super(runnable);
            mApi = api;
            mApi.setExecuter(TimeoutThread.this);
            mTimeout = mApi.getParam().mMilliSecond;
        }

        @Override
        public synchronized void start() {
            // The wrapper starts before the timer, so the countdown covers the wrapper's whole
            // wait.
            super.start();
            mTimer = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // sleep is the static Thread.sleep and pauses the timer thread itself.
                        // interrupt() resolves to the enclosing TimeoutThread and wakes it from
                        // task.get.
                        sleep(mTimeout);
                        interrupt();
                    } catch (InterruptedException ie) {
                        android.util.Log.d("THREADTEST", "\tTIMER is interupted");
                    }
                    // This check runs whether the sleep ran out or cleanupTimer cut it short, and
                    // the A109998 message is sent only while mApi.isFinished is false.
                    if (!mApi.isFinished) {
                        Message msg = mApi.mHandler.obtainMessage(1000);
                        BigMessageData messageData = new BigMessageData(BigScrapCommon.Code.Status.A109998.first, BigScrapCommon.Code.Status.A109998.second);
                        msg.obj = messageData;
                        mApi.mHandler.sendMessage(msg);
                    }
                }
            });
            mTimer.start();
        }

        public void cleanupTimer() {
            // Interrupting the sleeping timer skips its interrupt of the wrapper, but the
            // isFinished check after it still runs.
            if (null != mTimer) mTimer.interrupt();
        }
    }
}
