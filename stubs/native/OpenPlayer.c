/*
 * libOpenPlayer stand-in: a plain sound-output (device) stand-in for
 * com.valvolia.opensdk.media.OpenPlayer. It lets the project's code run; it is not the maker's
 * library: it decodes nothing, draws no video and makes no sound.
 *
 * n_prepare_play reads the file's real length from its header (WAV, raw PCM, MP3, AAC in ADTS,
 * MP4/M4A) and calls onPrepare; playing is a clock that runs in real time (scaled by the speed)
 * from the current position to the end, where onFinish fires. Positions and lengths are in
 * milliseconds; onSeekChange gets the position as a fraction of the length. While the clock
 * runs, onPlayNoData fires every 100 ms: the output has no queue of decoded sound, and the Java
 * side takes that callback as the moment to read the position again.
 */
#define _GNU_SOURCE
#include <jni.h>
#include <fcntl.h>
#include <math.h>
#include <pthread.h>
#include <stdarg.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>
#include <sys/mman.h>
#include <sys/stat.h>
#include <time.h>
#include <unistd.h>

/* the state codes OpenPlayer declares: PLAY_STOP, PLAY_PAUSE, PLAYING */
#define PLAY_STOP 1
#define PLAY_PAUSE 2
#define PLAYING 3
#define NO_DATA_PERIOD 0.1

static JavaVM *g_vm;

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    (void) reserved;
    g_vm = vm;
    return JNI_VERSION_1_6;
}

/* ---------------------------------------------------------------- lengths from headers */

static uint32_t le32(const unsigned char *p) {
    return p[0] | (p[1] << 8) | (p[2] << 16) | ((uint32_t) p[3] << 24);
}

static uint32_t be32(const unsigned char *p) {
    return ((uint32_t) p[0] << 24) | (p[1] << 16) | (p[2] << 8) | p[3];
}

static uint64_t be64(const unsigned char *p) {
    return (uint64_t) be32(p) << 32 | be32(p + 4);
}

static int64_t wav_ms(const unsigned char *p, size_t n) {
    uint64_t off = 12;
    uint32_t rate = 0, block = 0;
    while (off + 8 <= n) {
        uint32_t size = le32(p + off + 4);
        if (!memcmp(p + off, "fmt ", 4) && size >= 16 && off + 24 <= n) {
            rate = le32(p + off + 12);
            block = p[off + 20] | (p[off + 21] << 8);
        } else if (!memcmp(p + off, "data", 4)) {
            uint64_t avail = n - off - 8;
            /* a header never finished (0 or 0xFFFFFFFF) or a cut file: the bytes that are there */
            uint64_t bytes = size == 0 || size == 0xFFFFFFFFu || size > avail ? avail : size;
            return rate && block ? (int64_t) (bytes / block * 1000 / rate) : -1;
        }
        off += 8 + (uint64_t) size + (size & 1);
    }
    return -1;
}

static size_t skip_id3(const unsigned char *p, size_t n) {
    size_t off = 0;
    while (off + 10 <= n && !memcmp(p + off, "ID3", 3)) {
        const unsigned char *h = p + off;
        off += 10 + ((size_t) (h[6] & 0x7F) << 21 | (h[7] & 0x7F) << 14 | (h[8] & 0x7F) << 7 | (h[9] & 0x7F))
               + (h[5] & 0x10 ? 10 : 0);
    }
    return off;
}

typedef struct {
    int len, spf, rate, side;   /* side: bytes of side information after the header */
} mp3_frame;

