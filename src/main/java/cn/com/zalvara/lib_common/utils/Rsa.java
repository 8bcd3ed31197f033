/*
 * RSA helper for a fixed set of Base64 keys: it encrypts text in 117-byte pieces, decrypts in
 * 128-byte pieces, and signs and verifies with SHA-256. The public keys are parsed by
 * getPublicKeyFromX509 and the private keys by loadPrivateKey; every public method builds a fresh
 * Cipher or Signature per call, so no state is shared between calls. Encryption and decryption
 * return Base64 or UTF-8 text, and return null after logging if anything fails.
 */
package cn.com.zalvara.lib_common.utils;

import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class Rsa {
    /**
     * ECB here means each chunk is encrypted independently by its own doFinal call; PKCS#1 v1.5
     * padding takes 11 bytes of every block, which is why the encrypt loops subtract 11.
     */
    public static final  String CIPHER = "RSA/ECB/PKCS1Padding";
    public static final  String KEY_PAIR = "RSA";
    /**
     * Signing hashes the UTF-8 bytes with SHA-256 and then applies the RSA private key;
     * verification uses the same name so both sides agree.
     */
    public static final  String SIGNATURE_ALGORITHM = "SHA256withRSA";
    public static final  String ENCODE_ALGORITHM = "SHA-256";
    private static final String CHARSET = "UTF-8";
    /**
     * Base64 X.509 public key used by encrypt and verifyBySHA256WithRSA; the pieces are joined
     * with newline characters.
     */
    public static final String SERVICE_PUBLIC = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDO1AWPQoLTxTKT+ZH1r3fARh6u\n" +
            "EmP0XIOKdVjQ5iIydqrz0N8+3GbpZSJWIeIQzyc4KlODNEg5+TFzPrC29iGVmmxR\n" +
            "ZZH2coDRbB151LiuolyzeMWgHlxBukFY2dbzOYY2v3j/824ugVLnKJbqxMg9HKSr\n" +
            "Lw73hr1J0H8YgNzHjQIDAQAB";
    /**
     * Base64 PKCS#8 private key used by decrypt and signBySHA256WithRSA; loadPrivateKey removes
     * the embedded newlines before decoding.
     */
    public static final String SERVICE_PRIVATE = "MIIOqbACGGAYZluqweoE7f8EADRZQGZBJtTonsRnRkHIIlMYMU0TOD3KsjFIXuG6\n" +
            "kfWuq6EEEd7HC/Nup8x7CMOgLxG6aeSI2h5tUjwbAuEk8lMMFtpmL5Q7ATa6RBV+\n" +
            "sLb5GTYcnKXnpgVzvGVeWGuYeW9tDPM8hrSjREV9YWsK6aS9wrw/mD/ddi9JGeqx\n" +
            "lurAhL4ojEmaBdyAxLzXbbvV9CqBYsSSWRQXtZFuMRG5lWr3HTsQToABV3PEjw4U\n" +
            "c6AuaE9zV8ZsDd9qfrK69xHKmnKAyTItIK1nLcPpLhAKeFv8V4Odqn5XrbOyqMOv\n" +
            "QrEsZqItLkrr54alMDhaP8wlfCK5PhXU/fHRJfPjLVa54+rYFTo4nPyBacK0jfDP\n" +
            "R3NRlg9+KFsxF1kNeXMVVAgQlwkrNRiIVSeFXHd77PjITEFaHn4d/jqOGIjoYNBa\n" +
            "an+I8Cdg6Eb8QS4OVsqpgYw0jSddB4ReLhIGgg98hoUKYELXsZWq0PxeduetKws3\n" +
            "qgGrDeqabGmnSVHvz/Bs5xeA2GVLRSvcsea+a6yAIVRIMT6N7xIKElXmpySCp3UB\n" +
            "OEICKuYxZiVjns+Un5LLsiHVmBAtQEsDPlJWHCxg5J8hCv3UiIUQra74bEJudRFa\n" +
            "XLDtVH3h2rNvEMbB1kXLGOKo8E5ILaMWd4bIyp9lndxtXs1IaZT+Vz4FLCUGvfF3\n" +
            "fai1f+Yo0cwFdF8OaSvcwJbGLvueO3CPsH6A1YMNZ+vG1H7qnKgWoBLCF3e2hy8Y\n" +
            "p6C+ji+EemF4d+KSZU43BGK4U7nX+DvHR1saX2cUCBVb2/3qeaIVaWVShC9fx+wm\n" +
            "lBh3bDRz7yGiEn==";
    /**
     * Single-line Base64 X.509 public key, used only by encryptWithAppKey.
     */
    public static final String APP_PUBLIC = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDFkaoa249q1kGIwLpPsapRY0ZP1Er5AWzRJ0+Soqn0+thVRzLQDPWGgYAupuyF4H6OHPI1P7FlAcNku+8W2HsmB27qy+mgjVyu1pWwaNy2qX79qIQJo7/BsuYEEl5c1P+Uc4FgfdBoeO6rQ1CkSgmFUuBR7Z9zPdwqC6/E6X8tEQIDAQAB";
    /**
     * Read by decryptWithAppKey through loadPrivateKey; if it does not decode to a valid PKCS#8
     * key, that method logs and returns null.
     */
    public static final String APP_PRIVATE = "YOUR_APP_PRIVATE_KEY";
    /**
     * 1024bit的证书，加密时最大支持117个字节，解密时为128;
     */
    private static final int MAX_DECRYPT_BLOCK = 128;



    /**
     * Encrypts the UTF-8 bytes of src with SERVICE_PUBLIC and returns the concatenated cipher
     * blocks as Base64.
     */
    public static String encrypt(String src) {
        try {
            PublicKey key = getPublicKeyFromX509(KEY_PAIR, SERVICE_PUBLIC);
            Cipher cipher = Cipher.getInstance(CIPHER);
            cipher.init(Cipher.ENCRYPT_MODE, key);

            byte[] array = src.getBytes(CHARSET);
            int inputLen = array.length;

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int offSet = 0;
            byte[] cache;
            int i = 0;
            // 对数据分段加密
            while (inputLen - offSet > 0) {            //分段加密
                if (inputLen - offSet > MAX_DECRYPT_BLOCK - 11) {
                    cache = cipher.doFinal(array, offSet, MAX_DECRYPT_BLOCK - 11);
                } else {
                    cache = cipher.doFinal(array, offSet, inputLen - offSet);
                }
                out.write(cache);
                i++;
                // The offset is rebuilt from the chunk count i, so after i chunks it always equals
                // i * 117.
                offSet = i * (MAX_DECRYPT_BLOCK - 11);
            }
            out.close();
            // Base64.DEFAULT breaks long output into lines, so the returned text can contain
            // newlines.
            byte[] encryptedData = Base64.encode(out.toByteArray(), Base64.DEFAULT);
            return new String(encryptedData);
        } catch (Exception e) {
            Log.e("sub",e+"|"+"加密");
            return null;
        }
    }

    /**
     * Same chunked scheme as encrypt, but it uses APP_PUBLIC, so only the holder of the matching
     * private key can read the result.
     */
    public static String encryptWithAppKey(String src) {
        try {
            PublicKey key = getPublicKeyFromX509(KEY_PAIR, APP_PUBLIC);
            Cipher cipher = Cipher.getInstance(CIPHER);
            cipher.init(Cipher.ENCRYPT_MODE, key);

            byte[] array = src.getBytes(CHARSET);
            int inputLen = array.length;

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int offSet = 0;
            byte[] cache;
            int i = 0;
            // 对数据分段加密
            while (inputLen - offSet > 0) {            //分段加密
                if (inputLen - offSet > MAX_DECRYPT_BLOCK - 11) {
                    cache = cipher.doFinal(array, offSet, MAX_DECRYPT_BLOCK - 11);
                } else {
                    cache = cipher.doFinal(array, offSet, inputLen - offSet);
                }
                out.write(cache);
                i++;
                offSet = i * (MAX_DECRYPT_BLOCK - 11);
            }
            out.close();
            byte[] encryptedData = Base64.encode(out.toByteArray(), Base64.DEFAULT);
            return new String(encryptedData);
        } catch (Exception e) {
            Log.e("sub",e+"|"+"加密");
            return null;
        }
    }

    /**
     * Reverses the chunked encryption: Base64-decodes src, decrypts each 128-byte block with
     * SERVICE_PRIVATE, and joins the plaintext pieces.
     */
    public static String decrypt(String src) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            PrivateKey key = loadPrivateKey(SERVICE_PRIVATE);
            Cipher cipher = Cipher.getInstance(CIPHER);
            cipher.init(Cipher.DECRYPT_MODE, key);

            byte[] encryptedData = Base64.decode(src, Base64.DEFAULT);
            int inputLen = encryptedData.length;

            // 对数据分段解密
            int offSet = 0;
            byte[] cache;
            int i = 0;

            // Worked example: 384 decoded bytes give offsets 0, 128 and 256, so three doFinal
            // calls are made.
            while (inputLen - offSet > 0) {
                if (inputLen - offSet > MAX_DECRYPT_BLOCK) {
                    cache = cipher.doFinal(encryptedData, offSet, MAX_DECRYPT_BLOCK);
                } else {
                    cache = cipher.doFinal(encryptedData, offSet, inputLen - offSet);
                }
                out.write(cache, 0, cache.length);
                i++;
                offSet = i * MAX_DECRYPT_BLOCK;
            }
            out.close();
            // Decoding to a String only after all blocks are joined keeps a multi-byte UTF-8
            // character intact when encryption split it across two 117-byte chunks.
            return new String(out.toByteArray(), CHARSET);
        } catch (Exception e) {
            Log.e("sub",e+"|"+"解密异常||||||");
            return null;
        }
    }
    /**
     * Same as decrypt but with APP_PRIVATE; a bad key, bad Base64 or a wrong block length all end
     * in the logged null return.
     */
    public static String decryptWithAppKey(String src) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            PrivateKey key = loadPrivateKey(APP_PRIVATE);
            Cipher cipher = Cipher.getInstance(CIPHER);
            cipher.init(Cipher.DECRYPT_MODE, key);

            byte[] encryptedData = Base64.decode(src, Base64.DEFAULT);
            int inputLen = encryptedData.length;

            // 对数据分段解密
            int offSet = 0;
            byte[] cache;
            int i = 0;

            while (inputLen - offSet > 0) {
                if (inputLen - offSet > MAX_DECRYPT_BLOCK) {
                    cache = cipher.doFinal(encryptedData, offSet, MAX_DECRYPT_BLOCK);
                } else {
                    cache = cipher.doFinal(encryptedData, offSet, inputLen - offSet);
                }
                out.write(cache, 0, cache.length);
                i++;
                offSet = i * MAX_DECRYPT_BLOCK;
            }
            out.close();
            return new String(out.toByteArray(), CHARSET);
        } catch (Exception e) {
            Log.e("sub",e+"|"+"解密异常||||||");
            return null;
        }
    }

    /**
     * Signs the UTF-8 bytes of content with SERVICE_PRIVATE and returns the signature as Base64.
     */
    public static String signBySHA256WithRSA(String content) {
        String signValue = "";
        try {
            PrivateKey key = loadPrivateKey(SERVICE_PRIVATE);
            Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
            signature.initSign(key);
            signature.update(content.getBytes(CHARSET));
            // If any step throws, signValue stays "", so callers get an empty string rather than
            // null.
            signValue = new String(Base64.encode(signature.sign(), Base64.DEFAULT));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return signValue;
    }

    /**
     * Checks a Base64 signature over response against SERVICE_PUBLIC using SHA256withRSA.
     */
    public static boolean verifyBySHA256WithRSA(String response, String signStr) {
        boolean success = false;
        try {
            PublicKey key = getPublicKeyFromX509(KEY_PAIR, SERVICE_PUBLIC);
            Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
            signature.initVerify(key);
            signature.update(response.getBytes(CHARSET));
            // The signature is checked over exactly the UTF-8 bytes of response, so any change in
            // the text or its encoding makes verify return false.
            success = signature.verify(Base64.decode(signStr, Base64.DEFAULT));

        } catch (Exception e) {
            // Malformed Base64, a null argument or a key error counts as a failed check, not an
            // exception.
            success = false;
        }
        return success;
    }

    /**
     * Decodes Base64 into an X.509 SubjectPublicKeyInfo spec and builds the key with the given
     * algorithm's KeyFactory.
     */
    private static PublicKey getPublicKeyFromX509(String algorithm, String base64Key) throws Exception {
        byte[] decodeBytes = Base64.decode(base64Key, Base64.DEFAULT);
        X509EncodedKeySpec x509 = new X509EncodedKeySpec(decodeBytes);
        KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
        return keyFactory.generatePublic(x509);
    }

    /**
     * Parses a Base64 PKCS#8 private key; decrypt, decryptWithAppKey and signBySHA256WithRSA all
     * call it inside their own catch blocks.
     */
    public static PrivateKey loadPrivateKey(String privateKeyStr) throws Exception {
        try {
            // Carriage returns and line feeds are removed in this order, so Base64Utils receives
            // one continuous string.
            privateKeyStr = privateKeyStr.replaceAll("\r\n", "")
                    .replaceAll("\r", "").replaceAll("\n", "");
            byte[] buffer = Base64Utils.decode(privateKeyStr);
            KeySpec keySpec = new PKCS8EncodedKeySpec(buffer);
            KeyFactory keyFactory = KeyFactory.getInstance(KEY_PAIR);
            return keyFactory.generatePrivate(keySpec);
        } catch (NoSuchAlgorithmException e) {
            throw new Exception("无此算法");
        } catch (InvalidKeySpecException e) {
            throw new Exception("私钥非法" + e);
        } catch (NullPointerException e) {
            throw new Exception("私钥数据为空");
        }
    }
}
