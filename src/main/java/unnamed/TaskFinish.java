/*
 * Posted after a task to lower the handler's shared atomic pendingTasks counter by one.
 */
package unnamed;

import com.dalsatec.core.utils.DalsatecHandler;

/**
 * 任务结束标记：待执行任务数减一
 */
public class TaskFinish implements Runnable {

    public final DalsatecHandler handler;

    public TaskFinish(DalsatecHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.pendingTasks.decrementAndGet();
    }
}
