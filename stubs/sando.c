/*
 * sando.c: the stand-in for `sando`, the Nucleus ODBC client library behind the native methods
 * of nucleus.Driver. The real library talks to a Nucleus server; neither can be had here, so
 * this one hands each call on to unixODBC, and through it to PostgreSQL's ODBC driver (psqlODBC)
 * and a local PostgreSQL server (stubs/odbc.ini names them; stubs/setup.sh builds this file into
 * stubs/libsando.so). It follows the "Native contract" of DESIGN.md: handles are ints >= 0,
 * slots in the tables below; negative results are Driver.ERROR_* codes; on ERROR_GENERAL the
 * ODBC diagnostic text goes into the call's error out-argument, or is kept on the statement and
 * its connection for JDBCError.
 */
#include <jni.h>
#include <limits.h>
#include <pthread.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>
#include <sql.h>
#include <sqlext.h>

#define ERR_GENERAL -10001
#define ERR_HANDLE -10002
#define ERR_NODATA -10003
#define ERR_MEMORY -10005
#define ERR_OPTION -10007
#define ERR_USERS -10100
#define ERR_QUERIES -10101
#define ERR_COLUMN -10304
#define ERR_BUFFER -10308
#define ERR_TYPE -10400

#define ATTR_PRODUCT_NAME 20301
#define ATTR_PRODUCT_MAJOR 20302
#define ATTR_PRODUCT_MINOR 20303

#define MAXDBC 1024
#define MAXSTMT 65536

typedef struct { char *data; SQLLEN len, pos; } Value;            /* len -1: NULL */
typedef struct { SQLHDBC h; int ro, busy; char *err; } Dbc;
typedef struct { SQLHSTMT h; int dbc, ncol; SQLULEN maxlen; SQLSMALLINT *types; Value *row; char *err; } Stmt;

static SQLHENV env;
static Dbc *dbcs[MAXDBC];
static Stmt *stmts[MAXSTMT];
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;        /* slot allocation only */
static jclass strClass;
static jmethodID strNew, strBytes;
static jobject utf8;

#define OK(rc) SQL_SUCCEEDED(rc)
#define STR(i) (SQLCHAR *)a[i], (SQLSMALLINT)(a[i] ? SQL_NTS : 0)

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved)
{
  JNIEnv *e;
  jclass cs, s;
  jfieldID f;

  if ((*vm)->GetEnv(vm, (void **)&e, JNI_VERSION_1_8) != JNI_OK) return JNI_ERR;
  cs = (*e)->FindClass(e, "java/nio/charset/StandardCharsets");
  f = cs ? (*e)->GetStaticFieldID(e, cs, "UTF_8", "Ljava/nio/charset/Charset;") : NULL;
  s = (*e)->FindClass(e, "java/lang/String");
  if (!f || !s) return JNI_ERR;
  utf8 = (*e)->NewGlobalRef(e, (*e)->GetStaticObjectField(e, cs, f));
  strClass = (*e)->NewGlobalRef(e, s);
  strNew = (*e)->GetMethodID(e, s, "<init>", "([BLjava/nio/charset/Charset;)V");
  strBytes = (*e)->GetMethodID(e, s, "getBytes", "(Ljava/nio/charset/Charset;)[B");
  return strNew && strBytes ? JNI_VERSION_1_8 : JNI_ERR;
}

/* Java strings <-> UTF-8 (real UTF-8, not JNI's modified form) */

static jbyteArray jbytes(JNIEnv *e, const char *s, SQLLEN n)
{
  jbyteArray b = (*e)->NewByteArray(e, (jsize)n);

  if (b) (*e)->SetByteArrayRegion(e, b, 0, (jsize)n, (const jbyte *)s);
  return b;
}

static jstring jstr(JNIEnv *e, const char *s, SQLLEN n)
{
  jbyteArray b;
  jstring r;

  if (!s) return NULL;
  if (!(b = jbytes(e, s, n < 0 ? (SQLLEN)strlen(s) : n))) return NULL;
  r = (*e)->NewObject(e, strClass, strNew, b, utf8);
  (*e)->DeleteLocalRef(e, b);
  return r;
}

static char *cstr(JNIEnv *e, jstring s, SQLLEN *n)
{
  jbyteArray b;
  jsize len;
  char *p;

  if (!s) return NULL;
  b = (*e)->CallObjectMethod(e, s, strBytes, utf8);
  if ((*e)->ExceptionCheck(e)) (*e)->ExceptionClear(e);
  if (!b) return NULL;
  len = (*e)->GetArrayLength(e, b);
  if ((p = malloc(len + 1))) {
    (*e)->GetByteArrayRegion(e, b, 0, len, (jbyte *)p);
    p[len] = 0;
    if (n) *n = len;
  }
  (*e)->DeleteLocalRef(e, b);
  return p;
}

static void strs(JNIEnv *e, char **a, int n, ...)
{
  va_list ap;

  va_start(ap, n);
  for (int i = 0; i < n; i++) a[i] = cstr(e, va_arg(ap, jstring), NULL);
  va_end(ap);
}

/* out-arguments: element 0 of a one-element array */

static void putstr(JNIEnv *e, jobjectArray a, const char *s)
{
  jstring j;

  if (!a || (*e)->GetArrayLength(e, a) < 1) return;
  j = jstr(e, s, -1);
  (*e)->SetObjectArrayElement(e, a, 0, j);
  if (j) (*e)->DeleteLocalRef(e, j);
}

static void putint(JNIEnv *e, jintArray a, SQLLEN v)
{
  jint i = v > INT_MAX ? INT_MAX : v < INT_MIN ? INT_MIN : (jint)v;

  if (a && (*e)->GetArrayLength(e, a) > 0) (*e)->SetIntArrayRegion(e, a, 0, 1, &i);
}

static void putbool(JNIEnv *e, jbooleanArray a, int v)
{
  jboolean b = v != 0;

  if (a && (*e)->GetArrayLength(e, a) > 0) (*e)->SetBooleanArrayRegion(e, a, 0, 1, &b);
}

/* errors */

static char *diag(SQLSMALLINT type, SQLHANDLE h)
{
  SQLCHAR state[6], *msg = NULL;
  SQLINTEGER native;
  SQLSMALLINT n, cap = 512;
  size_t len = 0;
  char *s = NULL, *t;

  for (SQLSMALLINT i = 1; (msg = realloc(msg, cap)); i++) {
    if (!OK(SQLGetDiagRec(type, h, i, state, &native, msg, cap, &n))) break;
    if (n >= cap && n < SHRT_MAX) {                             /* too long: again, in full */
      cap = n + 1;
      i--;
      continue;
    }
    if (!(t = realloc(s, len + n + 2))) break;
    s = t;
    if (len) s[len++] = '\n';
    memcpy(s + len, msg, n);
    s[len += n] = 0;
  }
  free(msg);
  return s ? s : strdup("ODBC call failed without a diagnostic");
}

static void keep(char **slot, char *msg)
{
  free(*slot);
  *slot = msg;
}

static jint dbcfail(Dbc *d, SQLRETURN rc)
{
  if (rc == SQL_INVALID_HANDLE) return ERR_HANDLE;
  keep(&d->err, diag(SQL_HANDLE_DBC, d->h));
  return ERR_GENERAL;
}

