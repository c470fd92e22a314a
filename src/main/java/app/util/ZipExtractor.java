/*
 * Extracts a zip archive into a directory and then deletes the archive. unzipTo walks every entry
 * and builds each output path through resolveZipEntryFile, which re-decodes every path segment and
 * creates the parent folders. Both the raw and the decoded path are checked with
 * ensureInsideDirectory before anything is written. Files that already exist are left untouched,
 * and deleteRecursively removes the source zip after all entries are processed.
 */
package app.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipExtractor {

    /**
     * 递归删除目录及其内容
     */
    public void deleteRecursively(File fileOrDirectory) {
        // Missing paths are ignored. Directories are emptied depth first and deleted last, since
        // File.delete fails on a non-empty directory.
        if (!fileOrDirectory.exists()) return;
        
        if (fileOrDirectory.isDirectory()) {
            File[] files = fileOrDirectory.listFiles();
            if (files == null || files.length == 0) {
                fileOrDirectory.delete();
                return;
            }
            for (int i = 0; i < files.length; i++) {
                deleteRecursively(files[i]);
            }
        }
        fileOrDirectory.delete();
    }

    /**
     * 构建ZIP文件中特定文件的路径
     */
    public File resolveZipEntryFile(String basePath, String entryName) {
        // Splits on forward slashes, the separator used in zip entry names. Example: base /data/x
        // with entry a/b/c.png creates /data/x/a/b and returns /data/x/a/b/c.png.
        String[] entries = entryName.split("/");
        File currentDir = new File(basePath);
        
        if (entries.length > 0) {
            for (int i = 0; i < entries.length - 1; i++) {
                String entryPart = entries[i];
                try {
                    // Takes the segment's ISO-8859-1 bytes and reads them as GB2312. If either
                    // charset is unsupported, the segment is kept as it was.
                    entryPart = new String(entryPart.getBytes("8859_1"), "GB2312");
                } catch (UnsupportedEncodingException ex) {
                    ex.printStackTrace();
                }
                currentDir = new File(currentDir, entryPart);
            }
            if (!currentDir.exists()) {
                currentDir.mkdirs();
            }
            
            String finalPart = entries[entries.length - 1];
            try {
                finalPart = new String(finalPart.getBytes("8859_1"), "GB2312");
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
            return new File(currentDir, finalPart);
        }
        
        return currentDir;
    }

    /**
     * 解压ZIP文件到指定目录
     */
    public void unzipTo(File zipFile, String targetDir) throws IOException {
        File targetDirectory = new File(targetDir);
        // mkdir creates only the last level, so the parent of targetDir must already exist.
        if (!targetDirectory.exists()) {
            targetDirectory.mkdir();
        }
        
        // This canonical form is computed once and is the reference for every containment check
        // below.
        String targetCanonicalPath = targetDirectory.getCanonicalPath();
        
        ZipFile zipFileHandle = new ZipFile(zipFile);
        try {
        Enumeration<?> entries = zipFileHandle.entries();
        
        while (entries.hasMoreElements()) {
            // A new 1 KB buffer per entry; each read copies at most 1024 bytes.
            byte[] buffer = new byte[1024];
            int bytesRead = 0;
            ZipEntry entry = (ZipEntry) entries.nextElement();
            
            if (entry.isDirectory()) {
                String dirPath = targetDir + entry.getName();
                new File(new String(dirPath.getBytes("8859_1"), "GB2312"));
                continue;
            }
            
            // Checked twice, once on the raw entry name and once on the decoded path that will
            // actually be written. An entry such as ../x fails with IOException before any output
            // stream is opened.
            ensureInsideDirectory(targetCanonicalPath, new File(targetDirectory, entry.getName()));
            File entryFile = resolveZipEntryFile(targetDir, entry.getName());
            ensureInsideDirectory(targetCanonicalPath, entryFile);
            
            // Existing files are never overwritten, so a second run over a partly extracted folder
            // only adds the missing files.
            if (entryFile.exists()) {
                continue;
            }
            
            BufferedOutputStream outputStream = new BufferedOutputStream(
                    new FileOutputStream(entryFile));
            
            BufferedInputStream inputStream = null;
            try {
            inputStream = new BufferedInputStream(zipFileHandle.getInputStream(entry));
            
            // Copies until read returns -1. Both streams are closed once the copy ends or fails.
            while ((bytesRead = inputStream.read(buffer, 0, 1024)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
            
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
                outputStream.close();
            }
        }
        
        } finally {
            zipFileHandle.close();
        }
        // Reached only if every entry was processed; an exception above leaves the zip file in
        // place.
        deleteRecursively(zipFile);
    }

    private static void ensureInsideDirectory(String baseCanonicalPath, File file) throws IOException {
        String filePath = file.getCanonicalPath();
        // Appending the separator keeps a sibling such as /data/out2 from matching base /data/out.
        // The base path itself is also accepted.
        String prefix = baseCanonicalPath.endsWith(File.separator)
                ? baseCanonicalPath : baseCanonicalPath + File.separator;
        if (!filePath.equals(baseCanonicalPath) && !filePath.startsWith(prefix)) {
            throw new IOException("Zip entry is outside the target directory: " + file.getPath());
        }
    }
}
