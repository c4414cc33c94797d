/*
 * Checks that Crypto.decrypt restores a JSON string sealed by Crypto.encrypt, and that the sealed
 * text differs from the plain text.
 */
package security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class CryptoTest {
    @Test
    public void decryptUndoesEncrypt() throws Exception {
        String text = "{\"time\":\"1700000000000\",\"vip\":false,\"code\":334}";
        String sealed = Crypto.encrypt(text);
        assertNotEquals(text, sealed);
        assertEquals(text, Crypto.decrypt(sealed));
    }
}