static jint stmtfail(Stmt *st, SQLRETURN rc)
{
  Dbc *d = dbcs[st->dbc];

  if (rc == SQL_INVALID_HANDLE) return ERR_HANDLE;
  keep(&st->err, diag(SQL_HANDLE_STMT, st->h));
  if (d && st->err) keep(&d->err, strdup(st->err));
  return ERR_GENERAL;
}

/* handles */

static int slot(void **table, int max, void *p)
{
  int i;

  pthread_mutex_lock(&lock);
  for (i = 0; i < max && table[i]; i++);
  if (i < max) table[i] = p;
  pthread_mutex_unlock(&lock);
  return i < max ? i : -1;
}

static Dbc *getdbc(jint dbc)
{
  return dbc >= 0 && dbc < MAXDBC ? dbcs[dbc] : NULL;
}

static Stmt *getstmt(jint dbc, jint stmt)
{
  Stmt *st = stmt >= 0 && stmt < MAXSTMT ? stmts[stmt] : NULL;

  return st && st->dbc == dbc ? st : NULL;
}

static void clearrow(Stmt *st)
{
  for (int i = 0; st->row && i < st->ncol; i++) {
    free(st->row[i].data);
    st->row[i] = (Value){ NULL, -1, 0 };
  }
}

static void reset(Stmt *st)
{
  clearrow(st);
  free(st->row);
  free(st->types);
  st->row = NULL;
  st->types = NULL;
  st->ncol = -1;
}

static void dropstmt(jint s)
{
  Stmt *st = stmts[s];

  stmts[s] = NULL;
  SQLFreeHandle(SQL_HANDLE_STMT, st->h);
  reset(st);
  free(st->err);
  free(st);
}

/* a new statement on dbc; on failure error[0] gets the reason */
static jint newstmt(JNIEnv *e, jint dbc, Stmt **out, jobjectArray err)
{
  Dbc *d = getdbc(dbc);
  Stmt *st;
  SQLRETURN rc;
  jint s;

  if (!d) return ERR_HANDLE;
  if (!(st = calloc(1, sizeof *st))) return ERR_MEMORY;
  if (!OK(rc = SQLAllocHandle(SQL_HANDLE_STMT, d->h, &st->h))) {
    free(st);
    if ((s = dbcfail(d, rc)) == ERR_GENERAL) putstr(e, err, d->err);
    return s;
  }
  st->dbc = dbc;
  st->ncol = -1;
  if ((s = slot((void **)stmts, MAXSTMT, st)) < 0) {
    SQLFreeHandle(SQL_HANDLE_STMT, st->h);
    free(st);
    return ERR_QUERIES;
  }
  *out = st;
  return s;
}

/*
 * busy: SQL ran successfully since the connection's last transaction end. With autocommit off,
 * psqlODBC begins a transaction before a statement, and rolls it back when that first one fails.
 */
static void ran(jint dbc, SQLRETURN rc)
{
  if (OK(rc) || rc == SQL_NO_DATA) dbcs[dbc]->busy = 1;
}

/* the end of a call that made and ran stmt s: s, or on failure error[0] and no stmt left */
static jint opened(JNIEnv *e, jint s, SQLRETURN rc, char **a, int n, jobjectArray err)
{
  Stmt *st = stmts[s];
  jint r = s;

  for (int i = 0; i < n; i++) free(a[i]);
  ran(st->dbc, rc);
  if (!OK(rc) && rc != SQL_NO_DATA) {
    if ((r = stmtfail(st, rc)) == ERR_GENERAL) putstr(e, err, st->err);
    dropstmt(s);
  }
  return r;
}

/* values */

static int binary(SQLSMALLINT type)
{
  return type == SQL_BINARY || type == SQL_VARBINARY || type == SQL_LONGVARBINARY;
}

static int character(SQLSMALLINT type)
{
  return type == SQL_CHAR || type == SQL_VARCHAR || type == SQL_LONGVARCHAR || type == SQL_WCHAR || type == SQL_WVARCHAR
    || type == SQL_WLONGVARCHAR;
}

/* reads column col of the current row whole: SQLGetData until all is in */
static SQLRETURN getvalue(SQLHSTMT h, SQLUSMALLINT col, int bin, Value *v)
{
  SQLLEN cap = 256, term = bin ? 0 : 1, ind, room;
  SQLRETURN rc;
  char *p;

  *v = (Value){ malloc(cap), 0, 0 };
  while (v->data) {
    rc = SQLGetData(h, col, bin ? SQL_C_BINARY : SQL_C_CHAR, v->data + v->len, cap - v->len, &ind);
    if (rc == SQL_NO_DATA) return SQL_SUCCESS;
    if (!OK(rc)) return rc;
    if (ind == SQL_NULL_DATA) {
      v->len = -1;
      return SQL_SUCCESS;
    }
    room = cap - v->len - term;
    if (ind != SQL_NO_TOTAL && ind <= room) {
      v->len += ind;
      return SQL_SUCCESS;
    }
    v->len += room;
    cap = ind == SQL_NO_TOTAL ? cap * 2 : v->len + ind - room + term;
    if (!(p = realloc(v->data, cap))) free(v->data);
    v->data = p;
  }
  v->len = -1;
  return SQL_ERROR;
}

/* runs sql on a statement of its own; with v, keeps column 1 of row 1 as text */
static jint run(Dbc *d, const char *sql, Value *v)
{
  SQLHSTMT h;
  SQLRETURN rc;

  if (v) *v = (Value){ NULL, -1, 0 };
  if (!OK(rc = SQLAllocHandle(SQL_HANDLE_STMT, d->h, &h))) return dbcfail(d, rc);
  if (OK(rc = SQLExecDirect(h, (SQLCHAR *)sql, SQL_NTS))) d->busy = 1;
  if (OK(rc) && v && OK(rc = SQLFetch(h))) rc = getvalue(h, 1, 0, v);
  if (!OK(rc) && rc != SQL_NO_DATA) keep(&d->err, diag(SQL_HANDLE_STMT, h));
  SQLFreeHandle(SQL_HANDLE_STMT, h);
  return OK(rc) || rc == SQL_NO_DATA ? 0 : ERR_GENERAL;
}

/* environment and connections */

JNIEXPORT jboolean JNICALL Java_nucleus_Driver_JDBCEntry(JNIEnv *e, jclass c)
{
  jboolean r = JNI_TRUE;

  pthread_mutex_lock(&lock);
  if (!env && (!OK(SQLAllocHandle(SQL_HANDLE_ENV, SQL_NULL_HANDLE, &env))
      || !OK(SQLSetEnvAttr(env, SQL_ATTR_ODBC_VERSION, (SQLPOINTER)SQL_OV_ODBC3, 0)))) {
    if (env) SQLFreeHandle(SQL_HANDLE_ENV, env);
    env = NULL;
    r = JNI_FALSE;
  }
  pthread_mutex_unlock(&lock);
  return r;
}

