package app.base.crypto

import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts request parameters for the backend: AES/CBC/PKCS5Padding with a fixed key and IV,
 * Base64 (no line breaks) output.
 */
object CryptoUtil {
    private const val KEY = "zenrarelDelivKey"
    private const val IV = "zenrarelDeliv_IV"

    @JvmStatic
    fun encrypt(text: String): String {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(
            Cipher.ENCRYPT_MODE,
            SecretKeySpec(KEY.toByteArray(Charsets.UTF_8), "AES"),
            IvParameterSpec(IV.toByteArray(Charsets.UTF_8))
        )
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.toByteArray(Charsets.UTF_8)))
    }
}
