/*
 * libopenglnative stand-in: a plain renderer stand-in for com.valvolia.opensdk.opengl.CameraView2
 * and CameraRender2 (the camera preview renderer). It lets the project's code run; it is not the
 * maker's library, and it draws nothing.
 *
 * It keeps the handles and what the Java side sets (file dir, fps, ratio, filter and beauty,
 * effects, camera and surface sizes, preview angle), and it plays the renderer's part towards
 * the Java side the way CameraRender2 expects from its render thread: once a view has both a
 * surface and a renderer it hands the renderer a camera texture (createSurfaceTexture, then
 * onTextureIdChange), which is what starts the camera; and when a shot is asked for
 * (startTakeShot_ / startScreenShot_ with true) it writes the frame it shows, an empty (black)
 * picture of the surface's size, as a PNG at getPngFileName() and reports it through
 * saveFrame(1) (saveFrame(0) when the file cannot be written).
 */
#define _GNU_SOURCE
#include <jni.h>
#include <pthread.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>

static JavaVM *g_vm;
static pthread_mutex_t g_lock = PTHREAD_MUTEX_INITIALIZER;
static char g_file_dir[1024];
static int g_next_texture = 1;

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    (void) reserved;
    g_vm = vm;
    return JNI_VERSION_1_6;
}

typedef struct {
    jobject self;               /* global ref to the CameraRender2 */
    int filter, beauty, whiteness, sharpen;
    float ratio;
    float angle[4];
    int camera_width, camera_height;
    int surface_width, surface_height;
    int stopped;
    int texture;                /* 0 until handed to the Java side */
} render_t;

typedef struct {
    render_t *render;
    int fps;
    int has_surface;
    int width, height;
    int pending;                /* render threads not yet done with this view */
    int destroyed;
} view_t;

/* ------------------------------------------------------------------ PNG of an empty frame */

static uint32_t crc_table[256];

static void crc_init(void) {
    for (uint32_t n = 0; n < 256; n++) {
        uint32_t c = n;
        for (int k = 0; k < 8; k++) c = (c & 1) ? 0xEDB88320u ^ (c >> 1) : c >> 1;
        crc_table[n] = c;
    }
}

static uint32_t crc(uint32_t c, const unsigned char *p, size_t n) {
    c ^= 0xFFFFFFFFu;
    while (n--) c = crc_table[(c ^ *p++) & 0xFF] ^ (c >> 8);
    return c ^ 0xFFFFFFFFu;
}

typedef struct {
    unsigned char *buf;
    size_t len, cap;
    uint32_t bits;
    int nbits;
} bitout;

static void put_byte(bitout *o, unsigned char b) {
    if (o->len == o->cap) {
        o->cap = o->cap ? o->cap * 2 : 256;
        o->buf = realloc(o->buf, o->cap);
    }
    o->buf[o->len++] = b;
}

/* value's low n bits, least significant first (deflate's order for data and extra bits) */
static void put_bits(bitout *o, uint32_t value, int n) {
    o->bits |= value << o->nbits;
    o->nbits += n;
    while (o->nbits >= 8) {
        put_byte(o, o->bits & 0xFF);
        o->bits >>= 8;
        o->nbits -= 8;
    }
}

/* a Huffman code of n bits, most significant first */
static void put_code(bitout *o, uint32_t code, int n) {
    uint32_t r = 0;
    for (int i = 0; i < n; i++) r |= ((code >> i) & 1) << (n - 1 - i);
    put_bits(o, r, n);
}

static void put_literal(bitout *o, int v) {           /* fixed Huffman literal 0..143 */
    put_code(o, 0x30 + v, 8);
}

static const int len_base[29] = {3, 4, 5, 6, 7, 8, 9, 10, 11, 13, 15, 17, 19, 23, 27, 31, 35, 43,
                                 51, 59, 67, 83, 99, 115, 131, 163, 195, 227, 258};