JNIEXPORT jint JNICALL Java_nucleus_Driver_JDBCConnect(JNIEnv *e, jclass c, jstring connect, jobjectArray msg)
{
  static const char *keys[][2] = { { "DATABASE", "Database" }, { "HOST", "Servername" }, { "PORT", "Port" },
                                   { "UID", "UID" }, { "PWD", "PWD" } };
  char *in, *out = NULL, *dsn = "DEFAULT", *save, *key, *val, *info;
  int autocommit = 1, n = 0;
  size_t cap;
  SQLRETURN rc;
  Dbc *d = NULL;
  Value v;
  jint s;

  putstr(e, msg, NULL);
  if (!env) return ERR_HANDLE;
  in = connect ? cstr(e, connect, NULL) : strdup("");
  cap = in ? 4 * strlen(in) + 64 : 0;
  if (!in || !(out = malloc(cap)) || !(d = calloc(1, sizeof *d))) {
    free(in);
    free(out);
    return ERR_MEMORY;
  }
  for (key = strtok_r(in, ";", &save); key; key = strtok_r(NULL, ";", &save)) {
    if (!(val = strchr(key, '=')) || !val[1]) continue;
    *val++ = 0;
    if (!strcasecmp(key, "DSN")) dsn = val;
    else if (!strcasecmp(key, "AUTOCOMMIT"))
      autocommit = strcasecmp(val, "NO") && strcasecmp(val, "FALSE") && strcmp(val, "0");
    else
      for (int i = 0; i < 5; i++)
        if (!strcasecmp(key, keys[i][0])) n += snprintf(out + n, cap - n, "%s=%s;", keys[i][1], val);
  }
  snprintf(out + n, cap - n, "DSN=%s;", dsn);

  if (!OK(rc = SQLAllocHandle(SQL_HANDLE_DBC, env, &d->h))) {
    putstr(e, msg, (d->err = diag(SQL_HANDLE_ENV, env)));
    s = ERR_GENERAL;
  } else if (!OK(rc = SQLDriverConnect(d->h, NULL, (SQLCHAR *)out, SQL_NTS, NULL, 0, NULL, SQL_DRIVER_NOPROMPT))) {
    putstr(e, msg, (d->err = diag(SQL_HANDLE_DBC, d->h)));
    s = ERR_GENERAL;
  } else {
    if (rc == SQL_SUCCESS_WITH_INFO) {
      putstr(e, msg, (info = diag(SQL_HANDLE_DBC, d->h)));
      free(info);
    }
    /* the session's starting read-only state, asked before any transaction */
    if ((s = run(d, "SHOW default_transaction_read_only", &v)) == 0) d->ro = v.len > 0 && !strcmp(v.data, "on");
    free(v.data);
    if (s == 0 && !autocommit && !OK(rc = SQLSetConnectAttr(d->h, SQL_ATTR_AUTOCOMMIT, (SQLPOINTER)SQL_AUTOCOMMIT_OFF, 0)))
      s = dbcfail(d, rc);
    d->busy = 0;
    if (s == 0 && (s = slot((void **)dbcs, MAXDBC, d)) < 0) s = ERR_USERS;
    if (s < 0) {
      putstr(e, msg, s == ERR_GENERAL ? d->err : NULL);
      SQLDisconnect(d->h);
    }
  }
  if (s < 0) {
    if (d->h) SQLFreeHandle(SQL_HANDLE_DBC, d->h);
    free(d->err);
    free(d);
  }
  free(in);
  free(out);
  return s;
}

JNIEXPORT jint JNICALL Java_nucleus_Driver_JDBCDisconnect(JNIEnv *e, jclass c, jint dbc)
{
  Dbc *d = getdbc(dbc);
  SQLRETURN rc;

  if (!d) return ERR_HANDLE;
  for (int i = 0; i < MAXSTMT; i++)
    if (getstmt(dbc, i)) dropstmt(i);
  if (!OK(rc = SQLDisconnect(d->h))) return dbcfail(d, rc);
  dbcs[dbc] = NULL;
  SQLFreeHandle(SQL_HANDLE_DBC, d->h);
  free(d->err);
  free(d);
  return 0;
}

JNIEXPORT jint JNICALL Java_nucleus_Driver_JDBCCommit(JNIEnv *e, jclass c, jint dbc, jboolean commit)
{
  Dbc *d = getdbc(dbc);
  SQLRETURN rc;

  if (!d) return ERR_HANDLE;
  if (!OK(rc = SQLEndTran(SQL_HANDLE_DBC, d->h, commit ? SQL_COMMIT : SQL_ROLLBACK))) return dbcfail(d, rc);
  d->busy = 0;
  return 0;
}

JNIEXPORT jint JNICALL Java_nucleus_Driver_JDBCGetConnectionOptions(JNIEnv *e, jclass c, jint dbc, jbooleanArray autocommit,
                                                                      jintArray isolation, jbooleanArray ro)
{
  Dbc *d = getdbc(dbc);
  SQLUINTEGER ac = 0, iso = 0;
  SQLRETURN rc;

  if (!d) return ERR_HANDLE;
  if (!OK(rc = SQLGetConnectAttr(d->h, SQL_ATTR_AUTOCOMMIT, &ac, 0, NULL))
      || !OK(rc = SQLGetConnectAttr(d->h, SQL_ATTR_TXN_ISOLATION, &iso, 0, NULL)))
    return dbcfail(d, rc);
  putbool(e, autocommit, ac == SQL_AUTOCOMMIT_ON);
  putint(e, isolation, iso);
  putbool(e, ro, d->ro);
  return 0;
}

static jint setattr(jint dbc, SQLINTEGER attr, SQLULEN value)
{
  Dbc *d = getdbc(dbc);
  SQLRETURN rc;

  if (!d) return ERR_HANDLE;
  if (!OK(rc = SQLSetConnectAttr(d->h, attr, (SQLPOINTER)value, 0))) return dbcfail(d, rc);
  if (attr == SQL_ATTR_AUTOCOMMIT) d->busy = 0;
  return 0;
}

JNIEXPORT jint JNICALL Java_nucleus_Driver_JDBCSetConnectionAutocommit(JNIEnv *e, jclass c, jint dbc, jboolean on)
{
  return setattr(dbc, SQL_ATTR_AUTOCOMMIT, on ? SQL_AUTOCOMMIT_ON : SQL_AUTOCOMMIT_OFF);
}

JNIEXPORT jint JNICALL Java_nucleus_Driver_JDBCSetConnectionIsolation(JNIEnv *e, jclass c, jint dbc, jint isolation)
{
  return setattr(dbc, SQL_ATTR_TXN_ISOLATION, (SQLUINTEGER)isolation);
}

/*
 * psqlODBC ignores SQL_ATTR_ACCESS_MODE: the session's default is set instead. With autocommit off
 * the SET begins a transaction of its own, committed so that no rollback undoes it; inside an open
 * transaction (which psqlODBC's per-statement savepoints would keep read-write) it is refused.
 */
