/*
 * Prepares an Android Keystore AES key and cipher for fingerprint authentication and forwards
 * FingerprintManager callbacks to a FingerprintCallback. On construction, if the keyguard is
 * secure, initCipher generates a CBC/PKCS7 key that requires user authentication. It builds a
 * matching cipher, initialises it for encryption with that key and wraps it in a CryptoObject.
 * isFingerprintAvailable needs the permission, that CryptoObject and detected hardware. The
 * overrides call super and pass message text to callback, which must be set before events arrive.
 */
package fingerprint

import android.Manifest
import android.app.KeyguardManager
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.CancellationSignal
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import java.util.Random
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey

@RequiresApi(Build.VERSION_CODES.M)
class FingerprintHelper(
    val context: Context
) : FingerprintManager.AuthenticationCallback() {
    val keyBaseName = "My_Key"
    var fingerprintManager: FingerprintManager? = null
    var keyStore: KeyStore? = null
    var keyGenerator: KeyGenerator? = null
    var cipher: Cipher? = null
    var keyAlias: String? = null
    var cancellationSignal: CancellationSignal? = null
    var cryptoObject: FingerprintManager.CryptoObject? = null
    var callback: FingerprintCallback? = null

    init {
        val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        fingerprintManager = context.getSystemService(FingerprintManager::class.java)
        // Exceptions from setup are printed and swallowed, so a failed setup leaves cryptoObject
        // null and isFingerprintAvailable false.
        if (keyguardManager.isKeyguardSecure) {
            try {
                initCipher()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @Throws(Exception::class)
    fun initCipher() {
        var success = true
        try {
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
            // The alias is keyBaseName plus a random number from 0 to 99, for example "My_Key42",
            // and the same alias is used to read the key back below.
            keyAlias = keyBaseName + Random().nextInt(100)
            // Because setUserAuthenticationRequired is set, the generated key can only be used
            // after the user authenticates.
            keyGenerator?.init(
                KeyGenParameterSpec.Builder(
                    keyAlias!!,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                )
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build()
            )
            keyGenerator?.generateKey()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            throw e
        } catch (e: NoSuchProviderException) {
            e.printStackTrace()
            throw e
        } catch (e: InvalidAlgorithmParameterException) {
            e.printStackTrace()
            throw e
        }
        // Each later stage runs only if every earlier one succeeded, so any failure leaves
        // cryptoObject unset.
        if (success) {
            try {
                // The transformation is "AES/CBC/PKCS7Padding", which matches the block mode and
                // padding given to the key.
                cipher = Cipher.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7
                )
            } catch (e: NoSuchAlgorithmException) {
                success = false
            } catch (e: NoSuchPaddingException) {
                success = false
            }
        }
        if (success) {
            try {
                keyStore = KeyStore.getInstance("AndroidKeyStore")
                // AndroidKeyStore is opened by loading with a null parameter, since it has no file
                // or password.
                keyStore?.load(null)
                val key = keyStore?.getKey(keyAlias, null) as SecretKey
                cipher?.init(Cipher.ENCRYPT_MODE, key)
            } catch (e: KeyStoreException) {
                success = false
            } catch (e: CertificateException) {
                success = false
            } catch (e: UnrecoverableKeyException) {
                success = false
            } catch (e: IOException) {
                success = false
            } catch (e: NoSuchAlgorithmException) {
                success = false
            } catch (e: InvalidKeyException) {
                success = false
            }
        }
        if (success) {
            cryptoObject = FingerprintManager.CryptoObject(cipher!!)
        }
    }

    fun isFingerprintAvailable(): Boolean {
        // All three conditions must hold: with the permission granted and hardware present but a
        // failed cipher setup, the result is false.
        return (ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.USE_FINGERPRINT
        ) == PackageManager.PERMISSION_GRANTED && cryptoObject != null && fingerprintManager?.isHardwareDetected == true)
    }


    override fun onAuthenticationError(errMsgId: Int, errString: CharSequence) {
        super.onAuthenticationError(errMsgId, errString)
        // The CharSequence is turned into a String for the callback, and nothing happens when no
        // callback is set.
        callback?.onError(errString.toString())
    }

    override fun onAuthenticationFailed() {
        super.onAuthenticationFailed()
        callback?.onFailed()
    }

    override fun onAuthenticationHelp(helpMsgId: Int, helpString: CharSequence) {
        super.onAuthenticationHelp(helpMsgId, helpString)
        callback?.onHelp(helpString.toString())

    }

    override fun onAuthenticationSucceeded(result: FingerprintManager.AuthenticationResult?) {
        super.onAuthenticationSucceeded(result)
        callback?.onSucceeded()
    }
}
