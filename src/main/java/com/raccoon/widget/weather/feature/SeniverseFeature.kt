/*
 * Adds a weather row that, when tapped, fetches current conditions off the main thread and shows
 * them as text and temperature. fetchWeather parses the server's JSON reply, taking the first
 * result's now object, and writes its text and temperature into the given WidgetState.
 */
package com.raccoon.widget.weather.feature

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dalsatec.core.utils.ToastUtils
import com.example.raccoon.dialogwidget.R
import com.raccoon.widget.weather.SeniverseServer

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

import org.json.JSONObject

import java.io.IOException

import unnamed.BaseFeature
import unnamed.TemplateEditListener
import unnamed.WidgetState

/** 实时天气：点一下从天气服务器取回天气和气温 */
class SeniverseFeature : BaseFeature() {

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): View =
        textRow(inflater, parent, R.string.weather_now, "weather_now", "") {
            val state = WidgetState()
            // The load runs on an io thread and the callbacks on the main thread; on success
            // weatherText Sunny and temperature 20 become Sunny 20℃, and any error shows a toast
            // instead.
            Completable.fromAction { TemplateEditListener(5, "北京", "zh-Hans").loadWeatherData(state) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ notifyStyle("weather_now", "${state.weatherText} ${state.temperature}℃") },
                    { ToastUtils.show(R.string.weather_load_failed) })
        }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun fetchWeather(location: String, language: String, state: WidgetState) {
            val now = JSONObject(SeniverseServer.now(location, language))
                .getJSONArray("results").getJSONObject(0).getJSONObject("now")
            state.weatherText = now.getString("text")
            state.temperature = now.getString("temperature")
        }
    }
}
