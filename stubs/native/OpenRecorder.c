/*
 * libOpenRecorder stand-in: a plain microphone (device) stand-in for
 * com.valvolia.opensdk.media.OpenRecorder. It lets the project's code run; it is not the maker's
 * library.
 *
 * The "microphone" hears the WAV file named by the Java system property boya.mic.wav or, when
 * that is unset, by the environment variable BOYA_MIC_WAV, from the moment n_start_record is
 * called; without either, and after the file ends, it hears silence. A capture thread hands out
 * 20 ms chunks paced by the clock, at the asked rate, depth (16, 24 or 32 bit little-endian
 * integers) and device channels, through the Java methods OpenRecorder declares for this side:
 * onRecordPlay (16-bit chunk for the monitor, levels) then onRecordData (raw two-channel chunk,
 * the two channels mixed to mono, left, right), plus onCallRecordStart / Pause / Stop / Time and
 * onOpenslRestart. Gain, low cut, noise gate and voice enhance act on the samples; at their
 * neutral values the samples pass untouched.
 */
#define _GNU_SOURCE
#include <jni.h>
#include <errno.h>
#include <math.h>
#include <pthread.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

#define CHUNKS_PER_SECOND 50        /* 20 ms chunks */
#define TIME_EVERY_CHUNKS 5         /* onCallRecordTime every 100 ms of recorded sound */
#define READ_BUFFER 16384

static JavaVM *g_vm;

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    (void) reserved;
    g_vm = vm;
    return JNI_VERSION_1_6;
}

/* ---------------------------------------------------------------- the WAV "microphone" */

typedef struct {
    FILE *f;
    int format;                 /* 1 integer PCM, 3 IEEE float */
    int channels, rate, bytes;  /* bytes per sample */
    uint64_t left;              /* sample bytes not read yet */
    unsigned char buf[READ_BUFFER];
    size_t len, pos;
    /* linear resampling to dst_rate: output frames lie between cur and nxt */
    int dst_rate;
    uint64_t acc;
    int32_t cur[2], nxt[2];
    int primed;
} mic_src;

static uint32_t le32(const unsigned char *p) {
    return p[0] | (p[1] << 8) | (p[2] << 16) | ((uint32_t) p[3] << 24);
}

static int32_t from_double(double x) {
    double v = x * 2147483648.0;
    if (v >= 2147483647.0) return INT32_MAX;
    if (v <= -2147483648.0) return INT32_MIN;
    return (int32_t) lrint(v);
}

static mic_src *mic_open(const char *path, int dst_rate) {
    FILE *f = fopen(path, "rb");
    unsigned char h[40];
    int format = 0, channels = 0, rate = 0, block = 0;
    if (!f) {
        fprintf(stderr, "OpenRecorder stand-in: cannot open %s: %s; recording silence\n", path,
                strerror(errno));
        return NULL;
    }
    if (fread(h, 1, 12, f) != 12 || memcmp(h, "RIFF", 4) || memcmp(h + 8, "WAVE", 4)) goto bad;
    for (;;) {
        uint32_t size;
        if (fread(h, 1, 8, f) != 8) goto bad;
        size = le32(h + 4);
        if (!memcmp(h, "fmt ", 4)) {
            uint32_t n = size < sizeof h ? size : sizeof h;
            if (size < 16 || fread(h, 1, n, f) != n) goto bad;
            format = h[0] | (h[1] << 8);
            channels = h[2] | (h[3] << 8);
            rate = (int) le32(h + 4);
            block = h[12] | (h[13] << 8);
            if (format == 0xFFFE && n >= 26) format = h[24] | (h[25] << 8);
            if (fseek(f, (long) (size - n + (size & 1)), SEEK_CUR)) goto bad;
        } else if (!memcmp(h, "data", 4)) {
            mic_src *s;
            int bytes = channels > 0 ? block / channels : 0;
            if (!format || channels < 1 || rate < 1 || bytes * channels != block) goto bad;
            if (!(format == 1 && bytes >= 1 && bytes <= 4) &&
                !(format == 3 && (bytes == 4 || bytes == 8))) goto bad;
            s = calloc(1, sizeof *s);
            if (!s) goto bad;
            s->f = f;
            s->format = format;
            s->channels = channels;
            s->rate = rate;
            s->bytes = bytes;
            /* 0 or 0xFFFFFFFF: a header that was never finished; read to the end of the file */
            s->left = (size == 0 || size == 0xFFFFFFFFu) ? UINT64_MAX : size;
            s->dst_rate = dst_rate;
            return s;
        } else if (fseek(f, (long) size + (size & 1), SEEK_CUR)) {
            goto bad;
        }
    }
bad:
    fprintf(stderr, "OpenRecorder stand-in: %s is not a PCM (8/16/24/32-bit) or float WAV file; "
            "recording silence\n", path);
    fclose(f);
    return NULL;
}

