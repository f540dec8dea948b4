/*
 * Produces the two strings DataEncrtDecrypt expects. One is a random IV made of letters and
 * digits, and the other is a hex SHA-256 digest cut to a given length for use as a key.
 */
package fenmetia.com.erecharge.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * Key and IV for the request protocol: the key is the start of a passphrase's SHA-256 in hex,
 * the IV a random string of letters and digits.
 */
public class CryptLib {

    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String generateRandomIV(int length) {
        StringBuilder iv = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // Each character is drawn uniformly from the 62 in CHARS; generateRandomIV(16) gives
            // 16 ASCII characters, which are 16 UTF-8 bytes, the size AES needs for an IV.
            iv.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return iv.toString();
    }

    public static String SHA256(String text, int length) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes("UTF-8"));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b));
        }
        // Hex doubles the size, so 32 digest bytes become 64 characters and any length over 64
        // returns all of them. SHA256(x, 16) keeps 16 characters, a 16-byte AES-128 key.
        return hex.substring(0, Math.min(length, hex.length()));
    }
}