static const int len_extra[29] = {0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 2, 2, 2, 2, 3, 3, 3, 3, 4, 4,
                                  4, 4, 5, 5, 5, 5, 0};

/* a match of length 3..258 at distance 1 */
static void put_match(bitout *o, int length) {
    int i = 28;
    while (len_base[i] > length) i--;
    int code = 257 + i;
    if (code < 280) put_code(o, code - 256, 7);
    else put_code(o, 0xC0 + code - 280, 8);
    if (len_extra[i]) put_bits(o, length - len_base[i], len_extra[i]);
    put_code(o, 0, 5);                                 /* distance code 0: distance 1 */
}

/* zlib stream of n zero bytes: one fixed-Huffman block of a literal and repeats of it */
static void zlib_zeros(bitout *o, size_t n) {
    put_byte(o, 0x78);
    put_byte(o, 0x01);
    put_bits(o, 1, 1);                                 /* final block */
    put_bits(o, 1, 2);                                 /* fixed Huffman */
    if (n > 0) {
        put_literal(o, 0);
        size_t left = n - 1;
        while (left >= 3) {
            int m = left > 258 ? 258 : (int) left;
            if (left - m > 0 && left - m < 3) m -= 3;  /* keep the remainder a match too */
            put_match(o, m);
            left -= m;
        }
        while (left--) put_literal(o, 0);
    }
    put_code(o, 0, 7);                                 /* end of block (256) */
    if (o->nbits) put_bits(o, 0, 8 - o->nbits);
    uint32_t adler = ((uint32_t) (n % 65521) << 16) | 1;
    put_byte(o, adler >> 24);
    put_byte(o, adler >> 16);
    put_byte(o, adler >> 8);
    put_byte(o, adler);
}

static void write_chunk(FILE *f, const char *type, const unsigned char *data, uint32_t n) {
    unsigned char head[8] = {n >> 24, n >> 16, n >> 8, n, type[0], type[1], type[2], type[3]};
    uint32_t c = crc(0, head + 4, 4);
    c = crc(c, data, n);
    unsigned char tail[4] = {c >> 24, c >> 16, c >> 8, c};
    fwrite(head, 1, 8, f);
    fwrite(data, 1, n, f);
    fwrite(tail, 1, 4, f);
}

/* a black RGB picture, width x height */
static int write_png(const char *path, int width, int height) {
    static pthread_once_t once = PTHREAD_ONCE_INIT;
    pthread_once(&once, crc_init);
    FILE *f = fopen(path, "wb");
    if (!f) return 0;
    static const unsigned char sig[8] = {0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'};
    unsigned char ihdr[13] = {width >> 24, width >> 16, width >> 8, width,
                              height >> 24, height >> 16, height >> 8, height,
                              8, 2, 0, 0, 0};
    bitout z = {0};
    zlib_zeros(&z, (size_t) height * (1 + (size_t) width * 3));
    fwrite(sig, 1, 8, f);
    write_chunk(f, "IHDR", ihdr, 13);
    write_chunk(f, "IDAT", z.buf, (uint32_t) z.len);
    write_chunk(f, "IEND", NULL, 0);
    free(z.buf);
    return fclose(f) == 0;
}

/* ------------------------------------------------------------------ calls into Java */

static JNIEnv *attach(int *attached) {
    JNIEnv *env = NULL;
    *attached = 0;
    if ((*g_vm)->GetEnv(g_vm, (void **) &env, JNI_VERSION_1_6) == JNI_EDETACHED) {
        if ((*g_vm)->AttachCurrentThread(g_vm, (void **) &env, NULL) != JNI_OK) return NULL;
        *attached = 1;
    }
    return env;
}

static void clear_exception(JNIEnv *env) {
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionDescribe(env);
        (*env)->ExceptionClear(env);
    }
}