static void mic_close(mic_src *s) {
    if (s) {
        fclose(s->f);
        free(s);
    }
}

static int32_t sample_at(const mic_src *s, const unsigned char *p) {
    if (s->format == 3) {
        if (s->bytes == 4) {
            float v;
            memcpy(&v, p, 4);
            return from_double(v);
        } else {
            double v;
            memcpy(&v, p, 8);
            return from_double(v);
        }
    }
    switch (s->bytes) {
    case 1: return (int32_t) ((uint32_t) (p[0] ^ 0x80) << 24);
    case 2: return (int32_t) ((uint32_t) p[0] << 16 | (uint32_t) p[1] << 24);
    case 3: return (int32_t) ((uint32_t) p[0] << 8 | (uint32_t) p[1] << 16 | (uint32_t) p[2] << 24);
    default: return (int32_t) le32(p);
    }
}

/* One frame of the file as left/right, full scale 32 bit; 0 once the file has ended. */
static int read_frame(mic_src *s, int32_t out[2]) {
    size_t block = (size_t) s->bytes * s->channels;
    if (s->pos + block > s->len) {
        size_t want = sizeof s->buf / block * block, got;
        if (want > s->left) want = (size_t) s->left;
        got = want ? fread(s->buf, 1, want, s->f) : 0;
        s->len = got - got % block;
        s->pos = 0;
        s->left = got < want ? 0 : s->left - got;
        if (!s->len) {
            out[0] = out[1] = 0;
            return 0;
        }
    }
    out[0] = sample_at(s, s->buf + s->pos);
    out[1] = s->channels > 1 ? sample_at(s, s->buf + s->pos + s->bytes) : out[0];
    s->pos += block;
    return 1;
}

/* Next frame at the asked rate; the file's own frames pass unchanged when the rates match. */
static void mic_next(mic_src *s, int32_t out[2]) {
    double t;
    if (!s) {
        out[0] = out[1] = 0;
        return;
    }
    if (s->rate == s->dst_rate) {
        read_frame(s, out);
        return;
    }
    if (!s->primed) {
        read_frame(s, s->cur);
        read_frame(s, s->nxt);
        s->primed = 1;
    }
    t = (double) s->acc / s->dst_rate;
    out[0] = (int32_t) lrint(s->cur[0] + (s->nxt[0] - (double) s->cur[0]) * t);
    out[1] = (int32_t) lrint(s->cur[1] + (s->nxt[1] - (double) s->cur[1]) * t);
    s->acc += (uint64_t) s->rate;
    while (s->acc >= (uint64_t) s->dst_rate) {
        s->acc -= (uint64_t) s->dst_rate;
        s->cur[0] = s->nxt[0];
        s->cur[1] = s->nxt[1];
        read_frame(s, s->nxt);
    }
}

/* ---------------------------------------------------------------- effects */

typedef struct {
    double b0, b1, b2, a1, a2;
    double z1[2], z2[2];
} biquad;

typedef struct {
    int built, lc, jz;          /* settings the filters were built for */
    double rs;
    int on_lc, on_rs, on_gate;
    biquad hp, peak;
    double env, gate;           /* mean square, gate gain */
} effects;

static void biquad_set(biquad *q, double b0, double b1, double b2, double a0, double a1, double a2) {
    q->b0 = b0 / a0;
    q->b1 = b1 / a0;
    q->b2 = b2 / a0;
    q->a1 = a1 / a0;
    q->a2 = a2 / a0;
}

static double biquad_run(biquad *q, int c, double x) {
    double y = q->b0 * x + q->z1[c];
    q->z1[c] = q->b1 * x - q->a1 * y + q->z2[c];
    q->z2[c] = q->b2 * x - q->a2 * y;
    return y;
}

