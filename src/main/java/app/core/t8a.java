/*
 * Resolves a Typeface for a font family entry and stores any typeface it has in hand in a small
 * LRU cache. A gi3.e entry first tries a system font by name, then goes through a request keyed by
 * request.e and weight. That request either blocks, with no limit or with a bounded wait on the
 * fi3.b executor, or joins or starts a background load tracked in fi3.d under the lock fi3.c. Any
 * other entry goes to the SDK-specific helper picked in the static block. The callback, when one
 * is given, is passed into each path.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import androidx.core.content.res.ResourcesCompat;
import androidx.collection.LruCache;
import androidx.collection.SimpleArrayMap;
import androidx.core.util.Consumer;

public final class t8a {

    /**
     * Platform-specific helper assigned once in the static block and used only for entries that
     * are not gi3.e.
     */
    public static b9a a;
    /**
     * Typefaces returned by a(...), stored under keys built by b(...).
     */
    public static final LruCache<String, Typeface> b;

    /**
     * Returns a typeface when one is in hand before the method returns, and null when the result
     * comes later or the load fails.
     */
    public static Typeface a(final Context ctx, gi3.b entry, final Resources res, final int id, final String cacheKey, final int style, final int weight, final ResourcesCompat.FontCallback fetcher, final boolean async) {
        Typeface t;
        load:
        {
            if (entry instanceof gi3.e) {
                gi3.e ent = (gi3.e) entry;
                String name = ent.d;
                t = null;
                Typeface asroot = null;
                if (name != null && !name.isEmpty()) {
                    Typeface name2 = Typeface.create(name, 0);
                    Typeface defaultFont = Typeface.create(Typeface.DEFAULT, 0);
                    // A name that resolves to null or to the default typeface counts as not found,
                    // so an unknown family falls through to the request path instead of returning
                    // the default.
                    if (name2 == null || name2.equals(defaultFont)) {
                        name2 = null;
                    }
                    asroot = name2;
                }
                if (asroot != null) {
                    if (fetcher != null) {
                        fetcher.b(asroot);
                    }
                    return asroot;
                }
                // Blocking is chosen when async is true and ent.c is 0, or when async is false and
                // there is no callback; for example, async false with a callback takes the
                // non-blocking branch.
                boolean windup = async ? ent.c == 0 : fetcher == null;
                // The timeout applies only in async mode; -1 means the load runs on the calling
                // thread with no limit.
                int timeout = async ? ent.b : -1;
                Handler handler = new Handler(Looper.getMainLooper());
                final a task = new a();
                task.f = fetcher;
                ai3 request = ent.a;
                fo0 rd = new fo0(task, handler);
                if (windup) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(request.e);
                    builder.append("-");
                    builder.append(weight);
                    // The request key is request.e, then '-', then the weight; for example, weight
                    // 400 gives "<e>-400". Both branches build the same key, so they share cache
                    // entries and pending loads.
                    String requestKey = builder.toString();
                    Typeface cached = fi3.a.b(requestKey);
                    if (cached != null) {
                        handler.post(new do0(task, cached));
                        t = cached;
                    } else if (timeout == -1) {
                        fi3.a sync = fi3.a(requestKey, ctx, request, weight);
                        rd.a(sync);
                        t = sync.a;
                    } else {
                        bi3 task2 = new bi3(requestKey, ctx, request, weight);
                        try {
                            Future future = fi3.b.submit(task2);
                            Object result;
                            try {
                                result = future.get(timeout, TimeUnit.MILLISECONDS);
                            } catch (ExecutionException executionError) {
                                // A failure inside the task is rethrown unchecked to the caller
                                // instead of being reported through the callback.
                                throw new RuntimeException(executionError);
                            } catch (InterruptedException interrupted) {
                                throw interrupted;
                            } catch (TimeoutException timedOut) {
                                // A timeout becomes an InterruptedException, so a timeout and a
                                // real interruption reach the same handler, which posts -3 through
                                // rd.b and leaves t null.
                                throw new InterruptedException("timeout");
                            }
                            fi3.a sync2 = (fi3.a) result;
                            rd.a(sync2);
                            t = sync2.a;
                        } catch (InterruptedException e) {
                            rd.b.post(new eo0(rd.a, -3));
                        }
                    }
                } else {
                    StringBuilder builder2 = new StringBuilder();
                    builder2.append(request.e);
                    builder2.append("-");
                    builder2.append(weight);
                    String key = builder2.toString();
                    Typeface base = fi3.a.b(key);
                    if (base != null) {
                        handler.post(new do0(task, base));
                        t = base;
                    } else {
                        ci3 l = new ci3(rd);
                        // The check and the insert happen under one lock, so two callers asking
                        // for the same key can't both start a load.
                        synchronized (fi3.c) {
                            SimpleArrayMap<String, ArrayList<Consumer<fi3.a>>> pending = fi3.d;
                            ArrayList<Consumer<fi3.a>> waiting = pending.getOrDefault(key, null);
                            if (waiting != null) {
                                // A load for this key is already running and will deliver to this callback too.
                                waiting.add(l);
                                // Leaving the block here keeps t null, so the method returns null
                                // and stores nothing in b.
                                break load;
                            }
                            ArrayList<Consumer<fi3.a>> list = new ArrayList<>();
                            list.add(l);
                            pending.put(key, list);
                        }
                        di3 loader = new di3(key, ctx, request, weight);
                        ThreadPoolExecutor cpu = fi3.b;
                        ei3 listener = new ei3(key);
                        // Falls back to the main looper when the calling thread has none, because
                        // new Handler() throws on a thread without a looper.
                        Handler curr = Looper.myLooper() == null ? new Handler(Looper.getMainLooper()) : new Handler();
                        nu7 task3 = new nu7<>();
                        task3.a = loader;
                        task3.b = listener;
                        task3.c = curr;
                        cpu.execute(task3);
                    }
                }
            } else {
                // The callback gets the typeface, or -3 when the helper returns null.
                t = a.a(ctx, (gi3.c) entry, res, weight);
                if (fetcher != null) {
                    if (t != null) {
                        fetcher.b(t);
                    } else {
                        fetcher.a(-3);
                    }
                }
            }
        }
        // t is null whenever the result comes later or has failed, so only a typeface in hand is
        // stored in b.
        if (t != null) {
            String key = t8a.b(res, id, cacheKey, style, weight);
            b.c(key, t);
        }
        return t;
    }

    /**
     * Joins the package name, cacheKey, style, id and weight with '-'; for example, package app,
     * key k, style 0, id 7 and weight 400 give "app-k-0-7-400". getResourcePackageName throws for
     * an id the resources don't know.
     */
    public static String b(Resources res, int id, String cacheKey, int style, int weight) {
        StringBuilder sb = new StringBuilder();
        sb.append(res.getResourcePackageName(id));
        sb.append('-');
        sb.append(cacheKey);
        sb.append('-');
        sb.append(style);
        sb.append('-');
        sb.append(id);
        sb.append('-');
        sb.append(weight);
        return sb.toString();
    }

    static {
        // Picked once per process by platform level: 29 and above, exactly 28, or anything older.
        if (Build.VERSION.SDK_INT >= 29) {
            a = new z8a();
        } else if (Build.VERSION.SDK_INT >= 28) {
            a = new y8a();
        } else {
            a = new x8a();
        }
        // Holds at most 16 typefaces and evicts the least recently used one first.
        b = new LruCache<>(16);
    }

    /**
     * Extends df4 with the caller's font callback in f; this object goes into fo0 and do0 on the
     * request paths.
     */
    public static final class a extends df4 {
        public ResourcesCompat.FontCallback f;
    }
}