static int mp3_header(const unsigned char *h, mp3_frame *f) {
    static const short kbps[2][3][16] = {
        {{0, 32, 64, 96, 128, 160, 192, 224, 256, 288, 320, 352, 384, 416, 448, 0},
         {0, 32, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 0},
         {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 0}},
        {{0, 32, 48, 56, 64, 80, 96, 112, 128, 144, 160, 176, 192, 224, 256, 0},
         {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160, 0},
         {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160, 0}}};
    static const int rates[3][3] = {{44100, 48000, 32000}, {22050, 24000, 16000}, {11025, 12000, 8000}};
    int ver = (h[1] >> 3) & 3, layer = 4 - ((h[1] >> 1) & 3), bri = h[2] >> 4, sri = (h[2] >> 2) & 3;
    int pad = (h[2] >> 1) & 1, v1 = ver == 3, mono = (h[3] >> 6) == 3, br;
    if (h[0] != 0xFF || (h[1] & 0xE0) != 0xE0 || ver == 1 || layer == 4 || bri == 0 || bri == 15 || sri == 3)
        return 0;
    f->rate = rates[v1 ? 0 : ver == 2 ? 1 : 2][sri];
    br = kbps[v1 ? 0 : 1][layer - 1][bri] * 1000;
    if (layer == 1) {
        f->len = (12 * br / f->rate + pad) * 4;
        f->spf = 384;
    } else {
        f->len = (layer == 3 && !v1 ? 72 : 144) * br / f->rate + pad;
        f->spf = layer == 3 && !v1 ? 576 : 1152;
    }
    f->side = layer != 3 ? 0 : v1 ? (mono ? 17 : 32) : (mono ? 9 : 17);
    return f->len >= 4;
}

/* The Xing/Info or VBRI frame count when the first frame carries one, else the sum of all frames. */
static int64_t mp3_ms(const unsigned char *p, size_t n, size_t off) {
    mp3_frame f, g;
    double ms = 0;
    int found = 0;
    for (; off + 4 <= n; off++) {
        if (mp3_header(p + off, &f) && (off + f.len + 4 > n || mp3_header(p + off + f.len, &g))) {
            found = 1;
            break;
        }
    }
    if (!found) return -1;
    {
        const unsigned char *x = p + off + 4 + f.side, *v = p + off + 36;
        if (off + 4 + f.side + 12 <= n && (!memcmp(x, "Xing", 4) || !memcmp(x, "Info", 4)) && (be32(x + 4) & 1))
            return (int64_t) ((uint64_t) be32(x + 8) * f.spf * 1000 / f.rate);
        if (off + 36 + 18 <= n && !memcmp(v, "VBRI", 4))
            return (int64_t) ((uint64_t) be32(v + 14) * f.spf * 1000 / f.rate);
    }
    while (off + 4 <= n) {
        if (mp3_header(p + off, &f) && off + f.len <= n) {
            ms += f.spf * 1000.0 / f.rate;
            off += f.len;
        } else {
            off++;
        }
    }
    return (int64_t) (ms + 0.5);
}

static int64_t adts_ms(const unsigned char *p, size_t n, size_t off) {
    static const int rates[13] = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000,
                                  12000, 11025, 8000, 7350};
    double ms = 0;
    int frames = 0;
    while (off + 7 <= n) {
        const unsigned char *h = p + off;
        int sri = (h[2] >> 2) & 0xF, len = (h[3] & 3) << 11 | h[4] << 3 | h[5] >> 5;
        if (h[0] == 0xFF && (h[1] & 0xF6) == 0xF0 && sri < 13 && len >= 7) {
            ms += 1024.0 * ((h[6] & 3) + 1) * 1000 / rates[sri];
            frames++;
            off += len;
        } else {
            off++;
        }
    }
    return frames ? (int64_t) (ms + 0.5) : -1;
}

/* Finds a box of the given type among the boxes in [off, end). */
static int mp4_box(const unsigned char *p, size_t off, size_t end, const char *type,
                   size_t *body, size_t *body_end) {
    while (off + 8 <= end) {
        uint64_t size = be32(p + off), head = 8;
        if (size == 1) {
            if (off + 16 > end) return 0;
            size = be64(p + off + 8);
            head = 16;
        } else if (size == 0) {
            size = end - off;
        }
        if (size < head) return 0;
        if (!memcmp(p + off + 4, type, 4)) {
            *body = off + head;
            *body_end = size > end - off ? end : off + size;
            return 1;
        }
        if (size > end - off) return 0;
        off += size;
    }
    return 0;
}