/* Hands the renderer its camera texture, as a render thread does once it has a surface. */
static void hand_texture(JNIEnv *env, render_t *r, int width, int height) {
    jobject self;
    int texture;
    pthread_mutex_lock(&g_lock);
    if (r->texture || !r->self) {
        pthread_mutex_unlock(&g_lock);
        return;
    }
    r->texture = texture = g_next_texture++;
    self = (*env)->NewLocalRef(env, r->self);
    pthread_mutex_unlock(&g_lock);
    jclass cls = (*env)->GetObjectClass(env, self);
    jmethodID create = (*env)->GetMethodID(env, cls, "createSurfaceTexture",
                                           "(I)Landroid/graphics/SurfaceTexture;");
    jmethodID change = (*env)->GetMethodID(env, cls, "onTextureIdChange", "(II)V");
    if (create) {
        jobject st = (*env)->CallObjectMethod(env, self, create, texture);
        clear_exception(env);
        if (st) (*env)->DeleteLocalRef(env, st);
    }
    clear_exception(env);
    if (change) {
        (*env)->CallVoidMethod(env, self, change, texture, width * height * 4);
        clear_exception(env);
    }
    (*env)->DeleteLocalRef(env, cls);
    (*env)->DeleteLocalRef(env, self);
}

/* A renderer set on a view that already has its surface is picked up by a new render thread. */
static void *render_thread(void *arg) {
    view_t *v = arg;
    int attached;
    usleep(100 * 1000);                                /* the thread sets up its GL context */
    JNIEnv *env = attach(&attached);
    pthread_mutex_lock(&g_lock);
    render_t *r = v->destroyed ? NULL : v->render;
    int w = v->width, h = v->height;
    pthread_mutex_unlock(&g_lock);
    if (env && r) hand_texture(env, r, w, h);
    if (attached) (*g_vm)->DetachCurrentThread(g_vm);
    pthread_mutex_lock(&g_lock);
    int free_it = --v->pending == 0 && v->destroyed;
    pthread_mutex_unlock(&g_lock);
    if (free_it) free(v);
    return NULL;
}

static void take_shot(JNIEnv *env, render_t *r) {
    jclass cls = (*env)->GetObjectClass(env, r->self);
    jmethodID name = (*env)->GetMethodID(env, cls, "getPngFileName", "()Ljava/lang/String;");
    jmethodID save = (*env)->GetStaticMethodID(env, cls, "saveFrame", "(I)V");
    int ok = 0;
    if (name) {
        jstring path = (*env)->CallObjectMethod(env, r->self, name);
        clear_exception(env);
        if (path) {
            const char *p = (*env)->GetStringUTFChars(env, path, NULL);
            int w = r->surface_width, h = r->surface_height;
            if (w <= 0 || h <= 0) {                    /* the camera frame, upright */
                w = r->camera_height;
                h = r->camera_width;
            }
            if (w <= 0 || h <= 0) w = h = 1;
            ok = p && write_png(p, w, h);
            if (!ok) fprintf(stderr, "openglnative stand-in: cannot write %s\n", p ? p : "(null)");
            if (p) (*env)->ReleaseStringUTFChars(env, path, p);
            (*env)->DeleteLocalRef(env, path);
        }
    }
    clear_exception(env);
    if (save) {
        (*env)->CallStaticVoidMethod(env, cls, save, ok ? 1 : 0);
        clear_exception(env);
    }
    (*env)->DeleteLocalRef(env, cls);
}

/* ------------------------------------------------------------------ CameraView2 */

#define VIEW(name) Java_com_valvolia_opensdk_opengl_CameraView2_##name
#define RENDER(name) Java_com_valvolia_opensdk_opengl_CameraRender2_##name

JNIEXPORT jlong JNICALL VIEW(init_1)(JNIEnv *env, jobject thiz, jobject assets) {
    (void) env; (void) thiz; (void) assets;
    view_t *v = calloc(1, sizeof(view_t));
    v->fps = 30;
    return (jlong) (intptr_t) v;
}