/*
 * Low cut: lc_rate is the cutoff in Hz (the settings offer 0 off, 75, 150, 300), a second-order
 * Butterworth high-pass. Voice enhance: rs_rate is a level (0 off, 1 to 3), a presence peak at
 * 3 kHz of 3 dB per level. Noise reduction: jz_rate is a gate threshold in dBFS (0 off, -41 to
 * -29); stretches whose level stays below it are turned down by 30 dB. Gain: a linear factor (0..1 from the squared
 * slider); 1, and 0, which the settings use for "not set", leave the samples as they are.
 */
static void effects_process(effects *e, int rate, int lc, int jz, double rs, double gain,
                            int32_t *lr, int frames) {
    double nyq = rate * 0.45;
    int i, c;
    if (!e->built || lc != e->lc || rs != e->rs || jz != e->jz) {
        int on_lc = lc > 0, on_rs = rs > 0, on_gate = jz < 0;
        if (on_lc) {
            double w = 2 * M_PI * (lc < nyq ? lc : nyq) / rate, cs = cos(w);
            double al = sin(w) / (2 * M_SQRT1_2);
            biquad_set(&e->hp, (1 + cs) / 2, -(1 + cs), (1 + cs) / 2, 1 + al, -2 * cs, 1 - al);
            if (!e->on_lc) memset(e->hp.z1, 0, sizeof e->hp.z1 + sizeof e->hp.z2);
        }
        if (on_rs) {
            double w = 2 * M_PI * (3000 < nyq ? 3000 : nyq) / rate, cs = cos(w);
            double a = pow(10, 3 * rs / 40), al = sin(w) / 2;
            biquad_set(&e->peak, 1 + al * a, -2 * cs, 1 - al * a, 1 + al / a, -2 * cs, 1 - al / a);
            if (!e->on_rs) memset(e->peak.z1, 0, sizeof e->peak.z1 + sizeof e->peak.z2);
        }
        if (on_gate && !e->on_gate) {
            e->env = 0;
            e->gate = 1;
        }
        e->built = 1;
        e->lc = lc;
        e->rs = rs;
        e->jz = jz;
        e->on_lc = on_lc;
        e->on_rs = on_rs;
        e->on_gate = on_gate;
    }
    if (!e->on_lc && !e->on_rs && !e->on_gate && (gain <= 0 || gain == 1)) return;
    {
        /* the gate follows the level (RMS over ~20 ms) against the threshold */
        double thr = pow(10, jz / 10.0), floor_gain = pow(10, -30 / 20.0);
        double avg = 1 - exp(-1 / (0.02 * rate));
        double open = 1 - exp(-1 / (0.001 * rate)), close = 1 - exp(-1 / (0.05 * rate));
        double g = gain > 0 ? gain : 1;
        for (i = 0; i < frames; i++) {
            double x[2];
            for (c = 0; c < 2; c++) {
                x[c] = lr[2 * i + c] / 2147483648.0;
                if (e->on_lc) x[c] = biquad_run(&e->hp, c, x[c]);
                if (e->on_rs) x[c] = biquad_run(&e->peak, c, x[c]);
            }
            if (e->on_gate) {
                double target;
                e->env += ((x[0] * x[0] + x[1] * x[1]) / 2 - e->env) * avg;
                target = e->env >= thr ? 1 : floor_gain;
                e->gate += (target - e->gate) * (target > e->gate ? open : close);
            }
            for (c = 0; c < 2; c++)
                lr[2 * i + c] = from_double(x[c] * g * (e->on_gate ? e->gate : 1));
        }
    }
}

/* ---------------------------------------------------------------- one recorder */

typedef struct recorder {
    struct recorder *next;
    jweak self;
    /* settings, kept across streams */
    double gain, rs;
    int lc, jz;
    /* the stream */
    int alive, gen, paused, dev_type, dev_ch;
    int ev_pause, ev_resume, ev_restart;
    pthread_t thread;
} recorder;

typedef struct {
    recorder *r;
    int gen, rate, bits;
    jobject obj;
    mic_src *src;
    jmethodID data, play, start, pause, stop, time, restart;
} capture;

