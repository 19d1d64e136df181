/* Stand-in for the native library jpg-mv2, which is not to be had: DuckActivity.attach does nothing here. */
#include <jni.h>

JNIEXPORT void JNICALL Java_com_lorvavo_android_DuckActivity_attach(JNIEnv *env, jobject self, jobject obj) {
}
