/*
 * Stand-in for the native library "sdk_web" (libsdk_web.so), the account-service client behind
 * com.calsabex.websdk.ValvoliaWebSdk. This is a plain stand-in, not the real library: no server is
 * contacted. Each request is answered here, from accounts kept in memory for the life of the
 * process, with a JSON reply of the shape the screens read.
 *
 * Replies: every reply is a JSON object with "reqType" (the request name the callers compare) and
 * "ret" (int). ret values:
 *   0      success
 *   10001  request not usable (an empty field, or a codeType other than 0 = e-mail, 1 = phone)
 *   10002  wrong verification code
 *   10003  account already registered
 *   10004  unknown account or wrong password; for getCode, an account that does not fit codeType
 *          (e-mail: text@text; phone: digits, an optional leading '+')
 *   10005  unknown user id
 * reqType per call: getCode "getCode"; userRegist "register"; userLogin "login"; userRegistLogin
 * "login" for a known account, "register" when it creates the account; findBackPassWord
 * "findbackPassword"; updateNikeName "updateNikeName"; updateSexuality "updateSexuality";
 * updateBirthday "updateBirthday"; updateAvatar "updateAvatar"; updateUser "updateUser";
 * getUserInfo "getUserInfo"; changePassWord "changePassWord"; loginOut "loginOut"; postTest
 * "postTest"; postPhoeInfo "postPhoneInfo"; updateGPS "updateGPS"; postAppInfo "postAppInfo";
 * postCrash "postCrash".
 * Successful register, login and getUserInfo replies also carry "user": the user object as JSON
 * text inside a JSON string, {"userid","username","nickname","birthday","sexuality","avatar"}.
 * userid is a number in text, given in order from "1"; username is the account; nickname starts as
 * the account; birthday is "null" until set, then "yyyy-MM-dd" in the process's local time zone;
 * sexuality is the last value sent (0 at first); avatar is the last index sent, as text ("0" at
 * first).
 *
 * Verification codes: the code of an account is the last four digits in the account text, padded
 * on the left with '0' to four digits: "13800138000" -> "8000", "bob42@mail.example" -> "0042",
 * "ann@mail.example" -> "0000". It is accepted whether or not getCode was called (the phone flows
 * of the screens never call it). getCode answers with the code in a "code" field of its reply
 * (the screens log each reply) and also prints it on stderr.
 */
#include <jni.h>
#include <pthread.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

#define RET_OK 0
#define RET_BAD_REQUEST 10001
#define RET_CODE_WRONG 10002
#define RET_ALREADY_REGISTERED 10003
#define RET_USER_OR_PASSWORD 10004
#define RET_NO_SUCH_USER 10005

typedef struct {
    long id;
    char *account;
    char *password; /* NULL for an account made by a code login */
    char *nickname;
    int sexuality;
    int avatar;
    int hasBirthday;
    jlong birthday; /* ms since the epoch */
} Account;

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static Account *accounts;
static size_t accountCount, accountCap;
static long nextId = 1;

/* ---- growable text buffer for the replies ---- */

typedef struct {
    char *p;
    size_t len, cap;
} Buf;

static void bufRaw(Buf *b, const char *s, size_t n) {
    if (b->len + n + 1 > b->cap) {
        size_t cap = b->cap ? b->cap : 128;
        while (b->len + n + 1 > cap) cap *= 2;
        char *p = realloc(b->p, cap);
        if (!p) abort();
        b->p = p;
        b->cap = cap;
    }
    memcpy(b->p + b->len, s, n);
    b->len += n;
    b->p[b->len] = '\0';
}

static void bufText(Buf *b, const char *s) {
    bufRaw(b, s, strlen(s));
}

static void bufFmt(Buf *b, const char *fmt, ...) {
    char tmp[64];
    va_list ap;
    va_start(ap, fmt);
    int n = vsnprintf(tmp, sizeof tmp, fmt, ap);
    va_end(ap);
    if (n > 0) bufRaw(b, tmp, (size_t) n < sizeof tmp ? (size_t) n : sizeof tmp - 1);
}