static pthread_mutex_t g_lock = PTHREAD_MUTEX_INITIALIZER;
static pthread_cond_t g_cond;
static pthread_once_t g_once = PTHREAD_ONCE_INIT;
static recorder *g_recorders;

static void init_cond(void) {
    pthread_condattr_t a;
    pthread_condattr_init(&a);
    pthread_condattr_setclock(&a, CLOCK_MONOTONIC);
    pthread_cond_init(&g_cond, &a);
    pthread_condattr_destroy(&a);
}

/* The recorder kept for this OpenRecorder object; call with g_lock held. */
static recorder *find(JNIEnv *env, jobject thiz) {
    recorder **p = &g_recorders, *r;
    while ((r = *p)) {
        if ((*env)->IsSameObject(env, r->self, thiz)) return r;
        if (!r->alive && (*env)->IsSameObject(env, r->self, NULL)) {
            *p = r->next;
            (*env)->DeleteWeakGlobalRef(env, r->self);
            free(r);
        } else {
            p = &r->next;
        }
    }
    r = calloc(1, sizeof *r);
    if (!r) return NULL;
    r->self = (*env)->NewWeakGlobalRef(env, thiz);
    r->gain = 1;
    r->dev_ch = 2;
    r->next = g_recorders;
    g_recorders = r;
    return r;
}

static void put_sample(unsigned char *p, int32_t s, int bytes) {
    uint32_t v = (uint32_t) s >> (32 - 8 * bytes);
    int i;
    for (i = 0; i < bytes; i++) p[i] = (unsigned char) (v >> (8 * i));
}

/* As ToolUtils.getDB / getDBMath compute them: the mean square of 16-bit samples, 0 taken as 1. */
static double mean_square(double sum, int n) {
    double mean = n ? sum / n : 0;
    return mean <= 0 ? 1 : mean;
}

static jbyteArray byte_array(JNIEnv *env, const unsigned char *b, int n) {
    jbyteArray a = (*env)->NewByteArray(env, n);
    if (a) (*env)->SetByteArrayRegion(env, a, 0, n, (const jbyte *) b);
    else (*env)->ExceptionClear(env);
    return a;
}

static void drop(JNIEnv *env, jobject o) {
    if (o) (*env)->DeleteLocalRef(env, o);
}

static void check(JNIEnv *env) {
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionDescribe(env);
        (*env)->ExceptionClear(env);
    }
}

static double now_s(void) {
    struct timespec t;
    clock_gettime(CLOCK_MONOTONIC, &t);
    return t.tv_sec + t.tv_nsec / 1e9;
}

static void call_void(JNIEnv *env, jobject obj, jmethodID m) {
    (*env)->CallVoidMethod(env, obj, m);
    check(env);
}

/*
 * Hands one chunk to Java. lr holds left/right frames (equal on a mono device). type is the
 * device type (0 stereo, 1 left, 2 right, 3 mix): the monitor chunk and the overall level follow
 * the channel that is kept.
 */
