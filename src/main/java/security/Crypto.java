/*
 * Turns UTF-8 text into Base64 ciphertext and back; both static helpers build a Crypto and call
 * its Decryptor method, which runs one AES cipher in whichever mode it is passed, so both
 * directions share one key and IV.
 */
package security;

import crypto.Decryptor;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's request and response encryption: AES/CBC with PKCS5 padding, Base64 text.
 */
public final class Crypto implements Decryptor {
    /**
     * Each string is 16 UTF-8 bytes, giving a 128-bit AES key and the block-sized 16-byte IV that
     * CBC needs.
     */
    private static final byte[] KEY = "dalsaro.mytv.key".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "mytv.iv.16.bytes".getBytes(StandardCharsets.UTF_8);

    @Override
    public byte[] decrypt(int mode, byte[] data) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The mode argument picks the direction, so this one method serves both helpers; a fresh
        // Cipher per call shares no state between calls.
        cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return cipher.doFinal(data);
    }

    public static String encrypt(String text) throws GeneralSecurityException {
        return Base64.getEncoder().encodeToString(new Crypto().decrypt(Cipher.ENCRYPT_MODE, text.getBytes(StandardCharsets.UTF_8)));
    }

    /** Throws on text that is not Base64 or was not encrypted with this key. */
    public static String decrypt(String text) throws GeneralSecurityException {
        // Whitespace around the text, such as a trailing newline, is trimmed first, since the
        // basic Base64 decoder rejects it.
        return new String(new Crypto().decrypt(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(text.trim())), StandardCharsets.UTF_8);
    }
}