JNIEXPORT jint JNICALL Java_nucleus_Driver_JDBCSetConnectionReadOnly(JNIEnv *e, jclass c, jint dbc, jboolean ro)
{
  Dbc *d = getdbc(dbc);
  SQLUINTEGER ac = SQL_AUTOCOMMIT_ON;
  SQLRETURN rc;
  jint r;

  if (!d) return ERR_HANDLE;
  if (!OK(rc = SQLGetConnectAttr(d->h, SQL_ATTR_AUTOCOMMIT, &ac, 0, NULL))) return dbcfail(d, rc);
  if (ac == SQL_AUTOCOMMIT_OFF && d->busy) {
    keep(&d->err, strdup("cannot change the read-only mode inside a transaction: commit or roll back first"));
    return ERR_GENERAL;
  }
  r = run(d, ro ? "SET SESSION CHARACTERISTICS AS TRANSACTION READ ONLY"
                : "SET SESSION CHARACTERISTICS AS TRANSACTION READ WRITE", NULL);
  if (r == 0 && ac == SQL_AUTOCOMMIT_OFF && !OK(rc = SQLEndTran(SQL_HANDLE_DBC, d->h, SQL_COMMIT))) r = dbcfail(d, rc);
  if (r == 0) {
    d->ro = ro;
    d->busy = 0;
  }
  return r;
}

JNIEXPORT jint JNICALL Java_nucleus_Driver_JDBCNativeSql(JNIEnv *e, jclass c, jint dbc, jstring sql, jobjectArray out)
{
  Dbc *d = getdbc(dbc);
  SQLINTEGER n = 0, cap;
  SQLRETURN rc = SQL_ERROR;
  SQLLEN len = 0;
  char *in, *buf = NULL;

  if (!d) return ERR_HANDLE;
  if (!(in = cstr(e, sql, &len)) && sql) return ERR_MEMORY;
  for (cap = 2 * len + 256; (buf = realloc(buf, cap)); cap = n + 1) {
    rc = SQLNativeSql(d->h, (SQLCHAR *)in, SQL_NTS, (SQLCHAR *)buf, cap, &n);
    if (!OK(rc) || n < cap) break;
  }
  if (OK(rc) && buf) putstr(e, out, buf);
  free(in);
  free(buf);
  return !buf ? ERR_MEMORY : OK(rc) ? 0 : dbcfail(d, rc);
}

/* database facts */

typedef struct { SQLUINTEGER bit; const char *name; } Fn;

static const Fn numfn[] = {
  { SQL_FN_NUM_ABS, "ABS" }, { SQL_FN_NUM_ACOS, "ACOS" }, { SQL_FN_NUM_ASIN, "ASIN" }, { SQL_FN_NUM_ATAN, "ATAN" },
  { SQL_FN_NUM_ATAN2, "ATAN2" }, { SQL_FN_NUM_CEILING, "CEILING" }, { SQL_FN_NUM_COS, "COS" }, { SQL_FN_NUM_COT, "COT" },
  { SQL_FN_NUM_DEGREES, "DEGREES" }, { SQL_FN_NUM_EXP, "EXP" }, { SQL_FN_NUM_FLOOR, "FLOOR" }, { SQL_FN_NUM_LOG, "LOG" },
  { SQL_FN_NUM_LOG10, "LOG10" }, { SQL_FN_NUM_MOD, "MOD" }, { SQL_FN_NUM_PI, "PI" }, { SQL_FN_NUM_POWER, "POWER" },
  { SQL_FN_NUM_RADIANS, "RADIANS" }, { SQL_FN_NUM_RAND, "RAND" }, { SQL_FN_NUM_ROUND, "ROUND" }, { SQL_FN_NUM_SIGN, "SIGN" },
  { SQL_FN_NUM_SIN, "SIN" }, { SQL_FN_NUM_SQRT, "SQRT" }, { SQL_FN_NUM_TAN, "TAN" }, { SQL_FN_NUM_TRUNCATE, "TRUNCATE" },
  { 0, NULL } };

static const Fn strfn[] = {
  { SQL_FN_STR_ASCII, "ASCII" }, { SQL_FN_STR_BIT_LENGTH, "BIT_LENGTH" }, { SQL_FN_STR_CHAR, "CHAR" },
  { SQL_FN_STR_CHAR_LENGTH, "CHAR_LENGTH" }, { SQL_FN_STR_CHARACTER_LENGTH, "CHARACTER_LENGTH" },
  { SQL_FN_STR_CONCAT, "CONCAT" }, { SQL_FN_STR_DIFFERENCE, "DIFFERENCE" }, { SQL_FN_STR_INSERT, "INSERT" },
  { SQL_FN_STR_LCASE, "LCASE" }, { SQL_FN_STR_LEFT, "LEFT" }, { SQL_FN_STR_LENGTH, "LENGTH" },
  { SQL_FN_STR_LOCATE, "LOCATE" }, { SQL_FN_STR_LTRIM, "LTRIM" }, { SQL_FN_STR_OCTET_LENGTH, "OCTET_LENGTH" },
  { SQL_FN_STR_POSITION, "POSITION" }, { SQL_FN_STR_REPEAT, "REPEAT" }, { SQL_FN_STR_REPLACE, "REPLACE" },
  { SQL_FN_STR_RIGHT, "RIGHT" }, { SQL_FN_STR_RTRIM, "RTRIM" }, { SQL_FN_STR_SOUNDEX, "SOUNDEX" },
  { SQL_FN_STR_SPACE, "SPACE" }, { SQL_FN_STR_SUBSTRING, "SUBSTRING" }, { SQL_FN_STR_UCASE, "UCASE" },
  { 0, NULL } };

static const Fn sysfn[] = {
  { SQL_FN_SYS_DBNAME, "DATABASE" }, { SQL_FN_SYS_IFNULL, "IFNULL" }, { SQL_FN_SYS_USERNAME, "USER" }, { 0, NULL } };

static const Fn timefn[] = {
  { SQL_FN_TD_CURDATE, "CURDATE" }, { SQL_FN_TD_CURRENT_DATE, "CURRENT_DATE" }, { SQL_FN_TD_CURRENT_TIME, "CURRENT_TIME" },
  { SQL_FN_TD_CURRENT_TIMESTAMP, "CURRENT_TIMESTAMP" }, { SQL_FN_TD_CURTIME, "CURTIME" }, { SQL_FN_TD_DAYNAME, "DAYNAME" },
  { SQL_FN_TD_DAYOFMONTH, "DAYOFMONTH" }, { SQL_FN_TD_DAYOFWEEK, "DAYOFWEEK" }, { SQL_FN_TD_DAYOFYEAR, "DAYOFYEAR" },
  { SQL_FN_TD_EXTRACT, "EXTRACT" }, { SQL_FN_TD_HOUR, "HOUR" }, { SQL_FN_TD_MINUTE, "MINUTE" },
  { SQL_FN_TD_MONTH, "MONTH" }, { SQL_FN_TD_MONTHNAME, "MONTHNAME" }, { SQL_FN_TD_NOW, "NOW" },
  { SQL_FN_TD_QUARTER, "QUARTER" }, { SQL_FN_TD_SECOND, "SECOND" }, { SQL_FN_TD_TIMESTAMPADD, "TIMESTAMPADD" },
  { SQL_FN_TD_TIMESTAMPDIFF, "TIMESTAMPDIFF" }, { SQL_FN_TD_WEEK, "WEEK" }, { SQL_FN_TD_YEAR, "YEAR" },
  { 0, NULL } };