/* A JSON string: quotes, backslashes and control characters escaped; other bytes (modified
 * UTF-8 from the JVM) pass through unchanged. */
static void bufJsonString(Buf *b, const char *s) {
    bufRaw(b, "\"", 1);
    for (const unsigned char *c = (const unsigned char *) s; *c; c++) {
        switch (*c) {
            case '"': bufRaw(b, "\\\"", 2); break;
            case '\\': bufRaw(b, "\\\\", 2); break;
            case '\n': bufRaw(b, "\\n", 2); break;
            case '\r': bufRaw(b, "\\r", 2); break;
            case '\t': bufRaw(b, "\\t", 2); break;
            default:
                if (*c < 0x20) bufFmt(b, "\\u%04x", *c);
                else bufRaw(b, (const char *) c, 1);
        }
    }
    bufRaw(b, "\"", 1);
}

/* ---- helpers ---- */

/* A malloc'd copy of a Java string; "" for null. */
static char *jdup(JNIEnv *env, jstring s) {
    if (!s) return strdup("");
    const char *u = (*env)->GetStringUTFChars(env, s, NULL);
    char *copy = strdup(u ? u : "");
    if (u) (*env)->ReleaseStringUTFChars(env, s, u);
    return copy;
}

static void setText(char **field, const char *value) {
    free(*field);
    *field = value ? strdup(value) : NULL;
}

static int fitsType(int codeType, const char *account) {
    if (codeType == 0) {
        const char *at = strchr(account, '@');
        return at && at != account && at[1] != '\0';
    }
    const char *c = account[0] == '+' ? account + 1 : account;
    if (!*c) return 0;
    for (; *c; c++)
        if (*c < '0' || *c > '9') return 0;
    return 1;
}

static void codeFor(const char *account, char out[5]) {
    strcpy(out, "0000");
    int k = 3;
    for (size_t i = strlen(account); i > 0 && k >= 0; i--) {
        char c = account[i - 1];
        if (c >= '0' && c <= '9') out[k--] = c;
    }
}

static Account *byAccount(const char *account) {
    for (size_t i = 0; i < accountCount; i++)
        if (strcmp(accounts[i].account, account) == 0) return &accounts[i];
    return NULL;
}

static Account *byId(const char *userId) {
    char *end;
    long id = strtol(userId, &end, 10);
    if (end == userId || *end) return NULL;
    for (size_t i = 0; i < accountCount; i++)
        if (accounts[i].id == id) return &accounts[i];
    return NULL;
}

static Account *addAccount(const char *account, const char *password) {
    if (accountCount == accountCap) {
        size_t cap = accountCap ? accountCap * 2 : 8;
        Account *p = realloc(accounts, cap * sizeof *p);
        if (!p) abort();
        accounts = p;
        accountCap = cap;
    }
    Account *a = &accounts[accountCount++];
    memset(a, 0, sizeof *a);
    a->id = nextId++;
    a->account = strdup(account);
    a->password = password ? strdup(password) : NULL;
    a->nickname = strdup(account);
    return a;
}

/* The reply text; "user" is added when a is given. */
static jstring reply(JNIEnv *env, const char *reqType, int ret, const Account *a) {
    Buf b = {0};
    bufText(&b, "{\"reqType\":");
    bufJsonString(&b, reqType);
    bufFmt(&b, ",\"ret\":%d", ret);
    if (a) {
        Buf u = {0};
        bufFmt(&u, "{\"userid\":\"%ld\",\"username\":", a->id);
        bufJsonString(&u, a->account);
        bufText(&u, ",\"nickname\":");
        bufJsonString(&u, a->nickname);
        bufText(&u, ",\"birthday\":");
        if (a->hasBirthday) {
            time_t secs = (time_t) (a->birthday >= 0 ? a->birthday / 1000 : (a->birthday - 999) / 1000);
            struct tm tm;
            char day[32];
            localtime_r(&secs, &tm);
            strftime(day, sizeof day, "%Y-%m-%d", &tm);
            bufJsonString(&u, day);
        } else {
            bufJsonString(&u, "null");
        }
        bufFmt(&u, ",\"sexuality\":%d,\"avatar\":\"%d\"}", a->sexuality, a->avatar);
        bufText(&b, ",\"user\":");
        bufJsonString(&b, u.p);
        free(u.p);
    }
    bufText(&b, "}");
    jstring s = (*env)->NewStringUTF(env, b.p);
    free(b.p);
    return s;
}