static void deliver(JNIEnv *env, capture *c, unsigned char *buf, const int32_t *lr, int frames,
                    int type, int ch) {
    int bytes = c->bits / 8, i;
    unsigned char *raw = buf, *mono = raw + (size_t) frames * 2 * bytes;
    unsigned char *lb = mono + (size_t) frames * bytes, *rb = lb + (size_t) frames * bytes;
    unsigned char *mon = rb + (size_t) frames * bytes;
    double sl = 0, sr = 0, sm = 0, all;
    jbyteArray a_mon, a_raw, a_mono, a_l, a_r;
    for (i = 0; i < frames; i++) {
        int32_t l = lr[2 * i], r = lr[2 * i + 1], m = (int32_t) (((int64_t) l + r) >> 1);
        int32_t ml = type == 0 || type == 1 ? l : type == 2 ? r : m;
        int32_t mr = type == 0 || type == 2 ? r : type == 1 ? l : m;
        put_sample(raw + (size_t) 2 * i * bytes, l, bytes);
        put_sample(raw + (size_t) (2 * i + 1) * bytes, r, bytes);
        put_sample(mono + (size_t) i * bytes, m, bytes);
        put_sample(lb + (size_t) i * bytes, l, bytes);
        put_sample(rb + (size_t) i * bytes, r, bytes);
        if (ch == 1) {
            put_sample(mon + 2 * i, m, 2);
        } else {
            put_sample(mon + 4 * i, ml, 2);
            put_sample(mon + 4 * i + 2, mr, 2);
        }
        sl += (double) (l >> 16) * (l >> 16);
        sr += (double) (r >> 16) * (r >> 16);
        sm += (double) (m >> 16) * (m >> 16);
    }
    all = type == 0 ? mean_square(sl + sr, 2 * frames) : type == 1 ? mean_square(sl, frames)
        : type == 2 ? mean_square(sr, frames) : mean_square(sm, frames);
    a_mon = byte_array(env, mon, frames * 2 * ch);
    if (a_mon) {
        (*env)->CallVoidMethod(env, c->obj, c->play, a_mon,
                               (jint) (10 * log10(mean_square(sm, frames))), sqrt(all) / 32768,
                               (jint) (10 * log10(mean_square(sl, frames))),
                               (jint) (10 * log10(mean_square(sr, frames))));
        check(env);
        drop(env, a_mon);
    }
    a_raw = byte_array(env, raw, frames * 2 * bytes);
    a_mono = byte_array(env, mono, frames * bytes);
    a_l = byte_array(env, lb, frames * bytes);
    a_r = byte_array(env, rb, frames * bytes);
    if (a_raw && a_mono && a_l && a_r) {
        (*env)->CallVoidMethod(env, c->obj, c->data, a_raw, a_mono, a_l, a_r, (jint) (frames * 2 * bytes));
        check(env);
    }
    drop(env, a_raw);
    drop(env, a_mono);
    drop(env, a_l);
    drop(env, a_r);
}

static void *capture_thread(void *arg) {
    capture *c = arg;
    recorder *r = c->r;
    JNIEnv *env;
    int frames = c->rate / CHUNKS_PER_SECOND > 0 ? c->rate / CHUNKS_PER_SECOND : 1, chunks = 0;
    uint64_t made = 0, kept = 0;
    double t0 = now_s();
    int32_t *lr = malloc(sizeof(int32_t) * 2 * frames);
    unsigned char *buf = malloc((size_t) frames * (5 * (c->bits / 8) + 4));
    effects fx;
    memset(&fx, 0, sizeof fx);

    (*g_vm)->AttachCurrentThreadAsDaemon(g_vm, (void **) &env, NULL);
    call_void(env, c->obj, c->start);
    pthread_mutex_lock(&g_lock);
    while (r->gen == c->gen && lr && buf) {
        int paused, type, ch, lc, jz, pause_ev, resume_ev, restart_ev, i;
        double gain, rs, due = t0 + (double) (made + frames) / c->rate;
        struct timespec ts;
        if (now_s() < due) {
            ts.tv_sec = (time_t) due;
            ts.tv_nsec = (long) ((due - (double) ts.tv_sec) * 1e9);
            pthread_cond_timedwait(&g_cond, &g_lock, &ts);
            continue;
        }
        paused = r->paused;
        type = r->dev_type;
        ch = r->dev_ch;
        lc = r->lc;
        jz = r->jz;
        rs = r->rs;
        gain = r->gain;
        pause_ev = r->ev_pause;
        resume_ev = r->ev_resume;
        restart_ev = r->ev_restart;
        r->ev_pause = r->ev_resume = r->ev_restart = 0;
        pthread_mutex_unlock(&g_lock);

        if (restart_ev) call_void(env, c->obj, c->restart);
        if (pause_ev) call_void(env, c->obj, c->pause);
        if (resume_ev) call_void(env, c->obj, c->start);
        /* the world goes on while paused: the file moves on, nothing is handed out */
        for (i = 0; i < frames; i++) {
            mic_next(c->src, lr + 2 * i);
            if (ch == 1) lr[2 * i] = lr[2 * i + 1] = (int32_t) (((int64_t) lr[2 * i] + lr[2 * i + 1]) >> 1);
        }
        made += frames;
        if (!paused) {
            effects_process(&fx, c->rate, lc, jz, rs, gain, lr, frames);
            deliver(env, c, buf, lr, frames, type, ch);
            kept += frames;
            if (++chunks % TIME_EVERY_CHUNKS == 0) {
                (*env)->CallVoidMethod(env, c->obj, c->time, (jlong) (kept * 1000 / c->rate));
                check(env);
            }
        }
        pthread_mutex_lock(&g_lock);
    }
    if (r->gen == c->gen) r->alive = 0;   /* only when allocation failed above */
    pthread_mutex_unlock(&g_lock);

    call_void(env, c->obj, c->stop);
    (*env)->DeleteGlobalRef(env, c->obj);
    (*g_vm)->DetachCurrentThread(g_vm);
    mic_close(c->src);
    free(lr);
    free(buf);
    free(c);
    return NULL;
}

