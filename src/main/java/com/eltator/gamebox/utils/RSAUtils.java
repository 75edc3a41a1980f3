/*
 * Wraps RSA encryption, decryption, signing and verification of strings, using keys fetched as
 * Base64 text from native methods in the library loaded by the static block. Each public method
 * follows the same path: fetch a key string, trim it, and Base64-decode it into a PKCS#8 (private)
 * or X.509 (public) key spec. It then builds the key through an RSA KeyFactory and runs either a
 * Cipher in RSA/ECB/PKCS1Padding or a SHA1withRSA Signature. Ciphertext and signatures leave as
 * single-line Base64 from base64encode, and incoming ones are read with base64decode. No state is
 * kept between calls: each call fetches and rebuilds its key, and errors are printed and turned
 * into an empty string, null or false.
 */
package com.eltator.gamebox.utils;

import android.util.Base64;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encrypt and decrypt
 */
public class RSAUtils {

    static{
        // Runs once on first use of the class, before any native key getter can be reached; if the
        // library cannot load, class initialization fails instead of any method running.
        System.loadLibrary("secrecy-lib");
    }

    /**
     * 用私钥加密
     *
     * @param data  加密数据
     * @return
     */
    public static String encryptByPrivateKey(String data) {
        RSAPrivateKey privateKey = null;
        // Returned unchanged if any step throws; RSA output is never empty, even for empty input,
        // so an empty result always signals failure.
        String encodedData = "";
        try {
            // trim() strips surrounding whitespace from the native string before decoding; a null
            // from the native call throws here and lands in the catch.
            String prikey = getClientPrikey().trim();
            // base64decode returns null instead of throwing on malformed text, so a bad key
            // surfaces as an exception in the key-building steps that follow, which the catch
            // absorbs.
            byte[] keyByte = base64decode(prikey);
            PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(
                    keyByte);
            KeyFactory keyFactory;
            keyFactory = KeyFactory.getInstance("RSA");
            privateKey = (RSAPrivateKey) keyFactory
                    .generatePrivate(pkcs8KeySpec);
            // PKCS#1 v1.5 padding uses 11 bytes, so one doFinal accepts at most the modulus size
            // minus 11: 117 bytes of data for a 1024-bit key; longer input throws and yields the
            // empty string.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, privateKey);
            // getBytes() uses the platform default charset, and the decrypt methods rebuild text
            // with new String(...) in the same default, so both ends must agree on it.
            encodedData = base64encode(cipher.doFinal(data.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encodedData;

    }

    /**
     * 用私钥解密
     *
     * @param data
     * @return
     */
    public static String decryptByPrivateKey(String data) {
        String str = "";
        try {
            String prikey = getClientPrikey().trim();
            byte[] keyByte = base64decode(prikey);
            PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(
                    keyByte);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");

            RSAPrivateKey privateKey = (RSAPrivateKey) keyFactory
                    .generatePrivate(pkcs8KeySpec);
            Cipher cipher;

            cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");

            cipher.init(Cipher.DECRYPT_MODE, privateKey);  // 初始化为解密模式


            // Expects the single-line Base64 produced by the encrypt methods; ciphertext whose
            // length does not match the key's modulus makes doFinal throw, and the method returns
            // an empty string.
            byte[] output = cipher.doFinal(base64decode(data));

            str = new String(output);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 用公钥加密
     *
     * @param data
     * @return
     */
    public static String encryptByPublicKey(String data) {
        RSAPublicKey publicKey = null;
        String encodedData = "";
        try {
            String pubKey = getClientPubkey().trim();
            byte[] keyByte = base64decode(pubKey);
            X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyByte);
            KeyFactory keyFactory = null;
            keyFactory = KeyFactory.getInstance("RSA");
            publicKey = (RSAPublicKey) keyFactory.generatePublic(x509KeySpec);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            encodedData = base64encode(cipher.doFinal(data.getBytes()));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return encodedData;
    }

    /**
     * 用服务器公钥加密
     *
     * @param data
     * @return
     */
    public static String encryptByServerPublicKey(String data) {
        RSAPublicKey publicKey = null;
        String encodedData = "";
        try {
            // Same steps as encryptByPublicKey but with the server key, so decryption needs the
            // private key that matches the server key rather than the client one.
            String pubKey = getServerPubkey().trim();
            byte[] keyByte = base64decode(pubKey);
            X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyByte);
            KeyFactory keyFactory = null;
            keyFactory = KeyFactory.getInstance("RSA");
            publicKey = (RSAPublicKey) keyFactory.generatePublic(x509KeySpec);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            encodedData = base64encode(cipher.doFinal(data.getBytes()));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return encodedData;
    }

    /**
     * 用公钥解密
     *
     * @param data  加密数据
     * @return
     */
    public static String decryptByPublicKey(String data) {
        String encodedData = "";
        try {
            String pubKey = getClientPubkey().trim();
            byte[] keyByte = base64decode(pubKey);
            X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyByte);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            RSAPublicKey publicKey = (RSAPublicKey) keyFactory
                    .generatePublic(x509KeySpec);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            // Decrypting with the public key reverses encryptByPrivateKey and succeeds only on
            // data encrypted with the matching client private key.
            cipher.init(Cipher.DECRYPT_MODE, publicKey);
            byte[] plainText = cipher.doFinal(base64decode(data));
            encodedData = new String(plainText);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encodedData;
    }

    /**
     * 用私钥签名 <br>
     *
     * @param data 需要签名的数据
     * @return 签名结果，失败时为null
     */
    public static String signByPrivateKey(String data) {
        try {
            String prikey = getClientPrikey().trim();
            // SHA1withRSA hashes the whole input first, so, unlike the cipher methods, data has no
            // size limit; the signature is as long as the modulus, 128 bytes for a 1024-bit key.
            Signature signature = Signature.getInstance("SHA1withRSA");
            byte[] keyByte = base64decode(prikey);
            PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(
                    keyByte);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            RSAPrivateKey privateKey = (RSAPrivateKey) keyFactory
                    .generatePrivate(pkcs8KeySpec);
            signature.initSign(privateKey);
            signature.update(data.getBytes());
            byte[] signed = signature.sign();
            return base64encode(signed);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Here null, not an empty string, marks failure, unlike the cipher methods.
        return null;
    }

    /**
     * 用公钥验证 <br>
     *
     * @param sign   签名
     * @param data   数据
     * @return 验证是否通过
     */
    public static boolean verifyByPublicKey(String sign, String data) {
        try {
            String pubKey = getClientPubkey().trim();
            Signature signature = Signature.getInstance("SHA1withRSA");
            byte[] keyByte = base64decode(pubKey);
            X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyByte);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            RSAPublicKey publicKey = (RSAPublicKey) keyFactory
                    .generatePublic(x509KeySpec);
            signature.initVerify(publicKey);
            signature.update(data.getBytes());
            // A malformed sign makes base64decode return null, and the call ends as false, the
            // same answer as a signature that does not match.
            boolean bverify = signature.verify(base64decode(sign));
            return bverify;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * BASE64 编码 <br>
     */
    private static String base64encode(byte[] encodedData) {
        // Base64.DEFAULT inserts line breaks; stripping CR and LF leaves one continuous line, e.g.
        // a 128-byte ciphertext becomes 172 characters with no breaks.
        return Base64.encodeToString(encodedData, Base64.DEFAULT).replaceAll("\r\n", "").replaceAll("\r", "").replaceAll("\n", "") ;
    }

    /**
     * BASE64 解码 <br>
     */
    private static byte[] base64decode(String decodedData) {
        byte[] decodedByte = null ;
        try{
            // Android's Base64.decode throws IllegalArgumentException on bad input; catching it
            // here turns that into a null return that callers must survive.
            decodedByte = Base64.decode(decodedData, Base64.DEFAULT);
        }catch (Exception e){
            e.printStackTrace();
        }
        return decodedByte;
    }

    /**
     * The native getters must return Base64 of DER keys: the client private key as PKCS#8 and both
     * public keys as X.509, matching the key specs built from them above.
     */
    private native static String getClientPrikey();

    private native static String getClientPubkey();

    private native static String getServerPubkey();

    /**
     * Reads a whole text file into a string in 1024-character chunks using the default charset; on
     * an I/O error it prints the trace and returns whatever was read so far, possibly empty.
     */
    private String readStringFromFile(String path) {
        StringBuffer sb = new StringBuffer();
        try {
            // 创建文件对象
            File fileContent = new File(path);
            // 创建文件输入流对象
            FileReader in = new FileReader(fileContent);
            // 创建存储文件内容的字符串数组
            char[] strContent = new char[1024];
            // read returns -1 only at end of file; appending just len characters avoids copying
            // leftover characters from an earlier, longer read.
            int len;
            // 读取文件内容
            while ((len = in.read(strContent)) != -1) {
                // 将读到的字符添加到缓冲区
                sb.append(strContent, 0, len);
            }
            // 关闭文本输入流
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
