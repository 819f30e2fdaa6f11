/*
 * Does nothing when run; the handler argument is not stored, only kind.
 */
package unnamed;

import com.dalsatec.core.utils.DalsatecHandler;

/**
 * 任务开始标记：投递者已计数，这里无事可做
 */
public class TaskStart implements Runnable {

    public final int kind;

    public TaskStart(DalsatecHandler handler, int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