static int64_t mp4_ms(const unsigned char *p, size_t n) {
    size_t moov, moov_end, mv, mv_end;
    uint64_t scale, duration;
    if (!mp4_box(p, 0, n, "moov", &moov, &moov_end) || !mp4_box(p, moov, moov_end, "mvhd", &mv, &mv_end))
        return -1;
    if (p[mv] == 1 && mv + 32 <= mv_end) {
        scale = be32(p + mv + 20);
        duration = be64(p + mv + 24);
    } else if (mv + 20 <= mv_end) {
        scale = be32(p + mv + 12);
        duration = be32(p + mv + 16);
        if (duration == 0xFFFFFFFFu) return -1;
    } else {
        return -1;
    }
    return scale ? (int64_t) (duration * 1000 / scale) : -1;
}

/*
 * Raw PCM has no header. The program records it with the settings kept in AudioSetting
 * (sample rate, bit depth, channel count), so those are used; 44100 Hz, 16 bit, 2 channels when
 * they are not there.
 */
static int setting(JNIEnv *env, jclass cls, jobject obj, const char *getter, int fallback) {
    jmethodID m = cls && obj ? (*env)->GetMethodID(env, cls, getter, "()I") : NULL;
    int v = m ? (*env)->CallIntMethod(env, obj, m) : 0;
    if ((*env)->ExceptionCheck(env)) (*env)->ExceptionClear(env), v = 0;
    return v > 0 ? v : fallback;
}

static int64_t pcm_ms(JNIEnv *env, uint64_t bytes) {
    jclass cls = (*env)->FindClass(env, "com/valvolia/boya/media/config/AudioSetting");
    jobject obj = NULL;
    int rate, bits, channels;
    if (cls) {
        jmethodID get = (*env)->GetStaticMethodID(env, cls, "getInstance",
                                                  "()Lcom/valvolia/boya/media/config/AudioSetting;");
        obj = get ? (*env)->CallStaticObjectMethod(env, cls, get) : NULL;
    }
    if ((*env)->ExceptionCheck(env)) (*env)->ExceptionClear(env), obj = NULL;
    rate = setting(env, cls, obj, "getSampleRateInHz", 44100);
    bits = setting(env, cls, obj, "getFormat", 16);
    channels = setting(env, cls, obj, "getChannel", 2);
    return (int64_t) (bytes / ((uint64_t) channels * ((bits + 7) / 8)) * 1000 / rate);
}

/* The length in ms, or -1 with msg set. */
static int64_t probe(JNIEnv *env, const char *path, const char **msg) {
    int fd = open(path, O_RDONLY);
    struct stat st;
    const unsigned char *p;
    const char *dot = strrchr(path, '.');
    size_t n, off;
    int64_t ms = -1;
    if (fd < 0 || fstat(fd, &st)) {
        if (fd >= 0) close(fd);
        *msg = "cannot open the file";
        return -1;
    }
    n = (size_t) st.st_size;
    if (dot && !strcasecmp(dot, ".pcm")) {
        close(fd);
        return pcm_ms(env, n);
    }
    p = n ? mmap(NULL, n, PROT_READ, MAP_PRIVATE, fd, 0) : MAP_FAILED;
    close(fd);
    if (p == MAP_FAILED) {
        *msg = n ? "cannot read the file" : "the file is empty";
        return -1;
    }
    if (n >= 12 && !memcmp(p, "RIFF", 4) && !memcmp(p + 8, "WAVE", 4)) {
        ms = wav_ms(p, n);
    } else if (n >= 8 && !memcmp(p + 4, "ftyp", 4)) {
        ms = mp4_ms(p, n);
    } else {
        off = skip_id3(p, n);
        if (off + 2 <= n && p[off] == 0xFF && (p[off + 1] & 0xF6) == 0xF0)
            ms = adts_ms(p, n, off);
        else
            ms = mp3_ms(p, n, off);
    }
    munmap((void *) p, n);
    if (ms < 0) *msg = "unsupported or damaged file";
    return ms;
}

/* ---------------------------------------------------------------- one player */

