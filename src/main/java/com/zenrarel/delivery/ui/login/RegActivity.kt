/*
 * Runs shop registration with a shop name, phone, code, shop address and category, followed by
 * submit. initData subscribes observers for errors, loading, register info, code sent and login
 * success, then sets loading and requests the register info through the login repository, with
 * RegisterCallback as the subscriber. initView wires pickers and buttons to listener objects that
 * receive this activity. The address and category are public vars that afterTextChanged reads, so
 * whatever sets them takes part in enabling submit. startCountDown locks the send button for one
 * minute after a code is requested.
 */
package com.zenrarel.delivery.ui.login

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import app.login.AddressPickerClick
import app.login.CategoryPickerClick
import app.login.RegisterCodeSentObserver
import app.login.RegisterFinishObserver
import app.login.RegisterInfoObserver
import app.login.RegisterLoadingObserver
import app.login.RegisterSubmitClick
import app.login.RegisterToastObserver
import app.login.SendRegisterCodeClick
import app.login.ServiceQrClick
import app.login2.LoginViewModel
import app.login2.RegisterCallback
import com.zenrarel.delivery.R
import com.zenrarel.delivery.base.MtBaseActivity
import com.zenrarel.delivery.entity.CategoryFirstEntry
import com.zenrarel.delivery.entity.CategorySecondEntry
import com.zenrarel.delivery.entity.UserAddressEntry
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.activity_reg.*
import org.koin.android.ext.android.inject
import java.text.SimpleDateFormat
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.TimeUnit

class RegActivity : MtBaseActivity(),TextWatcher {



    override fun getLayoutId() = R.layout.activity_reg

    /**
     * Only one timer is held: startCountDown cancels the previous one before replacing it, and
     * onDestroy cancels the last one.
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * Must be non-null before submit can be enabled.
     */
    var shopAddress:UserAddressEntry?=null

    var returnAddress:UserAddressEntry?=null

    var selectedAddress:UserAddressEntry?=null

    /**
     * Must be non-null, like shopAddress, before submit is enabled; secondCategory is not checked.
     */
    var firstCategory:CategoryFirstEntry?=null

    var secondCategory:CategorySecondEntry?=null


    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun afterTextChanged(p0: Editable?) {
        // Requires a phone over 10 characters, a non-empty shop name, a code over 3 characters,
        // and both shopAddress and firstCategory set. For example, an 11-digit phone, name "A", a
        // 4-character code and a picked address and category enable it. The check runs only when
        // one of the three watched fields is edited.
        tv_ok.isEnabled =et_phone.length() > 0 && et_phone.length()>10  && et_shop_name.length()>0 && et_code.length() > 0 && et_code.length()>3 && shopAddress!=null && firstCategory!=null
    }


    val viewModelLazy: LoginViewModel by inject()

    val viewModel: LoginViewModel
        get() = viewModelLazy

    override fun initData() {
        viewModel.errorMessage.observe(this, RegisterToastObserver(this))
        viewModel.loading.observe(this, RegisterLoadingObserver(this))
        viewModel.registerInfo.observe(this, RegisterInfoObserver(this))
        viewModel.codeSent.observe(this, RegisterCodeSentObserver(this))
        // Completion of registration arrives through loginSuccess and is handled by
        // RegisterFinishObserver.
        viewModel.loginSuccess.observe(this, RegisterFinishObserver(this))
        // request the registration info with empty parameters
        val regViewModel = viewModel
        // Set before the request so that RegisterLoadingObserver sees loading while the register
        // info is fetched.
        regViewModel.loading.value = true
        val repository = regViewModel.loginRepository
        val params = LinkedHashMap<String, Any>()
        // If applySchedulers returns null, nothing is subscribed and loading is not reset here.
        repository.applySchedulers(repository.loginService.getRegisterInfo(repository.buildSignedBody(params)))
                ?.subscribe(RegisterCallback(regViewModel))
    }

    override fun initStatusBar() {
        ImmersionBar.with(this)
                .titleBar(layout_top)
                .statusBarDarkFont(true)
                .transparentStatusBar()
                .init()
    }

    override fun initView() {
        tv_shop_address.setOnClickListener(AddressPickerClick(this))
        tv_category.setOnClickListener(CategoryPickerClick(this))
        img_right.setOnClickListener(ServiceQrClick(this))
        et_shop_name.addTextChangedListener(this)
        et_phone.addTextChangedListener(this)
        et_code.addTextChangedListener(this)
        tv_send.setOnClickListener(SendRegisterCodeClick(this))
        tv_ok.setOnClickListener(RegisterSubmitClick(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops onTick and onFinish from writing to tv_send after the activity is destroyed.
        countDownTimer?.cancel()
    }

    /**
     * Disables tv_send and counts down one minute in one-second ticks, showing the seconds left;
     * onFinish re-enables the button with the re-get text.
     */
    fun startCountDown() {
        tv_send.isEnabled = false
        // Cancelling first means a second call cannot leave two timers writing to tv_send.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(TimeUnit.MINUTES.toMillis(1), 1000) {
            override fun onFinish() {
                tv_send.isEnabled = true
                tv_send.text = getString(R.string.re_get_auth_code)
            }

            override fun onTick(time: Long) {
                // Formats the remaining milliseconds with the seconds-only pattern; for example,
                // 45000 ms left gives "45".
                tv_send.text = getString(R.string.code_send_re_ask_fmt, SimpleDateFormat("ss", Locale.getDefault()).format(time))
            }
        }
        countDownTimer?.start()
    }

    companion object{
        const val DEFAULT_FLAG=0
    }
}
