/*
 * Holds LiveData state for the login and registration screens and starts requests through the
 * injected RegRepository. sendCode and loadAddresses each set loading to true, build a request
 * body from a map, wrap the service call with applySchedulers and subscribe an inline BaseCallback
 * that sets loading back to false on either outcome. Failures go to errorMessage, while success
 * sets codeSent or fills one of the three address lists. loginSuccess, userInfo and registerInfo
 * are written by the separate callback classes in this package that take this view model.
 */
package app.login2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.delivery.base.BaseCallback
import app.login.model.RegRepository
import com.zenrarel.common.entity.HttpResult
import com.zenrarel.delivery.entity.RegisterInfoEntry
import com.zenrarel.delivery.entity.UserAddressEntry
import com.zenrarel.delivery.entity.UserInfoEntity

class LoginViewModel(val loginRepository: RegRepository) :ViewModel(){
    val codeSent=MutableLiveData<Boolean>()
    @JvmField val loading=MutableLiveData(false)
    val loginSuccess=MutableLiveData<Boolean>()
    val errorMessage=MutableLiveData<String>()
    val userInfo = MutableLiveData<UserInfoEntity>()


    /**
     * Three separate lists let three region results be held at once; loadAddresses picks the
     * target list by its type argument.
     */
    val addresses=MutableLiveData<List<UserAddressEntry>>()
    val addressesSecond=MutableLiveData<List<UserAddressEntry>>()
    val addressesThird=MutableLiveData<List<UserAddressEntry>>()

    @JvmField val registerInfo=MutableLiveData<RegisterInfoEntry>()

    fun sendCode(phone: String, type: Int){
        loading.value = true

        // The safe call means nothing is subscribed if applySchedulers returns null.
        loginRepository.applySchedulers(loginRepository.loginService.sendVerifyCode(loginRepository.buildBody(mapOf("phone" to phone,"type" to type)))
        )
            ?.subscribe(
                object : BaseCallback() {
                    override fun onSuccess(data: Any?) {
                        data as HttpResult<*>?
                        loading.value = false
                        codeSent.value = true
                    }
                    override fun onError(msg: String?) {
                        loading.value = false
                        errorMessage.value = msg
                    }
                }
            )

    }

    fun loadAddresses(id:String,type:Int){
        loading.value = true
        // Only id goes into the request body; type is used only when the response arrives, to
        // choose the list.
        loginRepository.applySchedulers(loginRepository.loginService.listRegions(loginRepository.buildBody(mapOf("id" to id)))
        )
            ?.subscribe(
                object :BaseCallback() {
                    override fun onSuccess(data: Any?) {
                        data as HttpResult<*>?
                        loading.value = false
                        // type selects which of the three address lists receives the result
                        when(type){
                            // Any type other than 1, 2 or 3 leaves all three lists unchanged.
                            1->{addresses.value=data!!.data as List<UserAddressEntry>?}
                            2->{addressesSecond.value=data!!.data as List<UserAddressEntry>?}
                            3->{addressesThird.value=data!!.data as List<UserAddressEntry>?}
                        }

                    }
                    override fun onError(msg: String?) {
                        loading.value = false
                        errorMessage.value = msg
                    }
                })
    }
}
