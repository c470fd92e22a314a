/*
 * Callback for one gift download, success or failure with a message.
 */
package l.z.a.m.v0.rg.filesize;

public interface DownloadListener {
    void onDownloadSuccess();

    void onDownloadFailed(String message);
}
