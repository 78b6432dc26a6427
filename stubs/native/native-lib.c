/*
 * Stand-in for the app's native key library "native-lib" (its keys stay hidden and are not in
 * this repository). Each key comes from an environment variable that a run sets:
 * LIVECHAT_GENERAL_KEY and LIVECHAT_ETAX_KEY; "" when unset.
 */
#include <jni.h>
#include <stdlib.h>

static jstring key_from_env(JNIEnv *env, const char *name) {
    const char *value = getenv(name);
    return (*env)->NewStringUTF(env, value ? value : "");
}

JNIEXPORT jstring JNICALL
Java_obravik_smartteeam_gdt_com_livechat_native_1_Config_generalKey(JNIEnv *env, jobject self) {
    return key_from_env(env, "LIVECHAT_GENERAL_KEY");
}

JNIEXPORT jstring JNICALL
Java_obravik_smartteeam_gdt_com_livechat_native_1_Config_etaxKey(JNIEnv *env, jobject self) {
    return key_from_env(env, "LIVECHAT_ETAX_KEY");
}
