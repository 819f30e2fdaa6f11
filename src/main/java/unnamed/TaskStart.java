package unnamed;

import com.dalsatec.core.utils.DalsatecHandler;

/**
 * 任务开始标记：投递者已计数，这里无事可做
 */
public class TaskStart implements Runnable {

    public final DalsatecHandler handler;
    public final int kind;

    public TaskStart(DalsatecHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