/* Ends the stream; waits for its onCallRecordStop unless called from the capture thread. */
static void stop_stream(recorder *r) {
    pthread_t t;
    struct timespec until;
    pthread_mutex_lock(&g_lock);
    if (!r->alive) {
        pthread_mutex_unlock(&g_lock);
        return;
    }
    r->alive = 0;
    r->paused = 0;
    r->gen++;
    t = r->thread;
    pthread_cond_broadcast(&g_cond);
    pthread_mutex_unlock(&g_lock);
    if (pthread_equal(t, pthread_self())) {
        pthread_detach(t);
        return;
    }
    clock_gettime(CLOCK_REALTIME, &until);
    until.tv_sec += 3;
    if (pthread_timedjoin_np(t, NULL, &until)) pthread_detach(t);
}

#define RECORDER(name) Java_com_valvolia_opensdk_media_OpenRecorder_##name

JNIEXPORT void JNICALL RECORDER(n_1start_1record)(JNIEnv *env, jobject thiz, jint rate, jint bits,
                                                 jint type, jint channel) {
    recorder *r;
    capture *c;
    jclass cls = (*env)->GetObjectClass(env, thiz), sys;
    const char *path = NULL;
    jstring prop = NULL;
    jmethodID get;

    pthread_once(&g_once, init_cond);
    pthread_mutex_lock(&g_lock);
    r = find(env, thiz);
    pthread_mutex_unlock(&g_lock);
    if (!r) return;
    stop_stream(r);
    if (rate < 1000 || rate > 768000 || (bits != 16 && bits != 24 && bits != 32)) {
        jmethodID err = (*env)->GetMethodID(env, cls, "onCallRecordError", "(ILjava/lang/String;)V");
        char msg[96];
        jstring s;
        snprintf(msg, sizeof msg, "unsupported capture format: %d Hz, %d bit", (int) rate, (int) bits);
        s = (*env)->NewStringUTF(env, msg);
        if (err && s) (*env)->CallVoidMethod(env, thiz, err, (jint) -1, s);
        return;
    }
    c = calloc(1, sizeof *c);
    if (!c) return;
    c->r = r;
    c->rate = rate;
    c->bits = bits;
    c->data = (*env)->GetMethodID(env, cls, "onRecordData", "([B[B[B[BI)V");
    c->play = (*env)->GetMethodID(env, cls, "onRecordPlay", "([BIDII)V");
    c->start = (*env)->GetMethodID(env, cls, "onCallRecordStart", "()V");
    c->pause = (*env)->GetMethodID(env, cls, "onCallRecordPause", "()V");
    c->stop = (*env)->GetMethodID(env, cls, "onCallRecordStop", "()V");
    c->time = (*env)->GetMethodID(env, cls, "onCallRecordTime", "(J)V");
    c->restart = (*env)->GetMethodID(env, cls, "onOpenslRestart", "()V");
    if (!c->data || !c->play || !c->start || !c->pause || !c->stop || !c->time || !c->restart) {
        free(c);
        return;     /* NoSuchMethodError is pending */
    }

    /* the microphone's input: -Dboya.mic.wav=FILE, else BOYA_MIC_WAV, else silence */
    sys = (*env)->FindClass(env, "java/lang/System");
    get = sys ? (*env)->GetStaticMethodID(env, sys, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;") : NULL;
    if (get) {
        jstring key = (*env)->NewStringUTF(env, "boya.mic.wav");
        prop = key ? (*env)->CallStaticObjectMethod(env, sys, get, key) : NULL;
    }
    if ((*env)->ExceptionCheck(env)) (*env)->ExceptionClear(env), prop = NULL;
    if (prop) path = (*env)->GetStringUTFChars(env, prop, NULL);
    if (!path || !*path) {
        if (path) (*env)->ReleaseStringUTFChars(env, prop, path);
        prop = NULL;
        path = getenv("BOYA_MIC_WAV");
    }
    if (path && *path) c->src = mic_open(path, rate);
    if (prop) (*env)->ReleaseStringUTFChars(env, prop, path);

    c->obj = (*env)->NewGlobalRef(env, thiz);
    pthread_mutex_lock(&g_lock);
    r->dev_type = type;
    r->dev_ch = channel == 1 ? 1 : 2;
    r->paused = 0;
    r->ev_pause = r->ev_resume = r->ev_restart = 0;
    c->gen = ++r->gen;
    r->alive = !pthread_create(&r->thread, NULL, capture_thread, c);
    pthread_mutex_unlock(&g_lock);
    if (!r->alive) {
        (*env)->DeleteGlobalRef(env, c->obj);
        mic_close(c->src);
        free(c);
    }
}

/* Runs body on this object's recorder (r) under the lock. */
#define WITH_RECORDER(body)                          \
    recorder *r;                                     \
    pthread_once(&g_once, init_cond);                \
    pthread_mutex_lock(&g_lock);                     \
    r = find(env, thiz);                             \
    if (r) { body; }                                 \
    pthread_cond_broadcast(&g_cond);                 \
    pthread_mutex_unlock(&g_lock);

JNIEXPORT void JNICALL RECORDER(setDeviceType)(JNIEnv *env, jobject thiz, jint type) {
    WITH_RECORDER(r->dev_type = type)
}

/* The second argument says the input device changed: the capture restarts on it. */
JNIEXPORT void JNICALL RECORDER(setDeviceChannel)(JNIEnv *env, jobject thiz, jint channel, jboolean restart) {
    WITH_RECORDER(r->dev_ch = channel == 1 ? 1 : 2; if (restart && r->alive) r->ev_restart = 1)
}

JNIEXPORT void JNICALL RECORDER(n_1pause_1record)(JNIEnv *env, jobject thiz) {
    WITH_RECORDER(if (r->alive && !r->paused) { r->paused = 1; r->ev_pause = 1; })
}

JNIEXPORT void JNICALL RECORDER(n_1resume_1record)(JNIEnv *env, jobject thiz) {
    WITH_RECORDER(if (r->alive && r->paused) { r->paused = 0; r->ev_resume = 1; })
}

JNIEXPORT void JNICALL RECORDER(n_1stop_1record)(JNIEnv *env, jobject thiz) {
    recorder *r;
    pthread_once(&g_once, init_cond);
    pthread_mutex_lock(&g_lock);
    r = find(env, thiz);
    pthread_mutex_unlock(&g_lock);
    if (r) stop_stream(r);
}

/* 0 stopped, 1 recording, 2 paused */
JNIEXPORT jint JNICALL RECORDER(n_1get_1record_1states)(JNIEnv *env, jobject thiz) {
    jint state = 0;
    WITH_RECORDER(state = !r->alive ? 0 : r->paused ? 2 : 1)
    return state;
}

JNIEXPORT jboolean JNICALL RECORDER(isOpenslRecording)(JNIEnv *env, jobject thiz) {
    jboolean on = JNI_FALSE;
    WITH_RECORDER(on = r->alive && !r->paused)
    return on;
}

JNIEXPORT void JNICALL RECORDER(n_1set_1lc_1rate)(JNIEnv *env, jobject thiz, jint rate) {
    WITH_RECORDER(r->lc = rate)
}

JNIEXPORT void JNICALL RECORDER(n_1set_1jz_1rate)(JNIEnv *env, jobject thiz, jint rate) {
    WITH_RECORDER(r->jz = rate)
}

JNIEXPORT void JNICALL RECORDER(n_1set_1gain_1rate)(JNIEnv *env, jobject thiz, jdouble rate) {
    WITH_RECORDER(r->gain = rate)
}

JNIEXPORT void JNICALL RECORDER(n_1set_1rs_1switch)(JNIEnv *env, jobject thiz, jdouble rate) {
    WITH_RECORDER(r->rs = rate)
}
