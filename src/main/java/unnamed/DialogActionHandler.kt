/*
 * Routes dialog button clicks to a handler chosen by the integer type given at construction. It
 * also maps an ApiResult response through CheckInDetailFragment and offers static helpers for
 * remote-view maps, string joining, checked formatting and releasing resources. An instance holds
 * nothing but its type, and the companion helpers share no state, each working only on its
 * arguments. Type values without their own branch fall back to dismissing the dialog.
 */
package unnamed

import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.view.View

import com.example.raccoon.dialogwidget.app.activity.main.profile.BaseProfileFragment
import com.raccoon.comm.widget.global.dialog.CommAlertDialog
import com.raccoon.comm.widget.global.remoteviews.rview.RVImageView
import com.raccoon.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.raccoon.widget.check.`in`.fragment.CheckInDetailFragment
import com.raccoon.widget.interesting.fragment.HotWordManageFragment
import com.raccoon.widget.love.feature.PickUserFeature

import java.util.Arrays
import java.util.HashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Intrinsics

class DialogActionHandler(val type: Int) : CommAlertDialog.CommAlertDialogClickListener, ResultMapper {
    override fun onClick(instance: CommAlertDialog, view: View) {
        // Type 1 and any value without a branch both just dismiss the dialog, so type 3 dismisses,
        // while 5 goes to HotWordManageFragment.
        when (type) {
            2 -> BaseProfileFragment.onDialogClick(instance, view)
            6 -> PickUserFeature.onDialogClick(instance, view)
            5 -> HotWordManageFragment.onDialogClick(instance, view)
            1 -> instance.dismiss()
            else -> instance.dismiss()
        }
    }

    override fun apply(response: Any): Any {
        // The cast throws ClassCastException when response is not an ApiResult, and the mapped
        // value comes entirely from CheckInDetailFragment.mapResponse.
        return CheckInDetailFragment.mapResponse(response as ApiResult)
    }
    companion object {
        @JvmStatic
        fun putImageView(layoutId: Int, hashMap: HashMap<Int, RVRelativeLayout>, view: RVRelativeLayout, context: RemoteContext, id: Int): RVImageView {
            // The given layout replaces any earlier entry under layoutId. The returned RVImageView
            // is a new one built from context and id, not the stored view.
            hashMap[layoutId] = view
            return RVImageView(context, id)
        }

        @JvmStatic
        fun concatThree(first: String?, second: String?, third: String?): String {
            // Kotlin's String?.plus turns a null into the text "null", so concatThree(null, "a",
            // "b") yields "nullab".
            return first + second + third
        }

        @JvmStatic
        fun formatChecked(args: Array<Any?>, count: Int, format: String, expression: String): String {
            // Only the first count elements of args reach the format. If count exceeds args.size,
            // copyOf pads with nulls, which format prints as "null": args ["x"], count 2 and
            // format "%s-%s" give "x-null".
            val result = String.format(format, *Arrays.copyOf(args, count))
            // The expression string only labels the error raised for a null result and has no
            // effect on the formatted text.
            Intrinsics.checkNotNullExpressionValue(result, expression)
            return result
        }

        @JvmStatic
        fun sequenceIterator(sequence: Sequence<*>?, sequenceName: String, function: Function1<*, *>?, functionName: String): Iterator<*> {
            // Both arguments are null-checked and named in the error message, but only sequence is
            // read afterwards, to produce a fresh iterator.
            Intrinsics.checkNotNullParameter(sequence, sequenceName)
            Intrinsics.checkNotNullParameter(function, functionName)
            return sequence!!.iterator()
        }

        // Closes or releases the given resource; executors are shut down and awaited.
        @JvmStatic
        @Throws(Exception::class)
        fun closeResource(resource: Any?) {
            // The checks run in a fixed order, so an object that is both AutoCloseable and an
            // ExecutorService is closed through close() and never reaches the executor branch.
            if (resource is AutoCloseable) {
                resource.close()
                return
            }
            if (resource is ExecutorService) {
                // The common pool is skipped entirely, with no shutdown and no wait.
                if (resource !== ForkJoinPool.commonPool()) {
                    var terminated = resource.isTerminated
                    if (!terminated) {
                        resource.shutdown()
                        var interrupted = false
                        // The wait repeats in one-day slices and ends only once awaitTermination
                        // reports true, so a task that never finishes blocks this call
                        // indefinitely.
                        while (!terminated) {
                            try {
                                terminated = resource.awaitTermination(1L, TimeUnit.DAYS)
                            } catch (e: InterruptedException) {
                                // The first interrupt forces shutdownNow, later interrupts are
                                // swallowed, and waiting continues in both cases.
                                if (!interrupted) {
                                    resource.shutdownNow()
                                    interrupted = true
                                }
                            }
                        }
                        if (interrupted) {
                            // Catching InterruptedException cleared the thread's interrupt flag.
                            // Setting it again lets callers still see that the thread was
                            // interrupted.
                            Thread.currentThread().interrupt()
                        }
                    }
                }
                return
            }
            if (resource is TypedArray) {
                resource.recycle()
                return
            }
            if (resource is MediaMetadataRetriever) {
                resource.release()
                return
            }
            // Anything outside the five handled kinds, including null, ends in
            // IllegalArgumentException.
            if (resource !is MediaDrm) {
                throw IllegalArgumentException()
            }
            resource.release()
        }
    }
}
