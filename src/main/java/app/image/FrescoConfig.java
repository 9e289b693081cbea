package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Process;

import h.d.c0.c.r;
import h.d.c0.e.i_2;
import h.d.c0.h.f_2;
import h.d.v.d.j_2;

import app.core.AppContextHolder;
import app.core.FileUtils2;

import app.core.thread.NamedThreadFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class FrescoConfig {

    // 配置最大内存
    public static final int maxMemory = (int) Runtime.getRuntime().maxMemory();
    public static final int cacheSize = maxMemory / 4;
    public static final List<h.d.v.g.b> requestListeners = new ArrayList<>();

    public static void init(Context context) {
        // 配置缓存参数
        final int cacheSize = FrescoConfig.cacheSize;
        final r memoryCacheParams = new r(cacheSize,
                Integer.MAX_VALUE,
                cacheSize / 4,
                Integer.MAX_VALUE,
                cacheSize / 8
        );

        j_2<r> memoryCacheSupplier = new j_2<r>() {
            @Override
            public r get() {
                return memoryCacheParams;
            }
        };

        // 配置磁盘缓存参数
        h.d.t.b.b.b_2 diskCacheBuilder = h.d.t.b.b.m(context);
        diskCacheBuilder.p(getDiskCacheDir());
        diskCacheBuilder.o("fresco_image_cache");

        diskCacheBuilder.q(50L * 1024 * 1024);
        diskCacheBuilder.r(30L * 1024 * 1024);
        diskCacheBuilder.s(10L * 1024 * 1024);
        h.d.t.b.b diskConfig = diskCacheBuilder.n();
        h.d.v.g.c requestListener = new h.d.v.g.c() {

            @Override
            public void a(h.d.v.g.b listener) {
                getRequestListeners().add(listener);
            }
        };

        NamedThreadFactory threadFactory = new NamedThreadFactory("FrescoManager", Process.THREAD_PRIORITY_BACKGROUND);

        i_2.b configurationBuilder = i_2.K(context);
        configurationBuilder.Q(new f_2());
        i_2.b pipelineConfigBuilder = configurationBuilder.J()
                .r(true, 0, Integer.MAX_VALUE, true);
        pipelineConfigBuilder.K(memoryCacheSupplier);
        pipelineConfigBuilder.N(new DefaultExecutorSupplier(threadFactory));
        pipelineConfigBuilder.O(diskConfig);
        pipelineConfigBuilder.P(requestListener);
        pipelineConfigBuilder.L(Bitmap.Config.RGB_565);
        pipelineConfigBuilder.R(true);
        pipelineConfigBuilder.M(true);
        i_2 configuration = pipelineConfigBuilder.I();
        i_2.j().b(true);
        h.d.z.a.a.c.c(context, configuration);
    }

    public static List getRequestListeners() {
        return requestListeners;
    }

    public static ThreadPoolExecutor createExecutor(int corePoolSize, int maxNumThreads, ThreadFactory threadFactory) {
        return newBoundedExecutor(corePoolSize, maxNumThreads, threadFactory);
    }

    public static File getDiskCacheDir() {
        return new File(FileUtils2.getCacheDir(AppContextHolder.instance.getContext()), "image");
    }

    public static ThreadPoolExecutor newBoundedExecutor(int corePoolSize, int maxNumThreads, ThreadFactory threadFactory) {
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(
                corePoolSize,
                maxNumThreads,
                10000,
                TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(10),
                threadFactory,
                new ThreadPoolExecutor.DiscardOldestPolicy()  // 抛弃旧的任务
        );
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        return threadPoolExecutor;
    }

    public static class DefaultExecutorSupplier implements h.d.c0.e.f_2 {
        public final Executor backgroundExecutor;

        public final Executor lightweightExecutor;

        public final Executor decodeExecutor;

        public final Executor singleThreadExecutor;

        public DefaultExecutorSupplier(ThreadFactory threadFactory) {
            int numCores = Runtime.getRuntime().availableProcessors();
            int maxNumThreads = Math.max(numCores / 2, 2);

            backgroundExecutor = createExecutor(maxNumThreads, maxNumThreads, threadFactory);
            lightweightExecutor = createExecutor(numCores, 2 * numCores, threadFactory);
            decodeExecutor = createExecutor(numCores, numCores, threadFactory);
            singleThreadExecutor = createExecutor(1, 1, threadFactory);
        }

        @Override
        public Executor a() {
            return lightweightExecutor;
        }

        @Override
        public Executor b() {
            return singleThreadExecutor;
        }

        @Override
        public Executor c() {
            return backgroundExecutor;
        }

        @Override
        public Executor d() {
            return backgroundExecutor;
        }

        @Override
        public Executor e() {
            return decodeExecutor;
        }

        @Override
        public Executor f() {
            return backgroundExecutor;
        }
    }
}
