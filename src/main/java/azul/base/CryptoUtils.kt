/*
 * Encrypts and decrypts strings with AES/CBC/PKCS5 padding, using keys derived on the device. The
 * seed is the package name plus a Base64 SHA-256 of the first signing certificate. buildKeyHashA
 * and buildKeyHashB reshuffle that seed by the app version's first two digits and hash it, and
 * encryptAes and decryptAes turn the two hashes into hex to get the IV and the key. The wrapper
 * functions swallow every failure and return an empty string. A device seed built from ANDROID_ID
 * also lives here.
 */
package azul.base

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import android.util.Base64
import azul.AzulApplication
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import roksa.vpn.android.R

/**
 * Writes two uppercase hex characters per byte, high nibble first. Masking with 0xff makes
 * negative bytes unsigned: 0xAF (-81) becomes 175, so 175 ushr 4 = 10 gives 'A' and 175 and 0x0F =
 * 15 gives 'F'.
 */
fun toHex(bytes: ByteArray): String {
    val chars = CharArray(bytes.size * 2)
    val hexArray = "0123456789ABCDEF"

    for (i in bytes.indices) {
        val b = bytes[i]
        chars[i * 2] = hexArray[b.toInt() and 0xff ushr 4]
        chars[i * 2 + 1] = hexArray[b.toInt() and 0x0F]
    }
    return String(chars)
}

/**
 * Both positions must lie inside the string or it throws; equal positions return the string
 * unchanged.
 */
fun swapChars(pos1: Int, pos2: Int, str: String): String {
    if (pos1 !in str.indices || pos2 !in str.indices) throw IndexOutOfBoundsException("Invalid positions")

    val chars = str.toCharArray()
    val temp = chars[pos1]
    chars[pos1] = chars[pos2]
    chars[pos2] = temp

    return String(chars)
}

fun encryptPayload(context: Context, input: String): String {
    return try {
        // Key A supplies the IV and key B the AES key. Any failure, including a null from
        // encryptAes, yields "".
        encryptAes(buildKeyHashA(context), input, buildKeyHashB(context)) ?: ""
    } catch (ignored: Exception) {
        ""
    }
}

fun decryptWithAppName(context: Context, encryptedText: String): String {
    return try {
        val xAuthTokenKey = context.getString(R.string.app_name)
        // Here the app name bytes give the IV, so their hex must reach 16 characters (an app name
        // of at least 8 bytes) or decryptAes fails.
        decryptAes(encryptedText,xAuthTokenKey.toByteArray(),  getSignatureSeed(context, false).toByteArray()).toString()
    } catch (ignored: Exception) {
        ""
    }
}

fun decryptWithAppKey(context: Application, encryptedText: String): String {
    return try {
        decryptAes(encryptedText, buildKeyHashA(context),buildKeyHashB(context)).toString()
    } catch (ignored: Exception) {
        ""
    }
}

fun decryptAes(input: String, bufferA: ByteArray, bufferB: ByteArray): String? {
    try {
        // The first 16 hex characters of bufferA, lowercased, become the 16 ASCII bytes of the IV.
        // A SHA-256 input gives 64 hex characters, so this cut always fits.
        val iv = IvParameterSpec(toHex(bufferA).substring(0, 16).lowercase(Locale.ROOT).toByteArray(Charsets.UTF_8))
        // The first 32 hex characters of bufferB, as 32 ASCII bytes, form a 256-bit AES key. A
        // buffer shorter than 16 bytes makes substring throw, and the method then returns null.
        val skeySpec = SecretKeySpec(toHex(bufferB).substring(0, 32).lowercase(Locale.ROOT).toByteArray(Charsets.UTF_8), "AES")

        val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv)

        // Expects Base64 input with DEFAULT flags; the NO_WRAP output of encryptAes decodes here
        // too.
        val original = cipher.doFinal(Base64.decode(input, Base64.DEFAULT))
        return String(original, Charsets.UTF_8)
    } catch (ignored: Exception) {
        return null
    }
}


fun encryptAes(bufferA: ByteArray, input: String, bufferB: ByteArray): String? {
    try {
        val iv = IvParameterSpec(toHex(bufferA).substring(0, 16).lowercase(Locale.ROOT).toByteArray(Charsets.UTF_8))
        val skeySpec = SecretKeySpec(toHex(bufferB).substring(0, 32).lowercase(Locale.ROOT).toByteArray(Charsets.UTF_8), "AES")

        val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv)

        val encryptedBytes = cipher.doFinal(input.toByteArray(Charsets.UTF_8))
        // NO_WRAP keeps the cipher text on one line with no trailing newline.
        return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)
    } catch (ignored: Exception) {
        return null
    }
}