typedef struct player {
    struct player *next;
    jweak self;
    jmethodID prepare, re_prepare, finish, pause, seek, no_data, error, next_src;
    int64_t duration;           /* ms */
    int prepared, state, gen, clock_gen;
    int hold;                   /* a callback of a call is under way: the clock waits for it */
    int busy;                   /* the clock is in a callback: calls wait for it (up to 1 s) */
    pthread_t busy_thread;
    double pos, wall;           /* position (ms) at wall time (s) */
    double speed, next_no_data;
    int volume, mute;
    float pitch;
    char *dir;
} player;

typedef struct {
    player *p;
    int gen;
    jobject obj;
} clock_arg;

static pthread_mutex_t g_lock = PTHREAD_MUTEX_INITIALIZER;
static pthread_cond_t g_cond;
static pthread_once_t g_once = PTHREAD_ONCE_INIT;
static player *g_players;

static void init_cond(void) {
    pthread_condattr_t a;
    pthread_condattr_init(&a);
    pthread_condattr_setclock(&a, CLOCK_MONOTONIC);
    pthread_cond_init(&g_cond, &a);
    pthread_condattr_destroy(&a);
}

static double now_s(void) {
    struct timespec t;
    clock_gettime(CLOCK_MONOTONIC, &t);
    return t.tv_sec + t.tv_nsec / 1e9;
}

static void check(JNIEnv *env) {
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionDescribe(env);
        (*env)->ExceptionClear(env);
    }
}

/* The player kept for this OpenPlayer object, locked; NULL (unlocked) when out of memory. */
static player *lock_player(JNIEnv *env, jobject thiz) {
    player **pp, *p;
    pthread_once(&g_once, init_cond);
    pthread_mutex_lock(&g_lock);
    for (pp = &g_players; (p = *pp);) {
        if ((*env)->IsSameObject(env, p->self, thiz)) return p;
        if ((*env)->IsSameObject(env, p->self, NULL) && p->clock_gen != p->gen) {
            *pp = p->next;
            (*env)->DeleteWeakGlobalRef(env, p->self);
            free(p->dir);
            free(p);
        } else {
            pp = &p->next;
        }
    }
    p = calloc(1, sizeof *p);
    if (p) {
        jclass cls = (*env)->GetObjectClass(env, thiz);
        p->self = (*env)->NewWeakGlobalRef(env, thiz);
        p->prepare = (*env)->GetMethodID(env, cls, "onPrepare", "()V");
        p->re_prepare = (*env)->GetMethodID(env, cls, "onRePrepare", "()V");
        p->finish = (*env)->GetMethodID(env, cls, "onFinish", "()V");
        p->pause = (*env)->GetMethodID(env, cls, "onPause", "(Z)V");
        p->seek = (*env)->GetMethodID(env, cls, "onSeekChange", "(D)V");
        p->no_data = (*env)->GetMethodID(env, cls, "onPlayNoData", "()V");
        p->error = (*env)->GetMethodID(env, cls, "onCallError", "(ILjava/lang/String;)V");
        p->next_src = (*env)->GetMethodID(env, cls, "onCallNext", "()V");
        check(env);
        p->state = PLAY_STOP;
        p->speed = 1;
        p->volume = 100;
        p->clock_gen = -1;
        p->next = g_players;
        g_players = p;
        return p;
    }
    pthread_mutex_unlock(&g_lock);
    return NULL;
}

static double position(const player *p, double now) {
    double ms = p->state == PLAYING ? p->pos + (now - p->wall) * 1000 * p->speed : p->pos;
    return ms < p->duration ? ms : (double) p->duration;
}