static jstring fnlist(JNIEnv *e, jint dbc, SQLUSMALLINT info, const Fn *fn)
{
  Dbc *d = getdbc(dbc);
  SQLUINTEGER mask = 0;
  SQLRETURN rc;
  char buf[1024] = "";

  if (!d) return NULL;
  if (!OK(rc = SQLGetInfo(d->h, info, &mask, sizeof mask, NULL))) {
    dbcfail(d, rc);
    return NULL;
  }
  for (; fn->name; fn++)
    if (mask & fn->bit) strcat(strcat(buf, *buf ? "," : ""), fn->name);
  return jstr(e, buf, -1);
}

JNIEXPORT jstring JNICALL Java_nucleus_Driver_JDBCGetNumericFunctions(JNIEnv *e, jclass c, jint dbc)
{
  return fnlist(e, dbc, SQL_NUMERIC_FUNCTIONS, numfn);
}

JNIEXPORT jstring JNICALL Java_nucleus_Driver_JDBCGetStringFunctions(JNIEnv *e, jclass c, jint dbc)
{
  return fnlist(e, dbc, SQL_STRING_FUNCTIONS, strfn);
}

JNIEXPORT jstring JNICALL Java_nucleus_Driver_JDBCGetSystemFunctions(JNIEnv *e, jclass c, jint dbc)
{
  return fnlist(e, dbc, SQL_SYSTEM_FUNCTIONS, sysfn);
}

JNIEXPORT jstring JNICALL Java_nucleus_Driver_JDBCGetTimeDateFunctions(JNIEnv *e, jclass c, jint dbc)
{
  return fnlist(e, dbc, SQL_TIMEDATE_FUNCTIONS, timefn);
}

/* psqlODBC's SQL_KEYWORDS is empty: the keywords come from the database */
JNIEXPORT jstring JNICALL Java_nucleus_Driver_JDBCGetSQLKeywords(JNIEnv *e, jclass c, jint dbc)
{
  Dbc *d = getdbc(dbc);
  jstring r;
  Value v;

  if (!d) return NULL;
  r = run(d, "SELECT string_agg(upper(word), ',' ORDER BY word) FROM pg_get_keywords()", &v) == 0 && v.len >= 0
    ? jstr(e, v.data, v.len) : NULL;
  free(v.data);
  return r;
}

/* the database product's name and version (SQL_DBMS_NAME, SQL_DBMS_VER); no SERVER_* here */
static jint product(jint dbc, jint attr, char *buf, SQLSMALLINT cap, long *num)
{
  Dbc *d = getdbc(dbc);
  SQLRETURN rc;
  char *p;

  if (!d) return ERR_HANDLE;
  if (attr != ATTR_PRODUCT_NAME && attr != ATTR_PRODUCT_MAJOR && attr != ATTR_PRODUCT_MINOR) return ERR_OPTION;
  rc = SQLGetInfo(d->h, attr == ATTR_PRODUCT_NAME ? SQL_DBMS_NAME : SQL_DBMS_VER, buf, cap, NULL);
  if (!OK(rc)) return dbcfail(d, rc);
  *num = strtol(buf, &p, 10);
  if (attr == ATTR_PRODUCT_MINOR) *num = *p == '.' ? strtol(p + 1, NULL, 10) : 0;
  return 0;
}

JNIEXPORT jint JNICALL Java_nucleus_Driver_JDBCGetConnectAttrString(JNIEnv *e, jclass c, jint dbc, jint attr, jobjectArray value)
{
  char buf[256];
  long num;
  jint r = product(dbc, attr, buf, sizeof buf, &num);

  if (r == 0 && attr != ATTR_PRODUCT_NAME) snprintf(buf, sizeof buf, "%ld", num);
  if (r == 0) putstr(e, value, buf);
  return r;
}

JNIEXPORT jint JNICALL Java_nucleus_Driver_JDBCGetConnectAttrInteger(JNIEnv *e, jclass c, jint dbc, jint attr, jintArray value)
{
  char buf[256];
  long num;
  jint r = attr == ATTR_PRODUCT_NAME ? ERR_OPTION : product(dbc, attr, buf, sizeof buf, &num);

  if (r == 0) putint(e, value, num);
  return r;
}

/* errors: the statement's last, else (stmt -1 or none) the connection's last; null when none */
JNIEXPORT jstring JNICALL Java_nucleus_Driver_JDBCError(JNIEnv *e, jclass c, jint dbc, jint stmt)
{
  Dbc *d = getdbc(dbc);
  Stmt *st = getstmt(dbc, stmt);

  if (st && st->err) return jstr(e, st->err, -1);
  return d ? jstr(e, d->err, -1) : NULL;
}

/* statements */

JNIEXPORT jint JNICALL Java_nucleus_Driver_JDBCDropStmt(JNIEnv *e, jclass c, jint dbc, jint stmt)
{
  if (!getstmt(dbc, stmt)) return ERR_HANDLE;
  dropstmt(stmt);
  return 0;
}

/* SQLCancel, callable while another thread waits in JDBCExecute / JDBCExecDirect */
JNIEXPORT jint JNICALL Java_nucleus_Driver_JDBCCancel(JNIEnv *e, jclass c, jint dbc, jint stmt)
{
  Stmt *st = getstmt(dbc, stmt);
  SQLRETURN rc;

  if (!st) return ERR_HANDLE;
  rc = SQLCancel(st->h);
  return OK(rc) ? 0 : stmtfail(st, rc);
}

static SQLRETURN setup(Stmt *st, int noscan, jint maxlen, jint maxrows)
{
  SQLRETURN rc = noscan < 0 ? SQL_SUCCESS
    : SQLSetStmtAttr(st->h, SQL_ATTR_NOSCAN, (SQLPOINTER)(SQLULEN)(noscan ? SQL_NOSCAN_ON : SQL_NOSCAN_OFF), 0);

  if (OK(rc) && maxlen >= 0) rc = SQLSetStmtAttr(st->h, SQL_ATTR_MAX_LENGTH, (SQLPOINTER)(SQLULEN)maxlen, 0);
  if (OK(rc) && maxrows >= 0) rc = SQLSetStmtAttr(st->h, SQL_ATTR_MAX_ROWS, (SQLPOINTER)(SQLULEN)maxrows, 0);
  return rc;
}

/* after an execute: the limits in force and the rows affected (-1 for a result set) */
static void executed(JNIEnv *e, Stmt *st, jintArray outlen, jintArray outrows, jintArray outcount)
{
  SQLULEN maxlen = 0, maxrows = 0;
  SQLLEN count = -1;
  SQLSMALLINT cols = 0;

  SQLGetStmtAttr(st->h, SQL_ATTR_MAX_LENGTH, &maxlen, 0, NULL);
  SQLGetStmtAttr(st->h, SQL_ATTR_MAX_ROWS, &maxrows, 0, NULL);
  if (OK(SQLNumResultCols(st->h, &cols)) && cols == 0 && !OK(SQLRowCount(st->h, &count))) count = -1;
  st->maxlen = maxlen;
  putint(e, outlen, maxlen);
  putint(e, outrows, maxrows);
  putint(e, outcount, count);
}

