// Stand-in for OkHttp's thread factory.
package C5;

import java.util.concurrent.ThreadFactory;

public class ThreadFactoryImpl implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) { return new Thread(runnable); }
}