static void *clock_thread(void *arg) {
    clock_arg *a = arg;
    player *p = a->p;
    JNIEnv *env;
    (*g_vm)->AttachCurrentThreadAsDaemon(g_vm, (void **) &env, NULL);
    pthread_mutex_lock(&g_lock);
    while (p->gen == a->gen) {
        double now = now_s(), until = now + 1;
        struct timespec ts;
        if (p->hold) {
            until = now + NO_DATA_PERIOD;
        } else if (p->state == PLAYING) {
            double left = (p->duration - position(p, now)) / (1000 * p->speed);
            jmethodID m = NULL;
            if (left <= 0) {
                p->state = PLAY_STOP;
                p->pos = 0;
                m = p->finish;
            } else if (now >= p->next_no_data) {
                p->next_no_data = now + NO_DATA_PERIOD;
                m = p->no_data;
            }
            if (m) {
                p->busy = 1;
                p->busy_thread = pthread_self();
                pthread_mutex_unlock(&g_lock);
                (*env)->CallVoidMethod(env, a->obj, m);
                check(env);
                pthread_mutex_lock(&g_lock);
                p->busy = 0;
                pthread_cond_broadcast(&g_cond);
                continue;
            }
            until = p->next_no_data < now + left ? p->next_no_data : now + left;
        }
        ts.tv_sec = (time_t) until;
        ts.tv_nsec = (long) ((until - (double) ts.tv_sec) * 1e9);
        pthread_cond_timedwait(&g_cond, &g_lock, &ts);
    }
    if (p->clock_gen == a->gen) p->clock_gen = -1;
    pthread_mutex_unlock(&g_lock);
    (*env)->DeleteGlobalRef(env, a->obj);
    (*g_vm)->DetachCurrentThread(g_vm);
    free(a);
    return NULL;
}

/* Sets the clock running from the current position; call locked. */
static void run_clock(JNIEnv *env, player *p, jobject thiz) {
    p->state = PLAYING;
    p->wall = now_s();
    p->next_no_data = p->wall;
    if (p->clock_gen != p->gen) {
        clock_arg *a = malloc(sizeof *a);
        pthread_t t;
        if (!a) return;
        a->p = p;
        a->gen = p->gen;
        a->obj = (*env)->NewGlobalRef(env, thiz);
        if (pthread_create(&t, NULL, clock_thread, a)) {
            (*env)->DeleteGlobalRef(env, a->obj);
            free(a);
            return;
        }
        pthread_detach(t);
        p->clock_gen = p->gen;
    }
    pthread_cond_broadcast(&g_cond);
}

/*
 * Unlocks, then calls back (m may take one argument). A callback the clock is sending is let
 * finish first, and the clock holds still meanwhile, so callbacks never overtake each other.
 */
static void unlock_call(JNIEnv *env, jobject thiz, player *p, jmethodID m, ...) {
    va_list ap;
    double until = now_s() + 1;
    if (!m) {
        pthread_cond_broadcast(&g_cond);
        pthread_mutex_unlock(&g_lock);
        return;
    }
    p->hold++;
    while (p->busy && !pthread_equal(p->busy_thread, pthread_self()) && now_s() < until) {
        struct timespec ts;
        ts.tv_sec = (time_t) until;
        ts.tv_nsec = (long) ((until - (double) ts.tv_sec) * 1e9);
        pthread_cond_timedwait(&g_cond, &g_lock, &ts);
    }
    pthread_mutex_unlock(&g_lock);
    va_start(ap, m);
    (*env)->CallVoidMethodV(env, thiz, m, ap);
    va_end(ap);
    check(env);
    pthread_mutex_lock(&g_lock);
    p->hold--;
    pthread_cond_broadcast(&g_cond);
    pthread_mutex_unlock(&g_lock);
}

#define PLAYER(name) Java_com_valvolia_opensdk_media_OpenPlayer_##name

JNIEXPORT void JNICALL PLAYER(n_1prepare_1play)(JNIEnv *env, jobject thiz, jstring source) {
    player *p = lock_player(env, thiz);
    const char *path, *msg = NULL;
    int64_t ms;
    int gen;
    if (!p) return;
    p->gen++;                   /* any clock still running for the old file stops */
    p->prepared = 0;
    p->state = PLAY_STOP;
    p->pos = 0;
    p->duration = 0;
    gen = p->gen;
    pthread_mutex_unlock(&g_lock);
    path = source ? (*env)->GetStringUTFChars(env, source, NULL) : NULL;
    ms = path ? probe(env, path, &msg) : -1;
    if (path) (*env)->ReleaseStringUTFChars(env, source, path);
    else msg = "no source";

    pthread_mutex_lock(&g_lock);
    if (p->gen != gen) {        /* released or prepared again meanwhile */
        pthread_mutex_unlock(&g_lock);
        return;
    }
    if (ms < 0) {
        unlock_call(env, thiz, p, p->error, (jint) 1001, (*env)->NewStringUTF(env, msg));
        return;
    }
    p->duration = ms;
    p->prepared = 1;
    unlock_call(env, thiz, p, p->prepare);
}