JNIEXPORT jint JNICALL Java_nucleus_Driver_JDBCExecDirect(JNIEnv *e, jclass c, jint dbc, jstring sql, jboolean escapes, jint maxlen,
                                                            jint maxrows, jintArray outlen, jintArray outrows, jintArray outcount,
                                                            jobjectArray err)
{
  Stmt *st;
  SQLRETURN rc;
  char *a[1];
  jint s = newstmt(e, dbc, &st, err);

  if (s < 0) return s;
  strs(e, a, 1, sql);
  if (OK(rc = setup(st, !escapes, maxlen, maxrows))) rc = SQLExecDirect(st->h, STR(0));
  if ((s = opened(e, s, rc, a, 1, err)) >= 0) executed(e, st, outlen, outrows, outcount);
  return s;
}

JNIEXPORT jint JNICALL Java_nucleus_Driver_JDBCPrepare(JNIEnv *e, jclass c, jint dbc, jstring sql, jboolean escapes, jobjectArray err)
{
  Stmt *st;
  SQLRETURN rc;
  char *a[1];
  int busy;
  jint s = newstmt(e, dbc, &st, err);

  if (s < 0) return s;
  busy = dbcs[dbc]->busy;                                      /* preparing runs nothing */
  strs(e, a, 1, sql);
  if (OK(rc = setup(st, !escapes, -1, -1))) rc = SQLPrepare(st->h, STR(0));
  s = opened(e, s, rc, a, 1, err);
  dbcs[dbc]->busy = busy;
  return s;
}

JNIEXPORT jint JNICALL Java_nucleus_Driver_JDBCGetIPDCount(JNIEnv *e, jclass c, jint dbc, jint stmt)
{
  Stmt *st = getstmt(dbc, stmt);
  SQLSMALLINT n = 0;
  SQLRETURN rc;

  if (!st) return ERR_HANDLE;
  return OK(rc = SQLNumParams(st->h, &n)) ? n : stmtfail(st, rc);
}

JNIEXPORT jint JNICALL Java_nucleus_Driver_JDBCGetIRDCount(JNIEnv *e, jclass c, jint dbc, jint stmt)
{
  Stmt *st = getstmt(dbc, stmt);
  SQLSMALLINT n = 0;
  SQLRETURN rc;

  if (!st) return ERR_HANDLE;
  return OK(rc = SQLNumResultCols(st->h, &n)) ? n : stmtfail(st, rc);
}

/* binds marker i + 1 from o per the Driver.JDBC_TYPE_* code; the buffer goes to *buf */
static jint bind(JNIEnv *e, Stmt *st, int i, jint type, SQLSMALLINT sqltype, jobject o, void **buf, SQLLEN *ind)
{
  SQLSMALLINT ctype = SQL_C_CHAR;
  SQLLEN len = 0;
  SQLRETURN rc;
  jmethodID m;
  jclass k;

  if (type == 0) return 0;                         /* never set: left unbound, psqlODBC refuses the execute */
  if (!o) type = -1;
  switch (type) {
  case -1:
    *ind = SQL_NULL_DATA;
    break;
  case 1: case 16: case 17: case 18:
    if (!(*buf = cstr(e, o, &len))) return ERR_MEMORY;
    *ind = len;
    if (!sqltype) sqltype = type == 16 ? SQL_TYPE_DATE : type == 17 ? SQL_TYPE_TIME : type == 18 ? SQL_TYPE_TIMESTAMP : SQL_VARCHAR;
    break;
  case 4:
    len = (*e)->GetArrayLength(e, (jbyteArray)o);
    if (!(*buf = malloc(len ? len : 1))) return ERR_MEMORY;
    (*e)->GetByteArrayRegion(e, (jbyteArray)o, 0, (jsize)len, (jbyte *)*buf);
    *ind = len;
    ctype = SQL_C_BINARY;
    if (!sqltype) sqltype = SQL_VARBINARY;
    break;
  case 14: case 15:
    k = (*e)->GetObjectClass(e, o);
    m = type == 14 ? (*e)->GetMethodID(e, k, "floatValue", "()F") : (*e)->GetMethodID(e, k, "doubleValue", "()D");
    (*e)->DeleteLocalRef(e, k);
    if (!m) {
      (*e)->ExceptionClear(e);
      return ERR_TYPE;
    }
    if (!(*buf = malloc(sizeof(double)))) return ERR_MEMORY;
    if (type == 14) *(float *)*buf = (*e)->CallFloatMethod(e, o, m);
    else *(double *)*buf = (*e)->CallDoubleMethod(e, o, m);
    if ((*e)->ExceptionCheck(e)) {
      (*e)->ExceptionClear(e);
      return ERR_TYPE;
    }
    ctype = type == 14 ? SQL_C_FLOAT : SQL_C_DOUBLE;
    if (!sqltype) sqltype = type == 14 ? SQL_REAL : SQL_DOUBLE;
    break;
  default:
    return ERR_TYPE;
  }
  if (!sqltype) sqltype = SQL_VARCHAR;
  rc = SQLBindParameter(st->h, i + 1, SQL_PARAM_INPUT, ctype, sqltype, len > 0 ? len : 1, 0, *buf, len, ind);
  return OK(rc) ? 0 : stmtfail(st, rc);
}

JNIEXPORT jint JNICALL Java_nucleus_Driver_JDBCExecute(JNIEnv *e, jclass c, jint dbc, jint stmt, jintArray types, jintArray sqltypes,
                                                         jobjectArray data, jint maxlen, jint maxrows, jintArray outlen,
                                                         jintArray outrows, jintArray outcount)
{
  Stmt *st = getstmt(dbc, stmt);
  jsize n = types ? (*e)->GetArrayLength(e, types) : 0;
  jsize nsql = sqltypes ? (*e)->GetArrayLength(e, sqltypes) : 0, ndata = data ? (*e)->GetArrayLength(e, data) : 0;
  jint *ty, *sq, r = 0;
  void **buf;
  SQLLEN *ind;
  SQLRETURN rc;

  if (!st) return ERR_HANDLE;
  reset(st);
  SQLFreeStmt(st->h, SQL_CLOSE);
  SQLFreeStmt(st->h, SQL_RESET_PARAMS);
  ty = calloc(n + 1, sizeof *ty);
  sq = calloc(n + 1, sizeof *sq);
  buf = calloc(n + 1, sizeof *buf);
  ind = calloc(n + 1, sizeof *ind);
  if (!ty || !sq || !buf || !ind) r = ERR_MEMORY;
  else {
    if (n) (*e)->GetIntArrayRegion(e, types, 0, n, ty);
    if (n && nsql) (*e)->GetIntArrayRegion(e, sqltypes, 0, n < nsql ? n : nsql, sq);
  }
  for (jsize i = 0; i < n && r == 0; i++) {
    jobject o = i < ndata ? (*e)->GetObjectArrayElement(e, data, i) : NULL;
    r = bind(e, st, i, ty[i], (SQLSMALLINT)sq[i], o, &buf[i], &ind[i]);
    if (o) (*e)->DeleteLocalRef(e, o);
  }
  if (r == 0) {
    if (OK(rc = setup(st, -1, maxlen, maxrows))) ran(dbc, rc = SQLExecute(st->h));
    if (!OK(rc) && rc != SQL_NO_DATA) r = stmtfail(st, rc);
  }
  SQLFreeStmt(st->h, SQL_RESET_PARAMS);
  for (jsize i = 0; buf && i < n; i++) free(buf[i]);
  free(ty);
  free(sq);
  free(buf);
  free(ind);
  if (r == 0) executed(e, st, outlen, outrows, outcount);
  return r;
}

