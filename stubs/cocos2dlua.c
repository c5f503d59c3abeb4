/* Stand-in for the Cocos2d-x engine's native library (libcocos2dlua): GameHelper's native
 * nativeCallLuaFunc hands each call to the Java stand-in of the Lua side,
 * org.cocos2dx.lib.LuaStandIn.call(name, code, msg). No engine or Lua VM runs here. */
#include <jni.h>

JNIEXPORT void JNICALL Java_com_game_core_GameHelper_nativeCallLuaFunc(
        JNIEnv *env, jclass clazz, jstring name, jint err, jstring msg) {
    jclass lua = (*env)->FindClass(env, "org/cocos2dx/lib/LuaStandIn");
    if (lua == NULL) {
        return;
    }
    jmethodID call = (*env)->GetStaticMethodID(env, lua, "call",
            "(Ljava/lang/String;ILjava/lang/String;)V");
    if (call != NULL) {
        (*env)->CallStaticVoidMethod(env, lua, call, name, err, msg);
    }
}
