/*
 * Holds the URL and title for a web screen, takes calls from page script through JsCallback, and
 * checks a certificate against an expected SHA-256 fingerprint given in hex. handleJsCall stores a
 * payment outcome, which callers then read from paymentResult.
 */
package app.web

import android.content.Intent
import android.net.http.SslCertificate
import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import org.json.JSONException
import org.json.JSONObject
import java.io.ByteArrayInputStream
import java.security.MessageDigest
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

class WebViewModel:ViewModel(),JsCallback {
    val url:ObservableField<String> = ObservableField<String>("")
    val title:ObservableField<String> = ObservableField<String>("")
    var paymentResult:Bundle?=null
        private set

    fun parseIntent(intent:Intent?) {
        val url=intent?.getStringExtra("url")
        // A missing or empty url leaves the field at its empty default, while the title is set
        // even when null.
        if(!url.isNullOrEmpty())
            this.url.set(appendLang(url))

        this.title.set(intent?.getStringExtra("title"))
    }

    private fun appendLang(url:String):String {
        // The separator depends on whether a query already exists: page.html becomes
        // page.html?lang=en-US, and page.html?a=1 becomes page.html?a=1&lang=en-US.
        return if(url.contains("?"))
            url+"&lang=en-US"
        else
            "$url?lang=en-US"
    }

    /**
     * Returns null for null, empty or malformed JSON.
     */
    private fun parseJson(json:String?):JSONObject? {
        if(!TextUtils.isEmpty(json))
        {
            try {
                return JSONObject(json!!)
            }catch (e:JSONException){
                e.printStackTrace()
            }
        }
        return null
    }

    /**
     * Only OnPaymentResult is handled. Both fields must be non-empty, and any result other than
     * successful is stored as false.
     */
    override fun handleJsCall(function:String, message:String?) {
        if ("OnPaymentResult" == function) {
            val json = parseJson(message)
            if (null != json) {
                val result = json.optString("result")
                val productId = json.optString("productId")
                if (!TextUtils.isEmpty(result) && !TextUtils.isEmpty(productId)) {
                    val bundle = Bundle()
                    bundle.putBoolean("result", TextUtils.equals("successful", result))
                    bundle.putString("id", productId)
                    paymentResult = bundle

                }
            }
        }
    }

    /**
     * Accepts lowercase hex digits only. Any other character, including uppercase, returns null,
     * as does null or blank input.
     */
    private fun hexToBytes(hex:String?):ByteArray? {
        if(null==hex||hex.trim().isEmpty())
            return null
        val digital="0123456789abcdef"
        val hex1=hex.toCharArray()
        val byte=ByteArray(hex.length / 2)
        //decode each pair of hex digits into one byte
        for(n in byte.indices){
            val position = n*2
            val high=digital.indexOf(hex1[position])
            val low=digital.indexOf(hex1[position+1])
            if(high==-1||low==-1)
                return null;
            byte[n]=((high shl 4) or low).toByte()
        }

        return byte
    }



    fun verifyCertificate(certificate:SslCertificate?, hexKey:String?):Boolean {
        val bytes=hexToBytes(hexKey)
        // Takes the DER bytes from the saved certificate state and hashes the whole encoded
        // certificate. It returns true only if that hash equals the expected bytes, and a null or
        // a parse failure gives false.
        val bundle=SslCertificate.saveState(certificate)
        if(null!=bundle&&null!=bytes){
            val cert=bundle.getByteArray("x509-certificate")
            if(cert!=null)
            {
                try {
                    val cf=CertificateFactory.getInstance("X.509")
                    val ca=cf.generateCertificate(ByteArrayInputStream(cert)) as X509Certificate
                    val sha256=MessageDigest.getInstance("SHA-256")
                    val digest=sha256.digest(ca.encoded)
                    return digest.contentEquals(bytes)
                }catch (e:Exception){
                    e.printStackTrace()
                }

            }
        }
        return false
    }
}
