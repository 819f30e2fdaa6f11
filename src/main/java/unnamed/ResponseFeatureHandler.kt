/*
 * Dispatches dialog clicks by a type fixed at construction and checks ApiResult responses the same
 * way ResponseActionHandler does. The companion gathers static helpers for creating remote views,
 * null-checking parameters, a scale-and-offset calculation, restoring a canvas, filling maps,
 * logging and registering features. The file-level suppression lets the code call members such as
 * noImpl and InlineMarker that are not normally visible from here. Instances hold only their type,
 * and the helpers keep no state and act only on their arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package unnamed

import android.graphics.Canvas
import android.util.Log
import android.view.View

import androidx.fragment.app.Fragment

import com.example.raccoon.dialogwidget.app.activity.main.favorite.MainFavoriteFragment
import com.raccoon.comm.widget.global.app.bean.BaseResp
import com.raccoon.comm.widget.global.dialog.CommAlertDialog
import com.raccoon.comm.widget.global.extend.HandleException
import com.raccoon.comm.widget.global.feature.CommSquareFeature
import com.raccoon.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.raccoon.comm.widget.global.remoteviews.rview.RVImageView
import com.raccoon.comm.widget.global.remoteviews.rview.RVTextView
import com.raccoon.widget.interesting.feature.ZiTie4NumDoubleFeature
import com.raccoon.widget.sentence.activity.LyricsActivity
import com.raccoon.widget.text.dialog.QuickEditContextFragment

import kotlin.jvm.internal.InlineMarker
import kotlin.jvm.internal.Intrinsics

import kotlinx.coroutines.flow.noImpl

class ResponseFeatureHandler(val type: Int) : CommAlertDialog.CommAlertDialogClickListener, ResultMapper {
    override fun onClick(instance: CommAlertDialog, view: View) {
        // Only 10, 11 and 14 have their own targets. Every other type, including 0, goes to
        // ZiTie4NumDoubleFeature.
        when (type) {
            14 -> QuickEditContextFragment.onDialogClick(instance, view)
            11 -> MainFavoriteFragment.onDialogClick(instance, view)
            10 -> LyricsActivity.onDialogButtonClick(instance, view)
            else -> ZiTie4NumDoubleFeature.onDialogClick(instance, view)
        }
    }

    override fun apply(response: Any): Any {
        val res = response as ApiResult
        val httpResponse = res.response
        val body = res.body
        // HTTP code 200 and a non-null body are both required; otherwise res.error is wrapped in
        // HandleException.
        if (httpResponse.code == 200 && body != null) {
            val body = body as BaseResp
            // A body code of 0 returns the body itself, and any other code throws RuntimeException
            // carrying body.msg.
            if (body.code == 0) {
                return body
            } else {
                throw RuntimeException(body.msg)
            }
        } else {
            throw HandleException(res.error)
        }
    }

    companion object {
        @JvmStatic
        fun putTextViewFrom(
            layoutId: Int,
            hashMap: HashMap<Int, RVImageView>,
            view: RVImageView,
            context: RemoteContext,
            id: Int
        ): RVTextView {
            // The image view is stored under layoutId, and the result is a new text view from
            // context and id rather than the stored view.
            hashMap[layoutId] = view
            return RVTextView(context, id)
        }

        @JvmStatic
        fun putTextViewInFrame(
            hashMap: HashMap<Int, RVFrameLayout>,
            layoutId: Int,
            view: RVFrameLayout,
            context: RemoteContext,
            id: Int
        ): RVTextView {
            // The frame layout replaces any earlier entry for layoutId, and a separate new text
            // view is returned.
            hashMap[layoutId] = view
            return RVTextView(context, id)
        }

        @JvmStatic
        fun lerp(value: Float, fromStart: Float, toStart: Float, toStop: Float): Float {
            // The value minus fromStart is multiplied by toStart and then toStop is added: value
            // 3, fromStart 1, toStart 2 and toStop 5 give (3-1)*2+5 = 9.
            return (value - fromStart) * toStart + toStop
        }

        @JvmStatic
        fun textLength(sequence: CharSequence?, sequenceName: String, function: Function1<*, *>?, functionName: String): Int {
            Intrinsics.checkNotNullParameter(sequence, sequenceName)
            Intrinsics.checkNotNullParameter(function, functionName)
            // Returns the sequence length, so an empty sequence yields 0. Function is only
            // null-checked and is not called.
            return sequence!!.length
        }

        @JvmStatic
        fun fragmentMessage(prefix: String, fragment: Fragment?, suffix: String?): String {
            // The fragment is appended through its string form, and a null fragment or suffix
            // becomes "null".
            return StringBuilder(prefix).append(fragment).append(suffix).toString()
        }

        @JvmStatic
        fun iterableIterator(iterable: Iterable<*>?, iterableName: String, function: Function1<*, *>?, functionName: String): Iterator<*> {
            Intrinsics.checkNotNullParameter(iterable, iterableName)
            Intrinsics.checkNotNullParameter(function, functionName)
            return iterable!!.iterator()
        }

        @JvmStatic
        fun notImplemented(): KotlinNothingValueException {
            // noImpl returns Nothing, so this call always ends by throwing and never produces a
            // value.
            noImpl()
        }

        @JvmStatic
        fun restoreCanvas(startMarker: Int, canvas: Canvas, saveCount: Int, endMarker: Int) {
            // The markers bracket the restore as a finally section. restoreToCount pops every
            // canvas save made after saveCount was reached.
            InlineMarker.finallyStart(startMarker)
            canvas.restoreToCount(saveCount)
            InlineMarker.finallyEnd(endMarker)
        }

        @JvmStatic
        fun putPair(firstValue: Int, map: HashMap<String, Any>, firstKey: String, secondValue: Int, secondKey: String) {
            // Both ints are boxed into the map. If the two keys are equal, the second value
            // overwrites the first.
            map[firstKey] = firstValue
            map[secondKey] = secondValue
        }

        @JvmStatic
        fun buildWithFeatures(builder: FeatureRegistry.Builder, first: Class<*>, second: Class<*>, third: Class<*>, fourth: Class<*>) {
            // The four classes are added in argument order before build is called, and build's
            // result is not returned to the caller.
            builder.addFeatureClass(first)
            builder.addFeatureClass(second)
            builder.addFeatureClass(third)
            builder.addFeatureClass(fourth)
            builder.build()
        }

        @JvmStatic
        fun logError(message: String, e: Exception?, tag: String?) {
            // The exception is appended through its string form with no separator, and a null e
            // appends "null".
            Log.e(tag, StringBuilder(message).append(e).toString())
        }

        @JvmStatic
        fun buildWithSquareFeature(square: Boolean, builder: FeatureRegistry.Builder, first: Class<*>, second: Class<*>) {
            // The square feature instance is added before the two classes, and build's result is
            // again not returned.
            builder.addFeature(CommSquareFeature(square))
            builder.addFeatureClass(first)
            builder.addFeatureClass(second)
            builder.build()
        }
    }
}