/* Plays from the current position (0, or where a seek put it); a paused player resumes. */
JNIEXPORT void JNICALL PLAYER(n_1start_1play)(JNIEnv *env, jobject thiz) {
    player *p = lock_player(env, thiz);
    int was;
    if (!p) return;
    was = p->state;
    if (!p->prepared || was == PLAYING) {
        pthread_mutex_unlock(&g_lock);
        return;
    }
    run_clock(env, p, thiz);
    if (was == PLAY_PAUSE) unlock_call(env, thiz, p, p->pause, (jboolean) JNI_FALSE);
    else unlock_call(env, thiz, p, p->re_prepare);
}

JNIEXPORT void JNICALL PLAYER(n_1resume_1play)(JNIEnv *env, jobject thiz) {
    PLAYER(n_1start_1play)(env, thiz);
}

/* closeCodec would also close the decoder; there is none here. */
JNIEXPORT void JNICALL PLAYER(n_1pause_1play)(JNIEnv *env, jobject thiz, jboolean close_codec) {
    player *p = lock_player(env, thiz);
    (void) close_codec;
    if (!p) return;
    if (p->state != PLAYING) {
        pthread_mutex_unlock(&g_lock);
        return;
    }
    p->pos = position(p, now_s());
    p->state = PLAY_PAUSE;
    unlock_call(env, thiz, p, p->pause, (jboolean) JNI_TRUE);
}

/* Back to the start; then onCallNext, so a source queued by playNext is prepared. */
JNIEXPORT void JNICALL PLAYER(n_1stop_1play)(JNIEnv *env, jobject thiz) {
    player *p = lock_player(env, thiz);
    if (!p) return;
    p->state = PLAY_STOP;
    p->pos = 0;
    unlock_call(env, thiz, p, p->next_src);
}

/*
 * percent is the target as a fraction of the length. With pause false a player that is not
 * playing starts playing there (onRePrepare); with pause true the play state stays as it is.
 */
static void seek_to(JNIEnv *env, jobject thiz, double percent, jboolean pause) {
    player *p = lock_player(env, thiz);
    double f = percent > 0 ? (percent < 1 ? percent : 1) : 0;     /* NaN gives 0 */
    if (!p) return;
    if (!p->prepared) {
        pthread_mutex_unlock(&g_lock);
        return;
    }
    p->pos = f * p->duration;
    p->wall = now_s();
    p->next_no_data = p->wall;
    unlock_call(env, thiz, p, p->seek, f);
    if (pause) return;
    p = lock_player(env, thiz);
    if (!p) return;
    if (!p->prepared || p->state == PLAYING) {
        pthread_mutex_unlock(&g_lock);
        return;
    }
    run_clock(env, p, thiz);
    unlock_call(env, thiz, p, p->re_prepare);
}

JNIEXPORT void JNICALL PLAYER(n_1seek_1play)(JNIEnv *env, jobject thiz, jdouble percent, jboolean pause) {
    seek_to(env, thiz, percent, pause);
}

JNIEXPORT void JNICALL PLAYER(n_1seek_1s_1play)(JNIEnv *env, jobject thiz, jlong seconds, jboolean pause) {
    player *p = lock_player(env, thiz);
    double d;
    if (!p) return;
    d = (double) p->duration;
    pthread_mutex_unlock(&g_lock);
    seek_to(env, thiz, d > 0 ? seconds * 1000.0 / d : 0, pause);
}