/* A reply with only reqType and ret, for calls that need a known user id. */
static jstring forUser(JNIEnv *env, const char *reqType, const char *userId) {
    pthread_mutex_lock(&lock);
    int ret = byId(userId) ? RET_OK : RET_NO_SUCH_USER;
    pthread_mutex_unlock(&lock);
    return reply(env, reqType, ret, NULL);
}

#define FN(name) Java_com_calsabex_websdk_ValvoliaWebSdk_##name

/* ---- the native methods ---- */

JNIEXPORT jint JNICALL FN(n_1initSDK)(JNIEnv *env, jobject self, jstring accessKey, jstring deviceId,
                                      jstring userId) {
    return 0;
}

JNIEXPORT jstring JNICALL FN(n_1getCode)(JNIEnv *env, jobject self, jint codeType, jstring jAccount) {
    char *account = jdup(env, jAccount);
    int ret;
    char code[5] = "";
    if (codeType != 0 && codeType != 1) {
        ret = RET_BAD_REQUEST;
    } else if (!fitsType(codeType, account)) {
        ret = RET_USER_OR_PASSWORD;
    } else {
        codeFor(account, code);
        fprintf(stderr, "sdk_web stand-in: verification code for %s is %s\n", account, code);
        ret = RET_OK;
    }
    free(account);
    if (ret != RET_OK) return reply(env, "getCode", ret, NULL);
    Buf b = {0};
    bufFmt(&b, "{\"reqType\":\"getCode\",\"ret\":0,\"code\":\"%s\"}", code);
    jstring s = (*env)->NewStringUTF(env, b.p);
    free(b.p);
    return s;
}

JNIEXPORT jstring JNICALL FN(n_1userRegist)(JNIEnv *env, jobject self, jint codeType, jstring jAccount,
                                            jstring jPassword, jstring jCode) {
    char *account = jdup(env, jAccount), *password = jdup(env, jPassword), *code = jdup(env, jCode);
    char expected[5];
    jstring result;
    codeFor(account, expected);
    pthread_mutex_lock(&lock);
    if ((codeType != 0 && codeType != 1) || !*account || !*password) {
        result = reply(env, "register", RET_BAD_REQUEST, NULL);
    } else if (strcmp(code, expected) != 0) {
        result = reply(env, "register", RET_CODE_WRONG, NULL);
    } else if (byAccount(account)) {
        result = reply(env, "register", RET_ALREADY_REGISTERED, NULL);
    } else {
        result = reply(env, "register", RET_OK, addAccount(account, password));
    }
    pthread_mutex_unlock(&lock);
    free(account), free(password), free(code);
    return result;
}

JNIEXPORT jstring JNICALL FN(n_1userRegistLogin)(JNIEnv *env, jobject self, jint codeType,
                                                 jstring jAccount, jstring jCode) {
    char *account = jdup(env, jAccount), *code = jdup(env, jCode);
    char expected[5];
    jstring result;
    codeFor(account, expected);
    pthread_mutex_lock(&lock);
    if ((codeType != 0 && codeType != 1) || !*account) {
        result = reply(env, "login", RET_BAD_REQUEST, NULL);
    } else if (strcmp(code, expected) != 0) {
        result = reply(env, "login", RET_CODE_WRONG, NULL);
    } else {
        Account *a = byAccount(account);
        result = a ? reply(env, "login", RET_OK, a) : reply(env, "register", RET_OK, addAccount(account, NULL));
    }
    pthread_mutex_unlock(&lock);
    free(account), free(code);
    return result;
}