JNIEXPORT void JNICALL VIEW(destroy_1)(JNIEnv *env, jobject thiz, jlong ptr) {
    (void) env; (void) thiz;
    view_t *v = (view_t *) (intptr_t) ptr;
    if (!v) return;
    pthread_mutex_lock(&g_lock);
    v->destroyed = 1;
    v->render = NULL;
    int free_it = v->pending == 0;
    pthread_mutex_unlock(&g_lock);
    if (free_it) free(v);
}

JNIEXPORT void JNICALL VIEW(setRender_1)(JNIEnv *env, jobject thiz, jlong ptr, jlong ptr2) {
    (void) env; (void) thiz;
    view_t *v = (view_t *) (intptr_t) ptr;
    render_t *r = (render_t *) (intptr_t) ptr2;
    if (!v) return;
    pthread_mutex_lock(&g_lock);
    v->render = r;
    if (r) {
        r->surface_width = v->width;
        r->surface_height = v->height;
    }
    int start = r && v->has_surface && !r->texture;
    if (start) v->pending++;
    pthread_mutex_unlock(&g_lock);
    if (start) {
        pthread_t t;
        if (pthread_create(&t, NULL, render_thread, v) == 0) pthread_detach(t);
        else {
            pthread_mutex_lock(&g_lock);
            v->pending--;
            pthread_mutex_unlock(&g_lock);
        }
    }
}

JNIEXPORT void JNICALL VIEW(setFileDir)(JNIEnv *env, jobject thiz, jstring dir) {
    (void) thiz;
    if (!dir) return;
    const char *d = (*env)->GetStringUTFChars(env, dir, NULL);
    if (!d) return;
    pthread_mutex_lock(&g_lock);
    snprintf(g_file_dir, sizeof g_file_dir, "%s", d);
    pthread_mutex_unlock(&g_lock);
    (*env)->ReleaseStringUTFChars(env, dir, d);
}

JNIEXPORT void JNICALL VIEW(setFPS)(JNIEnv *env, jobject thiz, jlong ptr, jint fps) {
    (void) env; (void) thiz;
    view_t *v = (view_t *) (intptr_t) ptr;
    if (v && fps > 0) v->fps = fps;
}

JNIEXPORT void JNICALL VIEW(onSurfaceCreated)(JNIEnv *env, jobject thiz, jlong ptr, jobject surface) {
    (void) thiz; (void) surface;
    view_t *v = (view_t *) (intptr_t) ptr;
    if (!v) return;
    pthread_mutex_lock(&g_lock);
    v->has_surface = 1;
    render_t *r = v->render;
    int w = v->width, h = v->height;
    pthread_mutex_unlock(&g_lock);
    if (r) hand_texture(env, r, w, h);
}

JNIEXPORT void JNICALL VIEW(onSurfaceChanged)(JNIEnv *env, jobject thiz, jlong ptr, jint width, jint height) {
    (void) env; (void) thiz;
    view_t *v = (view_t *) (intptr_t) ptr;
    if (!v) return;
    pthread_mutex_lock(&g_lock);
    v->width = width;
    v->height = height;
    if (v->render) {
        v->render->surface_width = width;
        v->render->surface_height = height;
    }
    pthread_mutex_unlock(&g_lock);
}

JNIEXPORT void JNICALL VIEW(onSurfaceDestroyed)(JNIEnv *env, jobject thiz, jlong ptr) {
    (void) env; (void) thiz;
    view_t *v = (view_t *) (intptr_t) ptr;
    if (!v) return;
    pthread_mutex_lock(&g_lock);
    v->has_surface = 0;
    pthread_mutex_unlock(&g_lock);
}

/* ------------------------------------------------------------------ CameraRender2 */

