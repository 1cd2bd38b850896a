/*
 * Callbacks for finished bitmap cache operations. The clear callbacks that take a uri report
 * clearing one link, and those without one report clearing everything.
 */
package net.tsz.afinal.bitmap;

public interface BitmapCacheListener {

    void onInitDiskFinished();

    void onInitMemoryCacheFinished();

    void onFlushCacheFinished();

    void onCloseCacheFinished();

    void onClearMemoryCacheFinished(String uri);	//清除某个链接

    void onClearDiskCacheFinished(String uri);		//清除某个链接

    void onClearCacheFinished(String uri);			//清除某个链接

    void onClearMemoryCacheFinished();

    void onClearDiskCacheFinished();

    void onClearCacheFinished();

}
