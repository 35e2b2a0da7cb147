/*
 * Stand-in for the ATM adapter's driver interface library "foreinfo". It drives no device: each
 * native method of ICApp is handed on to the static method of the same name and signature on the
 * Java class SimulatedAdapter (stubs/SimulatedAdapter.java), which holds a simulated adapter read
 * from a data file. Built into libforeinfo.so by the Maven build.
 */
#include <jni.h>

#define S "Ljava/lang/String;"
#define A "[Ljava/lang/String;"

static jmethodID find(JNIEnv *env, jclass *cls, const char *name, const char *sig)
{
	*cls = (*env)->FindClass(env, "SimulatedAdapter");
	return *cls == NULL ? NULL : (*env)->GetStaticMethodID(env, *cls, name, sig);
}

/* Calls SimulatedAdapter.name; a lookup failure leaves its Java exception pending */
#define CALL(kind, name, sig, ...) \
	jclass cls; \
	jmethodID m = find(env, &cls, name, sig); \
	if (m == NULL) return 0; \
	return (*env)->CallStatic##kind##Method(env, cls, m, ##__VA_ARGS__)

#define CALL_VOID(name, sig, ...) \
	jclass cls; \
	jmethodID m = find(env, &cls, name, sig); \
	if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m, ##__VA_ARGS__)

JNIEXPORT jboolean JNICALL Java_ICApp_initialize(JNIEnv *env, jobject self, jobjectArray d)
{
	CALL(Boolean, "initialize", "(" A ")Z", d);
}

JNIEXPORT void JNICALL Java_ICApp_set_1frame_1icon(JNIEnv *env, jobject self, jstring title)
{
	CALL_VOID("set_frame_icon", "(" S ")V", title);
}

JNIEXPORT void JNICALL Java_ICApp_set_1clipboard(JNIEnv *env, jobject self, jstring text)
{
	CALL_VOID("set_clipboard", "(" S ")V", text);
}

JNIEXPORT void JNICALL Java_ICApp_terminate(JNIEnv *env, jobject self)
{
	CALL_VOID("terminate", "()V");
}

JNIEXPORT jint JNICALL Java_ICApp_get_1status_1summary(JNIEnv *env, jobject self, jint maxVlans,
	jobjectArray v, jint maxAdapters, jobjectArray a)
{
	CALL(Int, "get_status_summary", "(I" A "I" A ")I", maxVlans, v, maxAdapters, a);
}

JNIEXPORT jint JNICALL Java_ICApp_rejoin_1elan(JNIEnv *env, jobject self, jstring ifname, jstring name)
{
	CALL(Int, "rejoin_elan", "(" S S ")I", ifname, name);
}

JNIEXPORT jint JNICALL Java_ICApp_get_1vlan_1list(JNIEnv *env, jobject self, jint max, jobjectArray s)
{
	CALL(Int, "get_vlan_list", "(I" A ")I", max, s);
}

JNIEXPORT jint JNICALL Java_ICApp_get_1vlan_1info(JNIEnv *env, jobject self, jstring ifname, jobjectArray info)
{
	CALL(Int, "get_vlan_info", "(" S A ")I", ifname, info);
}

JNIEXPORT jint JNICALL Java_ICApp_get_1vlan_1status(JNIEnv *env, jobject self, jstring ifname,
	jobjectArray st, jint max, jobjectArray arp, jobjectArray srv)
{
	CALL(Int, "get_vlan_status", "(" S A "I" A A ")I", ifname, st, max, arp, srv);
}

JNIEXPORT jint JNICALL Java_ICApp_get_1flow_1specs(JNIEnv *env, jobject self, jstring ifname, jint max,
	jobjectArray f)
{
	CALL(Int, "get_flow_specs", "(" S "I" A ")I", ifname, max, f);
}

JNIEXPORT jint JNICALL Java_ICApp_set_1flow_1specs(JNIEnv *env, jobject self, jstring ifname, jint n,
	jobjectArray f)
{
	CALL(Int, "set_flow_specs", "(" S "I" A ")I", ifname, n, f);
}

JNIEXPORT jint JNICALL Java_ICApp_del_1arp_1entry(JNIEnv *env, jobject self, jstring ifname, jobjectArray e)
{
	CALL(Int, "del_arp_entry", "(" S A ")I", ifname, e);
}

JNIEXPORT jint JNICALL Java_ICApp_get_1adap_1list(JNIEnv *env, jobject self, jint max, jobjectArray s)
{
	CALL(Int, "get_adap_list", "(I" A ")I", max, s);
}

JNIEXPORT jint JNICALL Java_ICApp_get_1adap_1info(JNIEnv *env, jobject self, jint index, jobjectArray info)
{
	CALL(Int, "get_adap_info", "(I" A ")I", index, info);
}

JNIEXPORT jint JNICALL Java_ICApp_get_1statistics(JNIEnv *env, jobject self, jint index, jobjectArray s,
	jboolean changedOnly)
{
	CALL(Int, "get_statistics", "(I" A "Z)I", index, s, changedOnly);
}

JNIEXPORT jint JNICALL Java_ICApp_reset_1adap_1stats(JNIEnv *env, jobject self, jint index)
{
	CALL(Int, "reset_adap_stats", "(I)I", index);
}

JNIEXPORT jint JNICALL Java_ICApp_get_1connect_1list(JNIEnv *env, jobject self, jint max, jobjectArray c)
{
	CALL(Int, "get_connect_list", "(I" A ")I", max, c);
}

JNIEXPORT jint JNICALL Java_ICApp_add_1pvc(JNIEnv *env, jobject self, jstring ifname, jobjectArray p)
{
	CALL(Int, "add_pvc", "(" S A ")I", ifname, p);
}

JNIEXPORT jint JNICALL Java_ICApp_del_1pvc(JNIEnv *env, jobject self, jstring ifname, jobjectArray p)
{
	CALL(Int, "del_pvc", "(" S A ")I", ifname, p);
}

JNIEXPORT jboolean JNICALL Java_ICApp_resolve_1IP_1addr(JNIEnv *env, jobject self, jstring host,
	jobjectArray addr)
{
	CALL(Boolean, "resolve_IP_addr", "(" S A ")Z", host, addr);
}

JNIEXPORT void JNICALL Java_ICApp_show_1help(JNIEnv *env, jobject self, jstring topic)
{
	CALL_VOID("show_help", "(" S ")V", topic);
}
