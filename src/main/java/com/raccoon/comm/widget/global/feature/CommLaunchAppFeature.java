package com.raccoon.comm.widget.global.feature;

/** 快捷启动：点小部件打开所选应用或链接 */
public class CommLaunchAppFeature extends AbsCommLaunchFeature {
}
