/*
 * Converts between UTF-8 text and Base64 cipher text. Both directions use one private helper, so
 * decryption only succeeds with the same key and IV strings that encrypted the text.
 */
package fenmetia.com.erecharge.util;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The request protocol's encryption: AES in CBC mode with PKCS5 padding, the key and IV taken as
 * given (UTF-8 bytes), the cipher text in Base64.
 */
public class DataEncrtDecrypt {

    public static String getEncryptedData(String text, String key, String iv) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        byte[] encrypted = cipher(Cipher.ENCRYPT_MODE, key, iv, text.getBytes("UTF-8"));
        return Base64.getEncoder().encodeToString(encrypted);
    }

    public static String getDecryptedData(String cipherText, String key, String iv) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        // Malformed Base64 makes the decoder throw IllegalArgumentException before any decryption
        // is tried.
        byte[] decrypted = cipher(Cipher.DECRYPT_MODE, key, iv, Base64.getDecoder().decode(cipherText));
        return new String(decrypted, "UTF-8");
    }

    private static byte[] cipher(int mode, String key, String iv, byte[] input) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Key and IV are used byte for byte: the key must be 16, 24 or 32 UTF-8 bytes and the
            // IV exactly 16, or init throws.
            cipher.init(mode, new SecretKeySpec(key.getBytes("UTF-8"), "AES"), new IvParameterSpec(iv.getBytes("UTF-8")));
            return cipher.doFinal(input);
        } catch (NoSuchAlgorithmException e) {
            throw e;
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
