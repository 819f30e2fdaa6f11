/*
 * Dispatches dialog clicks by the integer type chosen at construction and maps ApiResult responses
 * through ChatNickUpdateFeature.mapResponse. The companion gathers static helpers that store
 * remote views in maps and build new ones, join strings, format with a locale and write debug
 * logs. The handler keeps only its type, and each helper works only on the arguments passed in,
 * with no shared state.
 */
package unnamed

import android.util.Log
import android.view.View

import com.raccoon.comm.widget.global.dialog.AddWgtStepCommDialog
import com.raccoon.comm.widget.global.dialog.CommAlertDialog
import com.raccoon.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.raccoon.comm.widget.global.remoteviews.rview.RVImageView
import com.raccoon.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.raccoon.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.raccoon.widget.chat.feature.ChatNickUpdateFeature
import com.raccoon.widget.clock.feature.ClockTextFormatFeature
import com.raccoon.widget.interesting.feature.KaoGongTip3Feature
import com.raccoon.widget.interesting.feature.ZiTie1NumFeature
import com.raccoon.widget.pr.site.logo.feature.LeftTextContentFeature
import com.raccoon.widget.sentence.activity.LyricsActivity
import com.umeng.commonsdk.debug.UMLogUtils

import java.util.Arrays
import java.util.Locale

import kotlin.jvm.internal.Intrinsics

class FeatureActionHandler(val type: Int) : CommAlertDialog.CommAlertDialogClickListener, ResultMapper {
    override fun onClick(instance: CommAlertDialog, view: View) {
        // Types 8 and 9 dismiss directly. Any value without a branch, such as 3, goes to
        // ZiTie1NumFeature instead of dismissing.
        when (type) {
            6 -> ClockTextFormatFeature.onDialogClick(instance, view)
            9 -> instance.dismiss()
            0 -> AddWgtStepCommDialog.onDialogClick(instance, view)
            8 -> instance.dismiss()
            12 -> KaoGongTip3Feature.onDialogClick(instance, view)
            14 -> LeftTextContentFeature.onDialogClick(instance, view)
            15 -> LyricsActivity.handleDialogClick(instance, view)
            else -> ZiTie1NumFeature.onDialogClick(instance, view)
        }
    }

    override fun apply(response: Any): Any {
        // Anything that is not an ApiResult throws ClassCastException before the feature mapper is
        // reached.
        return ChatNickUpdateFeature.mapResponse(response as ApiResult)
    }
    companion object {
        @JvmStatic
        fun addToRangeEnd(intRange: IntRange, amount: Int): Int {
            // Adds amount to the last value of the range and ignores its start: for 1..5 and
            // amount 3 the result is 8. Int overflow wraps, so an end of Int.MAX_VALUE plus 1
            // gives Int.MIN_VALUE.
            return intRange.endInclusive + amount
        }
        @JvmStatic
        fun putFrameLayout(hashMap: HashMap<Int, RVFrameLayout>, layoutId: Int, view: RVFrameLayout, context: RemoteContext, id: Int): RVFrameLayout {
            // The map keeps the passed view under layoutId, replacing any earlier entry. The
            // returned view is a new one built from context and id, not the stored one.
            hashMap[layoutId] = view
            return RVFrameLayout(context, id)
        }
        @JvmStatic
        fun putLinearAsFrame(
            hashMap: HashMap<Int, RVLinearLayout>,
            layoutId: Int,
            view: RVLinearLayout,
            context: RemoteContext,
            id: Int
        ): RVFrameLayout {
            // Works like putFrameLayout, except the stored view is a linear layout while the
            // returned one is a new frame layout.
            hashMap[layoutId] = view
            return RVFrameLayout(context, id)
        }

        @JvmStatic
        fun putImageAsLinear(
            hashMap: HashMap<Int, RVImageView>,
            layoutId: Int,
            view: RVImageView,
            context: RemoteContext,
            id: Int
        ): RVLinearLayout {
            // The stored view is an image view, but the returned view is a new linear layout built
            // from context and id.
            hashMap[layoutId] = view
            return RVLinearLayout(context, id)
        }

        @JvmStatic
        fun putRelativeLayout(hashMap: HashMap<Int, RVRelativeLayout>, layoutId: Int, view: RVRelativeLayout, context: RemoteContext, id: Int): RVRelativeLayout {
            // The passed layout replaces any earlier one under layoutId, and the returned relative
            // layout is a separate new instance.
            hashMap[layoutId] = view
            return RVRelativeLayout(context, id)
        }

        @JvmStatic
        fun invokeWithUByte(bytes: ByteArray, index: Int, function: (UByte) -> Any?): Any? {
            // The signed byte is reinterpreted as unsigned before function runs, so a byte of -1
            // arrives as 255. An index outside bytes throws ArrayIndexOutOfBoundsException.
            return function(bytes[index].toUByte())
        }

        @JvmStatic
        fun concatTwo(first: String, second: String?): String {
            // StringBuilder.append writes a null String as "null", so concatTwo("a", null) returns
            // "anull".
            return StringBuilder(first).append(second).toString()
        }

        @JvmStatic
        fun concatFour(first: String, second: String?, third: String?, fourth: String?): String {
            // Each null among the last three arguments adds the text "null" in its place.
            return StringBuilder(first).append(second).append(third).append(fourth).toString()
        }

        @JvmStatic
        fun appendUrl(builder: StringBuilder, url: String?): String {
            // The caller's builder keeps the appended text, and the returned string is a snapshot
            // of its whole contents at this point.
            builder.append(UMLogUtils.makeUrl(url))
            return builder.toString()
        }

        @JvmStatic
        fun formatChecked(args: Array<Any?>, count: Int, locale: Locale?, format: String, expression: String): String {
            // With a null locale, String.format applies no localization. Only the first count args
            // are used, padded with nulls when count is larger than args.size.
            val result = String.format(locale, format, *Arrays.copyOf(args, count))
            Intrinsics.checkNotNullExpressionValue(result, expression)
            return result
        }

        @JvmStatic
        fun builderOf(first: String?, second: String?): StringBuilder {
            return StringBuilder().append(first).append(second)
        }

        @JvmStatic
        fun logDebug(value: Int, message: String, tag: String?) {
            // The value follows the message with no separator, so message "size=" and value 4 log
            // "size=4".
            Log.d(tag, StringBuilder(message).append(value).toString())
        }
    }
}