JNIEXPORT jint JNICALL Java_nucleus_Driver_JDBCGetColumnDescription(JNIEnv *e, jclass c, jint dbc, jint stmt, jint col,
                                                                      jintArray sqltype, jintArray display, jintArray length,
                                                                      jintArray precision, jintArray scale, jintArray nullable,
                                                                      jintArray updatable, jobjectArray name, jobjectArray typename)
{
  Stmt *st = getstmt(dbc, stmt);
  SQLCHAR label[1024], tname[256];
  SQLSMALLINT type, digits, nulls;
  SQLULEN size;
  SQLLEN disp = 0, octets = 0, upd = SQL_ATTR_READWRITE_UNKNOWN;
  SQLRETURN rc;

  if (!st) return ERR_HANDLE;
  if (!OK(rc = SQLDescribeCol(st->h, col, NULL, 0, NULL, &type, &size, &digits, &nulls))
      || !OK(rc = SQLColAttribute(st->h, col, SQL_DESC_LABEL, label, sizeof label, NULL, NULL))
      || !OK(rc = SQLColAttribute(st->h, col, SQL_DESC_TYPE_NAME, tname, sizeof tname, NULL, NULL))
      || !OK(rc = SQLColAttribute(st->h, col, SQL_DESC_DISPLAY_SIZE, NULL, 0, NULL, &disp))
      || !OK(rc = SQLColAttribute(st->h, col, SQL_DESC_OCTET_LENGTH, NULL, 0, NULL, &octets))
      || !OK(rc = SQLColAttribute(st->h, col, SQL_DESC_UPDATABLE, NULL, 0, NULL, &upd)))
    return stmtfail(st, rc);
  putint(e, sqltype, type);
  putint(e, display, disp);
  putint(e, length, octets);
  putint(e, precision, size > INT_MAX ? INT_MAX : (SQLLEN)size);
  putint(e, scale, digits);
  putint(e, nullable, nulls);
  putint(e, updatable, upd);
  putstr(e, name, (char *)label);
  putstr(e, typename, (char *)tname);
  return 0;
}

/* the next row, read whole and kept on the stmt for JDBCGetData */
JNIEXPORT jint JNICALL Java_nucleus_Driver_JDBCFetchScroll(JNIEnv *e, jclass c, jint dbc, jint stmt, jint direction,
                                                             jintArray sizes, jobjectArray data)
{
  Stmt *st = getstmt(dbc, stmt);
  jsize nsizes = sizes ? (*e)->GetArrayLength(e, sizes) : 0, ndata = data ? (*e)->GetArrayLength(e, data) : 0;
  SQLSMALLINT n;
  SQLRETURN rc;

  if (!st) return ERR_HANDLE;
  if (!st->types) {
    if (!OK(rc = SQLNumResultCols(st->h, &n))) return stmtfail(st, rc);
    if (!(st->types = calloc(n + 1, sizeof *st->types)) || !(st->row = calloc(n + 1, sizeof *st->row))) {
      reset(st);
      return ERR_MEMORY;
    }
    st->ncol = n;
    for (int i = 0; i < n; i++) {
      SQLLEN t = 0;
      if (!OK(rc = SQLColAttribute(st->h, i + 1, SQL_DESC_CONCISE_TYPE, NULL, 0, NULL, &t))) {
        reset(st);
        return stmtfail(st, rc);
      }
      st->types[i] = (SQLSMALLINT)t;
    }
  }
  clearrow(st);
  rc = direction == SQL_FETCH_NEXT ? SQLFetch(st->h) : SQLFetchScroll(st->h, direction, 0);
  if (rc == SQL_NO_DATA) return ERR_NODATA;
  if (!OK(rc)) return stmtfail(st, rc);
  for (int i = 0; i < st->ncol; i++) {
    Value *v = &st->row[i];
    int bin = binary(st->types[i]);
    jint size;
    jobject o;

    if (!OK(rc = getvalue(st->h, i + 1, bin, v))) {
      jint r = v->data ? stmtfail(st, rc) : ERR_MEMORY;

      clearrow(st);
      return r;
    }
    /* psqlODBC takes SQL_ATTR_MAX_LENGTH but does not apply it: cut here, at a whole UTF-8 character */
    if (st->maxlen > 0 && v->len > (SQLLEN)st->maxlen && (bin || character(st->types[i])))
      for (v->len = st->maxlen; !bin && v->len > 0 && (v->data[v->len] & 0xC0) == 0x80; v->len--);
    size = v->len > INT_MAX ? INT_MAX : (jint)v->len;
    if (i < nsizes) (*e)->SetIntArrayRegion(e, sizes, i, 1, &size);
    if (i < ndata) {
      o = v->len < 0 ? NULL : bin ? (jobject)jbytes(e, v->data, v->len) : (jobject)jstr(e, v->data, v->len);
      (*e)->SetObjectArrayElement(e, data, i, o);
      if (o) (*e)->DeleteLocalRef(e, o);
    }
  }
  return 0;
}

/* the next bytes of a column of the kept row: a binary value's bytes, a character value's UTF-8 */
JNIEXPORT jint JNICALL Java_nucleus_Driver_JDBCGetData(JNIEnv *e, jclass c, jint dbc, jint stmt, jint col, jbyteArray buf, jint len)
{
  Stmt *st = getstmt(dbc, stmt);
  Value *v;
  SQLLEN n;

  if (!st) return ERR_HANDLE;
  if (!st->row) return ERR_NODATA;
  if (col < 1 || col > st->ncol) return ERR_COLUMN;
  if (!buf) return ERR_BUFFER;
  v = &st->row[col - 1];
  if (v->len < 0 || v->pos >= v->len) return ERR_NODATA;
  n = v->len - v->pos;
  if (n > len) n = len;
  if (n > (*e)->GetArrayLength(e, buf)) n = (*e)->GetArrayLength(e, buf);
  if (n <= 0) return 0;
  (*e)->SetByteArrayRegion(e, buf, 0, (jsize)n, (const jbyte *)v->data + v->pos);
  v->pos += n;
  return (jint)n;
}

/* catalog calls: a new stmt holding ODBC's result; a null String is "not given" */

JNIEXPORT jint JNICALL Java_nucleus_Driver_JDBCTables(JNIEnv *e, jclass c, jint dbc, jstring cat, jstring schema, jstring table,
                                                        jstring type, jobjectArray err)
{
  Stmt *st;
  char *a[4];
  jint s = newstmt(e, dbc, &st, err);

  if (s < 0) return s;
  strs(e, a, 4, cat, schema, table, type);
  return opened(e, s, SQLTables(st->h, STR(0), STR(1), STR(2), STR(3)), a, 4, err);
}

