/*
 * Combines four callback roles in one class. It forwards view-model events to AppViewModel,
 * dispatches dialog clicks by the integer type fixed at construction, turns ApiResult responses
 * into a BaseResp, and passes widget state to CheckInBaseWidget. The response path carries the
 * main rule: a response passes only with HTTP 200, a non-null body and a body code of 0, and every
 * other outcome throws. The companion object adds stateless helpers that fill maps, create remote
 * views, build strings and compare intent actions.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.view.View

import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverFragment
import com.example.raccoon.dialogwidget.app.viewmodel.AppViewModel
import com.raccoon.comm.widget.global.app.bean.BaseResp
import com.raccoon.comm.widget.global.dialog.CommAlertDialog
import com.raccoon.comm.widget.global.extend.HandleException
import com.raccoon.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.raccoon.comm.widget.global.remoteviews.rview.RVImageView
import com.raccoon.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.raccoon.comm.widget.global.remoteviews.rview.RVTextView
import com.raccoon.widget.check.`in`.CheckInBaseWidget
import com.raccoon.widget.check.`in`.activity.CheckInManagerActivity
import com.raccoon.widget.random.feature.SetRandomNumFeature
import com.raccoon.widget.sentence.activity.LyricsActivity

import java.util.Collections

import kotlin.jvm.internal.Intrinsics

class ResponseActionHandler(val type: Int) : ViewModelObserver, ResultMapper, ActionListener,
    CommAlertDialog.CommAlertDialogClickListener {
    companion object {
        @JvmStatic
        fun putFrameLayout(
            hashMap: HashMap<Int, RVRelativeLayout>,
            layoutId: Int,
            view: RVRelativeLayout,
            context: RemoteContext,
            id: Int
        ): RVFrameLayout {
            // The relative layout is stored under layoutId, but the returned view is a new frame
            // layout from context and id, not the stored one.
            hashMap[layoutId] = view
            return RVFrameLayout(context, id)
        }

        @JvmStatic
        fun putImageView(
            hashMap: HashMap<Int, RVRelativeLayout>,
            layoutId: Int,
            view: RVRelativeLayout,
            context: RemoteContext,
            id: Int
        ): RVImageView {
            hashMap[layoutId] = view
            return RVImageView(context, id)
        }

        @JvmStatic
        fun putTextView(
            hashMap: HashMap<Int, RVRelativeLayout>,
            layoutId: Int,
            view: RVRelativeLayout,
            context: RemoteContext,
            id: Int
        ): RVTextView {
            // Works like putImageView but returns a new text view, and the stored layout replaces
            // any earlier entry for layoutId.
            hashMap[layoutId] = view
            return RVTextView(context, id)
        }

        @JvmStatic
        fun invokeWithUInt(ints: IntArray, index: Int, function: (UInt) -> Any?): Any? {
            // The signed int is reinterpreted as unsigned, so -1 is passed to function as
            // 4294967295. A bad index throws ArrayIndexOutOfBoundsException.
            return function(ints[index].toUInt())
        }

        @JvmStatic
        fun concatLong(value: Long, prefix: String): String {
            // The prefix comes first even though it is the second parameter, so concatLong(42,
            // "id=") returns "id=42".
            return StringBuilder(prefix).append(value).toString()
        }

        @JvmStatic
        fun appendAndBuild(builder: StringBuilder, first: String?, second: String?): String {
            // The caller's builder is changed in place, so two calls on the same builder
            // accumulate both pairs of strings.
            builder.append(first)
            builder.append(second)
            return builder.toString()
        }

        @JvmStatic
        fun builderOf(first: String, second: String?, third: String?): StringBuilder {
            return StringBuilder(first).append(second).append(third)
        }

        @JvmStatic
        fun putNewList(map: MutableMap<Any?, Any?>, key: Any?): ArrayList<Any?> {
            // A new empty list is always placed under key, replacing any existing value. The same
            // instance is returned so the caller fills the map entry through it.
            val list = ArrayList<Any?>()
            map[key] = list
            return list
        }

        @JvmStatic
        fun putFotoEntries(
            entries: Array<FotoEntry>,
            map: MutableMap<String, List<FotoEntry>>,
            key: String,
            count: Int,
            filler: FotoEntry
        ): List<FotoEntry> {
            // The stored list is a fixed-size view over entries, so later writes to the array show
            // up in the map. The returned list is separate: count copies of filler that cannot be
            // changed, and a negative count throws IllegalArgumentException.
            map[key] = entries.asList()
            return Collections.nCopies(count, filler)
        }

        @JvmStatic
        fun putEntryItem(first: String?, second: String?, number: Int, map: LinkedHashMap<Int, EntryItem>, key: Int) {
            // A repeated key overwrites the earlier item but keeps its original insertion position
            // in the LinkedHashMap.
            map[key] = EntryItem(first, second, number)
        }

        @JvmStatic
        fun isAction(context: Context?, contextName: String, intent: Intent?, intentName: String, action: String?): Boolean {
            Intrinsics.checkNotNullParameter(context, contextName)
            Intrinsics.checkNotNullParameter(intent, intentName)
            // Kotlin equality is used here, so a null action matches only an intent whose action
            // is also null. Context is null-checked but not otherwise read.
            return action == intent!!.action
        }
    }

    override fun onEvent(mainReq: MainRequest) {
        AppViewModel.handleEvent(mainReq)
    }

    override fun onClick(instance: CommAlertDialog, view: View) {
        // Types 9 and 15 and every unlisted value dismiss the dialog. Only 8, 11, 13 and 17 reach
        // a specific handler.
        when (type) {
            8 -> CheckInManagerActivity.onDialogClick(instance, view)
            13 -> LyricsActivity.onDialogClick(instance, view)
            11 -> DiscoverFragment.onDialogClick(instance, view)
            17 -> SetRandomNumFeature.onDialogClick(instance, view)
            9 -> instance.dismiss()
            15 -> instance.dismiss()
            else -> instance.dismiss()
        }
    }

    override fun apply(response: Any): Any {
        val res = response as ApiResult
        val httpResponse = res.response
        val body = res.body
        // Both conditions must hold, so a 404, or a 200 with a null body, is thrown as
        // HandleException wrapping res.error.
        if (httpResponse.code == 200 && body != null) {
            // The cast throws ClassCastException if the body is not a BaseResp.
            val body = body as BaseResp
            // A body code other than 0 counts as failure even with HTTP 200, and body.msg becomes
            // the RuntimeException message.
            if (body.code == 0) {
                return body
            } else {
                throw RuntimeException(body.msg)
            }
        } else {
            throw HandleException(res.error)
        }
    }

    override fun onState(it: WidgetState) {
        CheckInBaseWidget.handleState(it)
    }
}
