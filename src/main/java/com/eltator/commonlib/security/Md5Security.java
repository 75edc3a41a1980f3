/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the 16-byte digest as 32 lowercase hex
 * characters, or an empty string when the algorithm or encoding is unavailable.
 */
package com.eltator.commonlib.security;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 加密
 */

public class Md5Security {
    public static String getMD5(String val) {
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            md5.update(val.getBytes("UTF-8"));
            byte[] m = md5.digest();//加密
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < m.length; i++) {
                // Integer.toHexString drops leading zeros, so a byte such as 0x0A becomes "a" and
                // is padded to "0a", keeping every byte at two characters.
                if (Integer.toHexString(0xFF & m[i]).length() == 1) {
                    sb.append("0").append(Integer.toHexString(0xFF & m[i]));
                } else {
                    sb.append((Integer.toHexString(0xFF & m[i])));
                }
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }
}