JNIEXPORT jint JNICALL Java_nucleus_Driver_JDBCColumns(JNIEnv *e, jclass c, jint dbc, jstring cat, jstring schema, jstring table,
                                                         jstring column, jobjectArray err)
{
  Stmt *st;
  char *a[4];
  jint s = newstmt(e, dbc, &st, err);

  if (s < 0) return s;
  strs(e, a, 4, cat, schema, table, column);
  return opened(e, s, SQLColumns(st->h, STR(0), STR(1), STR(2), STR(3)), a, 4, err);
}

/* psqlODBC has no SQLColumnPrivileges: ODBC's 8 columns from information_schema */
JNIEXPORT jint JNICALL Java_nucleus_Driver_JDBCColumnPrivileges(JNIEnv *e, jclass c, jint dbc, jstring cat, jstring schema,
                                                                  jstring table, jstring column, jobjectArray err)
{
  static const char *sql =
    "SELECT CAST(table_catalog AS varchar) AS \"TABLE_CAT\", CAST(table_schema AS varchar) AS \"TABLE_SCHEM\","
    " CAST(table_name AS varchar) AS \"TABLE_NAME\", CAST(column_name AS varchar) AS \"COLUMN_NAME\","
    " CAST(grantor AS varchar) AS \"GRANTOR\", CAST(grantee AS varchar) AS \"GRANTEE\","
    " CAST(privilege_type AS varchar) AS \"PRIVILEGE\", CAST(is_grantable AS varchar) AS \"IS_GRANTABLE\""
    " FROM information_schema.column_privileges"
    " WHERE table_schema = coalesce(CAST(? AS text), table_schema) AND table_name = coalesce(CAST(? AS text), table_name)"
    " AND column_name LIKE coalesce(CAST(? AS text), '%') ORDER BY 1, 2, 3, 4, 7";
  Stmt *st;
  SQLRETURN rc = SQL_SUCCESS;
  SQLLEN ind[3];
  char *a[3];
  jint s = newstmt(e, dbc, &st, err);

  if (s < 0) return s;
  strs(e, a, 3, schema, table, column);
  for (int i = 0; i < 3 && OK(rc); i++) {
    ind[i] = a[i] ? SQL_NTS : SQL_NULL_DATA;
    rc = SQLBindParameter(st->h, i + 1, SQL_PARAM_INPUT, SQL_C_CHAR, SQL_VARCHAR, a[i] ? strlen(a[i]) + 1 : 1, 0, a[i], 0, &ind[i]);
  }
  if (OK(rc)) rc = SQLExecDirect(st->h, (SQLCHAR *)sql, SQL_NTS);
  SQLFreeStmt(st->h, SQL_RESET_PARAMS);
  return opened(e, s, rc, a, 3, err);
}

JNIEXPORT jint JNICALL Java_nucleus_Driver_JDBCTablePrivileges(JNIEnv *e, jclass c, jint dbc, jstring cat, jstring schema,
                                                                 jstring table, jobjectArray err)
{
  Stmt *st;
  char *a[3];
  jint s = newstmt(e, dbc, &st, err);

  if (s < 0) return s;
  strs(e, a, 3, cat, schema, table);
  return opened(e, s, SQLTablePrivileges(st->h, STR(0), STR(1), STR(2)), a, 3, err);
}

JNIEXPORT jint JNICALL Java_nucleus_Driver_JDBCPrimaryKeys(JNIEnv *e, jclass c, jint dbc, jstring cat, jstring schema,
                                                             jstring table, jobjectArray err)
{
  Stmt *st;
  char *a[3];
  jint s = newstmt(e, dbc, &st, err);

  if (s < 0) return s;
  strs(e, a, 3, cat, schema, table);
  return opened(e, s, SQLPrimaryKeys(st->h, STR(0), STR(1), STR(2)), a, 3, err);
}

JNIEXPORT jint JNICALL Java_nucleus_Driver_JDBCForeignKeys(JNIEnv *e, jclass c, jint dbc, jstring pkcat, jstring pkschema,
                                                             jstring pktable, jstring fkcat, jstring fkschema, jstring fktable,
                                                             jobjectArray err)
{
  Stmt *st;
  char *a[6];
  jint s = newstmt(e, dbc, &st, err);

  if (s < 0) return s;
  strs(e, a, 6, pkcat, pkschema, pktable, fkcat, fkschema, fktable);
  return opened(e, s, SQLForeignKeys(st->h, STR(0), STR(1), STR(2), STR(3), STR(4), STR(5)), a, 6, err);
}

JNIEXPORT jint JNICALL Java_nucleus_Driver_JDBCStatistics(JNIEnv *e, jclass c, jint dbc, jstring cat, jstring schema, jstring table,
                                                            jint unique, jint reserved, jobjectArray err)
{
  Stmt *st;
  char *a[3];
  jint s = newstmt(e, dbc, &st, err);

  if (s < 0) return s;
  strs(e, a, 3, cat, schema, table);
  return opened(e, s, SQLStatistics(st->h, STR(0), STR(1), STR(2), unique, reserved), a, 3, err);
}

JNIEXPORT jint JNICALL Java_nucleus_Driver_JDBCSpecialColumns(JNIEnv *e, jclass c, jint dbc, jint identifier, jstring cat,
                                                                jstring schema, jstring table, jint scope, jint nullable,
                                                                jobjectArray err)
{
  Stmt *st;
  char *a[3];
  jint s = newstmt(e, dbc, &st, err);

  if (s < 0) return s;
  strs(e, a, 3, cat, schema, table);
  return opened(e, s, SQLSpecialColumns(st->h, identifier, STR(0), STR(1), STR(2), scope, nullable), a, 3, err);
}

JNIEXPORT jint JNICALL Java_nucleus_Driver_JDBCProcedures(JNIEnv *e, jclass c, jint dbc, jstring cat, jstring schema, jstring proc,
                                                            jobjectArray err)
{
  Stmt *st;
  char *a[3];
  jint s = newstmt(e, dbc, &st, err);

  if (s < 0) return s;
  strs(e, a, 3, cat, schema, proc);
  return opened(e, s, SQLProcedures(st->h, STR(0), STR(1), STR(2)), a, 3, err);
}

JNIEXPORT jint JNICALL Java_nucleus_Driver_JDBCProcedureColumns(JNIEnv *e, jclass c, jint dbc, jstring cat, jstring schema,
                                                                  jstring proc, jstring column, jobjectArray err)
{
  Stmt *st;
  char *a[4];
  jint s = newstmt(e, dbc, &st, err);

  if (s < 0) return s;
  strs(e, a, 4, cat, schema, proc, column);
  return opened(e, s, SQLProcedureColumns(st->h, STR(0), STR(1), STR(2), STR(3)), a, 4, err);
}

JNIEXPORT jint JNICALL Java_nucleus_Driver_JDBCGetTypeInfo(JNIEnv *e, jclass c, jint dbc, jint type, jobjectArray err)
{
  Stmt *st;
  jint s = newstmt(e, dbc, &st, err);

  if (s < 0) return s;
  return opened(e, s, SQLGetTypeInfo(st->h, (SQLSMALLINT)type), NULL, 0, err);
}
