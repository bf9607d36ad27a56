/*
 * Stand-in for the app's native library "constants" (core/CConstants), which is not in the tree.
 * It holds none of the real hosts, pins or keys: every getter answers a value for this machine,
 * Base64-encoded as CConstants' callers decode it. The hosts come from the Java system property
 * "bizce.backend" (the backend stand-in's base URL, default http://localhost:8080), the control
 * JSON URL is "<backend>/control.json" unless "bizce.control" names another; the other values are
 * fixed local test values (numbers for the fast-login ids and project numbers, well-formed pins).
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

static const char B64[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

static jstring encoded(JNIEnv *env, const char *value) {
    size_t n = strlen(value), o = 0;
    char *out = malloc(4 * ((n + 2) / 3) + 1);
    for (size_t i = 0; i < n; i += 3) {
        unsigned v = (unsigned char) value[i] << 16;
        if (i + 1 < n) v |= (unsigned char) value[i + 1] << 8;
        if (i + 2 < n) v |= (unsigned char) value[i + 2];
        out[o++] = B64[(v >> 18) & 63];
        out[o++] = B64[(v >> 12) & 63];
        out[o++] = i + 1 < n ? B64[(v >> 6) & 63] : '=';
        out[o++] = i + 2 < n ? B64[v & 63] : '=';
    }
    out[o] = 0;
    jstring s = (*env)->NewStringUTF(env, out);
    free(out);
    return s;
}

/* System.getProperty(name), or fallback when unset. The caller frees the result. */
static char *property(JNIEnv *env, const char *name, const char *fallback) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, name));
    const char *chars = value ? (*env)->GetStringUTFChars(env, value, NULL) : fallback;
    char *copy = strdup(chars);
    if (value) (*env)->ReleaseStringUTFChars(env, value, chars);
    size_t n = strlen(copy);
    while (n > 0 && copy[n - 1] == '/') copy[--n] = 0;
    return copy;
}

static jstring backend(JNIEnv *env, const char *suffix) {
    char *base = property(env, "bizce.backend", "http://localhost:8080");
    char *url = malloc(strlen(base) + strlen(suffix) + 1);
    strcpy(url, base);
    strcat(url, suffix);
    jstring s = encoded(env, url);
    free(base);
    free(url);
    return s;
}

#define GETTER(name) JNIEXPORT jstring JNICALL Java_com_sysabex_bizce_core_CConstants_##name(JNIEnv *env, jobject self)

GETTER(getControlUrl) {
    char *fallback = property(env, "bizce.backend", "http://localhost:8080");
    char *def = malloc(strlen(fallback) + 14);
    strcpy(def, fallback);
    strcat(def, "/control.json");
    char *url = property(env, "bizce.control", def);
    jstring s = encoded(env, url);
    free(fallback); free(def); free(url);
    return s;
}
GETTER(getHostStbUrl) { return backend(env, ""); }
GETTER(getHostPrpUrl) { return backend(env, ""); }
GETTER(getHostProdUrl) { return backend(env, ""); }
GETTER(getOmccUrl) { return backend(env, "/omcc/"); }
/* Well-formed sha256 pins (Base64 of 32 bytes); only TLS connections check them. */
GETTER(getSslKey1) { return encoded(env, "sha256/AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA="); }
GETTER(getSslKey2) { return encoded(env, "sha256/BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBA="); }
GETTER(getSslKey3) { return encoded(env, "sha256/CCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCA="); }
GETTER(getSslKey4) { return encoded(env, "sha256/DDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDA="); }
GETTER(getFastLoginAppIdProd) { return encoded(env, "1001"); }
GETTER(getFastLoginAppIdPrp) { return encoded(env, "1002"); }
GETTER(getFastLoginAppIdStb) { return encoded(env, "1003"); }
GETTER(getAdjustAppToken) { return encoded(env, "localtoken00"); }
GETTER(getObsalioApiKeyTest) { return encoded(env, "local-test-key"); }
GETTER(getObsalioApiKeyProd) { return encoded(env, "local-prod-key"); }
GETTER(getGoogleProjectNumberProd) { return encoded(env, "100000000001"); }
GETTER(getGoogleProjectNumberTest) { return encoded(env, "100000000002"); }
