package com.evribex.mailbox.utils

import java.nio.charset.StandardCharsets
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * Static utilities for AES encryption of strings
 */
object EncryptionUtils {
    private const val ENCRYPTION_ALGORITHM = "AES"

    /**
     * Generate a key for encryption
     * @param key Key string
     * @return Secret key
     */
    @JvmStatic
    fun generateKey(key: String): SecretKey {
        val decodedKey = key.toByteArray()
        return SecretKeySpec(decodedKey, ENCRYPTION_ALGORITHM)
    }

    /**
     * Encrypt a string
     * @param message String is put to be encrypted
     * @param secret Secret key is requested
     * @return Byte[] encrypted
     */
    @Throws(
        NoSuchPaddingException::class,
        NoSuchAlgorithmException::class,
        InvalidKeyException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class
    )
    @JvmStatic
    fun encrypt(message: String, secret: SecretKey?): ByteArray {
        val cipher = Cipher.getInstance(ENCRYPTION_ALGORITHM)
        cipher.init(Cipher.ENCRYPT_MODE, secret)
        return cipher.doFinal(message.toByteArray(StandardCharsets.UTF_8))
    }

    /**
     * Decrypt a byte String
     * @param cipherText Byte array is needed
     * @param secret Secret key given
     * @return String result is returned in plain
     */
    @Throws(
        NoSuchPaddingException::class,
        NoSuchAlgorithmException::class,
        InvalidKeyException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class
    )
    @JvmStatic
    fun decrypt(cipherText: ByteArray?, secret: SecretKey?): String {
        val cipher = Cipher.getInstance(ENCRYPTION_ALGORITHM)
        cipher.init(Cipher.DECRYPT_MODE, secret)
        val decryptedValue = cipher.doFinal(cipherText)
        return String(decryptedValue, StandardCharsets.UTF_8)
    }
}
