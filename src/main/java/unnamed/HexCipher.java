/*
 * Encrypts and decrypts bytes and strings with one key derived from a passphrase, and turns cipher
 * output into a digit string and back. The static radix and cipherAlgorithm must be set before
 * construction, because the constructor, getKey and both string converters read them. A string
 * goes through the platform default charset, the cipher and then byteArr2HexStr; decryption runs
 * the same steps in reverse.
 */
package unnamed;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class HexCipher {
    public static int radix;
    public static String cipherAlgorithm;
    private Cipher encryptCipher = null;
    private Cipher decryptCipher = null;

    /**
     * Any failure here is swallowed, so both cipher fields stay null.
     */
    public HexCipher(String passPhrase) {
        try {
            Key key = getKey(passPhrase.getBytes());
            encryptCipher = Cipher.getInstance(cipherAlgorithm);
            encryptCipher.init(Cipher.ENCRYPT_MODE, key);
            decryptCipher = Cipher.getInstance(cipherAlgorithm);
            decryptCipher.init(Cipher.DECRYPT_MODE, key);
        } catch (Exception e) {
        }
    }

    public byte[] encrypt(byte[] data) {
        try {
            return encryptCipher.doFinal(data);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public String encrypt(String str) {
        return byteArr2HexStr(encrypt(str.getBytes()));
    }

    public byte[] decrypt(byte[] data) {
        try {
            return decryptCipher.doFinal(data);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public String decrypt(String str) {
        return new String(decrypt(hexStr2ByteArr(str)));
    }

    /**
     * Uses the first eight passphrase bytes and zero-pads shorter input, so "abc" gives a, b, c
     * and then five zero bytes; any bytes past the eighth are ignored.
     */
    private Key getKey(byte[] arrBTmp) {
        byte[] arrB = new byte[8];
        for (int i = 0; i < arrBTmp.length && i < arrB.length; i++) {
            arrB[i] = arrBTmp[i];
        }
        Key key = new SecretKeySpec(arrB, cipherAlgorithm);
        return key;
    }

    public static String byteArr2HexStr(byte[] arrB) {
        int iLen = arrB.length;
        StringBuffer sb = new StringBuffer(iLen * 2);
        for (int i = 0; i < iLen; i++) {
            int intTmp = arrB[i];
            // Adding 256 moves each signed byte into 0..255, so byte -1 becomes 255.
            while (intTmp < 0) {
                intTmp = intTmp + 256;
            }
            // One-digit values are padded to two digits; with radix 16, 10 becomes "0a" and 255
            // stays "ff".
            if (intTmp < radix) {
                sb.append("0");
            }
            sb.append(Integer.toString(intTmp, radix));
        }
        return sb.toString();
    }

    public static byte[] hexStr2ByteArr(String strIn) {
        byte[] arrB = strIn.getBytes();
        int iLen = arrB.length;

        byte[] arrOut = new byte[iLen / 2];
        // Each output byte takes two input characters, so the input length must be even. With an
        // odd length the last window runs past the end and throws.
        for (int i = 0; i < iLen; i = i + 2) {
            String strTmp = new String(arrB, i, 2);
            arrOut[i / 2] = (byte) Integer.parseInt(strTmp, radix);
        }
        return arrOut;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
