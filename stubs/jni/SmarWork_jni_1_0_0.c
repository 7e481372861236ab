/*
 * Stand-in for the native library SmarWork_jni_1_0_0, which is not here: the five getters of
 * com.selrilia.sswf.core.util.JNDILoader answer an empty string (the values the library holds stay hidden).
 * Built into target/native at test time (pom.xml: gcc with the JDK's JNI headers).
 */
#include <jni.h>

static jstring empty(JNIEnv *env) { return (*env)->NewStringUTF(env, ""); }

JNIEXPORT jstring JNICALL Java_com_selrilia_sswf_core_util_JNDILoader_getData(JNIEnv *env, jobject self) { return empty(env); }
JNIEXPORT jstring JNICALL Java_com_selrilia_sswf_core_util_JNDILoader_getDev(JNIEnv *env, jobject self) { return empty(env); }
JNIEXPORT jstring JNICALL Java_com_selrilia_sswf_core_util_JNDILoader_getNo(JNIEnv *env, jobject self) { return empty(env); }
JNIEXPORT jstring JNICALL Java_com_selrilia_sswf_core_util_JNDILoader_getYes(JNIEnv *env, jobject self) { return empty(env); }
JNIEXPORT jstring JNICALL Java_com_selrilia_sswf_core_util_JNDILoader_getCheat(JNIEnv *env, jobject self) { return empty(env); }
