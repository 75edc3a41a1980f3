package com.eltator.gamebox.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES for passwords and user ids sent to the server. The key, like the RSA keys, comes from the
 * native library secrecy-lib.
 */
public class DES {

    static {
        System.loadLibrary("secrecy-lib");
    }

    /** DES/ECB/PKCS5Padding of the UTF-8 text, as single-line Base64. */
    public static String encrypt(String data) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec(getDesKey().trim().getBytes("UTF-8"))));
        return Base64.encodeToString(cipher.doFinal(data.getBytes("UTF-8")), Base64.NO_WRAP);
    }

    private native static String getDesKey();
}
