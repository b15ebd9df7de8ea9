/*
 * Runs the app's startup as a chain of callbacks in which each step starts the next only on
 * success: network check, update check, permissions, push registration, master data download, main
 * server lookup, auto login, then the anonymous nickname. A failing network, push, server or
 * nickname step posts APP_INITIALIZE_FAILED with a message, and the chain stops there. Reaching
 * the end posts APP_INITIALIZE_SUCCESS. Steps that need the activity stop silently if it has been
 * collected. initialize must run first because it sets that reference.
 */
package kr.co.braterex.gachinet2.modules

import androidx.appcompat.app.AppCompatActivity

import co.kr.braterex.master.master.MasterDownloader

import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.lang.ref.WeakReference
import java.net.UnknownHostException

import kr.co.braterex.gachinet2.GachinetApplication
import kr.co.braterex.gachinet2.R
import kr.co.braterex.gachinet2.common.AppPreference
import kr.co.braterex.gachinet2.common.Event
import kr.co.braterex.gachinet2.common.NetworkChecker
import kr.co.braterex.gachinet2.modules.retrofit.RetrofitService
import kr.co.braterex.gachinet2.modules.retrofit.mainserver.mainServerXml
import kr.co.braterex.gachinet2.presentations.permission.PermissionChecker
import kr.co.braterex.gachinet2.presentations.permission.PermissionResult
import kr.co.braterex.gachinet2.trApi.exploration.ExplorationRequester
import kr.co.braterex.gachinet2.trApi.smartPush.SmartPushAPIs

import wings.smartpush.SmartPush
import wings.update.UpdateChecker

class InitializeManager {
	/**
	 * Weak so that a pending callback does not keep a finished activity alive; only initialize
	 * sets it.
	 */
	private lateinit var activity: WeakReference<AppCompatActivity>

	fun initialize(activity: AppCompatActivity) {
		FirebaseApp.initializeApp(activity)
		this.activity = WeakReference(activity)

		if(!NetworkChecker.checkInstantly()) {
			Event(Event.Type.APP_INITIALIZE_FAILED, GachinetApplication.getInstance().getString(R.string.message_error_network)).post()
			return
		}

		checkUpdate()
	}

	private fun checkUpdate() {
		activity.get()?.let {
			UpdateChecker.check(it, "gachinet") {
				requestPermissions()
			}
		}
	}

	private fun requestPermissions() {
		// A finishing activity ends the chain here, and no event is posted.
		if(activity.get() == null || activity.get()!!.isFinishing) { return }

		activity.get()?.let { activity ->
			PermissionChecker(activity).apply {
				setResultListener {
					when(it) {
						PermissionResult.GRANTED -> initializeSmartPush()
						// Denial closes this activity and those below it in the task. Any other
						// result leaves startup waiting.
						PermissionResult.DENIED -> activity.finishAffinity()
						else -> { }
					}
				}
				check()
			}
		}
	}

	private fun initializeSmartPush() {
		activity.get()?.let { activity ->
			SmartPush.initiate(activity, "fcm") { isSuccessful ->
				if(isSuccessful) {
					updateMainServers()
				} else {
					Event(Event.Type.APP_INITIALIZE_FAILED, GachinetApplication.getInstance().getString(R.string.message_error_smart_push_fail)).post()
				}
			}
		}
	}

	/**
	 * 마스터 데이터를 내려받은 뒤 메인 서버 주소를 받아 탐색 서버 호스트로 설정합니다.
	 */
	private fun updateMainServers() {
		activity.get()?.let { activity ->
			MasterDownloader.download(activity.applicationContext)
				.subscribe({
					RetrofitService.MainServer.create().mainServerXml()
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe({
							// Every "/gachi|" in the returned text is removed, so "x/gachi|y"
							// becomes "xy". The result becomes the exploration host.
							ExplorationRequester.hostURL = it.replace("/gachi|", "")
							LoginModule.getInstance().autoLoginProcess(activity) {
								getAnonymousNick()
							}
						}, {
							// Both failure paths record the error. Only an UnknownHostException is
							// reported as a network error.
							Firebase.crashlytics.recordException(it)

							if(it is UnknownHostException) {
								Event(Event.Type.APP_INITIALIZE_FAILED, GachinetApplication.getInstance().getString(R.string.message_error_network)).post()
							} else {
								Event(Event.Type.APP_INITIALIZE_FAILED, GachinetApplication.getInstance().getString(R.string.message_error_host_update_fail)).post()
							}
						})
				}, {
					Firebase.crashlytics.recordException(it)
					Event(Event.Type.APP_INITIALIZE_FAILED, GachinetApplication.getInstance().getString(R.string.message_error_host_update_fail)).post()
				})
		}
	}

	private fun getAnonymousNick() {
		// A nickname saved on an earlier run skips the request and ends startup at once.
		if(AppPreference.getString("freeUserNickname") == null) {
			SmartPushAPIs.getRandomKey("android", "gachinet", "riseRadar", getVersionCodeString(), ::handleNextEvent) {
				if(it is UnknownHostException) {
					Event(Event.Type.APP_INITIALIZE_FAILED, GachinetApplication.getInstance().getString(R.string.message_error_network)).post()
				} else {
					Event(Event.Type.APP_INITIALIZE_FAILED, GachinetApplication.getInstance().getString(R.string.message_error_host_update_fail)).post()
				}
			}
		} else {
			Event(Event.Type.APP_INITIALIZE_SUCCESS, null).post()
		}
	}

	private fun handleNextEvent(response: SmartPushAPIs.SmartPushResponse) {
		// Only a RESULT of "SUCC" stores the key as the nickname, so later starts take the saved
		// path.
		if (response.RESULT == "SUCC") {
			AppPreference.putString("freeUserNickname", response.RANDOMKEY)
			Event(Event.Type.APP_INITIALIZE_SUCCESS, null).post()
		} else {
			Event(Event.Type.APP_INITIALIZE_FAILED, response.MESSAGE).post()
		}
	}

	companion object {
		@JvmStatic
		fun getVersionCodeString(): String {
			// Falls back to "1" if the package info cannot be read.
			var versionCode = "1"

			try {
				versionCode = GachinetApplication.getInstance()
					.packageManager.getPackageInfo(GachinetApplication.getInstance().packageName, 0).versionCode.toString() + ""
			} catch (e: Exception){
				// do nothing
			}

			return versionCode
		}

		@JvmStatic
		fun getVersionNameString(): String {
			// Falls back to an empty string if the package info cannot be read.
			var versionName = ""

			try {
				versionName = GachinetApplication.getInstance()
					.packageManager.getPackageInfo(GachinetApplication.getInstance().packageName, 0
					).versionName.toString() + ""
			} catch (e: Exception){
				// do nothing
			}

			return versionName
		}
	}
}
