/*
 * Sets up Fresco's image pipeline once, through init, with fixed memory and disk cache limits, its
 * own thread pools and a registry that keeps memory-trim listeners in a static list. The in-memory
 * bitmap cache is sized from a quarter of the JVM heap limit, the disk cache lives in an "image"
 * folder under the app cache directory, and decoding uses RGB_565 with downsampling and resizing
 * of network images. DefaultExecutorSupplier maps each pipeline task type to one of four
 * ThreadPoolExecutors or a scheduled executor, all built from one shared thread factory.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Process;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.Supplier;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ExecutorSupplier;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.decoder.SimpleProgressiveJpegConfig;

import app.core.AppContextHolder;
import app.core.FileUtils;

import app.core.thread.NamedThreadFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class FrescoConfig {

    // 配置最大内存
    public static final int maxMemory = (int) Runtime.getRuntime().maxMemory();
    /**
     * A quarter of the heap limit in bytes: a 268,435,456-byte limit gives 67,108,864.
     */
    public static final int cacheSize = maxMemory / 4;
    public static final List<MemoryTrimmable> memoryTrimmables = new ArrayList<>();

    public static void init(Context context) {
        // 配置缓存参数
        final MemoryCacheParams memoryCacheParams = new MemoryCacheParams(cacheSize,
                Integer.MAX_VALUE,
                cacheSize / 4,
                Integer.MAX_VALUE,
                cacheSize / 8
        );

        // Always returns the one params object built above, so the limits stay fixed after init;
        // positionally they are max cache size cacheSize, unlimited entries, eviction queue size
        // cacheSize/4, unlimited eviction entries and largest single entry cacheSize/8 (64 MB, 16
        // MB and 8 MB for a 64 MB cacheSize).
        Supplier<MemoryCacheParams> memoryCacheSupplier = new Supplier<MemoryCacheParams>() {
            @Override
            public MemoryCacheParams get() {
                return memoryCacheParams;
            }
        };

        // 配置磁盘缓存参数
        DiskCacheConfig.Builder diskCacheBuilder = DiskCacheConfig.newBuilder(context);
        // Files end up under <cache dir>/image/fresco_image_cache.
        diskCacheBuilder.setBaseDirectoryPath(getDiskCacheDir());
        diskCacheBuilder.setBaseDirectoryName("fresco_image_cache");

        // Caps of 50 MB normally, 30 MB on low disk space and 10 MB on very low disk space,
        // computed as longs (50 MB is 52,428,800 bytes).
        diskCacheBuilder.setMaxCacheSize(50L * 1024 * 1024);
        diskCacheBuilder.setMaxCacheSizeOnLowDiskSpace(30L * 1024 * 1024);
        diskCacheBuilder.setMaxCacheSizeOnVeryLowDiskSpace(10L * 1024 * 1024);
        DiskCacheConfig diskConfig = diskCacheBuilder.build();
        // Only records listeners in the static memoryTrimmables list; registering one twice adds
        // it twice, and unregister removes one occurrence.
        MemoryTrimmableRegistry memoryTrimmableRegistry = new MemoryTrimmableRegistry() {

            @Override
            public void registerMemoryTrimmable(MemoryTrimmable listener) {
                getMemoryTrimmables().add(listener);
            }

            @Override
            public void unregisterMemoryTrimmable(MemoryTrimmable listener) {
                getMemoryTrimmables().remove(listener);
            }
        };

        // One factory, given the name "FrescoManager" and background thread priority, is shared by
        // every pool below.
        NamedThreadFactory threadFactory = new NamedThreadFactory("FrescoManager", Process.THREAD_PRIORITY_BACKGROUND);

        ImagePipelineConfig.Builder configurationBuilder = ImagePipelineConfig.newBuilder(context);
        configurationBuilder.setProgressiveJpegConfig(new SimpleProgressiveJpegConfig());
        // Enables prepareToDraw for bitmaps from 0 to Integer.MAX_VALUE bytes, prefetches
        // included; the experiment setter returns the outer pipeline builder, so the later setters
        // and build continue on the same configuration.
        ImagePipelineConfig.Builder pipelineConfigBuilder = configurationBuilder.experiment()
                .setBitmapPrepareToDraw(true, 0, Integer.MAX_VALUE, true);
        pipelineConfigBuilder.setBitmapMemoryCacheParamsSupplier(memoryCacheSupplier);
        pipelineConfigBuilder.setExecutorSupplier(new DefaultExecutorSupplier(threadFactory));
        pipelineConfigBuilder.setMainDiskCacheConfig(diskConfig);
        pipelineConfigBuilder.setMemoryTrimmableRegistry(memoryTrimmableRegistry);
        // RGB_565 uses 2 bytes per pixel with no alpha: a 1000×1000 image takes about 2 MB instead
        // of 4 MB in ARGB_8888.
        pipelineConfigBuilder.setBitmapsConfig(Bitmap.Config.RGB_565);
        pipelineConfigBuilder.setResizeAndRotateEnabledForNetwork(true);
        pipelineConfigBuilder.setDownsampleEnabled(true);
        ImagePipelineConfig configuration = pipelineConfigBuilder.build();
        // Changes the global default request config, so every request that does not set
        // progressive rendering itself gets it enabled.
        ImagePipelineConfig.getDefaultImageRequestConfig().setProgressiveRenderingEnabled(true);
        Fresco.initialize(context, configuration);
    }

    public static List getMemoryTrimmables() {
        return memoryTrimmables;
    }

    /**
     * Thin alias for newBoundedExecutor.
     */
    public static ThreadPoolExecutor createExecutor(int corePoolSize, int maxNumThreads, ThreadFactory threadFactory) {
        return newBoundedExecutor(corePoolSize, maxNumThreads, threadFactory);
    }

    public static File getDiskCacheDir() {
        return new File(FileUtils.getCacheDir(AppContextHolder.getContext()), "image");
    }

    public static ThreadPoolExecutor newBoundedExecutor(int corePoolSize, int maxNumThreads, ThreadFactory threadFactory) {
        // With an unbounded LinkedBlockingQueue the pool only grows to corePoolSize; further tasks
        // wait in the queue instead of starting threads up to maxNumThreads.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(
                corePoolSize,
                maxNumThreads,
                10000,
                TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(),  // tasks wait for a free thread; none is dropped
                threadFactory
        );
        // Core threads also end after 10 seconds idle, so an unused pool holds no threads.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        return threadPoolExecutor;
    }

    public static class DefaultExecutorSupplier implements ExecutorSupplier {
        public final Executor backgroundExecutor;

        public final Executor lightweightExecutor;

        public final Executor decodeExecutor;

        public final Executor singleThreadExecutor;

        public final ScheduledExecutorService scheduledExecutor;

        public DefaultExecutorSupplier(ThreadFactory threadFactory) {
            int numCores = Runtime.getRuntime().availableProcessors();
            // Half the cores, at least 2: 8 cores give 4, and 2 or 3 cores give 2.
            int maxNumThreads = Math.max(numCores / 2, 2);

            // One pool serves local storage reads, background tasks and thumbnail producers.
            backgroundExecutor = createExecutor(maxNumThreads, maxNumThreads, threadFactory);
            lightweightExecutor = createExecutor(numCores, 2 * numCores, threadFactory);
            decodeExecutor = createExecutor(numCores, numCores, threadFactory);
            // One thread runs local storage writes one at a time, in submission order.
            singleThreadExecutor = createExecutor(1, 1, threadFactory);
            scheduledExecutor = Executors.newSingleThreadScheduledExecutor(threadFactory);
        }

        @Override
        public Executor forLightweightBackgroundTasks() {
            return lightweightExecutor;
        }

        @Override
        public Executor forLocalStorageWrite() {
            return singleThreadExecutor;
        }

        @Override
        public Executor forLocalStorageRead() {
            return backgroundExecutor;
        }

        @Override
        public Executor forBackgroundTasks() {
            return backgroundExecutor;
        }

        @Override
        public Executor forDecode() {
            return decodeExecutor;
        }

        @Override
        public Executor forThumbnailProducer() {
            return backgroundExecutor;
        }

        @Override
        public ScheduledExecutorService scheduledExecutorServiceForBackgroundTasks() {
            return scheduledExecutor;
        }
    }
}
