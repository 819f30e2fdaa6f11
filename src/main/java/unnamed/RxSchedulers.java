/*
 * Mutable static holding the shared Rx scheduler for IO work.
 */
package unnamed;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class RxSchedulers {

    public static Scheduler ioScheduler = Schedulers.io();
}
