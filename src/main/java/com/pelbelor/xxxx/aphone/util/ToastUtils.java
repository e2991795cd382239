/*
 * Shows long toasts on the OAuth application context; showToastOnMainThread posts through the
 * application's UI-thread runner so that worker threads can call it.
 */
package com.pelbelor.xxxx.aphone.util;

import android.widget.Toast;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;

import zhl.common.oauth.OauthApplicationLike;

public class ToastUtils {

	private static void showToast(final String info){
		Toast.makeText(OauthApplicationLike.getOauthApplicationContext(),info,Toast.LENGTH_LONG).show();
	}

	/**
	 * 子线程中需要Toast通知用户的时候，保证Toast一定弹出来
	 *
	 */
	public static void showToastOnMainThread(final String info) {
		OwnApplicationLike.runOnUIThread(new Runnable() {
			@Override
			public void run() {
				showToast(info);
			}
		});
	}
}
