/*
 * Reports a file's size as the byte count from FileInputStream.available(), creating an empty file
 * and returning 0 when none exists; any exception is printed and the size found so far returned.
 */
package l.z.a.m.v0.rg.filesize

import java.io.File

/**
 * 获取指定文件的大小
 */
fun getFileSize(file: File): Long {
	var size: Long = 0
	var fis: java.io.FileInputStream? = null
	try {
		if (file.exists()) {
			fis = java.io.FileInputStream(file)
			size = fis.available().toLong()
		} else {
			file.createNewFile()
		}
	} catch (e: java.io.FileNotFoundException) {
		e.printStackTrace()
	} catch (e: java.io.IOException) {
		e.printStackTrace()
	} catch (e: Exception) {
		e.printStackTrace()
	} finally {
		try {
			fis?.close()
		} catch (e: java.io.IOException) {
		}
	}

	return size
}