JNIEXPORT void JNICALL PLAYER(n_1release)(JNIEnv *env, jobject thiz) {
    player *p = lock_player(env, thiz);
    if (!p) return;
    p->gen++;
    p->prepared = 0;
    p->state = PLAY_STOP;
    p->pos = 0;
    p->duration = 0;
    unlock_call(env, thiz, p, NULL);
}

JNIEXPORT void JNICALL PLAYER(n_1volume)(JNIEnv *env, jobject thiz, jint percent) {
    player *p = lock_player(env, thiz);
    if (!p) return;
    p->volume = percent;
    pthread_mutex_unlock(&g_lock);
}

JNIEXPORT void JNICALL PLAYER(n_1mute)(JNIEnv *env, jobject thiz, jint mute) {
    player *p = lock_player(env, thiz);
    if (!p) return;
    p->mute = mute;
    pthread_mutex_unlock(&g_lock);
}

JNIEXPORT void JNICALL PLAYER(n_1pitch)(JNIEnv *env, jobject thiz, jfloat pitch) {
    player *p = lock_player(env, thiz);
    if (!p) return;
    p->pitch = pitch;
    pthread_mutex_unlock(&g_lock);
}

/* The clock runs speed times as fast as the wall clock. */
JNIEXPORT void JNICALL PLAYER(n_1speed)(JNIEnv *env, jobject thiz, jfloat speed) {
    player *p = lock_player(env, thiz);
    if (!p) return;
    if (speed > 0) {
        double now = now_s();
        p->pos = position(p, now);
        p->wall = now;
        p->speed = speed;
    }
    unlock_call(env, thiz, p, NULL);
}

/* ms */
JNIEXPORT jlong JNICALL PLAYER(n_1get_1duration)(JNIEnv *env, jobject thiz) {
    player *p = lock_player(env, thiz);
    jlong ms;
    if (!p) return 0;
    ms = p->duration;
    pthread_mutex_unlock(&g_lock);
    return ms;
}

/* ms */
JNIEXPORT jlong JNICALL PLAYER(n_1get_1current)(JNIEnv *env, jobject thiz) {
    player *p = lock_player(env, thiz);
    jlong ms;
    if (!p) return 0;
    ms = (jlong) position(p, now_s());
    pthread_mutex_unlock(&g_lock);
    return ms;
}

JNIEXPORT jint JNICALL PLAYER(n_1get_1play_1states)(JNIEnv *env, jobject thiz) {
    player *p = lock_player(env, thiz);
    jint state;
    if (!p) return PLAY_STOP;
    state = p->state;
    pthread_mutex_unlock(&g_lock);
    return state;
}

/* whole seconds */
JNIEXPORT jint JNICALL PLAYER(n_1duration)(JNIEnv *env, jobject thiz) {
    return (jint) (PLAYER(n_1get_1duration)(env, thiz) / 1000);
}

JNIEXPORT void JNICALL PLAYER(n_1set_1sava_1dir)(JNIEnv *env, jobject thiz, jstring dir) {
    player *p = lock_player(env, thiz);
    const char *s;
    if (!p) return;
    pthread_mutex_unlock(&g_lock);
    s = dir ? (*env)->GetStringUTFChars(env, dir, NULL) : NULL;
    pthread_mutex_lock(&g_lock);
    free(p->dir);
    p->dir = s ? strdup(s) : NULL;
    pthread_mutex_unlock(&g_lock);
    if (s) (*env)->ReleaseStringUTFChars(env, dir, s);
}

/* Nothing in the program decodes files to PCM; the stand-in has no decoder and says so. */
JNIEXPORT void JNICALL PLAYER(n_1decode_1audio)(JNIEnv *env, jobject thiz, jstring source) {
    player *p = lock_player(env, thiz);
    (void) source;
    if (!p) return;
    unlock_call(env, thiz, p, p->error, (jint) 1002,
                (*env)->NewStringUTF(env, "decoding to PCM is not available in the player stand-in"));
}

JNIEXPORT void JNICALL PLAYER(n_1release_1decode)(JNIEnv *env, jobject thiz) {
    (void) env;
    (void) thiz;
}
