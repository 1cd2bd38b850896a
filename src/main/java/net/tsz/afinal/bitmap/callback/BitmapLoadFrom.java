package net.tsz.afinal.bitmap.callback;

/**
 * Bitmap加载位置
 *
 */

public enum BitmapLoadFrom {

	/**
	 * 内存缓存
	 */
	MEMORY_CACHE,
	/**
	 * 文件缓存
	 */
	DISK_CACHE,
	/**
	 * 网络地址
	 */
	URI

}
