/*
 * Runs the app's main screen. At startup it registers for EventBus events and connectivity
 * broadcasts, then shows an intro screen and waits for its result. That result decides whether the
 * screen closes or shows the selected tab and handles any deep link in the launch intent. Tab
 * fragments and a slide-in broadcast fragment share one fragment manager. The `liveItem` field
 * holds the featured broadcast, refreshed on every resume, which the broadcast button uses to pick
 * live or VOD playback. Push extras, whether they arrive at creation, on a new intent or back from
 * login, all go through `checkPush`, which shows a progress overlay until its dialog or handler
 * hides it.
 */
package kr.co.braterex.gachinet2.presentations

import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import kr.co.braterex.gachinet2.R
import kr.co.braterex.gachinet2.common.AppPreference
import kr.co.braterex.gachinet2.common.CommonDialog
import kr.co.braterex.gachinet2.common.Event
import kr.co.braterex.gachinet2.common.NetworkChecker
import kr.co.braterex.gachinet2.databinding.ActivityMainBinding
import kr.co.braterex.gachinet2.modules.FavoriteStockManager
import kr.co.braterex.gachinet2.modules.LoginModule
import kr.co.braterex.gachinet2.modules.NetworkErrorProcessor
import kr.co.braterex.gachinet2.modules.network.OnErrorWithToastNormalAPI
import kr.co.braterex.gachinet2.presentations.board.BoardFragment
import kr.co.braterex.gachinet2.presentations.broadcast.BroadcastFragment
import kr.co.braterex.gachinet2.presentations.broadcast.live.LiveItem
import kr.co.braterex.gachinet2.presentations.chart.ChartFragment
import kr.co.braterex.gachinet2.presentations.exploration.ExplorationFragment
import kr.co.braterex.gachinet2.presentations.favorite.FavoriteFragment
import kr.co.braterex.gachinet2.presentations.intro.IntroActivity
import kr.co.braterex.gachinet2.presentations.login.LoginActivity
import kr.co.braterex.gachinet2.presentations.signup.SignUpAgreementActivity
import kr.co.braterex.gachinet2.trApi.external.ExternalAPIs
import kr.co.braterex.gachinet2.trApi.ticket.GachinetTicketAPIs
import kr.co.braterex.gachinet2.trApi.twice.TwiceAPIs
import kr.co.braterex.twice.open.Twice
import kr.co.braterex.twice.open.TwicePlayerState
import kr.co.braterex.twice.open.TwicePlayerStateResponse
import kr.co.braterex.twice.open.result.TwiceLiveResult
import kr.co.braterex.twice.open.result.TwiceVodResult
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Hilt generates `Hilt_MainActivity`, and injection happens in that generated base. The annotation
 * argument names the real superclass the generated class extends.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity: Hilt_MainActivity()
{
    /**
     * Created lazily on first access and scoped to this activity. Here it is only used to post the
     * logout event.
     */
    private val viewModel: MainViewModel by viewModels()
    
    /**
     * Assigned in `onCreate` by `setContentView`; reading it earlier throws
     * `UninitializedPropertyAccessException`. It is internal so helper handlers that receive this
     * activity can update views.
     */
    internal lateinit var binding: ActivityMainBinding
    
    /**
     * Request code that routes the intro result in `onActivityResult`. `onNewIntent` also passes
     * it to replay deep-link handling.
     */
    private val REQUEST_CODE_INTRO = 1
    /**
     * 0 means no back press has been recorded yet, so the first press always shows the exit hint.
     */
    private var lastBackKeyPressTime = 0L
    /**
     * Double-press window in milliseconds. Example: a press at 10000 shows the hint, and a press
     * at 11500 (gap 1500 ≤ 2000) exits; a press at 12500 instead (gap 2500 > 2000) shows the hint
     * again and restarts the window.
     */
    private val FINISH_MAINACTIVITY_INTERVAL_TIME = 2000L
    
    /**
     * A single instance created in `onCreate`. It is added to `main_baseLayout` once, then only
     * shown or hidden, so its state survives toggling.
     */
    private lateinit var broadcast: BroadcastFragment
    /**
     * Set after the first add so later shows call `show()` instead of adding a second copy of the
     * same fragment.
     */
    private var isAddBroadcastFragment = false;
    /**
     * Tracks whether the broadcast fragment is visible. Both the back button and
     * `broadcastButtonAction` branch on it.
     */
    private var isShowBroadcastFragment = false;

    /**
     * Tab fragments are created once and reused by `updateTab`, so switching tabs swaps the same
     * instances rather than making new ones.
     */
    private lateinit var exploration: ExplorationFragment
    private lateinit var favorite: FavoriteFragment
    private lateinit var chart: ChartFragment
    private lateinit var board: BoardFragment

    /**
     * Registered in `onCreate` and unregistered in `onDestroy`; the two calls must stay paired.
     * Its callback does nothing here.
     */
    private lateinit var networkChecker: NetworkChecker

    /**
     * The featured broadcast for the banner, assigned in the live branch of `onResume`. While it
     * is null, `broadcastMasterButtonAction` does nothing.
     */
    internal var liveItem: LiveItem? = null

    /**
     * Order matters: EventBus and receiver registration, content view, intro launch, fragment
     * creation, then push extras.
     */
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        // Must be balanced by the unregister in `onDestroy`, or the bus keeps a reference to this
        // destroyed activity.
        EventBus.getDefault().register(this)

        // Setting the `activity` variable makes this activity available to the layout's binding
        // expressions.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding.activity = this

        // Listens for the system connectivity-change broadcast through a receiver registered at
        // runtime.
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        networkChecker = NetworkChecker { }
        registerReceiver(networkChecker, filter)

        // Tabs are not shown until this returns: `updateTab` runs first from the intro result
        // handling. A cancelled intro finishes this screen.
        startActivityForResult(Intent(this, IntroActivity::class.java), REQUEST_CODE_INTRO)
        
        binding.broadcastTitle.isSelected = true
        
        // Created before the intro returns, so `updateTab` can always find them initialized when
        // the result arrives.
        exploration = ExplorationFragment()
        favorite = FavoriteFragment()
        chart = ChartFragment()
        board = BoardFragment()
        broadcast = BroadcastFragment()

        //푸시에 의한 앱실행 방법1
        checkPush(intent.extras)
    }

    override fun onResume()
    {
        super.onResume()
        
        // Closes the side drawer on every resume, so returning from a screen opened from the
        // drawer (login, sign-up) shows the main content.
        binding.drawerLayout.closeDrawer(binding.drawerMenuLayout)

        // The live list is requested on every resume, so the banner tracks the current schedule.
        TwiceAPIs.requestLiveList(
            {
                // First live that is not paid; without one, fall back to the VOD list
                val liveListItem = it.firstOrNull { item -> item.paymentInformation != "PAID" }

                // With no non-paid live, page 1 of the VOD list goes to a handler that receives
                // this activity; the banner update is then up to that handler.
                if(liveListItem == null)
                {
                    TwiceAPIs.requestVodList(
                        1,
                        MainActivityOnResumeVodHandler(activity = this),
                        OnErrorWithToastNormalAPI(this, NetworkErrorProcessor.ScreenType.BROADCAST)
                    )
                }
                else
                {
                    // The item is stored for the broadcast button and bound to the layout.
                    // `executePendingBindings` applies it right away instead of waiting for the
                    // next frame.
                    liveItem = LiveItem(liveListItem)
                    binding.liveItem = liveItem
                    binding.executePendingBindings()

                    // An empty or missing URL skips loading and leaves whatever thumbnail was
                    // already in the view.
                    val imageURL = liveItem?.imageURL ?: ""
                    if(imageURL.isNotEmpty())
                    {
                        // `Glide.with(this)` ties the load to this activity's lifecycle, so it
                        // stops when the activity is destroyed.
                        val builder = Glide.with(this).load(imageURL)

                        builder.into(binding.broadcastThumbnail)
                    }
                }
            },
            OnErrorWithToastNormalAPI(this, NetworkErrorProcessor.ScreenType.BROADCAST)
        )
    }

    /**
     * Routes three request codes: the intro screen, 248 (decoded as a player state), and 3001 (the
     * login screen launched from `checkPush`).
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CODE_INTRO)
        {
            // `RESULT_CANCELED` is also what Android delivers when the intro finishes without
            // setting a result, so that case closes the app too.
            if (resultCode == RESULT_CANCELED)
            {
                finish()
            }
            else
            {
                // The tab is shown before link handling, so the content area is filled even if the
                // link starts playback.
                updateTab()

                // Reads the activity's current intent. `onNewIntent` replaces it with `setIntent`
                // before replaying this branch, so new links are seen here.
                intent?.data?.let()
                {
                    // Runs for every link whatever its host. Missing code or nickname parameters
                    // become empty strings.
                    LoginModule.getInstance().externalLogin(
                        activity = this,
                        serviceCode = it.getQueryParameter( getString(R.string.url_scheme_param_code)  ) ?: "",
                        userNickName = it.getQueryParameter( getString(R.string.url_scheme_param_nickname)  ) ?: ""
                    )

                    // Hosts are compared with string resources. Any other host gets only the
                    // external login above.
                    if (it.host == getString(R.string.url_scheme_host_live))
                    {
                        // Logged-in users use the member nickname preference, others the free-user
                        // one.
                        val key = if (LoginModule.getInstance().gachinetLogined.get())
                            "userNickname"
                        else
                            "freeUserNickname"

                        // The `!!` requires a nickname to be stored under the chosen key; a null
                        // here throws.
                        val nickname = AppPreference.getString(key)!!

                        // A missing parameter is passed on as an empty string, and
                        // `LiveListHandler` does the matching against the live list.
                        val masterName = it.getQueryParameter(getString(R.string.url_scheme_param_analnickname))
                        
                        val playerName = LoginModule.getInstance().username.get() ?: ""

                        TwiceAPIs.requestLiveList(
                            LiveListHandler(
                                analNickname = masterName ?: "",
                                username = playerName,
                                activity = this,
                                userNickName = nickname
                            ),
                            OnErrorWithToastNormalAPI(this, NetworkErrorProcessor.ScreenType.BROADCAST)
                        )
                    }
                    else if (it.host == getString(R.string.url_scheme_host_vod))
                    {
                        // Missing id or room parameters become empty strings and are still sent to
                        // the request.
                        val id = it.getQueryParameter(getString(R.string.url_scheme_param_analid)) ?: ""

                        val username = it.getQueryParameter(getString(R.string.url_scheme_param_broom)) ?: ""

                        // Only the first VOD in the response is played, under a fixed title. An
                        // empty list or null `vod` does nothing, and a null URL is passed as an
                        // empty string.
                        ExternalAPIs.getExternalVOD(
                            analID = id,
                            bRoom = username,
                            onNext =
                            {
                                it.vod?.firstOrNull()?.let()
                                {
                                    Twice.vodWithUrl(this, "녹화방송", it.url ?: "")
                                }
                            },
                            onError = OnErrorWithToastNormalAPI(this, NetworkErrorProcessor.ScreenType.ETC)
                        )
                    }
                    else { }
                }
            }
        }
        else if(requestCode == 248)
        {
            // The result code is mapped to a `TwicePlayerState`. Most states show a toast,
            // `REQUIRE_LOGIN` opens login, and unmatched states do nothing.
            when(TwicePlayerStateResponse.getState(resultCode))
            {
                TwicePlayerState.PLAYER_FINISH ->
                {
                    Toast.makeText(this, "접속 종료 되었습니다.", Toast.LENGTH_LONG).show()
                }
                TwicePlayerState.KICK ->
                {
                    Toast.makeText(this, "방송에서 강제 퇴장되었습니다.", Toast.LENGTH_LONG).show()
                }
                TwicePlayerState.DUPLICATE_DEVICE ->
                {
                    Toast.makeText(this, "다른 단말에서 접속하였습니다.", Toast.LENGTH_LONG).show()
                }
                TwicePlayerState.DISCONNECTED ->
                {
                    Toast.makeText(this, "채팅방 접속이 끊어졌습니다.", Toast.LENGTH_LONG).show()
                }
                TwicePlayerState.CHAT_ROOM_CHANGE ->
                {
                    Toast.makeText(this, "채팅방이 변경되었습니다. 재입장 부탁드립니다.", Toast.LENGTH_LONG).show()
                }
                TwicePlayerState.ERROR ->
                {
                    // Shown only when result data is present; the text comes from its "ERROR"
                    // extra.
                    data?.let()
                    {
                        Toast.makeText(this, "에러메시지: ${it.getStringExtra("ERROR")}", Toast.LENGTH_LONG).show()
                    }
                }
                TwicePlayerState.REQUIRE_LOGIN ->
                {
                    // Login is started without a result, so playback is not retried automatically
                    // after signing in.
                    startActivity(Intent(this, LoginActivity::class.java))
                }
                TwicePlayerState.END ->
                {
                    // Unlike the other states, this toast uses the short duration.
                    Toast.makeText(this,"방송이 종료되었습니다.", Toast.LENGTH_SHORT).show()
                }
                TwicePlayerState.EXPIRED ->
                {
                    Toast.makeText(this, "세션이 만료되었습니다. 재입장 부탁드립니다.", Toast.LENGTH_LONG).show()
                }
                else ->
                {

                }
            }
        }
        else if (requestCode == 3001)
        {
            //푸시에 의한 앱실행 방법2
            checkPush(data?.extras)
        }
    }

    override fun onDestroy()
    {
        // Unregisters both registrations from `onCreate` before `super.onDestroy()`, so no event
        // or broadcast reaches a destroyed activity.
        EventBus.getDefault().unregister(this)

        unregisterReceiver(networkChecker)

        super.onDestroy()
    }

    override fun onBackPressed()
    {
        // While the broadcast fragment is visible, back only hides it and never counts toward the
        // exit double-press.
        if(isShowBroadcastFragment)
        {
            hideBroadcastFragment()
        }
        else
        {
            val current = System.currentTimeMillis()

            // The first press, or one more than 2000 ms after the last recorded press, only shows
            // the hint and restarts the window.
            if (lastBackKeyPressTime == 0L || current - lastBackKeyPressTime > FINISH_MAINACTIVITY_INTERVAL_TIME)
            {
                Toast.makeText(this, "한번 더 누르면 종료됩니다.", Toast.LENGTH_LONG).show()
                lastBackKeyPressTime = current
            }
            else
            {
                // A second press within the window falls through to the default behaviour, which
                // finishes this activity.
                super.onBackPressed()
            }
        }
    }

    /**
     * With EventBus's default thread mode this runs on the posting thread, so the view changes
     * here rely on events being posted from the main thread.
     */
    @Subscribe
    fun onEvent(event: Event)
    {
        when (event.type)
        {
            Event.Type.MOVE_TO_CHART ->
            {
                // Only changes the radio selection; `updateTab` is not called directly here.
                binding.toolBarRadioGroup.check(R.id.tool_bar_chart_button)
            }
            Event.Type.MOVE_TO_MAIN_FROM_BROADCAST ->
            {
                hideBroadcastFragment()
            }
            else -> { }
        }
    }

    /**
     * Maps the checked toolbar button to its fragment. When no button is checked
     * (`checkedRadioButtonId` is -1) or the id is unknown, it returns without a transaction.
     */
    fun updateTab()
    {
        val fragment: Fragment = when(binding.toolBarRadioGroup.checkedRadioButtonId)
        {
            R.id.tool_bar_exploration_button ->
            {
                exploration
            }
            R.id.tool_bar_favorite_button ->
            {
                favorite
            }
            R.id.tool_bar_chart_button ->
            {
                chart
            }
            R.id.tool_bar_board_button ->
            {
                board
            }
            else ->
            {
                return
            }
        }

        // `replace` removes the current tab fragment from `content_layout`. Allowing state loss
        // lets this run from `onActivityResult`, even after state may have been saved.
        supportFragmentManager.beginTransaction().replace(R.id.content_layout, fragment).commitAllowingStateLoss()
    }
    
    /**
     * Bolds only the button whose id matches and resets every other child. Example: four buttons
     * with id = chart makes chart bold and the other three plain. Every child of the group must be
     * a `RadioButton`, or the cast throws.
     */
    fun updateRadioButton(group: RadioGroup, id: Int)
    {
        for (i in 0 until group.childCount)
        {
            (group.getChildAt(i) as RadioButton).apply()
            {
                if (getId() == id)
                {
                    typeface = Typeface.DEFAULT_BOLD
                }
                else
                {
                    typeface = Typeface.DEFAULT
                }
            }
        }

        updateTab()
    }

    fun loginButtonAction()
    {
        // Logged in: log out, confirm with a toast, close the drawer, and notify the view model.
        // Otherwise: open the login screen.
        if(LoginModule.getInstance().gachinetLogined.get() == true)
        {
            LoginModule.getInstance().logout(this)
            Toast.makeText(this, R.string.message_info_logout, Toast.LENGTH_SHORT).show()
            binding.drawerLayout.closeDrawer(binding.drawerMenuLayout)

            // Posted after `logout` has run, so observers of this event see the logged-out state.
            viewModel.event.post(MainEvent.Logout)
        }
        else
        {
            val intent = Intent(this, LoginActivity::class.java)
            startActivity(intent)
        }
    }

    fun signupButtonAction()
    {
        val intent = Intent(this, SignUpAgreementActivity::class.java)
        // `FLAG_ACTIVITY_NO_HISTORY` keeps the agreement screen out of the back stack once the
        // user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        startActivity(intent)
    }

    fun toggleSNSNoti(
        checkBox: CompoundButton,
        checked: Boolean
    )
    {
        // Stored as the strings "true" or "false", not as a boolean, before the subscribe-state
        // update is requested.
        AppPreference.putString("smsNotification", if(checked) "true" else "false")

        LoginModule.getInstance().updateSmartPushSubscribeState(this)
    }

    fun resetFavorite()
    {
        // Resets only after the user confirms; cancelling leaves favourites untouched.
        CommonDialog(
            context = this,
            title = getString(R.string.app_name),
            content = getString(R.string.message_info_reset_favorite_confirm),
            showCancel = true,
            onResult =
            { dialog: CommonDialog, success: Boolean ->

                if (success)
                {
                    // Group names and stock codes are reset first, and only then is
                    // `FAVORITE_INITIALIZED` posted, so subscribers reload the reset data.
                    FavoriteStockManager.initFavoriteGroupName()
                    FavoriteStockManager.initFavoriteGroupStockCode()
                    EventBus.getDefault().post(Event(Event.Type.FAVORITE_INITIALIZED))

                    Toast.makeText(this, R.string.message_info_reset_favorite_complete, Toast.LENGTH_SHORT).show()
                }
            }
        ).show()
    }

    /**
     * Chooses how to open the banner broadcast from three things: live or not, free or not, and
     * login state. Login-gated cases go through an account check, whose callback continues
     * playback.
     */
    fun broadcastMasterButtonAction()
    {
        val liveItem = this.liveItem ?: return

        // A non-free broadcast with no login stops here with an information dialog.
        if(liveItem.isFree == false && LoginModule.getInstance().gachinetLogined.get() == false)
        {
            CommonDialog(
                context = this,
                title = getString(R.string.app_name),
                content = "유료회원만 이용이 가능합니다",
                showCancel = false,
                onResult = null
            ).show()

            return
        }

        val scheduleId = liveItem.broadcastInfo.id

        // Live: members go through the ticket account check. Non-members may join directly only
        // when the item is free.
        if(liveItem.isLive == true)
        {
            val key = if (LoginModule.getInstance().gachinetLogined.get())
                "userNickname"
            else
                "freeUserNickname"

            val nickname = AppPreference.getString(key)!!

            if(LoginModule.getInstance().gachinetLogined.get() == true)
            {
                val playerName = LoginModule.getInstance().username.get() ?: ""

                GachinetTicketAPIs.requestAccountCheck(
                    scheduleId = scheduleId,
                    username = playerName,
                    onNext =
                    BroadcastMasterAccountCallback(
                        item = liveItem,
                        username = playerName,
                        activity = this,
                        scheduleId = scheduleId,
                        userNickName = nickname
                    ),
                    onError = OnErrorWithToastNormalAPI(this, NetworkErrorProcessor.ScreenType.BROADCAST)
                )
            }
            else if(liveItem.isFree == true)
            {
                // `failCallback` turns failure results into dialogs.
                Twice.live(this, "apple-tree", scheduleId, nickname, failCallback)
            }
            else
            {
                AlertDialog.Builder(this)
                    .setMessage("입장 권한이 없는 사용자입니다.")
                    .setNegativeButton("확인", null)
                    .setCancelable(false)
                    .show()
            }
        }
        else
        {
            // VOD playback always needs a login. With no attached files, the account check runs
            // and `BroadcastVodAccountCallback` continues from there.
            if(LoginModule.getInstance().gachinetLogined.get() == true)
            {
                if(liveItem.file.isEmpty())
                {
                    val playerName = LoginModule.getInstance().username.get() ?: ""

                    GachinetTicketAPIs.requestAccountCheck(
                        scheduleId = scheduleId,
                        username = playerName,
                        onNext =
                        BroadcastVodAccountCallback(
                            item = liveItem,
                            username = playerName,
                            activity = this
                        ),
                        onError = OnErrorWithToastNormalAPI(this, NetworkErrorProcessor.ScreenType.BROADCAST)
                    )
                }
                else
                {
                    // Attached files are played directly as a list, each title paired with its
                    // URL, with no account check.
                    Twice.vodWithUrls(this, liveItem.file.map { Twice.OldVods(it.title, it.url) })
                }
            }
            else
            {
                AlertDialog.Builder(this)
                    .setMessage("로그인 이후 사용가능합니다.")
                    .setNegativeButton("확인", null)
                    .setCancelable(false)
                    .show()
            }
        }
    }

    /**
     * Internal so account callbacks holding this activity can start playback. Only the three
     * failure results shown below raise a dialog; any other result shows nothing here.
     */
    internal fun startVod(scheduleId: Long, ticket: String, username: String)
    {
        Twice.vod(this, "apple-tree", scheduleId, ticket, username)
        { result, json ->

            if(result is TwiceVodResult.VodApiFail)
            {
                AlertDialog.Builder(this)
                    .setMessage("방송 접근에 오류가 발생했습니다.")
                    .setNegativeButton("확인", null)
                    .setCancelable(false)
                    .show()
            }
            else if(result is TwiceVodResult.VodNotFound)
            {
                AlertDialog.Builder(this)
                    .setMessage("파일을 찾을 수 없습니다.")
                    .setNegativeButton("확인", null)
                    .setCancelable(false)
                    .show()
            }
            else if(result is TwiceVodResult.VodNotAvailable)
            {
                AlertDialog.Builder(this)
                    .setMessage("방송 접근 권한이 없습니다.")
                    .setNegativeButton("확인", null)
                    .setCancelable(false)
                    .show()
            }
        }
    }
    
    fun broadcastButtonAction()
    {
        // Toggles the broadcast fragment based on the visibility flag.
        if(isShowBroadcastFragment == false)
        {
            showBroadcastFragment()
        }
        else
        {
            hideBroadcastFragment()
        }
    }
    
    private fun showBroadcastFragment()
    {
        // The first show adds the fragment; later shows reuse the added instance.
        if(isAddBroadcastFragment == false)
        {
            val transaction = supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in_up, R.anim.slide_in_down, R.anim.slide_out_down, R.anim.slide_out_up)
            transaction.add(R.id.main_baseLayout, broadcast).commitAllowingStateLoss()
            isAddBroadcastFragment = true
        }
        else
        {
            val transaction = supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in_up, R.anim.slide_in_down, R.anim.slide_out_down, R.anim.slide_out_up)
            transaction.show(broadcast).commitAllowingStateLoss()
        }
        
        // Set in both branches, so back presses and the toggle treat the fragment as visible
        // afterwards.
        isShowBroadcastFragment = true
    }
    
    private fun hideBroadcastFragment()
    {
        val transaction = supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in_up, R.anim.slide_in_down, R.anim.slide_out_down, R.anim.slide_out_up)
        // Unlike the show path, this uses `commit()`, which throws if called after the activity
        // state has been saved.
        transaction.hide(broadcast).commit()
        // Also pops the top back-stack entry, if there is one.
        supportFragmentManager.popBackStack()
        
        isShowBroadcastFragment = false
    }

    fun setShakyOption(isChecked: Boolean)
    {
        // Saved before the restart, so the new instance reads the updated value.
        AppPreference.putBoolean("shakyActiveState", isChecked)
        Toast.makeText(this,"설정을 반영하기 위해 앱을 갱신합니다.", Toast.LENGTH_LONG).show()

        // Restarts with the same intent, so any deep-link data or push extras it carries are
        // handled again by the new instance.
        finish()
        startActivity(intent)
    }

    //푸시에 의한 앱실행 방법3
    override fun onNewIntent(intent: Intent?)
    {
        // `onNewIntent` covers links and pushes that arrive while the activity already exists.
        super.onNewIntent(intent)

        checkPush(intent?.extras)

        //실행 중에 열린 링크: 첫 실행처럼 인트로 이후의 링크 처리로 받음
        if (intent?.data != null)
        {
            // `onActivityResult` reads `intent.data`, so the new intent must replace the old one
            // first.
            setIntent(intent)
            onActivityResult(REQUEST_CODE_INTRO, RESULT_OK, null)
        }
    }

    private fun progressVisible()
    {
        // The loading overlay raised by `checkPush`. Each push path hides it again, either
        // directly or through a dialog's confirm button or a handler.
        binding.pushBroadcastLoading.visibility = View.VISIBLE
    }

    /**
     * Internal so push account handlers can hide the overlay when they finish.
     */
    internal fun progressGone()
    {
        binding.pushBroadcastLoading.visibility = View.GONE
    }

    /**
     * Handles three push types: "LivePaid" joins a named host's live, "LiveFree" joins a free
     * live, and "Link" opens a URL. A null bundle does nothing.
     */
    private fun checkPush(pushBundle: Bundle?)
    {
        pushBundle?.also()
        {
            val notiType = it.getString("notiType") ?: ""
            val masterID = it.getString("masterId") ?: ""
            val masterNickname = it.getString("master") ?: ""
            val externalLink = it.getString("externalLink") ?: ""

            // Without a type the push is ignored before the overlay appears, so nothing needs
            // hiding.
            if(notiType.isNotEmpty() == false) return

            progressVisible()

            when(notiType)
            {
                "LivePaid" ->
                {   
                    // Both a nickname and an id are required, though the matching below uses the
                    // nickname alone.
                    if(masterNickname.isNotEmpty() == false || masterID.isNotEmpty() == false)
                    {
                        AlertDialog.Builder(this)
                            .setMessage("전문가 데이터가 잘못되었습니다.")
                            .setNegativeButton("확인") { dialog, which -> progressGone() }
                            .setCancelable(false)
                            .show()

                        return
                    }

                    // The first live whose host nickname equals the pushed one is chosen; if there
                    // is no match, a dialog is shown.
                    TwiceAPIs.requestLiveList(
                        { twiceLiveListDataItem ->

                            val targetList = twiceLiveListDataItem.filter()
                            {
                                it.user.nickname == masterNickname
                            }

                            if(targetList.isNotEmpty())
                            {
                                val liveItem = LiveItem(targetList[0])

                                val scheduleId = liveItem.broadcastInfo.id

                                // Members continue through the account check with the push
                                // handlers. Others are sent to login, carrying the push extras.
                                if(LoginModule.getInstance().gachinetLogined.get() == true)
                                {
                                    val playerName = LoginModule.getInstance().username.get() ?: ""

                                    GachinetTicketAPIs.requestAccountCheck(
                                        scheduleId = scheduleId,
                                        username = playerName,
                                        onNext = CheckPushAccountHandler(liveItem, playerName, this, scheduleId),
                                        onError = CheckPushFailHandler(this)
                                    )
                                }
                                else
                                {
                                    progressGone()

                                    val intent = Intent(this, LoginActivity::class.java)
                                    // The three push keys are copied so that the 3001 result
                                    // branch can pass the returned data's extras to `checkPush`
                                    // again.
                                    intent.putExtra("notiType", notiType)
                                    intent.putExtra("masterId", masterID)
                                    intent.putExtra("master", masterNickname)
                                    startActivityForResult(intent, 3001)
                                }
                            }
                            else
                            {
                                AlertDialog.Builder(this)
                                    .setMessage("진행중인 방송이 없습니다.")
                                    .setNegativeButton("확인") { dialog, which -> progressGone() }
                                    .setCancelable(false)
                                    .show()
                            }
                        },
                        { throwable: Throwable ->

                            Firebase.crashlytics.setCustomKeys()
                            {
                                // Tags the crash report with the push type before recording the
                                // failure.
                                key("screenType", "pushLivePaid")
                            }

                            Firebase.crashlytics.recordException(throwable)

                            AlertDialog.Builder(this)
                                .setMessage("방송을 불러오는데 실패했습니다.")
                                .setNegativeButton("확인") { dialog, which -> progressGone() }
                                .setCancelable(false)
                                .show()
                        }
                    )
                }
                "LiveFree" ->
                {
                    // Unlike `onResume`, which excludes "PAID", this counts only lives marked
                    // exactly "FREE".
                    TwiceAPIs.requestLiveList(
                        { twiceLiveListDataItem ->

                            val freeList = twiceLiveListDataItem.filter()
                            {
                                it.paymentInformation == "FREE"
                            }

                            if(freeList.isNotEmpty() == false)
                            {
                                AlertDialog.Builder(this)
                                    .setMessage("진행중인 무료방송이 없습니다.")
                                    .setNegativeButton("확인") { dialog, which -> progressGone() }
                                    .setCancelable(false)
                                    .show()
                            }
                            else
                            {
                                // Prefers the free live whose host username matches `masterID`,
                                // otherwise the first free live. Example: free list [A (user a), B
                                // (user b)]: masterID "b" gives B, "c" gives A, and a blank id
                                // gives A.
                                val twiceLiveListDataItem =
                                    if(masterID.isBlank())
                                    {
                                        freeList[0]
                                    }
                                    else
                                    {
                                        val targetList = freeList.filter()
                                        {
                                            it.user.username == masterID
                                        }

                                        if(targetList.isEmpty())
                                        {
                                            freeList[0]
                                        }
                                        else
                                        {
                                            if(targetList[0].paymentInformation == "FREE")
                                            {
                                                targetList[0]
                                            }
                                            else
                                            {
                                                freeList[0]
                                            }
                                        }
                                    }

                                val liveItem = LiveItem(twiceLiveListDataItem)

                                val key = if (LoginModule.getInstance().gachinetLogined.get())
                                    "userNickname"
                                else
                                    "freeUserNickname"

                                // Same nickname lookup as the link branch; the `!!` requires that
                                // preference to be set.
                                val nickname = AppPreference.getString(key)!!

                                val scheduleId = liveItem.broadcastInfo.id

                                // Members go through the ticket check, with
                                // `CheckPushLiveAccountCallback` continuing playback. Non-members
                                // join directly when the item is free.
                                if(LoginModule.getInstance().gachinetLogined.get() == true)
                                {
                                    val playerName = LoginModule.getInstance().username.get() ?: ""

                                    GachinetTicketAPIs.requestAccountCheck(
                                        scheduleId = scheduleId,
                                        username = playerName,
                                        onNext = CheckPushLiveAccountCallback(liveItem, playerName, this, scheduleId),
                                        onError = CheckPushFail2ErrorCallback(this)
                                    )
                                }
                                else if(liveItem.isFree == true)
                                {
                                    // The overlay is hidden before the player opens, because no
                                    // handler will hide it later on this path.
                                    progressGone()

                                    Twice.live(this, "apple-tree", scheduleId, nickname, failCallback)
                                }
                                else
                                {
                                    AlertDialog.Builder(this)
                                        .setMessage("입장 권한이 없는 사용자입니다.")
                                        .setNegativeButton("확인") { dialog, which -> progressGone() }
                                        .setCancelable(false)
                                        .show()
                                }
                            }
                        },
                        { throwable: Throwable ->

                            Firebase.crashlytics.setCustomKeys()
                            {
                                key("screenType", "pushLiveFree")
                            }

                            Firebase.crashlytics.recordException(throwable)

                            AlertDialog.Builder(this)
                                .setMessage("방송을 불러오는데 실패했습니다.")
                                .setNegativeButton("확인") { dialog, which -> progressGone() }
                                .setCancelable(false)
                                .show()
                        }
                    )
                }
                "Link" ->
                {
                    // The overlay is hidden first; the stored link is then opened by whichever app
                    // handles `ACTION_VIEW` for it.
                    progressGone()

                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(externalLink)
                    startActivity(intent)
                }
                else ->
                {
                    // Unknown push types show an error dialog whose confirm button hides the
                    // overlay.
                    AlertDialog.Builder(this)
                        .setMessage("알림 데이터가 잘못되었습니다.")
                        .setNegativeButton("확인") { dialog, which -> progressGone() }
                        .setCancelable(false)
                        .show()
                }
            }
        }
    }

    /**
     * A property initialised when the activity is constructed, so it already exists before any
     * `Twice.live` call. It is internal so other classes can pass it too. Five failure types each
     * show a dialog; other results show nothing.
     */
    internal val failCallback: (TwiceLiveResult, String) -> Unit =
    { result:TwiceLiveResult , json:String ->

        if(result is TwiceLiveResult.LiveNotAvailable)
        {
            AlertDialog.Builder(this)
                .setMessage("방송 접근 권한이 없습니다.")
                .setNegativeButton("확인", null)
                .setCancelable(false)
                .show()
        }
        else if(result is TwiceLiveResult.LiveApiFail)
        {
            AlertDialog.Builder(this)
                .setMessage("방송 접속에 실패했습니다.")
                .setNegativeButton("확인", null)
                .setCancelable(false)
                .show()
        }
        else if(result is TwiceLiveResult.LiveNotStarted)
        {
            AlertDialog.Builder(this)
                .setMessage("현재 진행중인 방송이 아닙니다..")
                .setNegativeButton("확인", null)
                .setCancelable(false)
                .show()
        }
        else if(result is TwiceLiveResult.BanedUser)
        {
            AlertDialog.Builder(this)
                .setMessage("강제 퇴장된 사용잡 입니다.")
                .setNegativeButton("확인", null)
                .setCancelable(false)
                .show()
        }
        else if(result is TwiceLiveResult.UserAuthFail)
        {
            AlertDialog.Builder(this)
                .setMessage("사용자 인증에 실패했습니다.")
                .setNegativeButton("확인", null)
                .setCancelable(false)
                .show()
        }
    }
}