JNIEXPORT jlong JNICALL RENDER(init_1)(JNIEnv *env, jobject thiz, jobject assets, jint filter, jint beauty) {
    (void) assets;
    render_t *r = calloc(1, sizeof(render_t));
    r->self = (*env)->NewGlobalRef(env, thiz);
    r->filter = filter;
    r->beauty = beauty;
    r->ratio = 16.0f / 9.0f;
    return (jlong) (intptr_t) r;
}

JNIEXPORT void JNICALL RENDER(destroy_1)(JNIEnv *env, jobject thiz, jlong ptr) {
    (void) thiz;
    render_t *r = (render_t *) (intptr_t) ptr;
    if (!r) return;
    pthread_mutex_lock(&g_lock);
    jobject self = r->self;
    r->self = NULL;
    pthread_mutex_unlock(&g_lock);
    if (self) (*env)->DeleteGlobalRef(env, self);
    /* the struct stays: a view may still point at it until the view is given another */
}

JNIEXPORT void JNICALL RENDER(setRatio)(JNIEnv *env, jobject thiz, jlong ptr, jfloat ratio) {
    (void) env; (void) thiz;
    render_t *r = (render_t *) (intptr_t) ptr;
    if (r) r->ratio = ratio;
}

JNIEXPORT void JNICALL RENDER(stopPreview_1)(JNIEnv *env, jobject thiz, jlong ptr, jboolean stop) {
    (void) env; (void) thiz;
    render_t *r = (render_t *) (intptr_t) ptr;
    if (r) r->stopped = stop;
}

JNIEXPORT void JNICALL RENDER(setFilterType_1)(JNIEnv *env, jobject thiz, jlong ptr, jint filter, jint beauty) {
    (void) env; (void) thiz;
    render_t *r = (render_t *) (intptr_t) ptr;
    if (!r) return;
    r->filter = filter;
    r->beauty = beauty;
}

JNIEXPORT void JNICALL RENDER(setFilterEffect)(JNIEnv *env, jobject thiz, jlong ptr, jint type, jint effect) {
    (void) env; (void) thiz;
    render_t *r = (render_t *) (intptr_t) ptr;
    if (!r) return;
    if (type == 257) r->whiteness = effect;
    else if (type == 256) r->sharpen = effect;
}

JNIEXPORT void JNICALL RENDER(setCameraSize)(JNIEnv *env, jobject thiz, jlong ptr, jint width, jint height) {
    (void) env; (void) thiz;
    render_t *r = (render_t *) (intptr_t) ptr;
    if (!r) return;
    r->camera_width = width;
    r->camera_height = height;
}

JNIEXPORT void JNICALL RENDER(startTakeShot_1)(JNIEnv *env, jobject thiz, jlong ptr, jboolean take) {
    (void) thiz;
    render_t *r = (render_t *) (intptr_t) ptr;
    if (r && r->self && take) take_shot(env, r);
}

JNIEXPORT void JNICALL RENDER(startScreenShot_1)(JNIEnv *env, jobject thiz, jlong ptr, jboolean start) {
    (void) thiz;
    render_t *r = (render_t *) (intptr_t) ptr;
    if (r && r->self && start) take_shot(env, r);
}

JNIEXPORT void JNICALL RENDER(resetMatrix_1)(JNIEnv *env, jobject thiz, jlong ptr) {
    (void) env; (void) thiz;
    render_t *r = (render_t *) (intptr_t) ptr;
    if (r) memset(r->angle, 0, sizeof r->angle);
}

JNIEXPORT void JNICALL RENDER(setAngle_1)(JNIEnv *env, jobject thiz, jlong ptr, jfloat angle, jfloat x, jfloat y, jfloat z) {
    (void) env; (void) thiz;
    render_t *r = (render_t *) (intptr_t) ptr;
    if (!r) return;
    r->angle[0] = angle;
    r->angle[1] = x;
    r->angle[2] = y;
    r->angle[3] = z;
}