JNIEXPORT jstring JNICALL FN(n_1userLogin)(JNIEnv *env, jobject self, jint codeType, jstring jAccount,
                                           jstring jPassword) {
    char *account = jdup(env, jAccount), *password = jdup(env, jPassword);
    jstring result;
    pthread_mutex_lock(&lock);
    Account *a = byAccount(account);
    if (codeType != 0 && codeType != 1)
        result = reply(env, "login", RET_BAD_REQUEST, NULL);
    else if (!a || !a->password || strcmp(a->password, password) != 0)
        result = reply(env, "login", RET_USER_OR_PASSWORD, NULL);
    else
        result = reply(env, "login", RET_OK, a);
    pthread_mutex_unlock(&lock);
    free(account), free(password);
    return result;
}

JNIEXPORT jstring JNICALL FN(n_1postTest)(JNIEnv *env, jobject self, jstring deviceId) {
    return reply(env, "postTest", RET_OK, NULL);
}

JNIEXPORT jstring JNICALL FN(n_1getUserInfo)(JNIEnv *env, jobject self, jstring jUserId) {
    char *userId = jdup(env, jUserId);
    pthread_mutex_lock(&lock);
    Account *a = byId(userId);
    jstring result = reply(env, "getUserInfo", a ? RET_OK : RET_NO_SUCH_USER, a);
    pthread_mutex_unlock(&lock);
    free(userId);
    return result;
}

/* The Java front passes (codeType, account, password, code) in that order, whatever the names in
 * its native declaration say; the values are taken as they arrive. */
JNIEXPORT jstring JNICALL FN(n_1findBack)(JNIEnv *env, jobject self, jint codeType, jstring jAccount,
                                          jstring jPassword, jstring jCode) {
    char *account = jdup(env, jAccount), *password = jdup(env, jPassword), *code = jdup(env, jCode);
    char expected[5];
    int ret;
    codeFor(account, expected);
    pthread_mutex_lock(&lock);
    Account *a = byAccount(account);
    if ((codeType != 0 && codeType != 1) || !*password) ret = RET_BAD_REQUEST;
    else if (!a) ret = RET_USER_OR_PASSWORD;
    else if (strcmp(code, expected) != 0) ret = RET_CODE_WRONG;
    else {
        setText(&a->password, password);
        ret = RET_OK;
    }
    pthread_mutex_unlock(&lock);
    free(account), free(password), free(code);
    return reply(env, "findbackPassword", ret, NULL);
}

JNIEXPORT jstring JNICALL FN(n_1changePassWord)(JNIEnv *env, jobject self, jstring jUserId,
                                                jstring jOld, jstring jNew) {
    char *userId = jdup(env, jUserId), *old = jdup(env, jOld), *new = jdup(env, jNew);
    int ret;
    pthread_mutex_lock(&lock);
    Account *a = byId(userId);
    if (!a) ret = RET_NO_SUCH_USER;
    else if (!*new) ret = RET_BAD_REQUEST;
    else if (!a->password || strcmp(a->password, old) != 0) ret = RET_USER_OR_PASSWORD;
    else {
        setText(&a->password, new);
        ret = RET_OK;
    }
    pthread_mutex_unlock(&lock);
    free(userId), free(old), free(new);
    return reply(env, "changePassWord", ret, NULL);
}

JNIEXPORT jstring JNICALL FN(n_1loginOut)(JNIEnv *env, jobject self, jstring jUserId) {
    char *userId = jdup(env, jUserId);
    jstring result = forUser(env, "loginOut", userId);
    free(userId);
    return result;
}

JNIEXPORT jstring JNICALL FN(n_1postPhoneInfo)(JNIEnv *env, jobject self, jstring jUserId, jstring pushId,
                                               jstring phoneType, jstring osVersion) {
    char *userId = jdup(env, jUserId);
    jstring result = forUser(env, "postPhoneInfo", userId);
    free(userId);
    return result;
}

