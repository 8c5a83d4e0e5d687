/*
 * Bundles RSA public-key parsing and SHA256withRSA signature checks, Facebook OpenID key fetching,
 * index and range checks that throw IndexOutOfBoundsException, and lazy factories, all as static
 * companion helpers. An instance also serves as both a request listener and a Facebook login
 * callback. On login success it stores the access token on FacebookLoginManager and then starts
 * auth login. Errors and cancels are forwarded to FacebookLoginManager. checkIndex and
 * checkRangeBounds build their messages through outOfBoundsMessage.
 */
package app.crypto

import android.util.Base64
import app.login3.FacebookLoginManager
import app.network2.RequestCache
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.internal.security.OidcSecurityUtil
import com.facebook.login.LoginResult
import java.net.MalformedURLException
import java.net.URL
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.HashMap

class CryptoHelper : RequestCache.RequestListener, FacebookCallback<LoginResult> {
  companion object {

    /**
     * Uses the default lazy, which is synchronized, so the initializer runs at most once even when
     * several threads read the value; SingletonHolder builds its scope with it.
     */
    @JvmStatic
    fun <T> createLazy(initializer: () -> T): Lazy<T> = lazy(initializer)

    @JvmStatic
    @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    fun parsePublicKey(pubKeyString: String): PublicKey {
        // Only newlines and the PEM header and footer are stripped, so carriage returns or other
        // whitespace reach the decoder as they are.
        val cleaned = pubKeyString
            .replace("\n", "")
            .replace("-----BEGIN PUBLIC KEY-----", "")
            .replace("-----END PUBLIC KEY-----", "")

        // The key body is decoded with the standard Base64 alphabet, while verifySignature uses
        // the URL-safe one; bytes that are not an X.509 RSA key make generatePublic throw
        // InvalidKeySpecException.
        val keyBytes = Base64.decode(cleaned, Base64.DEFAULT)
        val keySpec = X509EncodedKeySpec(keyBytes)
        val keyFactory = KeyFactory.getInstance("RSA")
        return keyFactory.generatePublic(keySpec)
    }

    @JvmStatic
    fun verifySignature(key: PublicKey?, data: String, signature: String): Boolean {
        // Every exception, such as a null key at initVerify or a malformed signature string, is
        // turned into false, so false means either a bad signature or unusable input.
        return try {
            val verifier = Signature.getInstance("SHA256withRSA")
            verifier.initVerify(key)
            // toByteArray encodes the data as UTF-8, so the signer must have signed the same UTF-8
            // bytes.
            verifier.update(data.toByteArray())
            val sigBytes = Base64.decode(signature, Base64.URL_SAFE)
            verifier.verify(sigBytes)
        } catch (e: Exception) {
            false
        }
    }

    @JvmStatic
    @Throws(InterruptedException::class, MalformedURLException::class)
    fun fetchPublicKey(kid: String): String? {
        // The key set of the Facebook domain's OpenID endpoint, waited for at most 5 seconds; null
        // when it does not come in time.
        return OidcSecurityUtil.getRawKeyFromEndPoint(kid)
    }

    @JvmStatic
    fun checkElementIndex(index: Int, size: Int) {
        // The valid range is 0 until size; with index 3 and size 3 the check fails with "index (3)
        // must be less than size (3)".
        if (index !in 0..<size) {
            throw IndexOutOfBoundsException(
                if (index < 0) String.format("%s (%s) must not be negative", "index", index)
                else {
                    // A negative size is only detected when the index is non-negative and out of
                    // range, and then it raises IllegalArgumentException instead.
                    require(size >= 0) { "negative size: $size" }
                    String.format(
                        "%s (%s) must be less than size (%s)",
                        "index",
                        index,
                        size
                    )
                }
            )
        }
    }

    @JvmStatic
    fun checkIndex(index: Int, size: Int) {
        // Unlike checkElementIndex, index equal to size passes; with size 3, index 3 is accepted
        // and index 4 fails with "index (4) must not be greater than size (3)".
        if (!(0 <= index && index <= size)) {
            throw IndexOutOfBoundsException(outOfBoundsMessage(index, size, "index"))
        }
    }

    @JvmStatic
    fun checkRangeBounds(start: Int, end: Int, size: Int) {
        // start equal to end is allowed, as an empty range. For the message, start is checked
        // first, then end, then their order; start 5, end 2, size 10 yields "end index (2) must
        // not be less than start index (5)".
        if (start < 0 || end < start || end > size) {
            throw IndexOutOfBoundsException(
                if (start < 0 || start > size) outOfBoundsMessage(
                    start,
                    size,
                    "start index"
                ) else if (end < 0 || end > size) outOfBoundsMessage(
                    end,
                    size,
                    "end index"
                ) else String.format(
                    "end index (%s) must not be less than start index (%s)",
                    end, start
                )
            )
        }
    }

    @JvmStatic
    fun outOfBoundsMessage(index: Int, size: Int, desc: String): String {
        // A negative index is reported before size is checked; a negative size with a non-negative
        // index throws IllegalArgumentException rather than returning text.
        return when {
            index < 0 -> {
                String.format("%s (%s) must not be negative", desc, index)
            }

            size < 0 -> {
                throw IllegalArgumentException("negative size: $size")
            }

            else -> {
                String.format("%s (%s) must not be greater than size (%s)", desc, index, size)
            }
        }
    }



    /**
     * The mode's ordinal picks the lazy: 0 SYNCHRONIZED, 1 PUBLICATION (initializer may run more
     * than once, first stored value wins), 2 NONE (no locking).
     */
    @JvmStatic
    fun <T> createLazyByMode(initializer: () -> T): Lazy<T> {
        // NONE's ordinal is 2, so this call yields a lazy with no locking, which must only be read
        // from one thread.
        return when (LazyThreadSafetyMode.NONE.ordinal) {
            0 -> lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer)
            1 -> lazy(LazyThreadSafetyMode.PUBLICATION, initializer)
            2 -> lazy(LazyThreadSafetyMode.NONE, initializer)
            else -> throw NoWhenBranchMatchedException()
        }
    }
  }

    override fun onError(error: FacebookException) {
        // Passes both the exception's string form and its message, which may be null.
        FacebookLoginManager.doOnFailureCallback(error.toString(), error.message)
    }

    override fun onSuccess(result: LoginResult) {
        // The token is set first so it is in place when startAuthLogin runs.
        FacebookLoginManager.accessToken = result.accessToken.token
        FacebookLoginManager.startAuthLogin()
    }

    override fun getHeaders(): HashMap<Any, Any> {
        val headers = HashMap<Any, Any>()
        // A new map is built on each call, with JSON content type as its only entry.
        headers["Content-Type"] = "application/json;charset=UTF-8"
        return headers
    }

    override fun onCancel() {
        FacebookLoginManager.doOnCancelCallback()
    }

    /**
     * Nothing is done when a request starts or finishes.
     */
    override fun onStart() {

    }

    override fun onFinish() {

    }
}