@Throws(NoSuchAlgorithmException::class)
fun buildKeyHashA(context: Context): ByteArray {
    // Key A: the signature seed is reversed, the characters at the first two version digits are swapped,
    // the result is reversed back and hashed with SHA-256
    val appVersion= AzulApplication.appVersion

    // Each character of the version must be a digit, so "215" gives [2, 1, 5] and any other
    // character throws NumberFormatException. A null version leaves both swap positions at 0,
    // which swaps nothing.
    val appVersions: List<Int>? = appVersion?.toCharArray()?.map {
        it.toString().toInt()
    }

    val formatter = DateTimeFormatter.ofPattern("yyyyMMddHH")
    val currentHourFormatted = LocalDateTime.now(ZoneOffset.UTC).format(formatter)

    val versionAthIndex = appVersions?.get(0)?:0
    val versionBthIndex = appVersions?.get(1)?:0
    var appSignature = getSignatureSeed(context, false)
    appSignature =
        StringBuilder(appSignature).reverse().toString().replace("\n", "").replace("\n", "")
    // Swapping inside the reversed string hits positions counted from the end of the original. For
    // a 10-character seed with version digits 2 and 1, original indices 7 and 8 end up swapped.
    appSignature = swapChars(versionAthIndex, versionBthIndex, appSignature)
    appSignature =StringBuilder(appSignature).reverse().toString().replace("\n", "")

    val digest = MessageDigest.getInstance("SHA-256")
    return digest.digest(appSignature.toByteArray(Charsets.UTF_8))
}


@Throws(NoSuchAlgorithmException::class)
fun buildKeyHashB(context: Context): ByteArray {
    // Key B: the characters at the first two version digits of the signature seed are swapped, then hashed with SHA-256
    val appVersion = AzulApplication.appVersion

    val appVersions: List<Int>? = appVersion?.toCharArray()?.map {
        it.toString().toInt()
    }
    val formatter = DateTimeFormatter.ofPattern("yyyyMMddHH")
    val currentHourFormatted = LocalDateTime.now(ZoneOffset.UTC).format(formatter)

    val versionAthIndex = appVersions?.get(0)?:0
    val versionBthIndex = appVersions?.get(1)?:0
    var appSignature = getSignatureSeed(context, false)
    // Newlines, such as the one Base64.DEFAULT ends the signature with, are removed before the
    // swap, so the positions count only printable characters.
    appSignature = swapChars(versionAthIndex, versionBthIndex,appSignature.replace("\n", ""))
        .replace("\n", "")
    val digest = MessageDigest.getInstance("SHA-256")

    return digest.digest(appSignature.toByteArray(Charsets.UTF_8))
}

fun getAppSignature(context: Context): String {
    var signature = ""
    try {
        val packageInfo = context.packageManager.getPackageInfo(
            context.packageName, PackageManager.GET_SIGNATURES
        )
        val sig = packageInfo.signatures!![0]
        val md = MessageDigest.getInstance("SHA-256")
        md.update(sig.toByteArray())
        signature = Base64.encodeToString(md.digest(), Base64.DEFAULT)
    } catch (ignored: PackageManager.NameNotFoundException) {

    } catch (ignored: NoSuchAlgorithmException) {

    }
    // The package name leads the result. If the package lookup or the digest fails, the package
    // name alone is returned.
    return context.packageName + signature
}

@SuppressLint("HardwareIds")
fun Context.getDeviceSeed(): String {
    // ANDROID_ID is appended twice and followed by a fixed suffix. If reading it throws, a fixed
    // string repeated twice is used instead.
    return try {
        (Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
                + Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
                + "55673890p4rl4s456j4u8rh4d4d456009rsjr6dddnedb7rdh67poc78ehrh990908jn")
    } catch (ignored: Exception) {
        "55673890p4rl4s456j4u8rh4d4d456009rsjr6nedb7rdh67poc78ehrh990908jn" +
                "55673890p4rl4s456j4u8rh4d4d456009rsjr6nedb7rdh67poc78ehrh990908jn"
    }
}

/**
 * A true flag swaps the characters at the version's first two digits before newlines are removed.
 * False or null returns getAppSignature unchanged, trailing newline included.
 */
fun getSignatureSeed(context: Context, obfuscation: Boolean?): String {

    return if (obfuscation == true) {
        val appVersion = AzulApplication.appVersion

        val appVersions: List<Int>? = appVersion?.toCharArray()?.map {
            it.toString().toInt()
        }

        val versionAthIndex = appVersions?.get(0)?:0
        val versionBthIndex = appVersions?.get(1)?:0
        val signature = getAppSignature(context)

        val swapStr = swapChars(versionAthIndex, versionBthIndex, signature)
        swapStr.replace("\n", "")
    } else {
        getAppSignature(context)
    }
}