JNIEXPORT jstring JNICALL FN(n_1updateUser)(JNIEnv *env, jobject self, jstring jUserId, jstring jName,
                                            jint sex, jlong time) {
    char *userId = jdup(env, jUserId), *name = jdup(env, jName);
    int ret = RET_NO_SUCH_USER;
    pthread_mutex_lock(&lock);
    Account *a = byId(userId);
    if (a) {
        setText(&a->nickname, name);
        a->sexuality = sex;
        a->hasBirthday = 1;
        a->birthday = time;
        ret = RET_OK;
    }
    pthread_mutex_unlock(&lock);
    free(userId), free(name);
    return reply(env, "updateUser", ret, NULL);
}

JNIEXPORT jstring JNICALL FN(n_1setNickName)(JNIEnv *env, jobject self, jstring jUserId, jstring jName) {
    char *userId = jdup(env, jUserId), *name = jdup(env, jName);
    int ret = RET_NO_SUCH_USER;
    pthread_mutex_lock(&lock);
    Account *a = byId(userId);
    if (a) {
        setText(&a->nickname, name);
        ret = RET_OK;
    }
    pthread_mutex_unlock(&lock);
    free(userId), free(name);
    return reply(env, "updateNikeName", ret, NULL);
}

JNIEXPORT jstring JNICALL FN(n_1setSexuality)(JNIEnv *env, jobject self, jstring jUserId, jint sex) {
    char *userId = jdup(env, jUserId);
    int ret = RET_NO_SUCH_USER;
    pthread_mutex_lock(&lock);
    Account *a = byId(userId);
    if (a) {
        a->sexuality = sex;
        ret = RET_OK;
    }
    pthread_mutex_unlock(&lock);
    free(userId);
    return reply(env, "updateSexuality", ret, NULL);
}

JNIEXPORT jstring JNICALL FN(n_1setBirthday)(JNIEnv *env, jobject self, jstring jUserId, jlong time) {
    char *userId = jdup(env, jUserId);
    int ret = RET_NO_SUCH_USER;
    pthread_mutex_lock(&lock);
    Account *a = byId(userId);
    if (a) {
        a->hasBirthday = 1;
        a->birthday = time;
        ret = RET_OK;
    }
    pthread_mutex_unlock(&lock);
    free(userId);
    return reply(env, "updateBirthday", ret, NULL);
}

JNIEXPORT jstring JNICALL FN(n_1postGPS)(JNIEnv *env, jobject self, jstring jUserId, jstring data) {
    char *userId = jdup(env, jUserId);
    jstring result = forUser(env, "updateGPS", userId);
    free(userId);
    return result;
}

JNIEXPORT jstring JNICALL FN(n_1setAvatar)(JNIEnv *env, jobject self, jstring jUserId, jint index) {
    char *userId = jdup(env, jUserId);
    int ret = RET_NO_SUCH_USER;
    pthread_mutex_lock(&lock);
    Account *a = byId(userId);
    if (a) {
        a->avatar = index;
        ret = RET_OK;
    }
    pthread_mutex_unlock(&lock);
    free(userId);
    return reply(env, "updateAvatar", ret, NULL);
}

JNIEXPORT jstring JNICALL FN(n_1postAppInfo)(JNIEnv *env, jobject self, jstring jUserId, jstring app,
                                             jstring param) {
    char *userId = jdup(env, jUserId);
    jstring result = forUser(env, "postAppInfo", userId);
    free(userId);
    return result;
}

JNIEXPORT jstring JNICALL FN(n_1postCrash)(JNIEnv *env, jobject self, jstring accessKey, jstring userId,
                                           jstring applicationName, jstring packageName, jstring title,
                                           jint versionCode, jstring exceptionClass) {
    return reply(env, "postCrash", RET_OK, NULL);
}
