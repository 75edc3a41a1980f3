/*
 * Stand-in for the native library secrecy-lib, which the tree lacks: the key getters that
 * utils/RSAUtils and utils/DES declare. Each returns, per call, the value of a setting (a Java
 * system property) that the running stand-in server (stubs/server) set at its start, or null when
 * it is unset. No key is written here.
 */
#include <jni.h>

static jstring setting(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    if (system == NULL) {
        return NULL;
    }
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;)Ljava/lang/String;");
    if (getProperty == NULL) {
        return NULL;
    }
    jstring key = (*env)->NewStringUTF(env, name);
    if (key == NULL) {
        return NULL;
    }
    return (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty, key);
}

JNIEXPORT jstring JNICALL Java_com_eltator_gamebox_utils_RSAUtils_getClientPrikey(JNIEnv *env, jclass cls) {
    return setting(env, "gamebox.key.client.private");
}

JNIEXPORT jstring JNICALL Java_com_eltator_gamebox_utils_RSAUtils_getClientPubkey(JNIEnv *env, jclass cls) {
    return setting(env, "gamebox.key.client.public");
}

JNIEXPORT jstring JNICALL Java_com_eltator_gamebox_utils_RSAUtils_getServerPubkey(JNIEnv *env, jclass cls) {
    return setting(env, "gamebox.key.server.public");
}

JNIEXPORT jstring JNICALL Java_com_eltator_gamebox_utils_DES_getDesKey(JNIEnv *env, jclass cls) {
    return setting(env, "gamebox.key.des");
}
