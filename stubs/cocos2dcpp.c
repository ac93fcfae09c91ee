/* Stand-in for the game's native library libcocos2dcpp (the cocos2d-x C++ game, which is not
 * part of this project). Each native method that the Java side calls only reports its call,
 * name and arguments, through android.util.Log under the tag "cocos2dcpp". */
#include <jni.h>
#include <stdio.h>

static void report(JNIEnv *env, const char *call)
{
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "cocos2dcpp"),
			(*env)->NewStringUTF(env, call));
}

static void purchase(JNIEnv *env, const char *name, jstring orderID, jstring tradeID,
		jboolean result, jstring channel)
{
	const char *order = (*env)->GetStringUTFChars(env, orderID, NULL);
	const char *trade = (*env)->GetStringUTFChars(env, tradeID, NULL);
	const char *chan = (*env)->GetStringUTFChars(env, channel, NULL);
	char call[1024];
	snprintf(call, sizeof call, "%s(\"%s\", \"%s\", %s, \"%s\")", name, order, trade,
			result ? "true" : "false", chan);
	(*env)->ReleaseStringUTFChars(env, orderID, order);
	(*env)->ReleaseStringUTFChars(env, tradeID, trade);
	(*env)->ReleaseStringUTFChars(env, channel, chan);
	report(env, call);
}

#define AWARD(name) \
	JNIEXPORT void JNICALL Java_com_cylara_PopingStarsMania_PopingStarsMania_##name( \
			JNIEnv *env, jclass cls) { report(env, #name "()"); }

#define PURCHASE(name) \
	JNIEXPORT void JNICALL Java_com_cylara_PopingStarsMania_PopingStarsMania_##name( \
			JNIEnv *env, jclass cls, jstring orderID, jstring tradeID, jboolean result, \
			jstring channel) { purchase(env, #name, orderID, tradeID, result, channel); }

AWARD(successAwardAd)
AWARD(failureAwardAd)
PURCHASE(get10stars)
PURCHASE(get15stars)
PURCHASE(get30stars)
PURCHASE(get50stars)
PURCHASE(get100stars1)
PURCHASE(get100stars2)
PURCHASE(get200stars)
PURCHASE(get200starsnew)
PURCHASE(getallgift)
