/*
 * Stand-in for the app's back end (which can't be had): the key set that the back end shares with
 * the app's native library secrecy-lib. A new set is made at each start of the stand-in server and
 * handed to the app through settings (system properties), which stubs/secrecy-lib reads; no key is
 * written into any file of the repo.
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

final class Keys {
    static final String CLIENT_PRIVATE = "gamebox.key.client.private";
    static final String CLIENT_PUBLIC = "gamebox.key.client.public";
    static final String SERVER_PUBLIC = "gamebox.key.server.public";
    static final String DES_KEY = "gamebox.key.des";
    private static final String LETTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    private final KeyPair server;
    private final KeyPair client;
    private final String des;

    Keys() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            server = generator.generateKeyPair();
            client = generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        SecureRandom random = new SecureRandom();
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            key.append(LETTERS.charAt(random.nextInt(LETTERS.length())));
        }
        des = key.toString();
    }

    /** The settings that the native library reads: private keys PKCS#8, public keys X.509, Base64. */
    Properties settings() {
        Base64.Encoder base64 = Base64.getEncoder();
        Properties settings = new Properties();
        settings.setProperty(CLIENT_PRIVATE, base64.encodeToString(client.getPrivate().getEncoded()));
        settings.setProperty(CLIENT_PUBLIC, base64.encodeToString(client.getPublic().getEncoded()));
        settings.setProperty(SERVER_PUBLIC, base64.encodeToString(server.getPublic().getEncoded()));
        settings.setProperty(DES_KEY, des);
        return settings;
    }

    /** The text of one RSA/ECB/PKCS1 block made with the server's public key, or null. */
    String decrypt(String base64) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, server.getPrivate());
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    /** The text of DES/ECB/PKCS5 Base64 made with the shared DES key, or null. */
    String desDecrypt(String base64) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES")
                    .generateSecret(new DESKeySpec(des.getBytes(StandardCharsets.UTF_8))));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }
}
